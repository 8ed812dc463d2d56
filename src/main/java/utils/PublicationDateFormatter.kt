package utils

import java.text.DateFormat
import java.util.Date

/** Formats a publication date (epoch millis) for the article cards; none for an unknown (0) date. */
object PublicationDateFormatter {
    fun format(publicationDate: Long): String? =
        if (publicationDate > 0) DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(publicationDate)) else null
}
