/*
 * Starts with one span, and after each measure pass sets the span count from the measured width
 * divided by the column width, so resizing the view changes the number of columns.
 */
package cz.garrolix.android.mobile.vod.screens.entries;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;

/**
 * A grid whose column count follows its width: as many columns of android:columnWidth
 * (default R.dimen.autofit_column_width) as fit, at least one.
 */
public class AutofitRecyclerView extends RecyclerView {

    private final GridLayoutManager mLayoutManager;
    private final int mColumnWidth;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
        mColumnWidth = array.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.autofit_column_width));
        array.recycle();
        mLayoutManager = new GridLayoutManager(context, 1);
        setLayoutManager(mLayoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measuring first makes getMeasuredWidth below return this pass's width.
        super.onMeasure(widthSpec, heightSpec);
        // Integer division rounds down: a width of 1000 px with 300 px columns gives 3 columns,
        // and a width under 300 px gives 0, which is raised to 1.
        mLayoutManager.setSpanCount(Math.max(1, getMeasuredWidth() / mColumnWidth));
    }
}
