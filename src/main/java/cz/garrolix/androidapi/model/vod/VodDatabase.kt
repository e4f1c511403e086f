package cz.garrolix.androidapi.model.vod

/**
 * A VOD catalogue. dbName is sent as "view"; the default catalogue has none.
 */
enum class VodDatabase(val dbName: String?) {
    VOD(null)
}
