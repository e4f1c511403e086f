/*
 * Builds a channel card for each channel-and-program item. Each card gets a background chosen by
 * its list position and the channel logo loaded with Glide. When the item has a program, the card
 * also shows the program title and a bar of elapsed time, measured against the server clock in
 * ServerDataContainer. When the item has no program, the card hides the title and the bar.
 */
package cz.garrolix.android.screens.home.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.ChannelCardBinding
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.screens.home.model.ChannelProgram
import javax.inject.Inject

class ChannelCardAdapter @Inject constructor() : ArrayRecyclerAdapter<ChannelProgram, ChannelCardBinding>() {

    override val itemLayoutRes = R.layout.channel_card

    /**
     * Ten card backgrounds, reused in turn as the positions go down the list.
     */
    private val backgrounds = listOf(
            R.drawable.channel_card_background1,
            R.drawable.channel_card_background2,
            R.drawable.channel_card_background3,
            R.drawable.channel_card_background4,
            R.drawable.channel_card_background5,
            R.drawable.channel_card_background6,
            R.drawable.channel_card_background7,
            R.drawable.channel_card_background8,
            R.drawable.channel_card_background9,
            R.drawable.channel_card_background10
    )

    override fun onItemBind(item: ChannelProgram, position: Int, binding: ChannelCardBinding) {
        binding.apply {
            val context = root.context
            // The modulo makes the backgrounds repeat every ten cards, so position 13 uses index
            // 3, which is the fourth background.
            val backgroundResId = backgrounds[position % backgrounds.size]
            channelBackground.background = ContextCompat.getDrawable(context, backgroundResId)

            Glide.with(channelLogo)
                    .load(item.channel.logoUrl)
                    .into(channelLogo)

            // Each branch sets both visibilities, so what the card shows never depends on how its
            // views were left before.
            if (item.program == null) {
                eventProgress.visibility = View.GONE
                eventTitle.visibility = View.GONE
            } else {
                eventProgress.visibility = View.VISIBLE
                eventTitle.visibility = View.VISIBLE

                // The bar's max is the program length in milliseconds and its progress is the time
                // elapsed since the start. A program from 10:00 to 11:00 gives a max of 3,600,000,
                // and at 10:15 the progress is 900,000, a quarter full. A null start or end time
                // throws here.
                eventProgress.max = (item.program.endTime!!.millis - item.program.startTime!!.millis).toInt()
                eventProgress.progress = item.program.run {
                    (ServerDataContainer.timeInfo.now.millis - startTime!!.millis).toInt()
                }

                eventTitle.text = item.program.title
            }
        }
    }
}
