package cz.garrolix.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Row button (play, delete, register) whose look follows its enabled/pressed state.
 */
public class MultiStateButton extends AppCompatButton {

    public MultiStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
