package cz.garrolix.android.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Button that starts a request (sign-in, save); its screen disables it while the request runs.
 */
public class MultiStateActionProcessButton extends MultiStateButton {

    public MultiStateActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
