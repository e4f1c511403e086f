/*
 * Parcelable contract for genres, exposing an id and a name.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable

interface Genre : Parcelable {
    val id: String
    val name: String
}
