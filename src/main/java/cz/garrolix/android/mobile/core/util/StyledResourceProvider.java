/*
 * Reads single attributes out of style resources. Each read opens the style with
 * obtainStyledAttributes for a one-element attribute array, takes entry 0 and recycles the
 * TypedArray before returning. The three colour getters differ only in which attribute they pass
 * to getColor, and changeDrawableColor tints with the generic colour.
 */
package cz.garrolix.android.mobile.core.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.StyleRes;

import cz.garrolix.android.common.di.ActivityScope;

import javax.inject.Inject;

/**
 * Reads colours from styles: android:background for backgrounds, android:textColor for texts and
 * android:color for everything else.
 */
@ActivityScope
public class StyledResourceProvider {

    private final Context mContext;

    @Inject
    public StyledResourceProvider(Context context) {
        mContext = context;
    }

    public int getBackgroundColorResource(@StyleRes int style) {
        return getColor(style, android.R.attr.background);
    }

    public int getTextColorResource(@StyleRes int style) {
        return getColor(style, android.R.attr.textColor);
    }

    public int getGenericColorResource(@StyleRes int style) {
        return getColor(style, android.R.attr.color);
    }

    /**
     * Returns the resource id behind android:color rather than the resolved colour. The result is
     * 0 when the style lacks the attribute or holds a literal colour value instead of a reference.
     */
    public int getGenericColorResourceId(@StyleRes int style) {
        TypedArray attributes = mContext.obtainStyledAttributes(style, new int[]{android.R.attr.color});
        int resourceId = attributes.getResourceId(0, 0);
        // The TypedArray is recycled only after the value has been read, because reading a
        // recycled array is not allowed.
        attributes.recycle();
        return resourceId;
    }

    public void changeDrawableColor(Drawable drawable, @StyleRes int style) {
        if (drawable != null) {
            // SRC_ATOP paints the colour only over the drawable's existing pixels and keeps their
            // transparency. A null drawable is skipped without reading the style.
            drawable.setColorFilter(getGenericColorResource(style), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private int getColor(@StyleRes int style, int attribute) {
        TypedArray attributes = mContext.obtainStyledAttributes(style, new int[]{attribute});
        // When the style does not set the attribute, this returns 0, which is fully transparent
        // black.
        int color = attributes.getColor(0, 0);
        attributes.recycle();
        return color;
    }
}
