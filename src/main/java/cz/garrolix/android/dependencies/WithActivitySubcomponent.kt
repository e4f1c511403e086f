package cz.garrolix.android.dependencies

/**
 * Provide access to activity subcomponent.
 *
 * Used for simple access to dependency injection.
 */
interface WithActivitySubcomponent {

    /**
     * Activity subcomponent.
     */
    val subcomponent: ActivitySubcomponent
}
