// Stand-in for the PictureSelector image picker (not served by any registry), written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The options of one gallery request. Only the media kind, the selection limits, the current
 * picks and compression change the result; the camera, crop, preview and Glide options are
 * accepted for the callers' sake and have no screen to act on.
 */
public final class PictureSelectionModel {

    private static final String TAG = "PictureSelector";

    private final Activity activity;
    private final Fragment fragment;
    private final int mimeType;

    private int maxSelectNum = 9;
    private int minSelectNum = 0;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean compress;
    private final List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(Activity activity, Fragment fragment, int mimeType) {
        this.activity = activity;
        this.fragment = fragment;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    /** PictureConfig.SINGLE (one tap picks and returns) or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** The current picks: the gallery opens with them ticked (multiple mode). */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        selected.clear();
        if (selectionMedia != null) {
            selected.addAll(selectionMedia);
        }
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    /**
     * "Opens" the gallery and answers onActivityResult(requestCode, ...) on the main looper, like
     * startActivityForResult. The picks: in multiple mode the current picks are kept, then
     * {@link PictureSelector#devicePictures} of the requested kind are ticked in order until
     * maxSelectNum; in single mode the first device picture is picked. RESULT_OK carries the
     * picks (PictureSelector.obtainMultipleResult reads them); with fewer than max(1,
     * minSelectNum) picks the answer is RESULT_CANCELED with no data.
     */
    public void forResult(final int requestCode) {
        final ArrayList<LocalMedia> picks = pick();
        final boolean ok = picks.size() >= Math.max(1, minSelectNum);
        final Intent data = ok ? new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picks) : null;
        final int resultCode = ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(requestCode, resultCode, data);
            }
        });
    }

    private ArrayList<LocalMedia> pick() {
        boolean single = selectionMode == PictureConfig.SINGLE;
        int max = single ? 1 : Math.max(1, maxSelectNum);
        ArrayList<LocalMedia> picks = new ArrayList<>();
        if (!single) {
            for (LocalMedia media : selected) {
                if (picks.size() < max && media != null && !contains(picks, media.getPath())) {
                    picks.add(copy(media.getPath(), media.getPictureType()));
                }
            }
        }
        List<String> device;
        synchronized (PictureSelector.devicePictures) {
            device = new ArrayList<>(PictureSelector.devicePictures);
        }
        for (String path : device) {
            if (picks.size() >= max) {
                break;
            }
            int type = PictureMimeType.fileToType(path);
            if ((mimeType == PictureConfig.TYPE_ALL || type == mimeType) && !contains(picks, path)) {
                picks.add(copy(path, type));
            }
        }
        return picks;
    }

    private LocalMedia copy(String path, int type) {
        LocalMedia media = new LocalMedia(path, type);
        if (compress && type == PictureConfig.TYPE_IMAGE) {
            media.setCompressed(true);
            media.setCompressPath(path);
        }
        return media;
    }

    private static boolean contains(List<LocalMedia> picks, String path) {
        for (LocalMedia media : picks) {
            if (media.getPath() == null ? path == null : media.getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    private void deliver(int requestCode, int resultCode, Intent data) {
        if (fragment != null) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.w(TAG, "result dropped: fragment no longer added");
            }
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "result dropped: no activity");
            return;
        }
        try {
            Method method = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            // The activity's own code threw: let it through as it would be without reflection.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the picker result", e);
        }
    }
}
