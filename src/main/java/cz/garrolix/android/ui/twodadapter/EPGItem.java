/*
 * Each markAs method sets one of four mutually exclusive states (disabled, playing, current with a
 * percentage, plain), which onDraw and redraw read. None of them invalidates the view, so callers
 * mark first and then call redraw, which sets the texts and colours and requests a redraw. onDraw
 * paints the row background, then a translucent progress band for the current programme, before
 * the children draw the text.
 */
package cz.garrolix.android.ui.twodadapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cz.garrolix.android.R;
import cz.garrolix.android.databinding.EpgItemBinding;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.model.Program;

/**
 * One programme cell of the EPG grid: start time and title on the row colour. A programme on air
 * fills the part already shown, the playing one is highlighted, and one that cannot be played is
 * greyed out.
 */
public class EPGItem extends FrameLayout {

    private static final String TIME_FORMAT = "HH:mm";

    private final StyledResourceProvider mStyledResourceProvider;
    private final EpgItemBinding mBinding;
    private final Paint mPaint = new Paint();
    private final int mStrokeWidth;
    private boolean mEven;
    private boolean mPlaying;
    private boolean mDisabled;
    /**
     * Share of the programme already aired, 0 to 100; 0 draws no band.
     */
    private double mPercent;

    public EPGItem(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; this turns the background painting on.
        setWillNotDraw(false);
        mStyledResourceProvider = new StyledResourceProvider(context);
        mBinding = EpgItemBinding.inflate(LayoutInflater.from(context), this, true);
        mStrokeWidth = getResources().getDimensionPixelSize(R.dimen.epg_stroke_width);
    }

    public void setEven(boolean even) {
        mEven = even;
    }

    public void markAsDisabled() {
        mDisabled = true;
        mPlaying = false;
        mPercent = 0;
    }

    public void markAsPlaying() {
        mDisabled = false;
        mPlaying = true;
        mPercent = 0;
    }

    public void markAsCurrent(double percent) {
        mDisabled = false;
        mPlaying = false;
        mPercent = percent;
    }

    public void markAsNotCurrent() {
        mDisabled = false;
        mPlaying = false;
        mPercent = 0;
    }

    /**
     * A locked programme shows its time only.
     */
    public void redraw(Program program, boolean locked) {
        mBinding.epgTime.setText(program.getStartTime().toString(TIME_FORMAT));
        mBinding.epgTitle.setText(locked ? "" : program.getTitle());
        // The text colour depends on mDisabled, so the markAs call must come first.
        int textColor = mStyledResourceProvider.getTextColorResource(mDisabled ? R.style.Text_Disabled_PVRTitle : R.style.Text_Main_ChannelRow);
        mBinding.epgTime.setTextColor(textColor);
        mBinding.epgTitle.setTextColor(textColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mStyledResourceProvider.getBackgroundColorResource(mPlaying ? R.style.Background_Active_EPGChannel
                : mEven ? R.style.Background_EPGEven : R.style.Background_EPGOdd));
        // Leaves a strip mStrokeWidth wide unpainted along the right and bottom edges.
        canvas.drawRect(0, 0, getWidth() - mStrokeWidth, getHeight() - mStrokeWidth, mPaint);
        if (mPercent > 0) {
            mPaint.setColor(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGProgressBar));
            // Must follow setColor, because setColor also replaces the alpha.
            mPaint.setAlpha(0x60);
            // Example: width 202, stroke 2 and percent 25 give a band 50 px wide.
            canvas.drawRect(0, 0, (float) ((getWidth() - mStrokeWidth) * mPercent / 100), getHeight() - mStrokeWidth, mPaint);
        }
        // Children are drawn after onDraw, so the time and title stay above both rectangles.
        super.onDraw(canvas);
    }
}
