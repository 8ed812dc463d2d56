package converters

import java.util.Date

/**
 * Stores dates as epoch milliseconds; null stays null.
 */
class DateConverter {
    fun toLong(date: Date?): Long? = date?.time

    fun toDate(time: Long?): Date? = time?.let(::Date)
}
