// Stand-in for the NetEase IM UIKit (an IM server that can't be had), written for this project:
// the recent-chats list, always empty since no chat ever reaches the device.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class RecentContactsFragment extends Fragment {
    static final String EMPTY_TEXT = "暂无会话";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(EMPTY_TEXT);
        return empty;
    }
}
