/*
 * An EditText that tells an optional ClipActionListener about context-menu clipboard actions:
 * select all, cut, copy, paste and paste as plain text. onTextContextMenuItem notifies the
 * listener first and then always runs the normal EditText handling. The listener therefore learns
 * of each action before it takes effect and cannot cancel it.
 */
package com.dradenor.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dradenor.lite.activity.interlocution.ClipActionListener;

public final class ClipControlEditText extends EditText {


    /**
     * May stay null, in which case each on* helper does nothing.
     */
    private ClipActionListener clipListener;


    @Override
    public boolean onTextContextMenuItem(int id) {
        // Ids other than the five listed skip the listener entirely and go straight to the default
        // handling.
        switch (id) {
            case android.R.id.selectAll://全选
                onSelectAll();
                break;
            case android.R.id.cut://剪切
                onCut();
                break;
            case android.R.id.copy://复制
                onCopy();
                break;
            case android.R.id.paste://粘贴
                onPaste();
                break;
            case android.R.id.pasteAsPlainText://纯文本粘贴
                onPasteAsPlainText();
                break;

        }

        // Called for every id, so the listener notifications above never replace the standard
        // clipboard behaviour.
        return super.onTextContextMenuItem(id);
    }

    private void onPasteAsPlainText() {
        if (null != clipListener) {
            clipListener.onPasteAsPlainText();
        }
    }

    private void onCut() {
        if (null != clipListener) {
            clipListener.onCut();
        }
    }

    private void onCopy() {
        if (null != clipListener) {
            clipListener.onCopy();
        }
    }


    private void onPaste() {
        if (null != clipListener) {
            clipListener.onPaste();
        }
    }

    private void onSelectAll() {
        if (null != clipListener) {
            clipListener.onSelectAll();
        }
    }

    public void setClipListener(final ClipActionListener clipListener) {
        this.clipListener = clipListener;
    }

    public ClipControlEditText(final Context context) {
        super(context);
    }

    public ClipControlEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipControlEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final ClipControlCompanion companion = new ClipControlCompanion(null);
}
