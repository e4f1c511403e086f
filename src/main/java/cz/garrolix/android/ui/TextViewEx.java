/*
 * Justification needs API 26; on older devices only the text is set.
 */
package cz.garrolix.android.ui;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that can set its text justified (API 26+; left-aligned below).
 */
public class TextViewEx extends AppCompatTextView {

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text, boolean justify) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Set before setText so the new text is laid out with this mode; passing false for
            // justify resets it.
            setJustificationMode(justify ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        }
        setText(text);
    }
}
