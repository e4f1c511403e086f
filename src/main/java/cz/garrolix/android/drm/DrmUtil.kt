/*
 * Derives optional heartbeat settings from DRM registration info. A HeartbeatInfo exists only when
 * both the URL and the interval are present and the interval is positive.
 */
package cz.garrolix.android.drm

import cz.garrolix.androidapi.model.DrmRegistrationInfo

internal val DrmRegistrationInfo.heartbeatInfo: HeartbeatInfo?
    get() {
        return heartbeatUrl?.let { heartbeatUrl ->
            heartbeatInterval?.let { heartbeatInterval ->
                if (heartbeatInterval > 0)
                    HeartbeatInfo(
                            heartbeatUrl = heartbeatUrl,
                            heartbeatInterval = heartbeatInterval
                    )
                else null
            }
        }
    }
