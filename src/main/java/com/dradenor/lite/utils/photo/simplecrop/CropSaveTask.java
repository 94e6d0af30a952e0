/*
 * Crops the image file at activity.imagePath to the on-screen crop rectangle and saves the result,
 * off the UI thread. onPreExecute snapshots the displayed image bounds into the activity. The
 * background step maps the crop rectangle from view pixels into image pixels, decodes only that
 * region, scales it down to maxSize and JPEG-encodes it. The bytes go to activity.croppedBytes and
 * the same bitmap overwrites the source file. onCropResult then returns the bytes to the caller or
 * shows an error toast. On OutOfMemoryError it reloads a smaller preview through ImageLoadTask
 * instead.
 */
package com.dradenor.lite.utils.photo.simplecrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import com.baidu.homework.common.stat.StatLogger;
import com.baidu.homework.common.utils.BitmapUtil;
import com.baidu.homework.common.utils.ScreenUtil;
import com.dradenor.lite.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

class CropSaveTask extends AsyncTask<Void, Void, Boolean> {
    private final SimpleImageCropActivity activity;

    CropSaveTask(SimpleImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, so cropImage can read imageRect without
        // computing view geometry on the worker thread.
        activity.imageRect = activity.cropHelper.computeImageRect();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return cropImage(params);
    }

