package cz.garrolix.android.common.extensions

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

fun CharSequence?.isNotNullOrBlank(): Boolean {
    //isBlank = isEmptyOrWhiteSpace
    return this != null && !this.isBlank()
}

/**
 * Turns each two-character backslash-n sequence into a real newline.
 */
fun String.fixNewlines(): String {
    //escaped \n give one backslash so we need just a normal one
    return this.replace("\\n", "\n")
}
