/*
 * Day-boundary and formatting helpers for ZonedDateTime; boundaries are taken in the value's own
 * zone, while formatting first converts to the system zone.
 */
package gr.dorvovik.cosmotetv.companion.extensions

import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

fun ZonedDateTime.startOfDay(): ZonedDateTime {
    return truncatedTo(ChronoUnit.DAYS)
}

fun ZonedDateTime.endOfDay(): ZonedDateTime {
    // Example: any time of day gives 23:59:59.999999999 of that same day.
    return startOfDay().plusDays(1L).minusNanos(1)
}

fun ZonedDateTime.formatDateTime(formatter: DateTimeFormatter): String {
    return withZoneSameInstant(ZoneId.systemDefault()).format(formatter)
}

fun ZonedDateTime.formatWithDefaultZone(): String {
    return formatDateTime(DateFormats.hoursMinutesFormatter)
}
