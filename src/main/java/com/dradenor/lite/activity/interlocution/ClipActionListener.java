/*
 * Told by ClipControlEditText about a context-menu clipboard action just before the EditText
 * carries it out.
 */
package com.dradenor.lite.activity.interlocution;

public interface ClipActionListener {
    void onSelectAll();

    void onCut();

    void onCopy();

    void onPaste();

    void onPasteAsPlainText();
}
