/*
 * Requests the mobile data dialog, carrying callbacks for before display and for OK.
 */
package cz.garrolix.android.mobile.core.event

class ShowMobileDataDialogEvent(
        val onBeforeDialogDisplayedListener: () -> Unit,
        val okButtonOnClickListener:         () -> Unit
)
