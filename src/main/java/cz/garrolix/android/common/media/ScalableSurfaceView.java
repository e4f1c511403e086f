/*
 * Sizes a SurfaceView from pixel sizes the caller supplies for a fullscreen mode and a small mode,
 * ignoring the parent's measure specs. Callers set both sizes with setDimensions and then call
 * remeasure with the mode and an aspect pair, which requests a layout. onMeasure then works out
 * the width, the height and the FrameLayout margins from that shared state.
 */
package cz.garrolix.android.common.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class ScalableSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * All start at zero; while mAspectWidth is zero, onMeasure falls back to default measuring.
     */
    private int mFullHeight, mFullWidth, mSmallHeight, mSmallWidth, mAspectWidth, mAspectHeight;
    private boolean mIsFullscreen;

    public ScalableSurfaceView(Context context) {
        super(context);
        init();
    }

    public ScalableSurfaceView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public ScalableSurfaceView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    private void init() {
        getHolder().addCallback(this);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Arguments come height first, then width. No layout is requested here, so the new sizes take
     * effect only on the next measure pass.
     */
    public void setDimensions(int fullHeight, int fullWidth, int smallHeight, int smallWidth) {
        mFullHeight = fullHeight;
        mFullWidth = fullWidth;
        mSmallHeight = smallHeight;
        mSmallWidth = smallWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int baseWidth = mIsFullscreen ? mFullWidth : mSmallWidth;
            int width = baseWidth;

            // aspect widths 16 and 720 keep the base width unscaled
            if (mAspectWidth != 16 && mAspectWidth != 720) {
                // Integer math, multiplying before dividing: a base of 1280 with aspect 4 wide and
                // 3 high gives 1280 * 3 / 4 = 960.
                width = width * mAspectHeight / mAspectWidth;
            }

            // The parent must use FrameLayout.LayoutParams, or this cast throws
            // ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
            if (mIsFullscreen) {
                // The right margin is half the unused width: 1920 full and 960 wide gives 480.
                params.setMargins(0, 0, (mFullWidth - width) / 2, 0);
            } else {
                // Small mode adds a fixed top margin of 80 and 50 extra on the right: small 640
                // and width 480 gives 130.
                params.setMargins(0, 80, (mSmallWidth - width) / 2 + 50, 0);
            }

            int height = mIsFullscreen ? mFullHeight : mSmallHeight;

            params.width = width;
            params.height = height;
            setLayoutParams(params);
            // The computed size is reported as is, whatever the incoming measure specs allow.
            setMeasuredDimension(width, height);
        }
    }
    /**
     * width and height are the aspect pair, not pixel sizes. A width of 0 returns onMeasure to
     * default measuring.
     */
    public void remeasure(boolean isFullscreen, int width, int height) {
        mIsFullscreen = isFullscreen;
        mAspectWidth = width;
        mAspectHeight = height;
        requestLayout();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
        // Locks the surface buffer to the size just reported for it.
        holder.setFixedSize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