    /**
     * Works only through the activity's shared fields: it reads cropRect, imageRect, imagePath and
     * maxSize, and writes bitmap and croppedBytes. Returns false on any caught failure. It returns
     * true even when no bitmap was decoded; onCropResult then still reports failure because it
     * also checks bitmap.
     */
    protected Boolean cropImage(Void[] params) {
        try {
            // Clamps the crop rectangle to the displayed image so the fractions below stay within
            // 0..1.
            Rect viewRect = new Rect(activity.cropRect);
            viewRect.left = (int) (viewRect.left > activity.imageRect.left ? viewRect.left : activity.imageRect.left);
            viewRect.right = (int) (viewRect.right < activity.imageRect.right ? viewRect.right : activity.imageRect.right);
            viewRect.top = (int) (viewRect.top > activity.imageRect.top ? viewRect.top : activity.imageRect.top);
            viewRect.bottom = (int) (viewRect.bottom < activity.imageRect.bottom ? viewRect.bottom : activity.imageRect.bottom);
            String srcPath = activity.imagePath;
            int width;
            int height;
            // JPEG quality used both for the returned bytes and for the file written back.
            int preferQuality = 70;
            {
                // Reads the full pixel size of the source file; the view-to-file mapping below
                // scales by these values.
                Point size = BitmapUtil.getImageSize(srcPath);
                width = size.x;
                height = size.y;
            }
            // Turns the clamped rectangle into fractions of the displayed image. Example:
            // imageRect left 100 and width 800 with a crop left of 300 gives 0.25. The right and
            // bottom values are stored as distances from the far edge.
            RectF bmpPer = new RectF();
            bmpPer.left = (viewRect.left - activity.imageRect.left) / activity.imageRect.width();
            bmpPer.top = (viewRect.top - activity.imageRect.top) / activity.imageRect.height();
            bmpPer.right = 1 - (viewRect.right - activity.imageRect.left) / activity.imageRect.width();
            bmpPer.bottom = 1 - (viewRect.bottom - activity.imageRect.top) / activity.imageRect.height();

            // Converts the far-edge distances back into plain 0..1 fractions, so showRegion is the
            // crop as a fraction of the whole image.
            RectF showRegion = new RectF();
            showRegion.left = bmpPer.left;
            showRegion.top = bmpPer.top;
            showRegion.right = 1 - bmpPer.right;
            showRegion.bottom = 1 - bmpPer.bottom;

            // Scales the fractions to file pixels. Example: 0.25 of a 2000-pixel-wide file gives
            // left 500.
            viewRect.left = (int) (showRegion.left * width);
            viewRect.right = (int) (showRegion.right * width);
            viewRect.top = (int) (showRegion.top * height);
            viewRect.bottom = (int) (showRegion.bottom * height);


            // Truncation to int can leave edges just outside the file size, so they are clamped to
            // 0..width and 0..height before decoding.
            viewRect.left = viewRect.left < 0 ? 0 : viewRect.left;
            viewRect.top = viewRect.top < 0 ? 0 : viewRect.top;
            viewRect.right = viewRect.right <= width ? viewRect.right : width;
            viewRect.bottom = viewRect.bottom <= height ? viewRect.bottom : height;
            // On SDK levels above 9 only the crop region is decoded through BitmapRegionDecoder,
            // which avoids loading the whole image.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(activity.imagePath, true);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Below SDK 14 the region is subsampled using the activity's calculateSampleSize;
                // from SDK 14 it is decoded at full resolution.
                options.inSampleSize = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ? activity.calculateSampleSize(srcPath) : 1;
                activity.bitmap = activity.decodeRegion(activity.bitmap, decoder, viewRect, options, 8);
            } else {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 1;
                // SDK 9 及以下时，先加载完整的图片，再从中截取裁剪区域
                Bitmap bmp = BitmapUtil.decodeFile(activity.imagePath, opts, 8);
                if (bmp != null) {
                    activity.bitmap = Bitmap.createBitmap(bmp, viewRect.left, viewRect.top, viewRect.width(), viewRect.height());
                    // createBitmap can hand back the source itself when the region covers the
                    // whole image. In that case bmp must be kept, not recycled; otherwise the full
                    // image is freed at once.
                    if (activity.bitmap == null || activity.bitmap.equals(bmp)) {
                        activity.bitmap = bmp;
                    } else {
                        bmp.recycle();
                    }
                }
            }
            if (activity.bitmap != null) {
                width = activity.bitmap.getWidth();
                height = activity.bitmap.getHeight();
                // Larger outputs are scaled into a maxSize by maxSize box. Each dimension is
                // forced to at least 1, because createScaledBitmap rejects zero or negative sizes.
                if (width > activity.maxSize || height > activity.maxSize) {
                    int scaleNewWidth = BitmapUtil.getResizedDimension(activity.maxSize, activity.maxSize, width, height);
                    int scaleNewHeight = BitmapUtil.getResizedDimension(activity.maxSize, activity.maxSize, height, width);
                    scaleNewWidth = scaleNewWidth <= 0 ? 1 : scaleNewWidth;
                    scaleNewHeight = scaleNewHeight <= 0 ? 1 : scaleNewHeight;
                    activity.bitmap = Bitmap.createScaledBitmap(activity.bitmap, scaleNewWidth, scaleNewHeight, true);
                }
                // The encoded bytes are what onCropResult passes back to the caller through the
                // result Intent.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                activity.bitmap.compress(Bitmap.CompressFormat.JPEG, preferQuality, outputStream);
                activity.croppedBytes = outputStream.toByteArray();
                // Overwrites the original image file with the cropped, scaled bitmap at the same
                // quality.
                BitmapUtil.saveBitmap(activity.bitmap, new File(activity.imagePath), preferQuality);
            }
            return true;
        } catch (FileNotFoundException e) {
            StatLogger.log("PHOTO_CROP_IMAGE_FAIL", "err", "filenotfound");
            return false;
        } catch (IOException e) {
            StatLogger.log("PHOTO_CROP_IMAGE_FAIL", "err", "ioexception");
            return false;
        } catch (OutOfMemoryError e) {
            activity.bitmap.recycle();
            Point p = ScreenUtil.getScreenSize(activity);
            int maxCount = (p.x * p.y) / 2;
            final ImageLoadTask loadTask = new ImageLoadTask(activity);
            final String[] loadParams = new String[]{activity.imagePath, maxCount + ""};
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadTask.execute(loadParams);
                }
            });
            StatLogger.log("PHOTO_CROP_IMAGE_FAIL", "err", "oom");
        } catch (Exception ex) {
            StatLogger.log("PHOTO_CROP_IMAGE_FAIL", "err", "exception");
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onCropResult(result);
    }

    /**
     * On success, finishes the activity with RESULT_OK and the JPEG bytes under
     * "RESULT_DATA_IMAGE_DATA". Otherwise it shows a retry toast and hides progressView so the
     * user can try again.
     */
    protected void onCropResult(Boolean result) {
        super.onPostExecute(result);
        if (result && activity.bitmap != null) {
            // 向调用者返回截图数据
            Intent intent = new Intent();
            intent.putExtra("RESULT_DATA_IMAGE_DATA", activity.croppedBytes);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ToastUtil.showToast(activity, "图片保存失败，请重试", false);
            activity.progressView.setVisibility(View.GONE);
        }
    }
}
