/*
 * Static helpers, exposed to Java through JvmStatic, that reach the app-wide dependency component
 * by casting the application to BaseApplication and reading its component. They also build
 * activity-scoped subcomponents from it by wrapping the activity in ActivityModule or
 * ActivityNativeModule. Overloads cover platform and AndroidX activities, fragments and services,
 * and the fragment variants go through the host activity. If the application is not a
 * BaseApplication, the cast throws ClassCastException.
 */
package cz.garrolix.android.dependencies

import android.app.Activity
import android.app.Fragment
import android.app.Service
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import cz.garrolix.android.BaseApplication
import cz.garrolix.android.dependencies.modules.ActivityModule
import cz.garrolix.android.dependencies.modules.ActivityNativeModule

object ComponentUtil {
    @JvmStatic
    fun getApplicationComponent(context: Context): ApplicationComponent {
        return (context.applicationContext as BaseApplication).component
    }

    @Deprecated("Use extension property Context.applicationComponent for new code",
            ReplaceWith("Context.applicationComponent"))
    @JvmStatic
    fun getApplicationComponent(activity: Activity): ApplicationComponent {
        return (activity.application as BaseApplication).component
    }

    @JvmStatic
    fun getApplicationComponent(activity: AppCompatActivity): ApplicationComponent {
        return (activity.application as BaseApplication).component
    }

    @JvmStatic
    fun getApplicationComponent(fragment: Fragment): ApplicationComponent {
        // The host activity has type Activity, so this call resolves to the deprecated Activity
        // overload.
        return getApplicationComponent(fragment.activity)
    }

    @JvmStatic
    fun getApplicationComponent(service: Service): ApplicationComponent {
        return (service.application as BaseApplication).component
    }

    @Deprecated("Use extension property Fragment.createSubcomponent for new code",
            ReplaceWith("Fragment.createSubcomponent"))
    @JvmStatic
    fun createActivitySubcomponent(fragment: androidx.fragment.app.Fragment): ActivitySubcomponent {
        val activity = fragment.activity
        // The component lookup runs first and throws NullPointerException if the fragment has no
        // activity. A host that is a FragmentActivity but not an AppCompatActivity makes this cast
        // throw ClassCastException.
        return getApplicationComponent(fragment).newActivitySubcomponent(ActivityModule(activity as AppCompatActivity?))
    }

    @JvmStatic
    fun createActivitySubcomponent(activity: AppCompatActivity): ActivitySubcomponent {
        // Each call builds a new subcomponent; nothing is cached here.
        return getApplicationComponent(activity).newActivitySubcomponent(ActivityModule(activity))
    }

    @JvmStatic
    fun getActivityNativeSubcomponent(activity: Activity): ActivityNativeSubcomponent {
        return getApplicationComponent(activity).newActivityNativeSubcomponent(ActivityNativeModule(activity))
    }

    @JvmStatic
    fun getActivityNativeSubcomponent(fragment: Fragment): ActivityNativeSubcomponent {
        return getApplicationComponent(fragment).newActivityNativeSubcomponent(ActivityNativeModule(fragment.activity))
    }

    @JvmStatic
    fun getActivityNativeSubcomponent(fragment: androidx.fragment.app.Fragment): ActivityNativeSubcomponent {
        return getApplicationComponent(fragment).newActivityNativeSubcomponent(ActivityNativeModule(fragment.activity))
    }

    @JvmStatic
    fun getApplicationComponent(activity: FragmentActivity?): ApplicationComponent {
        // The !! throws NullPointerException when a fragment passes a null activity, for example
        // after it is detached.
        return (activity!!.application as BaseApplication).component
    }

    @JvmStatic
    fun getApplicationComponent(fragment: androidx.fragment.app.Fragment): ApplicationComponent {
        // fragment.activity has type FragmentActivity?, so this call picks the nullable overload
        // above.
        return getApplicationComponent(fragment.activity)
    }
}
