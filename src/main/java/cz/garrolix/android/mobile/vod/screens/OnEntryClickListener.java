/*
 * Single-method callback that hands a clicked VodEntry to its implementer.
 */
package cz.garrolix.android.mobile.vod.screens;

import cz.garrolix.androidapi.model.vod.VodEntry;

public interface OnEntryClickListener {
    void onClick(VodEntry vodEntry);
}
