/*
 * Describes one action button whose type picks the default icon, while the listener, enabled flag
 * and icon stay mutable; equality and hashing use only type.
 */
package cz.garrolix.android.screens.vod.vod_entry

import android.view.View

import cz.garrolix.android.R

data class VodEntryFABItem(val type: Type) {
    var onClickListener: View.OnClickListener? = null
    var enabled = true
    var drawableId: Int = when(type) {
        Type.FAVORITES -> R.drawable.ic_star_white_24dp
        Type.TRAILER -> R.drawable.ic_local_movies_black_24dp
        Type.PLAY -> R.drawable.ic_play_arrow_white_24dp
        Type.BUY -> R.drawable.ic_shopping_cart
    }

    enum class Type() {
        FAVORITES, TRAILER, PLAY, BUY
    }
}
