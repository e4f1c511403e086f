package cz.garrolix.android.preferences

import android.content.Context
import android.preference.ListPreference
import android.util.AttributeSet

/**
 * Stream quality choice; its entries are the qualities the server offers.
 */
class QualityPreference(context: Context, attrs: AttributeSet?) : ListPreference(context, attrs)
