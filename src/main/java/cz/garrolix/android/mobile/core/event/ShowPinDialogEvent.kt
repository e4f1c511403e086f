package cz.garrolix.android.mobile.core.event

import cz.garrolix.android.common.media.model.Playable

/**
 *
 * Published to request displaying the PIN dialog.
 *
 */
class ShowPinDialogEvent(val playable: Playable)
