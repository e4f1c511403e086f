/*
 * Kotlin extension shortcuts for the same dependency lookups, compiled into a Java class named
 * ComponentUtilKt. activitySubcomponent reads the subcomponent the host activity already exposes;
 * the host must implement WithActivitySubcomponent. createActivitySubcomponent builds a new one
 * through ComponentUtil.
 */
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

/**
 * The property getter already compiles to getActivitySubcomponent(Fragment), so these functions
 * need different JVM names to avoid a signature clash.
 */
@JvmName("activitySubcomponentOf")
fun androidx.fragment.app.Fragment.getActivitySubcomponent() = activitySubcomponent

@JvmName("activitySubcomponentOfFragment")
fun getActivitySubcomponent(fragment: androidx.fragment.app.Fragment) = fragment.activitySubcomponent

/**
 * Returns a new subcomponent on each call, unlike the activitySubcomponent property.
 */
fun androidx.fragment.app.Fragment.createActivitySubcomponent() = ComponentUtil.createActivitySubcomponent(this)
