/*
 * Shows a cancelable dialog that warns about using mobile data. The user can either go on or back
 * out. The playable to act on is passed in through the arguments bundle as a parcelable and
 * rebuilt in onCreate by the injected factory. Injection must therefore come before the arguments
 * are read. On the positive button the injected mobile data timer is reset first. Then either the
 * stored playable is posted on the bus or, when there is none, the OK listener is called. Both
 * buttons dismiss the dialog.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cz.garrolix.android.R;
import cz.garrolix.android.common.media.model.Playable;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.media.model.PlayableParcelable;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.util.SimpleRepeatedTimer;

import javax.inject.Inject;
import javax.inject.Named;

public class MobileDataDialogFragment extends DialogFragment {

    public static final String TAG = MobileDataDialogFragment.class.getSimpleName();

    private static final String EVENT = "event";

    @Inject
    MainThreadBus mBus;

    @Inject
    PlayableFactory playableFactory;

    @Inject
    @Named("mobileDataTimer")
    SimpleRepeatedTimer mMobileDataTimer;

    /**
     * Stays null when the fragment has no arguments; the positive button then falls back to
     * mOkClickListener.
     */
    private Playable mEventToSchedule;

    /**
     * Kept only on this instance and not in the arguments bundle, so a recreated fragment has no
     * listener until setOnOkClickListener is called again.
     */
    private OkClickListener mOkClickListener;

    /**
     * The playable must be non-null; it is stored in parcelable form so it lives in the arguments
     * bundle with the fragment.
     */
    public static MobileDataDialogFragment newInstance(Playable playable) {
        MobileDataDialogFragment fragment = new MobileDataDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(EVENT, playable.parcelize());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before the arguments are read, because playableFactory is used to rebuild the
        // playable.
        ComponentUtil.getActivityNativeSubcomponent(getActivity()).inject(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            PlayableParcelable event = arguments.getParcelable(EVENT);
            mEventToSchedule = playableFactory.fromPlayableParcelable(event);
        }

        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_mobile_data, container);
        final Dialog d = getDialog();
        d.setTitle(getString(R.string.dialog_data_title));
        TextView tv = rootView.findViewById(R.id.message);
        // The message is the warning and the note joined by an empty line.
        tv.setText(getString(R.string.mobile_data_warning)+"\n\n"+getString(R.string.mobile_data_warning_note));
        Button bt = rootView.findViewById(R.id.negative);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });
        bt = rootView.findViewById(R.id.positive);
        bt.setOnClickListener(view -> {
            // The timer is reset on either branch, before the event is posted or the listener
            // runs.
            mMobileDataTimer.reset();
            if (mEventToSchedule != null) {
                // When a playable was supplied the listener is never called, even if one was set.
                mBus.post(mEventToSchedule);
            } else {
                if (mOkClickListener != null) mOkClickListener.onOkClicked();
            }
            d.dismiss();
        });

        return rootView;
    }

    public void setOnOkClickListener(OkClickListener listener) {
        mOkClickListener = listener;
    }

    public interface OkClickListener {
        void onOkClicked();
    }

}
