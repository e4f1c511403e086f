/*
 * Holds an immutable pairing of a service id and a view.
 */
package cz.garrolix.android.fragment

import android.view.View

class DrawerTab(
    val serviceId: Int,
    val view: View
)
