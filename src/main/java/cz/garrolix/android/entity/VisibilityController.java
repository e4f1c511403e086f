package cz.garrolix.android.entity;

/**
 * Remembers which parts of the main screen are shown.
 */
public class VisibilityController {

    private static final VisibilityController INSTANCE = new VisibilityController();

    private boolean mEpgVisible;

    public static VisibilityController getInstance() {
        return INSTANCE;
    }

    public void setEpgVisible(boolean epgVisible) {
        mEpgVisible = epgVisible;
    }
}
