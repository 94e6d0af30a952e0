/*
 * Composes a share image: a white canvas as wide as the screen, the given bitmap centred at the
 * top, and a code image from resources centred below it. Any OutOfMemoryError or other exception
 * makes it return null, so callers must handle a missing image.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.homework.common.ui.util.ScreenUtil;
import com.baidu.homework.common.utils.BitmapUtils;

import gbxh.zyb.lite.R;

public final class ReciteShareImageBuilder {
    private ReciteShareImageBuilder() {
    }

    public ReciteShareImageBuilder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final Bitmap composeShareImage(Context context, Bitmap bitmap, int spacing) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        Bitmap result = null;
        try {
            int margin = ScreenUtil.dp2px(20);
            int color = Color.WHITE;
            Bitmap codeBitmap = BitmapUtils.decodeResource(context, (int) R.drawable.recite_result_share_code);
            boolean failed = false;
            int width = ScreenUtil.getScreenWidth();
            int height = bitmap.getHeight() - margin;
            Intrinsics.checkExpressionValueIsNotNull(codeBitmap, "codeBitmap");
            // The canvas height is the source height minus a 20 dp margin, plus the code height,
            // plus twice the spacing. For example, a 1000 px source, a 60 px margin, a 200 px code
            // image and 30 px spacing give 940 + 200 + 60 = 1200 px. The code image is then drawn
            // at y = 970, so it covers part of the source's bottom strip and leaves 30 px free
            // below.
            result = Bitmap.createBitmap(width, height + codeBitmap.getHeight() + (spacing * 2), bitmap.getConfig());
            try {
                result.eraseColor(color);
            } catch (Exception e) {
                failed = true;
            }
            Canvas mCanvas = new Canvas(result);
            // Fall back to drawing the background when erasing failed
            if (failed) {
                new Paint(1).setStyle(Paint.Style.FILL);
                mCanvas.drawColor(color);
            }
            Intrinsics.checkExpressionValueIsNotNull(result, "resultBitmap");
            // Half the width difference centres the bitmap. If the bitmap is wider than the
            // screen, the offset is negative and both sides are clipped equally.
            mCanvas.drawBitmap(bitmap, (((float) result.getWidth()) - ((float) bitmap.getWidth())) / 2.0f, 0.0f, null);
            mCanvas.drawBitmap(codeBitmap, (((float) result.getWidth()) - ((float) codeBitmap.getWidth())) / 2.0f, (((float) (bitmap.getHeight() - margin)) + ((float) spacing)) + 0.0f, null);
        } catch (OutOfMemoryError e2) {
            result = null;
            e2.printStackTrace();
        } catch (Exception e3) {
            result = null;
            e3.printStackTrace();
        }
        return result;
    }
}
