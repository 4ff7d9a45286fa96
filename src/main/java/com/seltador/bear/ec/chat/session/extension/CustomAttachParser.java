/*
 * Turns a custom attachment JSON string of the form {type, data} into a CustomAttachment object,
 * and packData builds that same shape back into a string. parse reads the integer type first and
 * picks StickerAttachment for Sticker or DefaultCustomAttachment for any other type, then passes
 * the data object to fromJson.
 */
package com.seltador.bear.ec.chat.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
	private static final String KEY_TYPE = "type";
	private static final String KEY_DATA = "data";
	
	@Override
	public MsgAttachment parse(String json) {
		CustomAttachment attachment = null;
		try {
			JSONObject object = JSON.parseObject(json);
			int type = object.getInteger(KEY_TYPE);
			JSONObject data = object.getJSONObject(KEY_DATA);
			
			switch (type) {
				case CustomAttachmentType.Sticker:
					attachment = new StickerAttachment();
					break;
				default:
					attachment = new DefaultCustomAttachment();
					break;
			}
			attachment.fromJson(data);
		} catch (Exception e) {
			
		}
		// Null comes back when the failure happens before an attachment is created, for example
		// malformed JSON or a missing type key that fails unboxing; if fromJson throws, the
		// created attachment is still returned.
		return attachment;
	}
	
	public static String packData(int type, JSONObject data) {
		JSONObject object = new JSONObject();
		object.put(KEY_TYPE, type);
		// With null data the key is left out, so parse later hands null to fromJson.
		if (data != null) {
			object.put(KEY_DATA, data);
		}
		return object.toJSONString();
	}
}
