/*
 * Shows each NimRobotInfo from the NetEase IM SDK as a row in the item_kehu layout. Each row holds
 * the robot's avatar, loaded through ImageLoad into a CircleImageView, and its name. The adapter
 * starts with no data until items are supplied.
 */
package com.seltador.bear.ec.main.user.entering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.util.image.ImageLoad;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public class RobotListAdapter extends BaseQuickAdapter<NimRobotInfo, BaseViewHolder> {
    public RobotListAdapter() {
        super(R.layout.item_kehu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NimRobotInfo item) {
        ImageLoad.loadImage(mContext, item.getAvatar(), ((CircleImageView) helper.getView(R.id.avatar)));
        helper.setText(R.id.name, item.getName());
    }
}
