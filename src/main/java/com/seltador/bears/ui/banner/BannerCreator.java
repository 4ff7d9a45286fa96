/*
 * Configures ConvenientBanner pages from a list of images, a click listener and an automatic turn
 * every 3000 ms. The remote variants show each page's URL through ImageHolder, and the two bean
 * variants wrap an ImageHolder and pass it the bean's getImage() value. setDefaultInt shows
 * resource ids through LocalImageHolder instead. The banner keeps the given list, and the listener
 * gets the tapped position.
 */
package com.seltador.bears.ui.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.seltador.bears.util.image.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up image banners: one page per picture, turning by itself.
 */
public final class BannerCreator {

    /**
     * Each string in banners is an image address that ImageHolder hands to ImageLoad.loadImage.
     */
    public static void setDefault(ConvenientBanner<String> convenientBanner, ArrayList<String> banners,
                                  OnItemClickListener clickListener) {
        // setPages takes a creator that the banner library calls for every page holder, and the
        // list of data the holders show; startTurning(3000) turns the page every 3000 ms.
        convenientBanner.setPages(ImageHolder::new, banners)
                .setOnItemClickListener(clickListener)
                .startTurning(3000);
    }

    /** Banner of local images: each entry is a drawable or mipmap resource id. */
    public static void setDefaultInt(ConvenientBanner<Integer> convenientBanner, ArrayList<Integer> banners,
                                     OnItemClickListener clickListener) {
        convenientBanner.setPages(LocalImageHolder::new, banners)
                .setOnItemClickListener(clickListener)
                .startTurning(3000);
    }

    /** Banner of the fortune menu: one page per BannerBean picture. */
    public static void setIndexDefault(ConvenientBanner<BannerBean> convenientBanner, List<BannerBean> banners,
                                       OnItemClickListener clickListener) {
        // Each created holder wraps its own ImageHolder and forwards both calls to it. Only the
        // bean's image string reaches the view, so Windows_Tag and the other fields are left for
        // the click listener to look up by position.
        convenientBanner.setPages(() -> new Holder<BannerBean>() {
            private final ImageHolder image = new ImageHolder();

            @Override
            public View createView(Context context) {
                return image.createView(context);
            }

            @Override
            public void UpdateUI(Context context, int position, BannerBean data) {
                image.UpdateUI(context, position, data.getImage());
            }
        }, banners)
                .setOnItemClickListener(clickListener)
                .startTurning(3000);
    }

    public static void setIndexDefault2(ConvenientBanner<BannerArrBean> convenientBanner, List<BannerArrBean> banners,
                                        OnItemClickListener clickListener) {
        // Same wrapping as setIndexDefault, for the shop page's BannerArrBean slides.
        convenientBanner.setPages(() -> new Holder<BannerArrBean>() {
            private final ImageHolder image = new ImageHolder();

            @Override
            public View createView(Context context) {
                return image.createView(context);
            }

            @Override
            public void UpdateUI(Context context, int position, BannerArrBean data) {
                image.UpdateUI(context, position, data.getImage());
            }
        }, banners)
                .setOnItemClickListener(clickListener)
                .startTurning(3000);
    }

    /**
     * createView must run before UpdateUI on the same holder, since UpdateUI writes into the
     * ImageView that createView stored.
     */
    private static final class LocalImageHolder implements Holder<Integer> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // CENTER_CROP fills the page with the picture, cutting off whatever overflows, so
            // pages of any size show no empty bands.
            mImageView = new ImageView(context);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // data is unboxed to the resource id, so a null entry in the list fails here.
            mImageView.setImageResource(data);
        }
    }

    private static final class ImageHolder implements Holder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            mImageView = new ImageView(context);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return mImageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The URL string goes to ImageLoad.loadImage together with the ImageView that
            // createView made for this holder.
            ImageLoad.loadImage(context, data, mImageView);
        }
    }
}
