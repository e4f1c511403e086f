/*
 * Touch handling is split between two methods that share mLastX, mLastY and mDragging.
 * onInterceptTouchEvent decides when a gesture becomes a drag. onTouchEvent then scrolls with the
 * finger's movement and starts an OverScroller fling on release. computeScroll steps the fling
 * each frame, and scrollTo clamps every scroll, drag or fling, to the range 0..(child size minus
 * own size).
 */
package cz.garrolix.android.ui.twodadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Scrolls its one child horizontally and vertically at once, by drag and fling.
 */
public class TwoDScrollView extends FrameLayout {

    private final OverScroller mScroller;
    /**
     * Distance in pixels a finger must move before a gesture counts as a drag.
     */
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;

    public TwoDScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                // A touch during a fling takes the gesture at once, so it catches the fling
                // instead of reaching a child.
                mDragging = !mScroller.isFinished();
                // Stops the fling in either case.
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each axis counts on its own: 5 px sideways and 20 px down exceed a slop of 16.
                if (Math.abs(event.getX() - mLastX) > mTouchSlop || Math.abs(event.getY() - mLastY) > mTouchSlop) {
                    mDragging = true;
                    // Reset to the current point so scrolling starts here, without a jump of the
                    // slop distance.
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                break;
            default:
                // Up, cancel and every other action end the drag state.
                mDragging = false;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent without its ACTION_DOWN,
        // which is why the last point is stored here as well.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.abortAnimation();
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger 10 px left gives dx 10, which raises scrollX and reveals
                // content further right.
                int dx = (int) (mLastX - event.getX());
                int dy = (int) (mLastY - event.getY());
                scrollBy(dx, dy);
                // Subtracting the whole-pixel step keeps the fraction: mLastX 100 and x 97.4 give
                // dx 2 and mLastX 98, so the remaining 0.6 px carries into the next move.
                mLastX -= dx;
                mLastY -= dy;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                // Negated because scrolling runs opposite to the finger.
                int velocityX = (int) -mVelocityTracker.getXVelocity();
                int velocityY = (int) -mVelocityTracker.getYVelocity();
                if (Math.abs(velocityX) > mMinFlingVelocity || Math.abs(velocityY) > mMinFlingVelocity) {
                    // The fling bounds match the ranges scrollTo clamps to.
                    mScroller.fling(getScrollX(), getScrollY(), velocityX, velocityY, 0, getMaxScrollX(), 0, getMaxScrollY());
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Recycled on up and cancel; the next event obtains a new tracker.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each step scrolls and asks for the next frame until the fling
        // ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy goes through here too, so drags, flings and direct calls all stay in range.
        super.scrollTo(Math.max(0, Math.min(x, getMaxScrollX())), Math.max(0, Math.min(y, getMaxScrollY())));
    }

    private int getMaxScrollX() {
        View child = getChildAt(0);
        // Example: a 3000 px child in a 1000 px view allows scrolling from 0 to 2000; a smaller or
        // missing child allows none.
        return child == null ? 0 : Math.max(0, child.getWidth() - getWidth());
    }

    private int getMaxScrollY() {
        View child = getChildAt(0);
        return child == null ? 0 : Math.max(0, child.getHeight() - getHeight());
    }
}
