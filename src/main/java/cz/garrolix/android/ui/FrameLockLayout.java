/*
 * The locked state comes in through setLocked. While locked, onInterceptTouchEvent takes every
 * touch except those on a visible unlock button. onTouchEvent then shows the button and restarts a
 * timer that hides it after UNLOCK_BUTTON_SHOW_MS. Pressing the button only posts
 * LockScreenEvent(false); the frame stays locked until setLocked(false) is called.
 */
package cz.garrolix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import cz.garrolix.android.R;
import cz.garrolix.android.mobile.core.event.LockScreenEvent;
import cz.garrolix.android.mobile.core.util.BusProvider;

/**
 * Root frame of the main screen. While locked it takes every touch for itself; a touch (or Back)
 * shows the unlock button for a while, and only that button reaches its children.
 */
public class FrameLockLayout extends FrameLayout {

    private static final long UNLOCK_BUTTON_SHOW_MS = 3000;

    private boolean mLocked;
    private View mUnlockButton;
    /**
     * One Runnable instance, so removeCallbacks can cancel exactly the pending hide.
     */
    private final Runnable mHideUnlockButton = () -> mUnlockButton.setVisibility(GONE);

    public FrameLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain a view with the id unlock.
        mUnlockButton = findViewById(R.id.unlock);
        mUnlockButton.setOnClickListener(v -> BusProvider.getInstance().post(new LockScreenEvent(false)));
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
        if (!locked) {
            // Unlocking cancels the pending hide and hides the button at once; locking does not
            // show it.
            removeCallbacks(mHideUnlockButton);
            mUnlockButton.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mLocked) {
            return super.onInterceptTouchEvent(event);
        }
        // Returning false lets the touch reach the button.
        return !(mUnlockButton.getVisibility() == VISIBLE && isOnUnlockButton(event));
    }

    /**
     * Called with a null event for Back while locked.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mLocked) {
            return super.onTouchEvent(event);
        }
        mUnlockButton.setVisibility(VISIBLE);
        removeCallbacks(mHideUnlockButton);
        // Each touch event, moves included, restarts the 3 s countdown, so the button stays up
        // while the user keeps touching.
        postDelayed(mHideUnlockButton, UNLOCK_BUTTON_SHOW_MS);
        return true;
    }

    private boolean isOnUnlockButton(MotionEvent event) {
        int[] frame = new int[2];
        int[] button = new int[2];
        getLocationOnScreen(frame);
        mUnlockButton.getLocationOnScreen(button);
        // Converts the frame-local touch to button-local coordinates. Example: frame at screen (0,
        // 100), button at (50, 700) and touch at (60, 620) give (10, 20).
        float x = event.getX() + frame[0] - button[0];
        float y = event.getY() + frame[1] - button[1];
        return x >= 0 && y >= 0 && x < mUnlockButton.getWidth() && y < mUnlockButton.getHeight();
    }
}
