/*
 * Maps the JSON form of an IpChannel, with its 21 keys, to and from the Kotlin object. fromJson
 * reads each recognised key into a local and clears that key's bit in mask0. After the object ends
 * it passes the locals and the mask to a constructor found by reflection and cached in
 * constructorRef, so absent keys fall back to the class's own parameter defaults. Several JSON
 * names differ from the properties they fill, such as "url" for stream, "name" for title and "drm"
 * for isEncrypted. toJson writes every key back in the same order under the JSON names.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.androidapi.parser.AsBoolean

import java.lang.reflect.Constructor

class IpChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IpChannel>() {
    /**
     * Holds the reflected constructor after the first fromJson. Volatile lets other threads see
     * the stored reference; if two threads race, both look it up and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<IpChannel>? = null

    /**
     * Each name's position here is the number returned by selectName and matched in fromJson's
     * when branches, so inserting or reordering a name shifts every later branch and its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url",
            "vastUrl", "dvbMrl", "multicastSource", "name", "type", "streamType", "logoUrl",
            "whiteLogoUrl", "locked", "parentLocked", "lockedMessage", "timeshiftBeforeEvent",
            "timeshiftAfterEvent", "timeshiftDuration", "drm", "audio", "availability", "group",
            "channelPosition")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Shared by every nullable string key; the third argument only names the field in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String>(String::class.java, emptySet(), "stream")

    private val nullableChannelTypeAdapter: JsonAdapter<Channel.ChannelType?> =
            moshi.adapter<Channel.ChannelType>(Channel.ChannelType::class.java, emptySet(), "type")

    private val nullableStreamTypeAdapter: JsonAdapter<StreamType?> =
            moshi.adapter<StreamType>(StreamType::class.java, emptySet(), "streamType")

    private val nullableLockedAdapter: JsonAdapter<Channel.Locked?> =
            moshi.adapter<Channel.Locked>(Channel.Locked::class.java, emptySet(), "locked")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isParentLocked")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "timeshiftBeforeEvent")

    /**
     * As in the other adapters, the qualifier on this field is read back by
     * getFieldJsonQualifierAnnotations, so the "drm" value goes through the AsBoolean-qualified
     * Boolean adapter.
     */
    @AsBoolean
    private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java,
            Types.getFieldJsonQualifierAnnotations(javaClass, "booleanAtAsBooleanAdapter"), "isEncrypted")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("IpChannel").append(')') }

    override fun fromJson(reader: JsonReader): IpChannel {
        var id: String? = null
        var url: String? = null
        var vastUrl: String? = null
        var dvbMrl: String? = null
        var multicastSource: String? = null
        var name: String? = null
        var type: Channel.ChannelType? = null
        var streamType: StreamType? = null
        var logoUrl: String? = null
        var whiteLogoUrl: String? = null
        var locked: Channel.Locked? = null
        // Primitive slots start with placeholder values false or 0 because the reflective call
        // cannot pass null for a primitive parameter; when the key is absent its mask bit stays
        // set and the constructor substitutes its own default instead.
        var isParentLocked: Boolean? = false
        var lockedMessage: String? = null
        var timeshiftBeforeEvent: Int? = 0
        var timeshiftAfterEvent: Int? = 0
        var timeshiftDuration: Int? = 0
        var isEncrypted: Boolean? = false
        var audio: String? = null
        var availability: String? = null
        var group: String? = null
        var channelPosition: Int? = 0
        // All 32 bits start set, and bit n is cleared when option n is read. For example, reading
        // only "id" and "name" leaves -1 and ~1 and ~0x20 = 0xffffffde, so the constructor
        // defaults every parameter except those two.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for id raises Moshi's JsonDataException naming both the property
                    // and the JSON key, so no channel is built without an id.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A nullable key clears its bit even when the value is JSON null, so an
                    // explicit null overrides the constructor default.
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    vastUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    dvbMrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    multicastSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    type = nullableChannelTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    streamType = nullableStreamTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    whiteLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    locked = nullableLockedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // The JSON key "parentLocked" fills isParentLocked, and because the slot is a
                    // primitive Boolean a null result is rejected.
                    isParentLocked = booleanAdapter.fromJson(reader)
                    if (isParentLocked == null) {
                        throw Util.unexpectedNull("isParentLocked", "parentLocked", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    lockedMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // The three timeshift values and channelPosition are primitive Ints, so each
                    // rejects JSON null the same way.
                    timeshiftBeforeEvent = intAdapter.fromJson(reader)
                    if (timeshiftBeforeEvent == null) {
                        throw Util.unexpectedNull("timeshiftBeforeEvent",
                                "timeshiftBeforeEvent", reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    timeshiftAfterEvent = intAdapter.fromJson(reader)
                    if (timeshiftAfterEvent == null) {
                        throw Util.unexpectedNull("timeshiftAfterEvent", "timeshiftAfterEvent",
                                reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    timeshiftDuration = intAdapter.fromJson(reader)
                    if (timeshiftDuration == null) {
                        throw Util.unexpectedNull("timeshiftDuration", "timeshiftDuration", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // "drm" is read through the qualified adapter into isEncrypted and, like the
                    // other primitives, may not end up null.
                    isEncrypted = booleanAtAsBooleanAdapter.fromJson(reader)
                    if (isEncrypted == null) {
                        throw Util.unexpectedNull("isEncrypted", "drm", reader)
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    audio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    availability = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    group = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    channelPosition = intAdapter.fromJson(reader)
                    if (channelPosition == null) {
                        throw Util.unexpectedNull("channelPosition", "channelPosition", reader)
                    }
                    // channelPosition is bit 20, the highest one used; bits 21 to 31 stay set in
                    // every mask passed on.
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next selectName would land on a
                    // value instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<IpChannel> = this.constructorRef ?:
                (IpChannel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Channel.ChannelType::class.java,
                StreamType::class.java,
                String::class.java,
                String::class.java,
                Channel.Locked::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            // Storing the constructor means the getDeclaredConstructor lookup runs only on the
            // first call. Its type list must match the class's parameters in order, followed by
            // the mask Int and the DefaultConstructorMarker.
            this@IpChannelJsonAdapter.constructorRef = this
        })

        // Arguments must line up with the parameter types passed to getDeclaredConstructor. mask0
        // tells the constructor which arguments to replace with defaults, and the trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
             /* id  */ id,
             /* stream  */ url,
             /* vastUrl  */ vastUrl,
             /* dvb  */ dvbMrl,
             /* udp  */ multicastSource,
             /* title  */ name,
             /* type  */ type,
             /* streamType  */ streamType,
             /* logoUrl  */ logoUrl,
             /* whiteLogoUrl  */ whiteLogoUrl,
             /* locked  */ locked,
             /* isParentLocked  */ isParentLocked,
             /* lockedMessage  */ lockedMessage,
             /* timeshiftBeforeEvent  */ timeshiftBeforeEvent,
             /* timeshiftAfterEvent  */ timeshiftAfterEvent,
             /* timeshiftDuration  */ timeshiftDuration,
             /* isEncrypted  */ isEncrypted,
             /* audio  */ audio,
             /* availability  */ availability,
             /* group  */ group,
             /* channelPosition  */ channelPosition,
             /* mask0  */ mask0,
             /* DefaultConstructorMarker  */ null
        )
    }

    /**
     * Writes all 21 keys, including those whose values are null; whether a null entry appears in
     * the output depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: IpChannel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.stream)
        writer.name("vastUrl")
        nullableStringAdapter.toJson(writer, value.vastUrl)
        writer.name("dvbMrl")
        nullableStringAdapter.toJson(writer, value.dvb)
        writer.name("multicastSource")
        nullableStringAdapter.toJson(writer, value.udp)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableChannelTypeAdapter.toJson(writer, value.type)
        writer.name("streamType")
        nullableStreamTypeAdapter.toJson(writer, value.streamType)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("whiteLogoUrl")
        nullableStringAdapter.toJson(writer, value.whiteLogoUrl)
        writer.name("locked")
        nullableLockedAdapter.toJson(writer, value.locked)
        writer.name("parentLocked")
        // isParentLocked goes back out under "parentLocked", mirroring the name mapping used when
        // reading.
        booleanAdapter.toJson(writer, value.isParentLocked)
        writer.name("lockedMessage")
        nullableStringAdapter.toJson(writer, value.lockedMessage)
        writer.name("timeshiftBeforeEvent")
        intAdapter.toJson(writer, value.timeshiftBeforeEvent)
        writer.name("timeshiftAfterEvent")
        intAdapter.toJson(writer, value.timeshiftAfterEvent)
        writer.name("timeshiftDuration")
        intAdapter.toJson(writer, value.timeshiftDuration)
        writer.name("drm")
        // isEncrypted is written as "drm" through the same qualified adapter used for reading, so
        // both directions share one conversion.
        booleanAtAsBooleanAdapter.toJson(writer, value.isEncrypted)
        writer.name("audio")
        nullableStringAdapter.toJson(writer, value.audio)
        writer.name("availability")
        nullableStringAdapter.toJson(writer, value.availability)
        writer.name("group")
        nullableStringAdapter.toJson(writer, value.group)
        writer.name("channelPosition")
        intAdapter.toJson(writer, value.channelPosition)
        writer.endObject()
    }
}
