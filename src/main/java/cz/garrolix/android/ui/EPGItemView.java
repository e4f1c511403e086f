package cz.garrolix.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cz.garrolix.android.databinding.EpgElementBinding;
import cz.garrolix.androidapi.model.Program;

/**
 * Programme cell of a one-channel EPG line: start time and title; a locked one shows its time only.
 */
public class EPGItemView extends FrameLayout {

    private final EpgElementBinding mBinding;

    public EPGItemView(Context context) {
        super(context);
        mBinding = EpgElementBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void reset(Program program, boolean locked) {
        mBinding.epgTime.setText(program.getStartTime().toString("HH:mm"));
        mBinding.epgTitle.setText(locked ? "" : program.getTitle());
    }
}
