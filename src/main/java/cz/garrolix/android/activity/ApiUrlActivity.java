package cz.garrolix.android.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import cz.garrolix.android.databinding.ActivityApiUrlBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.util.RestartWrapper;

import javax.inject.Inject;

/**
 * Sets the API address the app talks to ("API_URL", read by AppPreferences) or goes back to the
 * default one, then restarts the app so that the API client is built with it.
 */
public class ApiUrlActivity extends AppCompatActivity {

    private static final String API_URL = "API_URL";

    @Inject RestartWrapper mRestartWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        ActivityApiUrlBinding binding = ActivityApiUrlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        binding.apiUrlTextView.setText(preferences.getString(API_URL, null));
        binding.apiSaveButton.setOnClickListener(v -> {
            preferences.edit().putString(API_URL, binding.apiUrlTextView.getText().toString().trim()).commit();
            mRestartWrapper.restart();
        });
        binding.apiDefaultButton.setOnClickListener(v -> {
            preferences.edit().remove(API_URL).commit();
            mRestartWrapper.restart();
        });
    }
}
