/*
 * Fragment that shows one QiFuDianProfile's picture, name and description, with a close control
 * and an add control that both report through AddGodcallbackUtil. The profile travels as a
 * Serializable in the arguments Bundle via newInstance and is read back in onCreate, so it
 * survives fragment recreation. onCreateView inflates the layout, wires the click handlers, then
 * fills the views.
 */
package com.seltador.bear.ec.main.qifu.qifudian.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.database.QiFuDianProfile;
import com.seltador.bears.app.Bears;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShenInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShenInfoFragment extends Fragment {

    private static final String ARG_PARAMS = "params";

    private QiFuDianProfile profile;

    private View mRoot;

    /**
     * Use this rather than the bare constructor: without the arguments Bundle, profile stays null
     * and initView throws when it reads the profile.
     */
    public static ShenInfoFragment newInstance(QiFuDianProfile profile) {
        ShenInfoFragment fragment = new ShenInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAMS, profile);
        fragment.setArguments(args);
        return fragment;
    }

    public ShenInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // The cast assumes the value stored under ARG_PARAMS was written by newInstance.
            profile = (QiFuDianProfile) bundle.getSerializable(ARG_PARAMS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mRoot = LayoutInflater.from(getActivity()).inflate(R.layout.pager_qing_fo, container, false);
        initEvent();
        initView();
        return mRoot;
    }

    private void initView() {
        AppCompatImageView mIvShenSheng = (AppCompatImageView) mRoot.findViewById(R.id.iv_sheng);
        TextView mTvAllDesc = (TextView) mRoot.findViewById(R.id.tv_god_desc);

        // Name and description are separated by one blank line, e.g. a name "A" and a description
        // "B" give "A", an empty line, then "B".
        mTvAllDesc.setText(profile.getItemName() + "\n\n" + profile.getItemDesc());
        // Glide loads the profile's picture URL into the image view using the shared options from
        // Bears.
        Glide.with(getContext())
                .load(profile.getItemPic())
                .apply(Bears.getGlideOptionNoCenter())
                .into(mIvShenSheng);
    }

    private void initEvent() {
        RelativeLayout mRlClose = (RelativeLayout) mRoot.findViewById(R.id.rl_close);
        mRlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relayed to the registered listener's onCloseGodList.
                AddGodcallbackUtil.closeView();
            }
        });

        AppCompatTextView mTvAddGod = (AppCompatTextView) mRoot.findViewById(R.id.tv_add_god);
        mTvAddGod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands this page's profile to the listener's addGod, so the host knows which god
                // was chosen.
                AddGodcallbackUtil.doCallBackMethod(profile);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
