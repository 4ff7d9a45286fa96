// Stand-in for the Transferee image viewer (not served by any registry), written for this project.
package com.hitomi.tilibrary.transfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.universalloader.UniversalImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen picture viewer: a Dialog holding a ViewPager with one ImageView per picture of
 * the config, opened on its now-thumbnail index. A tap on a picture closes it.
 */
public class Transferee {

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    /** Sets what the next show() displays; ignored while the viewer is on screen. */
    public Transferee apply(TransferConfig config) {
        if (!isShown()) {
            this.config = config;
        }
        return this;
    }

    public boolean isShown() {
        return dialog != null && dialog.isShowing();
    }

    /** Shows the pictures; does nothing when shown already or there is nothing to show. */
    public void show() {
        if (isShown() || config == null) {
            return;
        }
        final List<String> urls = new ArrayList<>(config.getSourceImageList());
        Activity activity = findActivity(context);
        if (urls.isEmpty() || activity == null || activity.isFinishing()) {
            return;
        }
        final int start = Math.max(0, Math.min(config.getNowThumbnailIndex(), urls.size() - 1));

        // Opening and closing here are plain dialog shows and dismissals; the real Transferee
        // animates each picture out of its thumbnail in the origin list and back on close.
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Pages pages = new Pages(config, urls);
        pager.setAdapter(pages);
        pager.setCurrentItem(start, false);
        pages.selected(start);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pages.selected(position);
            }
        });
        if (config.getIndexIndicator() != null) {
            config.getIndexIndicator().attach(root);
            config.getIndexIndicator().onShow(pager);
        }
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** One page per URL; with justLoadHitImage a page loads only once it has been on screen. */
    private final class Pages extends PagerAdapter {
        private final TransferConfig config;
        private final List<String> urls;
        private final SparseArray<ImageView> waiting = new SparseArray<>();
        private int current = -1;

        Pages(TransferConfig config, List<String> urls) {
            this.config = config;
            this.urls = urls;
        }

        void selected(int position) {
            current = position;
            ImageView image = waiting.get(position);
            if (image != null) {
                waiting.remove(position);
                load(position, image);
            }
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout frame = new FrameLayout(container.getContext());
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            frame.addView(image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (config.getProgressIndicator() != null) {
                config.getProgressIndicator().attach(position, frame);
            }
            container.addView(frame);
            if (config.isJustLoadHitImage() && position != current) {
                waiting.put(position, image);
            } else {
                load(position, image);
            }
            return frame;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            waiting.remove(position);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        private void load(final int position, ImageView image) {
            ImageLoader loader = config.getImageLoader() != null
                    ? config.getImageLoader() : UniversalImageLoader.with(context);
            loader.showImage(urls.get(position), image, drawable(config.getMissPlaceHolder()),
                    drawable(config.getErrorPlaceHolder()), new ImageLoader.Callback() {
                        @Override
                        public void onFinish(boolean success) {
                            if (config.getProgressIndicator() != null) {
                                config.getProgressIndicator().onFinish(position);
                            }
                        }
                    });
        }

        private Drawable drawable(int res) {
            return res == 0 ? null : ContextCompat.getDrawable(context, res);
        }
    }
}
