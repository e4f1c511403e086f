/*
 * Names the two device families, TV and mobile, that code can tell apart.
 */
package cz.garrolix.android.common.util

/**
 * Platform holder.
 */
enum class Platform {

    TV,
    MOBILE
}
