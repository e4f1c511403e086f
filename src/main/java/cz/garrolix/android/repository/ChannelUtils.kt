/*
 * Extension helpers that index a channel list by id, where a later duplicate id overwrites an
 * earlier one, and filter it by TV or radio type.
 */
package cz.garrolix.android.repository

import cz.garrolix.androidapi.model.Channel

fun List<Channel>.toChannelMap(): Map<String, Channel> = associateBy { it.id }

fun List<Channel>.getTvChannels(): List<Channel> = filter { it.type == Channel.ChannelType.TV }

fun List<Channel>.getRadioChannels(): List<Channel> = filter { it.type == Channel.ChannelType.RADIO }
