/*
 * WebActivity loads its page with the session and tips cookies; a page's file request takes a
 * photo (SystemCameraActivity, then the crop) and answers the page with a file; downloads go to
 * DownloadManager and SystemDownloadTaskTable.
 */
package com.dradenor.lite.activity.web;

import static com.dradenor.lite.ApiServerRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.baidu.homework.common.net.core.NetTips;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.baidu.homework.common.utils.CookieHolder;
import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.passport.PassportManager;
import com.dradenor.lite.common.net.model.v1.UserInfo;
import com.dradenor.lite.db.model.SystemDownloadTaskModel;
import com.dradenor.lite.db.table.SystemDownloadTaskTable;
import com.dradenor.lite.user.LoginUtils;
import com.dradenor.lite.utils.photo.SystemCameraActivity;
import com.dradenor.lite.utils.photo.simplecrop.SimpleImageCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import gbxh.zyb.lite.R;

/**
 * Robolectric gives each test a new application and data dir, and the ApiServerRule field below is
 * applied around every test.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * The activity loads this URL, and the cookie check reads cookies back for the same URL, so
     * both look at the same host.
     */
    private static final String PAGE = "http://portal.delta.example/activity/page";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Built in openPageLoggedIn and used by every test; view is the HybridWebView found by
     * R.id.web_view inside it.
     */
    private WebActivity web;
    private HybridWebView view;
    /**
     * Written only by the file-chooser callback; answered tells a callback that was given null
     * apart from one that never ran, since answer is null in both cases.
     */
    private Uri[] answer;
    private boolean answered;

    @Before
    public void openPageLoggedIn() {
        // FileProvider keeps the roots of the first test's data dir; each test has a new one.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The token, stored user, tips flag and cookie-holder entry are set before buildActivity,
        // because pageLoadsWithSessionAndTipsCookies checks cookies right after setup(), for
        // example ZYBUSS=tok-1, __tips__=1 and sid=s-9.
        PassportManager.getInstance().setSessionToken("tok-1");
        LoginUtils.getInstance().saveUser(new UserInfo());
        NetTips.setEnabled(true);
        CookieHolder.cookies.add("sid=s-9");
        // setup() runs the activity through create, start and resume, so the page load happens
        // inside this call.
        web = Robolectric.buildActivity(WebActivity.class, WebActivity.createIntent(RuntimeEnvironment.getApplication(), PAGE)).setup().get();
        view = web.findViewById(R.id.web_view);
    }

    /**
     * openPageLoggedIn adds sid=s-9 to the static cookie list before every test; clearing it here
     * stops entries from piling up across tests.
     */
    @After
    public void clearServerCookies() {
        CookieHolder.cookies.clear();
    }

    /** The page asks for a file; returns the activity request it makes. */
    private IntentForResult pageAsksForFile() {
        // The callback records that it ran and what it got, so a test can tell an answer of null
        // from no answer at all.
        ValueCallback<Uri[]> callback = uris -> {
            answered = true;
            answer = uris;
        };
        // Passing true means the chrome client took the request and will answer through the
        // callback later; the null params show that this path does not need FileChooserParams.
        assertTrue(shadowOf(view).getWebChromeClient().onShowFileChooser(view, callback, null));
        // Takes the camera-screen request off the activity's queue of started activities; the
        // request intent it holds is later passed to receiveResult so the result goes back under
        // CAMERA_REQUEST_CODE.
        IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(SystemCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(HybridWebView.CAMERA_REQUEST_CODE, camera.requestCode);
        return camera;
    }

    @Test
    public void pageLoadsWithSessionAndTipsCookies() {
        // The shadow records the last URL given to loadUrl; it must be PAGE itself, with no
        // redirect or rewrite.
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
        // getCookie returns all cookies for the URL in one "a=b; c=d" string, so contains checks
        // them without depending on their order; the string is also the failure message.
        String cookies = CookieManager.getInstance().getCookie(PAGE);
        assertTrue(cookies, cookies.contains("ZYBUSS=tok-1"));
        assertTrue(cookies, cookies.contains("__tips__=1"));
        assertTrue(cookies, cookies.contains("sid=s-9"));
    }

    @Test
    public void fileRequest_photoIsTakenCroppedAndHandedToPage() throws Exception {
        IntentForResult cameraRequest = pageAsksForFile();
        // The camera screen is built from the exact intent WebActivity started, so it gets the
        // same extras.
        SystemCameraActivity camera = Robolectric.buildActivity(SystemCameraActivity.class, cameraRequest.intent).setup().get();
        // On setup the camera screen starts the image-capture request itself, with EXTRA_OUTPUT
        // pointing at a file provider Uri.
        IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera app writes its photo where it was told (the file behind the provider's Uri).
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://gbxh.zyb.lite.fileprovider/photo/system_camera.jpg", output.toString());
        // photo/system_camera.jpg under the cache dir is the file behind the provider's photo/ Uri
        // above, so writing here stands in for the camera app saving its picture.
        try (OutputStream out = new FileOutputStream(new File(camera.getCacheDir(), "photo/system_camera.jpg"))) {
            // A 1600 x 1200 picture, 4:3, so the expected 800 x 600 at the end is exactly half on
            // each side.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no Intent data, so the camera screen has to read the photo from the
        // file it named in EXTRA_OUTPUT.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // After a good capture the camera screen starts the crop screen for a result; its intent
        // builds the crop activity below.
        IntentForResult cropRequest = shadowOf(camera).getNextStartedActivityForResult();
        SimpleImageCropActivity crop = Robolectric.buildActivity(SimpleImageCropActivity.class, cropRequest.intent).setup().get();
        ImageView image = crop.findViewById(R.id.crop_image);
        // The confirm button is pressed only once the crop image view has its drawable, so the
        // crop has a loaded image to work on.
        await(() -> image.getDrawable() != null);
        crop.findViewById(R.id.crop_confirm).performClick();
        await(crop::isFinishing);
        // receiveResult finds the request code that was used when the crop intent was started, so
        // the crop's code and intent go back to the camera screen's onActivityResult.
        shadowOf(camera).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The camera screen finishes itself once it has the crop result, which sets the result
        // that is forwarded to WebActivity next.
        assertTrue(camera.isFinishing());
        shadowOf(web).receiveResult(cameraRequest.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // The page gets one file: Uri, and its bytes equal the crop's RESULT_DATA_IMAGE_DATA, so
        // the bytes reach the page unchanged.
        assertEquals(1, answer.length);
        assertEquals("file", answer[0].getScheme());
        byte[] sent = Files.readAllBytes(new File(answer[0].getPath()).toPath());
        assertArrayEquals(shadowOf(crop).getResultIntent().getByteArrayExtra("RESULT_DATA_IMAGE_DATA"), sent);
        // PHOTO_WIDTH (800) bounds the long side of the whole 4:3 photo.
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds makes the decode fill in only outWidth and outHeight, without
        // building a bitmap.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(sent, 0, sent.length, size);
        assertEquals(800, size.outWidth);
        assertEquals(600, size.outHeight);
    }

    @Test
    public void cancelledCamera_answersPageWithNothing() {
        IntentForResult cameraRequest = pageAsksForFile();
        SystemCameraActivity camera = Robolectric.buildActivity(SystemCameraActivity.class, cameraRequest.intent).setup().get();
        IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        // The camera app reports cancel with no data, so no file and no crop take part.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        // On cancel the camera screen finishes at once with RESULT_CANCELED and starts no crop
        // screen.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        shadowOf(web).receiveResult(cameraRequest.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The page is called back with null rather than left waiting: answered is true while
        // answer stays null.
        assertTrue(answered);
        assertNull(answer);
    }

    @Test
    public void cameraScreenRecreatedWhileCameraRuns_capturesOnceThenCrops() {
        IntentForResult cameraRequest = pageAsksForFile();
        // The controller is kept so the same camera screen can be recreated while the capture
        // started during setup is still running.
        ActivityController<SystemCameraActivity> controller = Robolectric.buildActivity(SystemCameraActivity.class, cameraRequest.intent).setup();
        IntentForResult capture = shadowOf(controller.get()).getNextStartedActivityForResult();
        // recreate() destroys the activity and builds a new one from its saved state, as after a
        // configuration change.
        SystemCameraActivity camera = controller.recreate().get();
        // Null means the recreated screen started nothing, so it did not launch a second capture.
        assertNull(shadowOf(camera).getNextStartedActivityForResult());
        // The result of the capture started by the first instance is given to the new instance,
        // which must still know where the photo was meant to go.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent crop = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(SimpleImageCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is handed the cache-dir file path behind the provider Uri, not the Uri
        // itself; no photo was written here, and the crop request is made anyway.
        assertEquals(new File(camera.getCacheDir(), "photo/system_camera.jpg").getPath(), crop.getStringExtra("INPUT_IMAGE_PATH"));
    }

    @Test
    public void pageDownload_isEnqueuedAndRecorded_badLinkToasts() {
        // The table is emptied first so that the one row counted below is this download's row.
        SystemDownloadTaskTable.deleteAll();
        DownloadListener listener = shadowOf(view).getDownloadListener();
        String url = "http://portal.delta.example/files/words.pdf";
        // The arguments are url, user agent, content disposition, MIME type and length; with an
        // empty content disposition the title below, words.pdf, matches the last segment of the
        // URL.
        listener.onDownloadStart(url, "ua", "", "application/pdf", 1234);

        // The download is recorded once, and its row id is the id DownloadManager gave the
        // request, which is why getRequest(rows.get(0).id) finds it.
        List<SystemDownloadTaskModel> rows = SystemDownloadTaskTable.queryAll();
        assertEquals(1, rows.size());
        assertEquals(url, rows.get(0).url);
        ShadowDownloadManager manager = shadowOf((DownloadManager) web.getSystemService(DownloadManager.class));
        DownloadManager.Request request = manager.getRequest(rows.get(0).id);
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        assertEquals("words.pdf", shadowOf(request).getTitle().toString());

        // DownloadManager takes only http(s) links.
        listener.onDownloadStart("ftp://portal.delta.example/files/a.pdf", "ua", "", "application/pdf", 1);
        // The failure toast is shown only after the main looper runs the pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
        // The ftp link leaves the manager's request count and the table both at 1: nothing is
        // enqueued and no row is recorded for it.
        assertEquals(1, manager.getRequestCount());
        assertEquals(1, SystemDownloadTaskTable.queryAll().size());
    }
}
