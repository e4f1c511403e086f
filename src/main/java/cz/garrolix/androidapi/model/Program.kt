/*
 * Describes a broadcast program as an interface: timing, artwork, genres, ratings, credits and an
 * availability status. Every implementation must also be Parcelable and Comparable. Credits are
 * held in People, which is four lists of Person. Both People and Person have hand-written
 * Parcelable code and generated Moshi adapters. Parcel round-trips depend on createFromParcel
 * reading fields in exactly the order writeToParcel wrote them.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.parser.FallbackEnum
import org.joda.time.DateTime
import org.joda.time.Duration

interface Program : Comparable<Program>, Parcelable {

    /**
     * The Json names map wire strings to constants. The FallbackEnum annotation names NONE, which
     * is itself one of the constants.
     */
    @FallbackEnum(name = "NONE")
    enum class Availability {
        @Json(name = "pvr")
        PVR,

        @Json(name = "timeshift")
        TS,

        @Json(name = "pvrAllowed")
        PVR_ALLOWED,

        @Json(name = "order")
        ORDER,

        @Json(name = "none")
        NONE
    }

    val title: String?
    val seriesTitle: String?
    val startTime: DateTime?
    val endTime: DateTime?
    val availableTo: DateTime?
    val backdrop: String?
    val channelId: String?
    val description: String?
    val duration: Int
    /**
     * Unlike the other members, availability and recordId are writable, so implementations must
     * allow them to change after construction.
     */
    var availability: Availability
    var recordId: String?
    val genres: List<Genre>
    val positionMs: Long?
    val eventId: String?
    val genresStr: String?
    val score: Double?
    val scorePercent: Int?
    val episode: Long?
    val season: Long?
    val mdbTitleId: Long?
    val rule: String?
    val year: String?
    val origins: List<String>
    val people: People?
    val poster: String?
    val hasId: Boolean

    val durationObj: Duration
    /**
     * startTime and endTime are nullable, and these two checks sit beside them.
     */
    fun hasStartTime(): Boolean
    fun hasEndTime(): Boolean

    /**
     * Every list defaults to empty, so a People built without some roles holds empty lists rather
     * than nulls.
     */
    @JsonClass(generateAdapter = true)
    class People(
        val actor: List<Person> = emptyList(),
        val director: List<Person> = emptyList(),
        val screenwriter: List<Person> = emptyList(),
        val music: List<Person> = emptyList()
    ): Parcelable {
        /**
         * Each list is written as its size followed by its persons, in the order actor, director,
         * screenwriter, music. The flags argument is not passed on; each Person gets 0.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(actor.size)
            for (person in actor) {
                person.writeToParcel(parcel, 0)
            }
            parcel.writeInt(director.size)
            for (person in director) {
                person.writeToParcel(parcel, 0)
            }
            parcel.writeInt(screenwriter.size)
            for (person in screenwriter) {
                person.writeToParcel(parcel, 0)
            }
            parcel.writeInt(music.size)
            for (person in music) {
                person.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<People> = object : Parcelable.Creator<People> {
                // Mirrors writeToParcel: each size read tells how many Person records follow, so
                // reading the lists in another order would misalign every later field. For
                // example, with two actors and no other people, it reads size 2, two persons, then
                // sizes 0, 0 and 0.
                override fun createFromParcel(`in`: Parcel): People {
                    val actor = ArrayList<Person>()
                    val actorSize = `in`.readInt()
                    for (i in 0 until actorSize) {
                        actor.add(Person.CREATOR.createFromParcel(`in`))
                    }
                    val director = ArrayList<Person>()
                    val directorSize = `in`.readInt()
                    for (i in 0 until directorSize) {
                        director.add(Person.CREATOR.createFromParcel(`in`))
                    }
                    val screenwriter = ArrayList<Person>()
                    val screenwriterSize = `in`.readInt()
                    for (i in 0 until screenwriterSize) {
                        screenwriter.add(Person.CREATOR.createFromParcel(`in`))
                    }
                    val music = ArrayList<Person>()
                    val musicSize = `in`.readInt()
                    for (i in 0 until musicSize) {
                        music.add(Person.CREATOR.createFromParcel(`in`))
                    }
                    return People(actor, director, screenwriter, music)
                }

                override fun newArray(i: Int): Array<People?> {
                    return arrayOfNulls(i)
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class Person(
        val id: Long,
        val name: String,
        val link: String?
    ): Parcelable {
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeString(link)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Person> = object : Parcelable.Creator<Person> {
                // Field order matches writeToParcel. A null name throws, while link may come back
                // null.
                override fun createFromParcel(`in`: Parcel) = Person(
                    `in`.readLong(),
                    `in`.readString()!!,
                    `in`.readString()
                )

                override fun newArray(i: Int): Array<Person?> {
                    return arrayOfNulls(i)
                }
            }
        }
    }
}
