/*
 * Blocking error dialog for an account that is not allowed to use the service. OK posts a
 * UserLogoutEvent on the bus for whatever handles logout. The neutral button opens the
 * not_allowed_url page and posts nothing. The message and URL are read from the injected
 * Resources, not from the fragment's context.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import cz.garrolix.android.R;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.event.UserLogoutEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;

import javax.inject.Inject;

/**
 * Tells that the service is not allowed for the account. OK signs out; "more info" opens the
 * operator's page, and the host signs out when it is back.
 */
public class NotAllowedDialogFragment extends DialogFragment {

    @Inject
    Resources mResources;
    @Inject
    WebPageOpenUiHelper mWebPageOpenUiHelper;
    @Inject
    MainThreadBus mBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ComponentUtil.getApplicationComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        // Called after super.onCreate and before onCreateDialog. Back presses and outside taps
        // therefore leave the dialog open, and only one of its two buttons closes it.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setMessage(mResources.getString(R.string.error_not_allowed))
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> mBus.post(new UserLogoutEvent()))
                .setNeutralButton(R.string.more_info, (dialog, which) ->
                        mWebPageOpenUiHelper.openWebPage(requireContext(), mResources.getString(R.string.not_allowed_url)))
                .create();
    }
}
