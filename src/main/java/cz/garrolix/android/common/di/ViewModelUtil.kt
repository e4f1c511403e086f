/*
 * Extension helpers on a ViewModelProvider.Factory that fetch the reified ViewModel type from an
 * activity's or fragment's store, reusing any instance already held there.
 */
package cz.garrolix.android.common.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> ViewModelProvider.Factory.getViewModel(activity: FragmentActivity) : T {
    return ViewModelProvider(activity, this).get(T::class.java)
}

inline fun <reified T : ViewModel> ViewModelProvider.Factory.getViewModel(fragment: Fragment) : T {
    return ViewModelProvider(fragment, this).get(T::class.java)
}
