/*
 * Asks the user for a PIN in a dialog and, once the PIN unlocks, requests playback of the item the
 * dialog was created for. newInstance stores the item as a parcelable argument, and onCreate
 * injects the dependencies and rebuilds the item through the injected factory. onCreateView wires
 * the buttons; the positive button hands the PIN to the lock utility, whose callbacks dismiss the
 * dialog, show a toast or mark the field. Each unlock subscription is kept in a composite that
 * onDestroyView clears.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import cz.garrolix.android.R;
import cz.garrolix.android.common.media.model.Playable;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.media.model.PlayableParcelable;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.util.PinLockUtil;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.androidapi.exception.ErrorResponseException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class PinDialogFragment extends DialogFragment {
    public static final String TAG = PinDialogFragment.class.getSimpleName();
    /**
     * Bundle key shared by newInstance and onCreate; both must use it or the item does not survive
     * the round trip.
     */
    private static final String PLAYABLE = "playable";

    private EditText mPin;
    /**
     * Holds the pending unlock subscriptions. It is cleared rather than disposed in onDestroyView,
     * so the same composite stays usable when the retained fragment builds a new view.
     */
    private CompositeDisposable disposables  = new CompositeDisposable();

    // inject variables
    @Inject MainThreadBus mBus;
    @Inject PinLockUtil mPinLockUtil;
    @Inject ToastFactory mToastFactory;

    @Inject PlayableFactory playableFactory;

    /**
     * Rebuilt from the arguments in onCreate. It stays null if the fragment was created without
     * arguments, and it is then posted as null in the playback event.
     */
    private Playable mPlayableToSchedule;

    public static PinDialogFragment newInstance(Playable playable) {
        PinDialogFragment pinFragment = new PinDialogFragment();

        // Supply the playable as an argument.
        Bundle args = new Bundle();
        // The item goes into the Bundle in its parcelable form, and onCreate turns it back into a
        // Playable through the factory.
        args.putParcelable(PLAYABLE, playable.parcelize());
        pinFragment.setArguments(args);

        return pinFragment;
    }

    public PinDialogFragment() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come first because the argument handling below calls playableFactory;
        // without it that call would throw a NullPointerException.
        ComponentUtil.getApplicationComponent(this).inject(this);
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(null != args) {
            PlayableParcelable playableParcelable = args.getParcelable(PLAYABLE);
            mPlayableToSchedule = playableFactory.fromPlayableParcelable(playableParcelable);
        }

        setCancelable(true);
        // Keeps this instance, with its item and subscriptions, across configuration changes, so
        // onCreate does not run again for them.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Requests the soft keyboard for the dialog window, so the user can type the PIN right
        // away.
        displayKeyboard();
        super.onActivityCreated(savedInstanceState);
    }

    private void displayKeyboard() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Together with the focus request on the PIN field in onCreateView, this state
                // opens the keyboard when the window is shown; it does nothing if there is no
                // dialog or window yet.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_pin, container);
        Dialog dialog = getDialog();
        dialog.setTitle(R.string.dialog_pin_title);

        Timber.i("open lock program");

        mPin = (EditText) view.findViewById(R.id.pin);
        mPin.requestFocus();

        Button negativeButton = (Button) view.findViewById(R.id.negative);
        // Cancel only dismisses; no unlock request is made.
        negativeButton.setOnClickListener(view1 -> dialog.dismiss());

        Button positiveButton = (Button) view.findViewById(R.id.positive);
        positiveButton.setOnClickListener(view12 -> {
            String pin = String.valueOf(mPin.getText());
            // An empty field never reaches the lock utility; it only shows the short-PIN error on
            // the field.
            if (!pin.isEmpty()) {
                // The returned Disposable goes into the composite, so a request still pending when
                // the view is destroyed is cancelled.
                Disposable disposable = mPinLockUtil.unlock(pin,
                    () -> {
                        Timber.d("Ok, playing");
                        dialog.dismiss();
                        mToastFactory.make(R.string.pin_unlock_success, Toast.LENGTH_LONG).show();
                        Timber.i("restricted channels unlocked");
                        // The request is posted only after the dialog is dismissed and the success
                        // toast is shown.
                        mBus.post(new RequestPlaybackEvent(mPlayableToSchedule));
                    },
                    throwable -> {
                        Timber.i("bad pin");
                        // The exception message is read as an error code. "bad pin" keeps the
                        // dialog open with a field error. "no pin" and "over limit" close it with
                        // a toast. Any other code is shown raw in a toast while the dialog stays
                        // open.
                        if (throwable instanceof ErrorResponseException) {
                            String errorCode = throwable.getMessage();
                            if ("bad pin".equals(errorCode)) {
                                mPin.setError(getString(R.string.wrong_pin));
                            } else if ("no pin".equals(errorCode)) {
                                dialog.dismiss();
                                Toast.makeText(getActivity(), R.string.msg_no_pin, Toast.LENGTH_LONG).show();
                            } else if ("over limit".equals(errorCode)) {
                                dialog.dismiss();
                                Toast.makeText(getActivity(), R.string.msg_over_limit_pin, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getActivity(), errorCode, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Errors that are not ErrorResponseException close the dialog with
                            // only a log entry and no message to the user.
                            Timber.d(throwable, "Error");
                            dialog.dismiss();
                        }
                    }
                );
                disposables.add(disposable);
            } else {
                mPin.setError(getResources().getString(R.string.error_pin_short));
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels unlock requests still pending, so their callbacks no longer run against this
        // view.
        disposables.clear();
        super.onDestroyView();
    }

}
