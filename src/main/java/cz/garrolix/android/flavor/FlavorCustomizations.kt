package cz.garrolix.android.flavor

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hooks where a flavor changes the common screens. This flavor keeps them as they are.
 */
@Singleton
class FlavorCustomizations @Inject constructor() {

    fun getWelcomeText(resources: Resources): String? = null

    fun onHomeContentFragmentCreateView(fragment: Fragment, view: View) {}
}
