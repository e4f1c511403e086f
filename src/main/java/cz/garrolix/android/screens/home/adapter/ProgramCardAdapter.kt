/*
 * Builds event cards from channel-and-program items, each with a poster, a title, a bar for the
 * saved watch position and a shadow overlay. onItemBind calls setupProgress and
 * setupShadowOverlay, and both read the current server time from ServerDataContainer. The overlay
 * logic settles on one state and calls one mark helper for it. Each helper shows or hides the
 * overlay container and its countdown, purchasable and unavailable views. An item with no program
 * gets no bar and an unavailable overlay.
 */
package cz.garrolix.android.screens.home.adapter

import android.content.res.Resources
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.EventCardBinding
import cz.garrolix.android.databinding.ShadowOverlayBinding
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.screens.home.model.ChannelProgram
import cz.garrolix.androidapi.model.Program
import org.joda.time.DateTime
import org.joda.time.Minutes
import javax.inject.Inject

class ProgramCardAdapter @Inject constructor() : ArrayRecyclerAdapter<ChannelProgram, EventCardBinding>() {

    override val itemLayoutRes = R.layout.event_card

    override fun onItemBind(item: ChannelProgram, position: Int, binding: EventCardBinding) {
        binding.apply {
            Glide.with(poster)
                    .load(item.program?.poster)
                    .into(poster)

            title.text = item.program?.title
            setupProgress(item, eventProgress)

            setupShadowOverlay(item, shadowOverlay)
        }
    }

    /**
     * The bar is shown only when the saved position is positive and a length is known. If the
     * program can be played now, its full duration is the length. If it cannot, the record's
     * duration is used, but only when a record exists. A position of 600,000 in a 3,600,000 ms
     * program fills one sixth of the bar.
     */
    private fun setupProgress(item: ChannelProgram, progressBar: ProgressBar) {
        // This is null when the program or its position is missing, and that case hides the bar.
        val position = item.program?.positionMs?.toInt()
        if (position != null && position > 0) {
            progressBar.apply {
                // has started
                if (item.canProgramBePlayed(ServerDataContainer.timeInfo.now)) {
                    setVisibleOrGone(true)
                    max = item.program!!.durationObj.millis.toInt()
                    progress = position
                } else if (item.record != null) {
                    setVisibleOrGone(true)
                    max = item.record.duration
                    progress = position
                } else {
                    setVisibleOrGone(false)
                }
            }
        } else {
            progressBar.apply {
                setVisibleOrGone(false)
            }
        }
    }

    /**
     * The order of the branches decides the result. A missing program comes first, then
     * playability now, which wins over any availability value. For TS, PVR_ALLOWED and PVR, a
     * start still in the future always shows a countdown. Once the start has passed, PVR_ALLOWED
     * shows the purchasable state and the other two show unavailable. ORDER is always purchasable
     * and NONE is always unavailable. An availability value not listed here matches no branch, and
     * the overlay is left as it was.
     */
    private fun setupShadowOverlay(item: ChannelProgram, binding: ShadowOverlayBinding) {
        val now = ServerDataContainer.timeInfo.now

        // Applying on the root view gives access to its resources, which markAsFuture needs for
        // plural strings.
        binding.root.apply {
            when {
                item.program == null -> {
                    markAsUnavailable(binding = binding)
                }
                item.canProgramBePlayed(now) -> {
                    markAsPlayable(binding = binding)
                }
                item.program.availability == Program.Availability.TS -> {
                    when {
                        item.program.startTime!!.isAfter(now) -> {
                            markAsFuture(program = item.program, now = now, binding = binding, resources = resources)
                        }
                        else -> {
                            markAsUnavailable(binding = binding)
                        }
                    }
                }
                item.program.availability == Program.Availability.PVR_ALLOWED -> {
                    when {
                        item.program.startTime!!.isAfter(now) -> {
                            markAsFuture(program = item.program, now = now, binding = binding, resources = resources)
                        }
                        else -> {
                            markAsPurchasable(binding = binding)
                        }
                    }
                }
                item.program.availability == Program.Availability.PVR -> {
                    when {
                        item.program.startTime!!.isAfter(now) -> {
                            markAsFuture(program = item.program, now = now, binding = binding, resources = resources)
                        }
                        else -> {
                            markAsUnavailable(binding = binding)
                        }
                    }
                }
                item.program.availability == Program.Availability.ORDER -> {
                    markAsPurchasable(binding = binding)
                }
                item.program.availability == Program.Availability.NONE -> {
                    markAsUnavailable(binding = binding)
                }
            }
        }
    }

    /**
     * This hides only the container and leaves its child views' visibility as it was.
     */
    private fun markAsPlayable(binding: ShadowOverlayBinding) {
        binding.container.visibility = View.GONE
    }

    private fun markAsFuture(program: Program, now: DateTime, binding: ShadowOverlayBinding, resources: Resources) {
        // minutesBetween counts whole minutes and drops any partial minute. Callers reach this
        // only when the start is after now, so the count is never negative.
        val minutes = Minutes.minutesBetween(now, program.startTime).minutes
        binding.container.visibility = View.VISIBLE
        binding.countdownContainer.visibility = View.VISIBLE
        binding.purchasableView.visibility = View.GONE
        binding.unavailableView.visibility = View.GONE
        // Under one minute shows "< 1" minute. From 1 to 59 minutes shows minutes. From 60 to 1439
        // minutes shows hours rounded up, so 61 minutes gives 2 hours. A day or more shows days
        // rounded down, so 2900 minutes gives 2 days.
        binding.countdownTime.text = when {
            minutes == 0 -> {
                "< 1 " + resources.getQuantityString(R.plurals.available_in_minute, 1)
            }
            minutes in 1..59 -> {
                "$minutes " + resources.getQuantityString(R.plurals.available_in_minute, minutes)
            }
            minutes in 60..1439 -> {
                val hours = Math.ceil(minutes.toDouble() / 60.0).toInt()
                "$hours " + resources.getQuantityString(R.plurals.available_in_hour, hours)
            }
            else -> {
                val day = Math.floor(minutes.toDouble() / 1440.0).toInt()
                "$day " + resources.getQuantityString(R.plurals.available_in_day, day)
            }
        }
    }

    /**
     * Shows the overlay with only the purchasable view visible.
     */
    private fun markAsPurchasable(binding: ShadowOverlayBinding) {
        binding.container.visibility = View.VISIBLE
        binding.countdownContainer.visibility = View.GONE
        binding.purchasableView.visibility = View.VISIBLE
        binding.unavailableView.visibility = View.GONE
    }

    /**
     * Shows the overlay with only the unavailable view visible.
     */
    private fun markAsUnavailable(binding: ShadowOverlayBinding) {
        binding.container.visibility = View.VISIBLE
        binding.countdownContainer.visibility = View.GONE
        binding.purchasableView.visibility = View.GONE
        binding.unavailableView.visibility = View.VISIBLE
    }
}
