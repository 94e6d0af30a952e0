/*
 * The crop screen loads a photo, crops it to the frame the user drags and returns JPEG bytes of
 * at most maxSize on the long side (also written back to the file); an unreadable file fails visibly.
 */
package com.dradenor.lite.utils.photo.simplecrop;

import static com.dradenor.lite.ApiServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import gbxh.zyb.lite.R;

/**
 * Each test writes its own file, opens the crop screen on it with a max size of 800, and waits for
 * the load to finish or fail.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleImageCropActivityTest {
    /** A JPEG photo of the given size in the cache dir, as the camera would leave it. */
    private static File photo(int width, int height) throws IOException {
        // Every call writes the same photo.jpg, replacing whatever an earlier call left there.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Decodes only the size of the JPEG bytes, with no pixels, to check output dimensions.
     */
    private static BitmapFactory.Options bounds(byte[] jpeg) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        return options;
    }

    /**
     * maxSize is 800; the wait ends when either the image shows or the error view becomes visible,
     * so the load-failure test can use this helper too.
     */
    private static SimpleImageCropActivity open(String path) {
        SimpleImageCropActivity crop = Robolectric.buildActivity(SimpleImageCropActivity.class,
                SimpleImageCropActivity.createIntent(RuntimeEnvironment.getApplication(), path, 800)).setup().get();
        ImageView image = crop.findViewById(R.id.crop_image);
        View error = crop.findViewById(R.id.crop_error);
        await(() -> image.getDrawable() != null || error.getVisibility() == View.VISIBLE);
        return crop;
    }

    /**
     * One event whose down time and event time are both now, with no meta state, sent through the
     * view's normal touch dispatch.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragFrameAndConfirm_returnsCropWithinMaxSize() throws IOException {
        File file = photo(1600, 1200);
        SimpleImageCropActivity crop = open(file.getPath());
        // cropRect is filled in only after the image is laid out, so the frame is read once it is
        // no longer empty.
        await(() -> !crop.cropRect.isEmpty());
        // The frame starts around the whole image; its bottom-right corner goes to 3/4 across and
        // half down: the left 1200 x 600 of the file.
        Rect frame = new Rect(crop.cropRect);
        View helper = crop.findViewById(R.id.crop_frame);
        // The down lands 2 px inside the bottom-right corner, so the touch grabs the frame there
        // and not outside it.
        touch(helper, MotionEvent.ACTION_DOWN, frame.right - 2, frame.bottom - 2);
        // Moving to 3/4 of the width and 1/2 of the height gives 1600 × 3/4 = 1200 by 1200 / 2 =
        // 600 pixels of the file.
        touch(helper, MotionEvent.ACTION_MOVE, frame.left + frame.width() * 3 / 4f, frame.top + frame.height() / 2f);
        touch(helper, MotionEvent.ACTION_UP, frame.left + frame.width() * 3 / 4f, frame.top + frame.height() / 2f);

        crop.findViewById(R.id.crop_confirm).performClick();
        // The progress view is visible straight after the click, while the crop is saved.
        assertEquals(View.VISIBLE, crop.findViewById(R.id.crop_progress).getVisibility());
        await(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        byte[] jpeg = shadowOf(crop).getResultIntent().getByteArrayExtra("RESULT_DATA_IMAGE_DATA");
        assertEquals(0xD8FF, (jpeg[0] & 0xFF) | (jpeg[1] & 0xFF) << 8); // JPEG start marker
        BitmapFactory.Options size = bounds(jpeg);
        // 1200 x 600 scaled so its long side is 800 gives 800 x 400; the height allows 2 px for
        // rounding of the touch coordinates.
        assertEquals(800, size.outWidth);
        assertEquals(400, size.outHeight, 2);
        // The file on disk is overwritten with the cropped image, so it has the same size as the
        // returned bytes.
        BitmapFactory.Options saved = bounds(Files.readAllBytes(file.toPath()));
        assertEquals(800, saved.outWidth);
        assertEquals(size.outHeight, saved.outHeight);
    }

    @Test
    public void unreadableFileShowsLoadError() throws IOException {
        // Like a device: undecodable data gives no bitmap (LEGACY graphics would invent one).
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            // Plain text saved under a .jpg name, so only the content makes it unreadable.
            out.write("not a photo".getBytes("UTF-8"));
        }
        SimpleImageCropActivity crop = open(text.getPath());
        // The error view is shown, the image view holds a drawable with no bitmap, and the screen
        // stays open.
        assertEquals(View.VISIBLE, crop.findViewById(R.id.crop_error).getVisibility());
        assertNull(((BitmapDrawable) ((ImageView) crop.findViewById(R.id.crop_image)).getDrawable()).getBitmap());
        assertFalse(crop.isFinishing());
    }

    @Test
    public void photoGoneBeforeConfirm_toastsAndLetsUserRetry() throws IOException {
        // At 600 x 400 the photo is already within the 800 max size; it is deleted after loading,
        // so only the save on confirm can fail.
        File file = photo(600, 400);
        SimpleImageCropActivity crop = open(file.getPath());
        assertTrue(file.delete());
        crop.findViewById(R.id.crop_confirm).performClick();
        View progress = crop.findViewById(R.id.crop_progress);
        // The progress view is hidden again after the failed save, and the toast asks the user to
        // retry while the screen stays open.
        await(() -> progress.getVisibility() == View.GONE);
        assertEquals("图片保存失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(crop.isFinishing());
    }
}
