@file:JvmName("ComponentUtilKt")

package cz.garrolix.android.dependencies

import android.content.Context
import cz.garrolix.android.BaseApplication

/**
 * Get application component.
 */
val Context.applicationComponent: ApplicationComponent
    get() = (applicationContext as BaseApplication).component

/**
 * Shorthand to the activity subcomponent of the hosting activity.
 */
val androidx.fragment.app.Fragment.activitySubcomponent: ActivitySubcomponent
    get() = (activity!! as WithActivitySubcomponent).subcomponent
