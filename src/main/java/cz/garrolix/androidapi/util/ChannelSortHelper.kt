/*
 * Encodes a channel ordering as a form body with an order field and a lowercased type field.
 */
package cz.garrolix.androidapi.util

import cz.garrolix.androidapi.model.Channel
import okhttp3.FormBody
import okhttp3.RequestBody

class ChannelSortHelper {
    companion object {
        @JvmStatic
        fun serializeChannelList(channels: List<Channel>, type: Channel.ChannelType): RequestBody {
            // Positions start at 1 in list order, so ids x then y become {"x":1,"y":2}.
            val array = channels.mapIndexed { index, channel ->
                "\"${channel.id}\":${index + 1}"
            }.joinToString(",")
            return FormBody.Builder().add("order", "{$array}")
                    .add("type", type.name.toLowerCase())
                    .build()
        }
    }
}
