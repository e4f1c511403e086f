/*
 * Shows the settings screen: it injects the back-arrow drawable, inflates the view binding, and
 * sets up the toolbar so that tapping its navigation icon finishes the activity.
 */
package cz.garrolix.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.databinding.ActivitySettingsBinding;
import cz.garrolix.android.dependencies.ComponentUtil;

import javax.inject.Inject;

/**
 * Hosts SettingsFragment (placed by the layout) under a toolbar with a back arrow.
 */
public class SettingsActivity extends AppCompatActivity {

    @Inject VectorDrawableCompat mBackArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so mBackArrow is already set when the toolbar setup below reads
        // it.
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarSettings.setNavigationIcon(mBackArrow);
        binding.toolbarSettings.setNavigationOnClickListener(v -> finish());
    }
}
