/*
 * Dialog fragment that shows a message passed in through its arguments Bundle. The cancel button
 * only dismisses the dialog, and the confirm button calls the injected RestartWrapper. Create it
 * only through newInstance, which stores the message under MESSAGE; without arguments,
 * requireArguments in onCreateView throws.
 */
package cz.garrolix.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import cz.garrolix.android.databinding.FragmentDialogApiBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.util.RestartWrapper;

import javax.inject.Inject;

/**
 * Asks to restart the app so that a changed API address takes effect.
 */
public class ApiDialogFragment extends DialogFragment {

    private static final String MESSAGE = "message";

    @Inject
    RestartWrapper mRestartWrapper;

    public static ApiDialogFragment newInstance(String message) {
        ApiDialogFragment fragment = new ApiDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mRestartWrapper is already set when
        // onCreateView wires the confirm button.
        ComponentUtil.getActivityNativeSubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDialogApiBinding binding = FragmentDialogApiBinding.inflate(inflater, container, false);
        binding.message.setText(requireArguments().getString(MESSAGE));
        binding.negative.setOnClickListener(v -> dismiss());
        binding.positive.setOnClickListener(v -> mRestartWrapper.restart());
        return binding.getRoot();
    }
}
