/*
 * Shared date-time formatters, each built lazily on first use.
 */
package gr.dorvovik.cosmotetv.companion.utils

import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

object DateFormats {
    /**
     * Digits-only timestamp in UTC; only this formatter carries a zone, so it alone can format an
     * Instant directly.
     */
    val memFormatter by lazy { DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneOffset.UTC) }
    val hoursMinutesFormatter by lazy { DateTimeFormatter.ofPattern("HH:mm") }
    val dayMonthHoursMinutesFormatter by lazy { DateTimeFormatter.ofPattern("dd/MM HH:mm") }
    val dayMonthYearFormatter by lazy { DateTimeFormatter.ofPattern("dd/MM/yyyy") }
    val dayMonthFormatter by lazy { DateTimeFormatter.ofPattern("dd/MM") }
}
