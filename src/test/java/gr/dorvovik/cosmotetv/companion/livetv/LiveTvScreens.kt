package gr.dorvovik.cosmotetv.companion.livetv

import android.app.Activity
import android.graphics.Canvas
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.fasterxml.jackson.databind.ObjectMapper
import gr.dorvovik.cosmotetv.companion.AppRun
import gr.dorvovik.cosmotetv.companion.ui.MainActivity
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity
import gr.dorvovik.cosmotetv.companion.ui.welcome.WelcomeScreenActivity
import gr.dorvovik.cosmotetv.smartremote.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/** Test helpers of the live-TV screens: the start, waiting as a device does, reading screens. */
object LiveTvScreens {

    /** Starts the program; MainActivity opens the welcome screen over What's on: it is dismissed. */
    fun start(): MainActivity {
        val main = AppRun.start(SplashScreenActivity::class.java, MainActivity::class.java)
        val welcome = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WelcomeScreenActivity::class.java.name, welcome.component?.className)
        return main
    }

    /** The toolbar's spinner is off: no programme download is being stored (it shows until then). */
    fun quiet(activity: Activity) = activity.findViewById<View>(R.id.pbLoading)!!.visibility != View.VISIBLE

    /** Draws one frame of [activity], as the device does after each invalidate: the texts drawn. */
    fun frame(activity: Activity): List<String> {
        val canvas = Canvas()
        activity.window.decorView.draw(canvas)
        val shadow = shadowOf(canvas)
        return (0 until shadow.textHistoryCount).map { shadow.getDrawnTextEvent(it).text }
    }

    /** As AppRun.next, keeping the controller, so the test can move the activity through its life. */
    fun <A : Activity> next(type: Class<A>): ActivityController<A> {
        val intent = AppRun.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The back key on [top]: it finishes, and [below] gets its result and resumes. */
    fun back(top: ActivityController<*>, below: ActivityController<*>) {
        top.get().onBackPressed()
        top.pause().stop().destroy()
        shadowOf(below.get()).receiveResult(top.intent, shadowOf(top.get()).resultCode, null)
        below.pause().resume()
    }

    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    fun <F : Fragment> fragment(fragments: List<Fragment>, type: Class<F>, pick: (F) -> Boolean = { true }): F =
        fragments.filterIsInstance(type).first(pick)

    /** (channel id, local day asked; the wire has its start in UTC) of every PlayBillList the middleware received. */
    fun playbillRequests(): List<Pair<Int, LocalDate>> = AppRun.middleware.requests().filter { it.name == "PlayBillList" }.map {
        val start = LocalDateTime.parse(it.param["begintime"].asText(), DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
        it.param["channelid"].asText().toInt() to start.atZone(ZoneOffset.UTC).withZoneSameInstant(Schedule.now().zone).toLocalDate()
    }

    fun clearRequests() = AppRun.middleware.clearRequests()
}

/** The programmes of the middleware's data file: each day template runs until its next entry. */
object Schedule {
    /** [replay]: the programme may be watched again (the channel keeps replays and it is not excluded). */
    class Slot(val name: String, val start: ZonedDateTime, val end: ZonedDateTime, val replay: Boolean)

    private val data = ObjectMapper().readTree(File("stubs/replacement/middleware/middleware-data.json"))
    private val zone = data["zone"]?.let { ZoneId.of(it.asText()) } ?: ZoneId.systemDefault()

    /** Channel ids of the user's namespace in channel-number order, as the lists show them. */
    val channelIds: List<Int> = data["channels"].filter { c ->
        c["channo"].asInt() != 100 && c["namespaces"]?.any { it.asText() == data["namespaces"][data["usergroup"].asText()].asText() } != false
    }.sortedBy { it["channo"].asInt() }.map { it["id"].asInt() }

    /** The channel genres (type 1) in the data file's order: (id, name). */
    val channelGenres: List<Pair<Int, String>> = data["genres"].filter { it["type"].asInt() == 1 }.map { it["id"].asInt() to it["name"].asText() }

    /** Number and name, as the channel's screens title it. */
    fun title(channelId: Int) = channel(channelId).let { "${it["channo"].asInt()} ${it["name"].asText()}" }

    fun replay(channelId: Int) = channel(channelId)["recordlength"].asInt() > 0

    fun genres(channelId: Int) = channel(channelId)["genres"].map { it.asText().toInt() }

    fun day(channelId: Int, day: LocalDate): List<Slot> {
        val slots = channel(channelId)["schedule"]
        val at = slots.map { LocalTime.parse(it["at"].asText()) }
        return slots.mapIndexed { i, slot ->
            val end = if (i + 1 < at.size) day.atTime(at[i + 1]) else day.plusDays(1).atTime(at[0])
            Slot(slot["name"].asText(), day.atTime(at[i]).atZone(zone), end.atZone(zone),
                replay(channelId) && slot["replay"]?.asBoolean() != false)
        }
    }

    fun now(): ZonedDateTime = ZonedDateTime.now(zone)

    fun today(): LocalDate = now().toLocalDate()

    /** The programme on air at [time] and the [after]th one after it. */
    fun at(channelId: Int, time: ZonedDateTime = now(), after: Int = 0): Slot {
        val d = time.toLocalDate()
        val all = (-1..1).flatMap { day(channelId, d.plusDays(it.toLong())) }
        return all[all.indexOfFirst { !time.isBefore(it.start) && time.isBefore(it.end) } + after]
    }

    private fun channel(id: Int) = data["channels"].first { it["id"].asInt() == id }
}
