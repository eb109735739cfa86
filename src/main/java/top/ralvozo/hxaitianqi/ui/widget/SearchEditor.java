/*
 * An edit text that shows a clear icon at its end while it holds text, and empties itself when a
 * tap is released over that icon. Each constructor loads the icon, text changes toggle its
 * visibility, and touch handling checks where a finger lifts.
 */
package top.ralvozo.hxaitianqi.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import top.ralvozo.hxaitianqi.R;

public class SearchEditor extends AppCompatEditText {

    private Drawable drawableRight;

    public SearchEditor(Context context) {
        super(context);
        init(context);
    }

    public SearchEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Every constructor calls this so the icon is ready before any touch; if the resource cannot
     * be loaded, the field stays null and touch clearing is turned off.
     */
    public void init(Context context) {
        drawableRight = ContextCompat.getDrawable(context, R.mipmap.clear);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift of a finger (ACTION_UP) is tested, so a drag that starts on the icon but
        // ends elsewhere does not clear the text.
        if (drawableRight != null) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                // getTotalPaddingRight includes the end drawable's width, so the two tests
                // together accept an x between the drawable's left edge and the right padding; for
                // example, width 500, total right padding 80 and padding 16 accept x from 421 to
                // 483.
                boolean isInnerWidth = event.getX() > getWidth() - getTotalPaddingRight();
                boolean isInnerHeight = event.getX() < getWidth() - getPaddingRight();
                if (isInnerHeight && isInnerWidth) {
                    setText("");
                }
            }
        }
        // The event is always passed on to the superclass, so cursor placement and focus still
        // happen after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        toggle(text);
    }

    /**
     * 有文字时显示清除图标，否则隐藏
     */
    public void toggle(CharSequence text) {
        // The icon is placed in the end slot (relative drawables), so it sits on the left in
        // right-to-left layouts, where the touch test above still measures from the right.
        if (text.length()==0){
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }else{
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
        }
    }
}
