/*
 * Integer codes written under the type key of custom attachment JSON; only Sticker has its own
 * branch in the parser.
 */
package com.seltador.bear.ec.chat.session.extension;

public interface CustomAttachmentType {
	int Guess = 0X1;
	public static final int SnapChat = 2;
	public static final int Sticker = 3;
	public static final int RTS = 4;
	public static final int RedPacket = 5;//红包
	public static final int OpenedRedPacket = 6;
}
