/*
 * Shows one character cell: a pinyin line stacked above a Chinese character, inflated from the
 * recite_char layout. Both text views come from LazyViewFinder and are read through the two
 * getters. The mode field sets visibility and colours: mode 3 hides both lines, and modes 0, 1 and
 * 2 show them in black or in the main colour. showHzChar and setPinyinAndHz set visibility
 * directly without changing mode, so a later setMode is what brings back the mode-based
 * visibility.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenor.lite.binding.LazyViewFinder;

import gbxh.zyb.lite.R;

public final class ReciteCharView extends LinearLayout {
    // Metadata of the lazily bound views
    static final kotlin.reflect.KProperty[] PROPERTIES = {(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReciteCharView.class), "pinyin", "getPinyin()Landroid/widget/TextView;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReciteCharView.class), "hz", "getHz()Landroid/widget/TextView;"))};
    public static final ReciteCharViewCompanion FACTORY = new ReciteCharViewCompanion(null);
    private int mode;
    private final Lazy pinyinView = LazyViewFinder.find(this, R.id.rc_pinyin);
    private final Lazy hzView = LazyViewFinder.find(this, R.id.rc_hz);

    private TextView getPinyinView() {
        Lazy lazy = this.pinyinView;
        kotlin.reflect.KProperty property = PROPERTIES[0];
        return (TextView) lazy.getValue();
    }

    private TextView getHzView() {
        Lazy lazy = this.hzView;
        kotlin.reflect.KProperty property = PROPERTIES[1];
        return (TextView) lazy.getValue();
    }

    /**
     * The vertical orientation stacks the pinyin line above the character. Inflation has
     * to come before setMode(0) because updateMode reads both text views from the inflated layout.
     */
    private void initView() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.recite_char, this);
        setMode(0);
    }

    /**
     * INVISIBLE keeps the layout space, so a hidden cell keeps its size.
     */
    private void updateMode() {
        if (this.mode != 3) {
            TextView pinyinText = getPinyinView();
            Intrinsics.checkExpressionValueIsNotNull(pinyinText, "this.pinyin");
            pinyinText.setVisibility(View.VISIBLE);
            TextView hzText = getHzView();
            Intrinsics.checkExpressionValueIsNotNull(hzText, "this.hz");
            hzText.setVisibility(View.VISIBLE);
        } else {
            TextView pinyinText = getPinyinView();
            Intrinsics.checkExpressionValueIsNotNull(pinyinText, "this.pinyin");
            pinyinText.setVisibility(View.INVISIBLE);
            TextView hzText = getHzView();
            Intrinsics.checkExpressionValueIsNotNull(hzText, "this.hz");
            hzText.setVisibility(View.INVISIBLE);
        }
        // Modes 1 and 2 set identical colours. Mode 3 and any other value leave the text colours
        // as they were.
        switch (this.mode) {
            case 0:
                getPinyinView().setTextColor(ContextCompat.getColor(getContext(), R.color.black_60));
                getHzView().setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                return;
            case 1:
                getPinyinView().setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_60));
                getHzView().setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
                return;
            case 2:
                getPinyinView().setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_60));
                getHzView().setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
                return;
            default:
                return;
        }
    }

    public ReciteCharView(Context context) {
        super(context);
        initView();
    }

    /**
     * Hides the pinyin but keeps its space, then shows c on its own. The mode is left unchanged.
     */
    public final void showHzChar(char c) {
        TextView pinyinText = getPinyinView();
        Intrinsics.checkExpressionValueIsNotNull(pinyinText, "this.pinyin");
        pinyinText.setVisibility(View.INVISIBLE);
        TextView hzText = getHzView();
        Intrinsics.checkExpressionValueIsNotNull(hzText, "this.hz");
        hzText.setVisibility(View.VISIBLE);
        hzText = getHzView();
        Intrinsics.checkExpressionValueIsNotNull(hzText, "this.hz");
        hzText.setText(String.valueOf(c));
    }

    /**
     * The size is in scaled pixels, so it follows the user's font scale.
     */
    public final void setHzTextSize(float size) {
        getHzView().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Every call reapplies visibility as well as colour, so it undoes what showHzChar or
     * setPinyinAndHz set.
     */
    public final void setMode(int m) {
        this.mode = m;
        updateMode();
    }

    /**
     * Shows both lines whatever the mode, even mode 3, and leaves colours as they are.
     */
    public final void setPinyinAndHz(String pinyin, String hz) {
        Intrinsics.checkParameterIsNotNull(pinyin, "pinyin");
        Intrinsics.checkParameterIsNotNull(hz, "hz");
        TextView pinyinText = getPinyinView();
        Intrinsics.checkExpressionValueIsNotNull(pinyinText, "this.pinyin");
        pinyinText.setVisibility(View.VISIBLE);
        TextView hzText = getHzView();
        Intrinsics.checkExpressionValueIsNotNull(hzText, "this.hz");
        hzText.setVisibility(View.VISIBLE);
        pinyinText = getPinyinView();
        Intrinsics.checkExpressionValueIsNotNull(pinyinText, "this.pinyin");
        pinyinText.setText(pinyin);
        hzText = getHzView();
        Intrinsics.checkExpressionValueIsNotNull(hzText, "this.hz");
        hzText.setText(hz);
    }
}
