/*
 * Confirmation dialog for pairing past the account's device limit. Its only output is a
 * ConfirmedEvent posted on the main-thread bus when OK is pressed, and any subscriber registered
 * at that moment reacts to it. Cancel closes the dialog and posts nothing.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import cz.garrolix.android.R;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.util.MainThreadBus;

import javax.inject.Inject;

/**
 * Shown when the account has reached its device limit: pairing this device anyway unpairs another
 * one. A confirmation is posted as {@link ConfirmedEvent}.
 */
public class ConfirmUnpairDialogFragment extends DialogFragment {

    public static final String TAG = "confirm_unpair_dialog";

    @Inject
    MainThreadBus mBus;

    /**
     * Empty marker event: subscribers match on its type alone.
     */
    public static class ConfirmedEvent {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that mBus is set before onCreateDialog builds the OK handler
        // that posts through it.
        ComponentUtil.getApplicationComponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.confirm_unpair_msg)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> mBus.post(new ConfirmedEvent()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
