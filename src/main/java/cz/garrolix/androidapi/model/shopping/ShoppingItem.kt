/*
 * Parcelable model tree for a shop item, nested as ShoppingItem, then Data, then Content, then
 * Svod and ChannelPackage with its Channel list.
 */
package cz.garrolix.androidapi.model.shopping

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A purchasable package: a VOD catalogue (svod), a channel package or both.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ShoppingItem(
    val id: Long,
    val data: Data
) : Parcelable {

    /**
     * Each nested class has its own generated adapter, named with an underscore, such as
     * ShoppingItem_DataJsonAdapter.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Data(
        val name: String,
        val content: Content
    ) : Parcelable

    /**
     * Either or both of svod and channelPackage may be null. The type itself does not require one
     * of them.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Content(
        val svod: Svod?,
        val channelPackage: ChannelPackage?
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Svod(
        val entryCount: Int,
        val packageId: Long
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ChannelPackage(
        val channels: List<Channel>
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Channel(
        val name: String,
        val logoUrl: String?
    ) : Parcelable
}
