/*
 * An ImageView drawn with rounded corners (or as a circle for subclasses) that loads its picture
 * from a URL itself: bind shows the placeholder, fetches the URL off the main thread with
 * HttpURLConnection and BitmapFactory, then shows the bitmap, or the error drawable on failure.
 */
package com.dradenor.lite.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RoundImageView extends ImageView {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;
    private boolean circle;
    private ScaleType placeholderScaleType;
    private ScaleType errorScaleType;
    private ScaleType loadedScaleType;
    /**
     * The URL this view shows now; a load that finishes after a newer bind is dropped.
     */
    private String url;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    protected void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    /**
     * A null scale type leaves the view's current one in place for that state.
     */
    public void setScaleTypes(ScaleType placeholder, ScaleType error, ScaleType loaded) {
        placeholderScaleType = placeholder;
        errorScaleType = error;
        loadedScaleType = loaded;
    }

    /**
     * A 0 resource means no drawable; a null or empty URL leaves the placeholder showing.
     */
    public void bind(String url, @DrawableRes int placeholder, @DrawableRes int error) {
        load(url, drawableOf(placeholder), drawableOf(error));
    }

    protected void load(final String url, Drawable placeholder, final Drawable error) {
        this.url = url;
        show(placeholder, placeholderScaleType);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LOADER.execute(() -> {
            final Bitmap bitmap = fetch(url);
            MAIN.post(() -> {
                if (!url.equals(this.url)) {
                    return;
                }
                if (bitmap != null) {
                    if (loadedScaleType != null) {
                        setScaleType(loadedScaleType);
                    }
                    setImageBitmap(bitmap);
                } else {
                    show(error, errorScaleType);
                }
            });
        });
    }

    private void show(Drawable drawable, ScaleType scaleType) {
        if (scaleType != null) {
            setScaleType(scaleType);
        }
        setImageDrawable(drawable);
    }

    private Drawable drawableOf(int resId) {
        return resId == 0 ? null : getContext().getResources().getDrawable(resId);
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clipPath.reset();
        if (circle) {
            clipPath.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        } else {
            bounds.set(0, 0, w, h);
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
