/*
 * Converts between JSON and UserInfo, whose three sections are all optional. Each section is
 * delegated to the adapter Moshi holds for its type, so nested parsing follows those adapters'
 * rules. fromJson skips unknown keys and never throws for a section that is absent or null; that
 * section simply stays null. toJson writes partner, services and drm in that order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("partner", "services", "drm")

    private val nullablePartnerAdapter: JsonAdapter<Partner?> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    /**
     * Services is nested in UserInfo, so Moshi resolves it to the UserInfo_ServicesJsonAdapter
     * generated for it.
     */
    private val nullableServicesAdapter: JsonAdapter<UserInfo.Services?> = moshi.adapter(UserInfo.Services::class.java, emptySet(), "services")

    private val nullableDrmAdapter: JsonAdapter<Drm?> = moshi.adapter(Drm::class.java, emptySet(), "drm")

    override fun toString(): String = "GeneratedJsonAdapter(UserInfo)"

    override fun fromJson(reader: JsonReader): UserInfo {
        var partner: Partner? = null
        var services: UserInfo.Services? = null
        var drm: Drm? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> partner = nullablePartnerAdapter.fromJson(reader)
                1 -> services = nullableServicesAdapter.fromJson(reader)
                2 -> drm = nullableDrmAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields UserInfo(null, null, null), since none of the three sections
        // is required.
        return UserInfo(
            partner = partner,
            services = services,
            drm = drm
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null section's key is written or dropped according to the writer's serializeNulls
        // setting.
        writer.name("partner")
        nullablePartnerAdapter.toJson(writer, value.partner)
        writer.name("services")
        nullableServicesAdapter.toJson(writer, value.services)
        writer.name("drm")
        nullableDrmAdapter.toJson(writer, value.drm)
        writer.endObject()
    }
}
