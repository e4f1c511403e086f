/*
 * Shows the version name and, when a user is signed in, the user's name, and lets repeated taps on
 * the version switch debug mode on. The tap handler stores the flag and shows a toast at once, but
 * the bus event is posted only in onDestroy.
 */
package cz.garrolix.android.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.R;
import cz.garrolix.android.databinding.ActivityAboutBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.mobile.core.entity.User;
import cz.garrolix.android.mobile.core.event.DebugModeEnabledEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.ToastFactory;

import javax.inject.Inject;

/**
 * App version and the signed-in user. Tapping the version DEBUG_MODE_TAPS times turns debug mode
 * on.
 */
public class AboutActivity extends AppCompatActivity {

    private static final int DEBUG_MODE_TAPS = 7;

    @Inject VectorDrawableCompat mBackArrow;
    @Inject ToastFactory mToastFactory;
    @Inject AppPreferences mAppPreferences;
    @Inject MainThreadBus mBus;

    private int mVersionTaps = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before anything in the
        // activity can read them.
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarAbout.setNavigationIcon(mBackArrow);
        binding.toolbarAbout.setNavigationOnClickListener(v -> finish());

        binding.aboutVersion.setText(BuildConfig.VERSION_NAME);
        User user = Data.getInstance().getUser();
        if (user != null) {
            binding.aboutUser.setText(user.userName);
        }
        binding.aboutVersion.setOnClickListener(v -> {
            // The && stops counting once debug mode is on, so the counter ends at exactly
            // DEBUG_MODE_TAPS. The seventh tap enables debug mode, and an eighth tap finds the
            // flag set and leaves the count at 7. If debug mode was already on when the screen
            // opened, the count stays 0.
            if (!mAppPreferences.isDebugModeEnabled() && ++mVersionTaps == DEBUG_MODE_TAPS) {
                mAppPreferences.setDebugModeEnabled(true);
                mToastFactory.make(R.string.debug_mode_enabled, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Posted on the way back, not on the last tap: MainActivity, stopped below this screen, is off
    // the bus until its onStart, which runs before this.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Equal only when this instance itself turned debug mode on, so leaving the screen without
        // enabling it posts nothing.
        if (mVersionTaps == DEBUG_MODE_TAPS) {
            mBus.post(new DebugModeEnabledEvent());
        }
    }
}
