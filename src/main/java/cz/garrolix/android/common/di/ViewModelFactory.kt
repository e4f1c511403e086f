/*
 * Gives ViewModelProvider the ViewModels registered in a Dagger map keyed by class.
 */
package cz.garrolix.android.common.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the ViewModels bound into the Dagger map by their class.
 */
@ActivityScope
class ViewModelFactory @Inject constructor(
        private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup uses the exact class, so a subclass of a registered model is not found. An
        // unregistered class throws instead of returning null.
        val creator = creators[modelClass] ?: throw IllegalArgumentException("unknown model class $modelClass")
        return creator.get() as T
    }
}
