/*
 * Shows the image file at the path extra with a crop frame over it. ImageLoadTask loads the
 * preview; confirm runs CropSaveTask, which returns the crop (at most maxSize on the long side) as
 * JPEG bytes under RESULT_DATA_IMAGE_DATA. The tasks work through the package-visible members.
 */
package com.dradenor.lite.utils.photo.simplecrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.homework.common.utils.BitmapUtil;
import com.baidu.homework.common.utils.ScreenUtil;
import com.dradenor.lite.activity.base.BaseActivity;

import gbxh.zyb.lite.R;

public class SimpleImageCropActivity extends BaseActivity {
    private static final String INPUT_IMAGE_PATH = "INPUT_IMAGE_PATH";
    private static final String INPUT_MAX_SIZE = "INPUT_MAX_SIZE";

    /**
     * Where the image is shown, in the crop frame's coordinates; CropSaveTask takes it before
     * saving.
     */
    RectF imageRect = new RectF();
    CropHelper cropHelper;
    /**
     * The frame in view coordinates; cropHelper moves it.
     */
    Rect cropRect = new Rect();
    String imagePath;
    int maxSize;
    Bitmap bitmap;
    byte[] croppedBytes;
    View progressView;

    private ImageView imageView;
    private View errorView;

    public static Intent createIntent(Context context, String imagePath, int maxSize) {
        Intent intent = new Intent(context, SimpleImageCropActivity.class);
        intent.putExtra(INPUT_IMAGE_PATH, imagePath);
        intent.putExtra(INPUT_MAX_SIZE, maxSize);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_image_crop);
        imagePath = getIntent().getStringExtra(INPUT_IMAGE_PATH);
        maxSize = getIntent().getIntExtra(INPUT_MAX_SIZE, 0);
        imageView = (ImageView) findViewById(R.id.crop_image);
        cropHelper = (CropHelper) findViewById(R.id.crop_frame);
        cropHelper.setCropRect(cropRect);
        progressView = findViewById(R.id.crop_progress);
        errorView = findViewById(R.id.crop_error);
        findViewById(R.id.crop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressView.setVisibility(View.VISIBLE);
                new CropSaveTask(SimpleImageCropActivity.this).execute();
            }
        });
        // The preview holds at most a screenful of pixels; CropSaveTask reloads at half that after
        // running out of memory.
        Point screen = ScreenUtil.getScreenSize(this);
        new ImageLoadTask(this).execute(imagePath, String.valueOf(screen.x * screen.y));
    }

    /**
     * The largest power-of-two sample size that still leaves the long side of the file at least
     * maxSize.
     */
    int calculateSampleSize(String path) {
        Point size = BitmapUtil.getImageSize(path);
        int longSide = Math.max(size.x, size.y);
        int sampleSize = 1;
        while (maxSize > 0 && longSide / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Decodes rect from the decoder, doubling the sample size after each OutOfMemoryError, at most
     * maxTries times; null when every try fails. The current bitmap is the preview the image view
     * still draws, so it is left as it is. The decoder is released afterwards.
     */
    Bitmap decodeRegion(Bitmap current, BitmapRegionDecoder decoder, Rect rect, BitmapFactory.Options options, int maxTries) {
        try {
            for (int i = 0; i < maxTries; i++) {
                try {
                    return decoder.decodeRegion(rect, options);
                } catch (OutOfMemoryError e) {
                    options.inSampleSize *= 2;
                }
            }
            return null;
        } finally {
            decoder.recycle();
        }
    }

    void showLoadError() {
        imageView.setImageBitmap(null);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the loaded bitmap; the frame starts around the whole image.
     */
    void showImage() {
        errorView.setVisibility(View.GONE);
        imageView.setImageBitmap(bitmap);
        cropHelper.setImageSize(bitmap.getWidth(), bitmap.getHeight());
    }
}
