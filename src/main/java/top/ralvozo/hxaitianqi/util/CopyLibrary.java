/*
 * Copies a text view's current text to the system clipboard as plain text. The constructor only
 * stores the context and view, and nothing is copied until init is called.
 */
package top.ralvozo.hxaitianqi.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

public class CopyLibrary {
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private Context mContext;
    private TextView mTv_text;

    public CopyLibrary(Context mContext, TextView mTv_text) {
        this.mContext = mContext;
        this.mTv_text = mTv_text;
    }


    public void init() {
        clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at the moment init runs, so later edits to the view are not reflected;
        // the clip label "text" is only a description, and the clipboard stores the view's text.
        clipData = ClipData.newPlainText("text", mTv_text.getText().toString());
        clipboardManager.setPrimaryClip(clipData);
    }
}
