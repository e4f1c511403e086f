// Stand-in for ru.dimorinny.floatingtextbutton (not served by any registry): only the members the
// app calls.
package ru.dimorinny.floatingtextbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatingTextButton extends FrameLayout {

    private final TextView titleView;

    /**
     * Attributes go only to FrameLayout; unlike the library, no title, colour or icon is read from
     * XML.
     */
    public FloatingTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
