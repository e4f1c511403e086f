/*
 * render asks the subclass for the elements that meet the visible area. It drops the views of
 * elements no longer listed, then creates, resizes and positions the rest. Elements are matched
 * through TwoDElement equality, that is by value and z index, so a listed element keeps its view
 * while its position and size follow the new list. render runs on every scroll change in the tree
 * and after a layout requested through refreshOnNextLayout. getLayer creates the per-z-index
 * layers that hold the views on first use.
 */
package cz.garrolix.android.ui.twodadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Shows only the elements that fall into the visible part of a two-way scrolling area. Each z
 * index has its own layer in the content; a higher index is drawn above a lower one. Elements
 * still visible after a scroll keep their views and only move.
 */
public abstract class TwoDAdapter<V extends View, Value> implements ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener {

    protected final TwoDScrollView mTwoDScrollView;
    protected final FrameLayout mTwoDContent;

    /**
     * Layers by z index; SparseArray keeps its keys sorted, which getLayer uses for the child
     * order.
     */
    private final SparseArray<ViewGroup> mLayers = new SparseArray<>();
    /**
     * Maps each element to its current view; this is the only record of what is on screen.
     */
    private final Map<TwoDElement<Value>, V> mShown = new HashMap<>();
    private boolean mRefreshOnNextLayout;

    public TwoDAdapter(TwoDScrollView twoDScrollView, FrameLayout twoDContent) {
        mTwoDScrollView = twoDScrollView;
        mTwoDContent = twoDContent;
        twoDScrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        twoDScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    /**
     * Elements whose rectangle meets the visible area left..right, top..bottom (content pixels).
     */
    protected abstract ArrayList<TwoDElement<Value>> getElements(float left, float right, float top, float bottom);

    protected abstract ViewGroup createLayer();

    protected abstract V newView(Value value);

    protected abstract void bindView(V view, Value value);

    protected TwoDElement<Value> obtain(float x, float y, float width, float height, Value value, int zIndex) {
        return new TwoDElement<>(x, y, width, height, value, zIndex);
    }

    public void render() {
        // The visible area in content pixels starts at the scroll offset and has the scroll view's
        // size.
        float left = mTwoDScrollView.getScrollX();
        float top = mTwoDScrollView.getScrollY();
        ArrayList<TwoDElement<Value>> elements = getElements(left, left + mTwoDScrollView.getWidth(),
                top, top + mTwoDScrollView.getHeight());

        // The set lookup relies on TwoDElement's equals and hashCode.
        HashSet<TwoDElement<Value>> visible = new HashSet<>(elements);
        // Removal goes through the iterator, since removing from the map inside a for-each would
        // throw ConcurrentModificationException.
        for (Iterator<Map.Entry<TwoDElement<Value>, V>> it = mShown.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<TwoDElement<Value>, V> shown = it.next();
            if (!visible.contains(shown.getKey())) {
                // The layer exists because the view was added through getLayer.
                mLayers.get(shown.getKey().zIndex).removeView(shown.getValue());
                it.remove();
            }
        }

        for (TwoDElement<Value> element : elements) {
            V view = mShown.get(element);
            // Rounds up so fractional sizes are not cut: a width of 120.3 becomes 121.
            int width = (int) Math.ceil(element.width);
            int height = (int) Math.ceil(element.height);
            if (view == null) {
                view = newView(element.value);
                // bindView runs only when the view is created; an element kept across renders is
                // not bound again.
                bindView(view, element.value);
                getLayer(element.zIndex).addView(view, new ViewGroup.MarginLayoutParams(width, height));
                mShown.put(element, view);
            } else if (view.getLayoutParams().width != width || view.getLayoutParams().height != height) {
                view.getLayoutParams().width = width;
                view.getLayoutParams().height = height;
                view.requestLayout();
            }
            // The position is set on every render, since an equal element may have moved.
            view.setX(element.x);
            view.setY(element.y);
        }
    }

    /**
     * Drops the shown elements whose value is of this class; the next render builds them anew.
     */
    protected void removeElements(Class<?> valueClass) {
        for (Iterator<Map.Entry<TwoDElement<Value>, V>> it = mShown.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<TwoDElement<Value>, V> shown = it.next();
            if (valueClass.isInstance(shown.getKey().value)) {
                mLayers.get(shown.getKey().zIndex).removeView(shown.getValue());
                it.remove();
            }
        }
    }

    public void refreshOnNextLayout() {
        mRefreshOnNextLayout = true;
        // requestLayout makes sure a layout pass, and so onGlobalLayout, follows.
        mTwoDScrollView.requestLayout();
    }

    @Override
    public void onGlobalLayout() {
        // The flag limits rendering to one global layout per request; other layouts are ignored.
        if (mRefreshOnNextLayout) {
            mRefreshOnNextLayout = false;
            render();
        }
    }

    @Override
    public void onScrollChanged() {
        // The tree's scroll listener fires when any view in the tree scrolls, not only this one.
        render();
    }

    private ViewGroup getLayer(int zIndex) {
        ViewGroup layer = mLayers.get(zIndex);
        if (layer == null) {
            layer = createLayer();
            // The key must be put before indexOfKey, which returns a negative index for a missing
            // key. With layers 0 and 2 present, adding 1 gives index 1, between them.
            mLayers.put(zIndex, layer);
            // Layers are kept in z order, and each one covers the whole content.
            mTwoDContent.addView(layer, mLayers.indexOfKey(zIndex),
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return layer;
    }
}
