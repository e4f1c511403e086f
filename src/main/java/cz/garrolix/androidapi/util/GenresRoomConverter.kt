/*
 * Converts a genre list to one string of id:name pairs joined by bars, and parses it back,
 * dropping malformed pairs.
 */
package cz.garrolix.androidapi.util

import cz.garrolix.androidapi.model.IpGenre

class GenresRoomConverter {

    companion object {

        @JvmStatic
        fun fromGenres(genres: List<IpGenre>?): String {
            // Null and empty lists both give an empty string, which toGenres reads back as an
            // empty list.
            if (genres.isNullOrEmpty()) {
                return ""
            }

            val stringBuilder = StringBuilder()

            genres.forEach {
                stringBuilder.append("${it.id}:${it.name}|")
            }

            // Cuts the bar left after the last pair.
            val lastCharIndex = stringBuilder.length - 1
            return stringBuilder.toString().substring(0, lastCharIndex)
        }

        @JvmStatic
        fun toGenres(string: String?): List<IpGenre> {
            val result = mutableListOf<IpGenre>()

            // E.g. Sci-Fi:SCIFI|Adventure:ADVENTURE
            string?.split("|")?.forEach {
                val parts = it.split(":")

                // Pieces that do not split into exactly two parts, such as a name containing a
                // colon, are skipped.
                if (parts.size == 2) {
                    result.add(IpGenre(
                            parts[0],
                            parts[1])
                    )
                }
            }

            return result
        }
    }
}
