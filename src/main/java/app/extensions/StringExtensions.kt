package app.extensions

/**
 * True for null and for "".
 */
fun String?.isEmptyString(): Boolean = isNullOrEmpty()
