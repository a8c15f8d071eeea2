// Stand-in for the SuperTextView library (com.king.view.supertextview, not served here): a
// TextView that animates its dynamic text once start() is called. TYPEWRITING shows one more
// character every duration ms; CHANGE_COLOR paints one more character in the selected colour
// every duration ms; NORMAL shows the whole text at once.
package com.king.view.supertextview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private final Handler handler = new Handler();
    private DynamicStyle dynamicStyle = DynamicStyle.NORMAL;
    private CharSequence dynamicText = "";
    private int duration = 100;
    private final int selectedColor = Color.RED;
    private int shown;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            shown++;
            showStep();
            if (shown < dynamicText.length()) {
                handler.postDelayed(this, duration);
            }
        }
    };

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDynamicStyle(DynamicStyle dynamicStyle) {
        this.dynamicStyle = dynamicStyle;
    }

    public void setDynamicText(CharSequence dynamicText) {
        this.dynamicText = dynamicText;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void start() {
        handler.removeCallbacks(step);
        shown = 0;
        if (dynamicStyle == DynamicStyle.NORMAL) {
            setText(dynamicText);
            return;
        }
        showStep();
        handler.postDelayed(step, duration);
    }

    private void showStep() {
        if (dynamicStyle == DynamicStyle.TYPEWRITING) {
            setText(dynamicText.subSequence(0, shown));
        } else {
            SpannableString text = new SpannableString(dynamicText);
            text.setSpan(new ForegroundColorSpan(selectedColor), 0, shown, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(text);
        }
    }

    /**
     * The styles, after the ids normal, typewriting and changeColor of this library's R.
     */
    public enum DynamicStyle {
        NORMAL, TYPEWRITING, CHANGE_COLOR
    }
}
