/*
 * Builds one intro page from its arguments: newInstance packs the image resource, the page index
 * and the last index into a Bundle, and onCreateView reads them back to show the image and decide
 * whether the enter button is wired. The listener is set separately through setmILauncherListener
 * and is not part of the arguments.
 */
package com.seltador.bear.ec.launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seltador.bear.ec.R;
import com.seltador.bears.ui.launcher.ILauncherListener;
import com.seltador.bears.ui.launcher.OnLauncherFinishTag;
import com.seltador.bears.ui.launcher.ScrollLauncherTag;
import com.seltador.bears.util.storage.SPUtil;

/**
 * One intro page. The last page shows an enter button that marks the intro as seen and ends the
 * launcher.
 */
public class LaucherFragment extends Fragment {
    private static final String ARG_IMAGE = "image";
    private static final String ARG_INDEX = "index";
    private static final String ARG_LAST_INDEX = "lastIndex";
    private ILauncherListener mILauncherListener = null;

    /**
     * Values go into the arguments Bundle rather than fields, because the framework restores a
     * fragment's arguments when it recreates it.
     */
    public static LaucherFragment newInstance(@DrawableRes int image, int index, int lastIndex) {
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, image);
        args.putInt(ARG_INDEX, index);
        args.putInt(ARG_LAST_INDEX, lastIndex);
        LaucherFragment fragment = new LaucherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setmILauncherListener(ILauncherListener listener) {
        this.mILauncherListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launcher, container, false);
        ImageView image = view.findViewById(R.id.iv_launcher);
        image.setImageResource(getArguments().getInt(ARG_IMAGE));
        View enter = view.findViewById(R.id.btn_launcher_enter);
        // Only the page whose index equals lastIndex gets the button; with three pages and
        // lastIndex 2, that is the page built with index 2.
        if (getArguments().getInt(ARG_INDEX) == getArguments().getInt(ARG_LAST_INDEX)) {
            enter.setVisibility(View.VISIBLE);
            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before notifying, so the next launch skips the intro even when no
                    // listener is attached.
                    SPUtil.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
                    if (mILauncherListener != null) {
                        // The listener is not kept in the arguments, so a recreated page can have
                        // none; the finish tag is SIGNED when a stored user exists, else
                        // NOT_SIGNED.
                        mILauncherListener.onLauncherFinish(SPUtil.getUser() != null ? OnLauncherFinishTag.SIGNED : OnLauncherFinishTag.NOT_SIGNED);
                    }
                }
            });
        }
        return view;
    }
}
