package cz.garrolix.android.drm;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The current DRM registration result; null until the first registration after login, and again
 * after logout.
 */
@Singleton
public class DrmInfo {

    @Nullable
    private DrmRegistrationResult drmRegistrationResult;

    @Inject
    public DrmInfo() {
    }

    @Nullable
    public DrmRegistrationResult getDrmRegistrationResult() {
        return drmRegistrationResult;
    }

    public void setDrmRegistrationResult(@Nullable DrmRegistrationResult drmRegistrationResult) {
        this.drmRegistrationResult = drmRegistrationResult;
    }
}
