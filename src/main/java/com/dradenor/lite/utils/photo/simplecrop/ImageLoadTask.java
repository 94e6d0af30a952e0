/*
 * Loads a bitmap from a file path, limited by a maximum count passed as a decimal string, and
 * stores it in activity.bitmap. The activity then shows either the image or a load error. Load
 * failures are turned into a toast instead of being propagated. After an OutOfMemoryError in
 * CropSaveTask the old bitmap is left recycled, and the isRecycled check treats it as not loaded.
 */
package com.dradenor.lite.utils.photo.simplecrop;

import android.os.AsyncTask;

import com.baidu.homework.common.utils.BitmapUtil;
import com.dradenor.lite.utils.ToastUtil;

import java.io.File;

/**
 * 加载和处理大图的任务
 */
class ImageLoadTask extends AsyncTask<String, Void, Void> {

    private final SimpleImageCropActivity activity;

    ImageLoadTask(SimpleImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String[] params) {
        return loadImage(params);
    }

    /**
     * params[0] is the file path and params[1] is the limit handed to BitmapUtil.loadBitmap. If
     * loading fails, activity.bitmap keeps its earlier value.
     */
    protected Void loadImage(String[] params) {
        String filePath = params[0];
        int cellMaxCount = Integer.valueOf(params[1]);
        try {
            activity.bitmap = BitmapUtil.loadBitmap(new File(filePath), cellMaxCount);
        } catch (OutOfMemoryError e) {
            ToastUtil.showToast(activity, "图片加载失败，请重试", false);
        } catch (Exception e) {
            ToastUtil.showToast(activity, "图片加载失败，请重试", false);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onLoadResult(result);
    }

    /**
     * A null or recycled bitmap leads to showLoadError. Any error thrown while showing the image
     * is only printed.
     */
    protected void onLoadResult(Void aVoid) {
        super.onPostExecute(aVoid);
        if (activity.bitmap == null || activity.bitmap.isRecycled()) {
            activity.showLoadError();
        } else {
            try {
                activity.showImage();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
