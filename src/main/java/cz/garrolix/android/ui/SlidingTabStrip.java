/*
 * setTabs builds the tabs as TextViews, each taking an equal share of the width through weight 1.
 * The selection is kept in mSelectedPosition and in the children's selected state. onDraw paints
 * the accent-coloured line under the selected child. A tap selects the tab and notifies the
 * listener; calling setSelectedTab directly does not notify.
 */
package cz.garrolix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Row of equally wide text tabs with a line under the selected one.
 */
public class SlidingTabStrip extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private int mSelectedPosition;
    private OnTabSelectedListener mListener;

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default, which would hide the indicator.
        setWillNotDraw(false);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        mIndicatorPaint.setColor(accent.data);
        // 3 dp in pixels: at density 2.625, 7.875 rounds to 8.
        mIndicatorHeight = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    public void setTabs(List<? extends CharSequence> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Final copy so each click handler keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                setSelectedTab(position);
                if (mListener != null) {
                    mListener.onTabSelected(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // An empty list leaves no child, so getChildAt returns null and no line is drawn.
        setSelectedTab(0);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setSelectedTab(int position) {
        mSelectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        // Redraws the line under the new tab.
        invalidate();
    }

    public int getSelectedTab() {
        return mSelectedPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An out-of-range position also gives null here, so no line is drawn.
        View tab = getChildAt(mSelectedPosition);
        if (tab != null) {
            // The line spans the tab's width along the strip's bottom edge.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
