package gr.dorvovik.cosmotetv.companion.extensions

import gr.dorvovik.cosmotetv.companion.utils.DateFormats
import org.d.a.m
import org.d.a.p

fun p.startOfDay(): p {
    return a(org.d.a.d.b_2.DAYS)
}

fun p.endOfDay(): p {
    // This is derived from startOfDay, so both bounds share one truncation of the receiver.
    return startOfDay().a(1L).d()
}

fun p.formatDateTime(formatter: org.d.a.b.b_2): String {
    return a(m.a()).a(formatter)
}

fun p.formatWithDefaultZone(): String {
    return formatDateTime(DateFormats.getHoursMinutesFormatter2())
}
