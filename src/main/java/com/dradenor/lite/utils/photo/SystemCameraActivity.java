/*
 * Takes a photo with the system camera into a file of its own (shared through the FileProvider),
 * crops it with SimpleImageCropActivity (maxSize CommonPreference.PHOTO_WIDTH) and returns the
 * crop's result, the JPEG bytes under RESULT_DATA_IMAGE_DATA. A cancel at either step cancels.
 */
package com.dradenor.lite.utils.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.activity.base.BaseActivity;
import com.dradenor.lite.base.CommonPreference;
import com.dradenor.lite.utils.photo.simplecrop.SimpleImageCropActivity;

import java.io.File;

public final class SystemCameraActivity extends BaseActivity {
    private static final String INPUT_PHOTO_SOURCE = "INPUT_PHOTO_SOURCE";
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_CROP = 2;

    private File photoFile;

    public static Intent createIntent(Context context, PhotoSource source) {
        Intent intent = new Intent(context, SystemCameraActivity.class);
        intent.putExtra(INPUT_PHOTO_SOURCE, source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same path every time, so a screen recreated while the camera runs still finds it.
        File dir = new File(getCacheDir(), "photo");
        dir.mkdirs();
        photoFile = new File(dir, "system_camera.jpg");
        if (savedInstanceState == null) {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (requestCode == REQUEST_CAPTURE) {
            int maxSize = PreferenceUtils.getObject(CommonPreference.PHOTO_WIDTH, Integer.class);
            startActivityForResult(SimpleImageCropActivity.createIntent(this, photoFile.getPath(), maxSize), REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
