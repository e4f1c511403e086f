package cz.garrolix.android.common.media

/**
 * The preferred audio language read from the preferences, or null when none is stored.
 */
class AudioLanguageProvider(private val audioLanguage: String?) {

    fun getAudioLanguage(): String? = audioLanguage
}
