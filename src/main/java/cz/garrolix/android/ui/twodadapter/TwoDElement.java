package cz.garrolix.android.ui.twodadapter;

/**
 * A value placed at x, y with a size, on the layer zIndex. Two elements are the same element when
 * their value and layer are equal; the position may differ (e.g. a column that stays on screen).
 */
public class TwoDElement<Value> {

    final float x;
    final float y;
    final float width;
    final float height;
    final Value value;
    final int zIndex;

    TwoDElement(float x, float y, float width, float height, Value value, int zIndex) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.value = value;
        this.zIndex = zIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoDElement)) return false;
        TwoDElement<?> that = (TwoDElement<?>) o;
        return zIndex == that.zIndex && value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return 31 * value.hashCode() + zIndex;
    }
}
