/*
 * Draws a scrollable TV programme grid as one custom ViewGroup with no child views: a sticky logo
 * column on the left, a sticky half-hour time bar on top, one row of programme blocks per channel
 * and a vertical line at the current time. Horizontal pixels map to epoch milliseconds through
 * originMillis and millisPerPixel, which initTimeScale sets, and vertical pixels map to channel
 * rows through channelToY; drawing, tap handling and scroll limits all rely on these two mappings.
 * setEPGData must be called before recalculateAndScroll or onDraw do anything. While drawing,
 * missing channel days are requested through fetchMoreDataListener, logos load asynchronously, and
 * changes of date, go-to-now state and controls visibility are reported through the EpgListener.
 */
package gr.dorvovik.cosmotetv.companion.views.epg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Scroller

import timber.log.Timber
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository.PlaybillRequestForChannelDate
import gr.dorvovik.cosmotetv.companion.extensions.getColorCompat
import gr.dorvovik.cosmotetv.companion.extensions.startOfDay
import gr.dorvovik.cosmotetv.smartremote.R

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

import kotlin.math.min

/**
 * Everything is painted in content coordinates, so the parts that must stay put on screen (channel
 * column, time bar, corner box) are drawn at offsets of scrollX and scrollY.
 */
class EPG @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    init {
        // A ViewGroup skips onDraw unless this flag is cleared, and all content here comes from
        // onDraw.
        setWillNotDraw(false)

        // Kotlin runs this block before the property initialisers declared below it, so
        // channelWidth and channelMargin still read 0 here and width is 0; recalculateAndScroll
        // calls initTimeScale again once those values are set.
        initTimeScale()
    }

    private val epgBackgroundColor = context.getColorCompat(R.color.epg_background)
    private val channelMargin = resources.getDimensionPixelSize(R.dimen.epg_channel_layout_margin)
    private val channelPadding = resources.getDimensionPixelSize(R.dimen.epg_channel_layout_padding)
    private val channelHeight = resources.getDimensionPixelSize(R.dimen.epg_channel_layout_height)
    private val channelWidth = resources.getDimensionPixelSize(R.dimen.epg_channel_layout_width)
    private val channelBackgroundColor = context.getColorCompat(R.color.epg_channel_layout_background)

    private val evenEventColor = context.getColorCompat(R.color.epg_event_layout_even_background)
    private val currentEventColor = context.getColorCompat(R.color.epg_event_layout_background_current)
    private val eventTextColor = context.getColorCompat(R.color.epg_event_layout_text)
    /**
     * The Timber.treeCount guard here and in onDraw skips the log call when no Timber tree is
     * planted.
     */
    private val eventTextSize = resources.getDimension(R.dimen.epg_event_layout_text).also {
        if (Timber.treeCount() > 0) {
            Timber.i("event text size: $it")
        }
    }

    private val timeBarHeight = resources.getDimensionPixelSize(R.dimen.epg_time_bar_height)
    private val timeBarTextSize = resources.getDimension(R.dimen.epg_time_bar_text)
    private val timeBarLineWidth = resources.getDimensionPixelSize(R.dimen.epg_time_bar_line_width)
    private val timeBarColor = context.getColorCompat(R.color.epg_time_bar)
    private val timeBarBackgroundColor = context.getColorCompat(R.color.epg_time_bar_background)

    /**
     * Reading this before setEPGData throws, which is why onDraw and recalculateAndScroll check
     * epgDataReady first.
     */
    lateinit var epgData: EpgDataSource
        private set
    private var epgDataReady = false

    /**
     * Epoch milliseconds at content x = 0; timeToX and xToTime convert through this value and
     * millisPerPixel.
     */
    private var originMillis = 0L
    private var millisPerPixel = 0L

    /**
     * The time range covered by the current viewport, refreshed at the start of each onDraw and
     * read by the time bar, the now line and the date report.
     */
    private var visibleStartMillis = 0L
    private var visibleEndMillis = 0L

    /**
     * Last visibility sent through setControlsVisible, so the listener is called only when the
     * vertical scroll direction flips.
     */
    private var controlsVisible = true

    private var clickListener: EpgListener? = null

    private val dividerColor = context.getColorCompat(R.color.epg_divider_color)
    private val replayDotColor = context.getColorCompat(R.color.replayTvDotColor)
    private val secondaryTextColor = context.getColorCompat(R.color.secondaryTextColor)
    private val liveColor = context.getColorCompat(R.color.epg_live_color)
    private val liveLabel = context.getString(R.string.gen_live)
    private val timeBarTextColor = context.getColorCompat(R.color.epg_time_bar_text_color)

    /**
     * Scroll limits applied by onScroll and onFling; the lower limit on both axes is 0.
     */
    private var maxScrollX = 0
    private var maxScrollY = 0

    /**
     * drawRect is reused for every block drawn in a frame and is also passed into drawTimeBar and
     * drawChannelColumn, which overwrite it.
     */
    private val drawRect = Rect()
    private val rowClipRect = Rect()
    /**
     * Also returned by getChannelColumnBounds and getEventAreaBounds, so its values hold only
     * until the next call to one of them.
     */
    private val channelColumnRect = Rect()

    private val paint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).also {
        it.typeface = Typeface.DEFAULT
    }

    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    /**
     * Keyed by the channel image string; a placeholder is stored as soon as a load starts, and
     * ChannelLogoTarget later replaces it with the loaded bitmap.
     */
    private val channelBitmaps = HashMap<String, Bitmap>()
    /**
     * Holds the target for each logo still loading, so the same image is not requested twice.
     */
    private val pendingLogoTargets = HashMap<String, SimpleTarget<Drawable>>()

    private val scroller = Scroller(context)

    /**
     * Each channel/day pair already passed to fetchMoreDataListener. This list is private and only
     * ever added to, so each pair is requested at most once per view.
     */
    private val pendingRequests = mutableListOf<PlaybillRequestForChannelDate>()

    /**
     * Must be assigned before the first frame with scrollX not 0, because onDraw calls it then and
     * an unset lateinit throws.
     */
    lateinit var fetchMoreDataListener: (playbillRequestForChannelDate: PlaybillRequestForChannelDate) -> Unit

    private val gradientPaint = Paint()
    /**
     * These four shaders run from transparent to a row colour over 110 pixels; onDraw translates
     * the canvas so the band lies over the last 110 pixels of a block whose text was cut, fading
     * the text into the background.
     */
    private val backgroundGradient = LinearGradient(
        0f,
        0f,
        110f,
        0f,
        Color.TRANSPARENT,
        epgBackgroundColor,
        Shader.TileMode.CLAMP
    )
    private val currentOddGradient = LinearGradient(
        0f,
        0f,
        110f,
        0f,
        Color.TRANSPARENT,
        context.getColorCompat(R.color.epg_event_layout_odd_background_current_full),
        Shader.TileMode.CLAMP
    )
    private val evenGradient = LinearGradient(
        0f,
        0f,
        110f,
        0f,
        Color.TRANSPARENT,
        context.getColorCompat(R.color.epg_event_layout_even_background_full),
        Shader.TileMode.CLAMP
    )
    private val currentEvenGradient = LinearGradient(
        0f,
        0f,
        110f,
        0f,
        Color.TRANSPARENT,
        context.getColorCompat(R.color.epg_event_layout_even_background_current_full),
        Shader.TileMode.CLAMP
    )

    /**
     * Removes the time bar and top margin from scrollY and divides by the row pitch, clamped at 0.
     * For example, with a 50 px bar, 4 px margin and 100 px rows, scrollY 300 gives (300 - 4 - 50)
     * / 104 = 2.
     */
    private fun getFirstVisibleChannelPosition(): Int {
        val firstPos = (scrollY - channelMargin - timeBarHeight) / (channelHeight + channelMargin)
        return if (firstPos < 0) 0 else firstPos
    }

    /**
     * Finds the row at the bottom edge, clamps it to the last channel, and adds one more row while
     * the range still ends short of the bottom. With no channels it returns -1, so the caller's
     * range 0..-1 draws nothing.
     */
    private fun getLastVisibleChannelPosition(): Int {
        var lastPos = (scrollY + height + timeBarHeight - channelMargin) / (channelHeight + channelMargin)
        if (lastPos > epgData.getChannelCount() - 1) {
            lastPos = epgData.getChannelCount() - 1
        }
        if (scrollY + height > (lastPos * channelHeight) && lastPos < epgData.getChannelCount() - 1) {
            lastPos += 1
        }

        return lastPos
    }

    private var currentDate: LocalDate? = null
    private var dateHintShown = false

    private fun getXPositionStart(): Int {
        // Puts the current time one hour into the event area; recalculateAndScroll scrolls here,
        // and onDraw measures the go-to-now distance from here.
        return timeToX(System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS)
    }

    override fun onDraw(canvas: Canvas) {
        if (!epgDataReady) {
            return
        }

        if (!epgData.hasData()) {
            return
        }

        // With 8000 ms per pixel, scrollX 450 gives a visible start 3,600,000 ms (one hour) after
        // originMillis.
        visibleStartMillis = xToTime(scrollX)
        visibleEndMillis = xToTime(scrollX + width)

        drawRect.left = scrollX
        drawRect.top = scrollY
        drawRect.right = drawRect.left + width
        drawRect.bottom = drawRect.top + height

        // draw background
        val firstVisibleChannelPosition = getFirstVisibleChannelPosition()
        val lastVisibleChannelPosition = getLastVisibleChannelPosition()
        // First pass: odd rows get the alternate background and every row gets a divider along its
        // bottom edge. Events are drawn in a second pass on top of these.
        for (position in firstVisibleChannelPosition..lastVisibleChannelPosition) {
            drawRect.left = scrollX
            drawRect.top = channelToY(position)
            drawRect.right = drawRect.left + this.width
            drawRect.bottom = drawRect.top + channelHeight + channelMargin
            if (position % 2 == 1) {
                paint.color = evenEventColor
                canvas.drawRect(drawRect, paint)
            }

            // divider
            paint.color = dividerColor
            canvas.drawLine(
                drawRect.left.toFloat(),
                drawRect.bottom.toFloat(),
                drawRect.right.toFloat(),
                drawRect.bottom.toFloat(),
                paint
            )
        }

        // Taken once per frame so that every isCurrent and hasValidReplayTv check in this frame
        // compares against the same instant.
        val currentTime = ZonedDateTime.now()

        // draw each channels events
        for (position in getFirstVisibleChannelPosition()..getLastVisibleChannelPosition()) {
            rowClipRect.left = scrollX
            rowClipRect.top = channelToY(position)
            rowClipRect.right = rowClipRect.left + width
            rowClipRect.bottom = rowClipRect.top + channelHeight

            // Clipping to the row keeps text and fades inside its own row; the matching restore
            // comes after the programme loop.
            canvas.save()
            canvas.clipRect(rowClipRect)
            val channel = epgData.getChannel(position)

            // Each visible channel is checked for the days at both viewport edges, so a viewport
            // that crosses midnight asks for both days.
            val firstVisibleDay = ZonedDateTime.ofInstant(Instant.ofEpochMilli(visibleStartMillis), ZoneId.systemDefault()).toLocalDate()
            val lastVisibleDay = ZonedDateTime.ofInstant(Instant.ofEpochMilli(visibleEndMillis), ZoneId.systemDefault()).toLocalDate()

            val fetchedFirstVisibleDay = pendingRequests.any {
                it.channelId == channel.id && it.day == firstVisibleDay
            }

            val fetchedLastVisibleDay = pendingRequests.any {
                it.channelId == channel.id && it.day == lastVisibleDay
            }

            // Nothing is requested at scrollX 0, the far left of the range. Each request is
            // recorded in pendingRequests straight after the callback, so later frames skip it.
            if (scrollX != 0 && !fetchedFirstVisibleDay) {
                if (Timber.treeCount() > 0) {
                    Timber.i("Requesting ${channel.name} ${firstVisibleDay}")
                }
                val playbillRequestForChannelDate = PlaybillRequestForChannelDate(channel.id, firstVisibleDay)
                fetchMoreDataListener(playbillRequestForChannelDate)
                pendingRequests.add(playbillRequestForChannelDate)
            }

            if (scrollX != 0 && !fetchedLastVisibleDay) {
                if (Timber.treeCount() > 0) {
                    Timber.i("Requesting ${channel.name} ${lastVisibleDay}")
                }
                val playbillRequestForChannelDate = PlaybillRequestForChannelDate(channel.id, lastVisibleDay)
                fetchMoreDataListener(playbillRequestForChannelDate)
                pendingRequests.add(playbillRequestForChannelDate)
            }

            // The loop relies on the list being in time order: once a visible programme has been
            // seen, the first one that is not visible ends the scan.
            epgData.getProgramsForChannel(channel.id)?.let {

                var foundVisible = false
                loop@ for (playBillItem in it) {
                    // A programme is visible when its start falls inside the viewport, its end
                    // falls inside, or it spans the whole viewport.
                    if (visibleStartMillis <= playBillItem.startTimeMillis && visibleEndMillis >= playBillItem.startTimeMillis ||
                        visibleStartMillis <= playBillItem.endTimeMillis && visibleEndMillis >= playBillItem.endTimeMillis ||
                        playBillItem.startTimeMillis <= visibleStartMillis && playBillItem.endTimeMillis >= visibleEndMillis
                    ) {
                        // draw item
                        drawRect.left = timeToX(playBillItem.startTimeMillis)
                        drawRect.top = channelToY(position)
                        // Subtracting channelMargin leaves a gap before the next programme, where
                        // the event divider is drawn.
                        drawRect.right = timeToX(playBillItem.endTimeMillis) - channelMargin
                        drawRect.bottom = drawRect.top + channelHeight

                        canvas.save()
                        // This nested clip keeps the title, genres and fade inside the block; it
                        // is restored just before foundVisible is set.
                        canvas.clipRect(drawRect)

                        // draw item padding
                        drawRect.left += channelPadding
                        drawRect.right -= channelPadding
                        drawRect.top += channelPadding
                        drawRect.bottom -= channelPadding

                        if (playBillItem.isCurrent(currentTime)) {
                            paint.color = currentEventColor
                            canvas.drawRect(drawRect, paint)
                        }

                        // event divider
                        paint.color = dividerColor
                        canvas.drawLine(
                            (drawRect.right + channelPadding).toFloat(),
                            drawRect.top.toFloat(),
                            (drawRect.right + channelPadding).toFloat(),
                            drawRect.bottom.toFloat(),
                            paint
                        )

                        // The text baseline sits textPadding plus one text height below the padded
                        // top; the replay dot is half a text height across and is centred relative
                        // to that baseline.
                        val textPadding = 16
                        val dotSize = eventTextSize / 2f

                        paint.textSize = eventTextSize
                        val textBaseLine = drawRect.top + textPadding + eventTextSize
                        drawRect.left += textPadding
                        val itemName = playBillItem.name

                        if (playBillItem.hasValidReplayTv(currentTime)) {
                            paint.color = replayDotColor
                            canvas.drawCircle(
                                drawRect.left + dotSize,
                                textBaseLine - dotSize,
                                dotSize,
                                paint
                            )
                            // The title and the other lines start after the dot and one more
                            // textPadding.
                            drawRect.left += (dotSize * 2 + textPadding).toInt()
                        }

                        var fadeEnabled = false
                        val availableWidth = drawRect.width().toFloat()

                        paint.color = eventTextColor
                        // breakText returns how many characters fit in availableWidth. If fewer
                        // than the whole title fit, the cut title is drawn and the fade is turned
                        // on to hide the hard edge.
                        val nameLen = paint.breakText(itemName, true, availableWidth, null)
                        val name = if (itemName.length != nameLen) {
                            fadeEnabled = true
                            itemName.substring(0, nameLen)
                        } else {
                            itemName
                        }
                        canvas.drawText(
                            name,
                            drawRect.left.toFloat(),
                            textBaseLine - dotSize / 2f,
                            paint
                        )

                        // genre
                        val genres = playBillItem.genres
                        if (genres != null) {
                            // genre
                            paint.color = secondaryTextColor
                            // The genre line is placed near the vertical middle of the padded
                            // block, pushed down by half a text height.
                            val genreBaseline =
                                drawRect.top + (drawRect.height() - 8) / 2f + dotSize
                            // availableWidth was measured before the replay dot shifted
                            // drawRect.left, so the same width is used for the title, genres and
                            // live label.
                            val genresLen = paint.breakText(genres, true, availableWidth, null)
                            val textGenres = if (genres.length != genresLen) {
                                fadeEnabled = true
                                genres.substring(0, genresLen)
                            } else {
                                genres
                            }
                            canvas.drawText(
                                textGenres,
                                drawRect.left.toFloat(),
                                genreBaseline,
                                paint
                            )
                        }

                        if (playBillItem.isLive) {
                            // live
                            paint.color = liveColor
                            val liveBaseline =
                                drawRect.bottom - 8 - dotSize / 2f
                            val liveTextLength = paint.breakText(liveLabel, true, availableWidth, null)
                            // The live label is cut the same way but never turns on the fade.
                            val liveText = liveLabel.substring(0, liveTextLength)
                            canvas.drawText(
                                liveText,
                                drawRect.left.toFloat(),
                                liveBaseline,
                                paint
                            )
                        }

                        // draw the fade
                        if (fadeEnabled) {
                            canvas.save()

                            // The shader must end in the same colour that was painted under the
                            // block: even rows keep the plain background, odd rows the alternate
                            // colour, and current programmes their highlight variant.
                            if (position % 2 == 0) {
                                if (playBillItem.isCurrent(currentTime)) {
                                    gradientPaint.shader = currentOddGradient
                                } else {
                                    gradientPaint.shader = backgroundGradient
                                }
                            } else {
                                if (playBillItem.isCurrent(currentTime)) {
                                    gradientPaint.shader = currentEvenGradient
                                } else {
                                    gradientPaint.shader = evenGradient
                                }
                            }
                            // The shaders are defined from x = 0 to 110, so the canvas is moved to
                            // the right end of the padded block and the band is drawn from the
                            // origin.
                            canvas.translate(
                                (drawRect.right - 110).toFloat(),
                                drawRect.top.toFloat()
                            )
                            canvas.drawRect(0f, 0f, 110f, drawRect.height().toFloat(), gradientPaint)

                            canvas.restore()
                        }
                        canvas.restore()
                        foundVisible = true
                    } else if (foundVisible) {
                        // the visible items have all been drawn
                        break@loop
                    }
                }
            }

            canvas.restore()
        }

        // draw time bar
        drawTimeBar(canvas, drawRect)

        val now = System.currentTimeMillis()

        // draw time indicator
        if (!(visibleStartMillis > now || visibleEndMillis - 1 < now)) {
            drawRect.left = timeToX(now)
            drawRect.top = scrollY
            drawRect.right = drawRect.left + timeBarLineWidth
            drawRect.bottom = drawRect.top + height
            paint.color = timeBarColor
            canvas.drawRect(drawRect, paint)
        }

        // draw channel column on top
        drawChannelColumn(canvas, drawRect)

        // Fills the top-left corner where the time bar and channel column meet; the time bar
        // itself is clipped to start right of the column.
        drawRect.left = scrollX
        drawRect.top = scrollY
        drawRect.right = drawRect.left + channelWidth
        drawRect.bottom = drawRect.top + timeBarHeight
        paint.color = timeBarBackgroundColor
        canvas.drawRect(drawRect, paint)

        // For example, with a 900 px wide view the go-to-now hint shows once the viewport is more
        // than 300 px from the start position in either direction.
        val oneThirdWidth = (width / 3).toLong()
        val actualX = Math.abs(getXPositionStart() - this.scrollX)

        // The two flags make setGotoNowVisible fire only when the view crosses one third of its width
        // away from the start position, not on every frame.
        if (!dateHintShown && actualX > oneThirdWidth) {
            clickListener?.setGotoNowVisible(true)
            dateHintShown = true
        } else if (dateHintShown && actualX <= oneThirdWidth) {
            clickListener?.setGotoNowVisible(false)
            dateHintShown = false
        }

        // Reported only when the date at the left edge changes, so onDateSelected fires once per
        // day crossed, not every frame.
        val visibleDate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(visibleStartMillis), ZoneId.systemDefault()).toLocalDate()

        if (visibleDate != currentDate) {
            currentDate = visibleDate
            clickListener?.onDateSelected(visibleDate)
        }

        // Drives scroller animations: each frame moves to the next scroller position, and scrollTo
        // invalidates the view when the offset changes, which schedules the next frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
        }
    }

    /**
     * There are no child views; all content is drawn in onDraw, so there is nothing to lay out.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A size change alters width, height and the scroll limits, so the scale is rebuilt and
        // the view jumps to the start position without animation.
        recalculateAndScroll(smooth = false, toTop = false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Stops a running fling on touch, and returns true so the detector keeps receiving this
         * gesture's events.
         */
        override fun onDown(e: MotionEvent): Boolean {
            if (!scroller.isFinished) {
                scroller.forceFinished(true)
            }
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val x = e.x.toInt()
            val y = e.y.toInt()
            // The tap y is moved into content coordinates to find the row, while the bounds checks
            // below use view coordinates.
            val position = getChannelIndexAtY(scrollY + y)
            if (position != INVALID_POSITION && clickListener != null) {
                // The event area also covers the channel column, so a tap on the column is handled
                // here and does not reach the event check.
                if (getChannelColumnBounds().contains(x, y)) {
                    clickListener!!.onChannelSelected(epgData.getChannel(position))
                } else if (getEventAreaBounds().contains(x, y)) {
                    val channel = epgData.getChannel(position)
                    val epgPosition = getEventIndexAt(
                        channel.id,
                        positionToTime(scrollX + x - getEventAreaBounds().left)
                    )
                    if (epgPosition != INVALID_POSITION) {
                        val event = epgData.getProgram(channel.id, epgPosition)
                        clickListener!!.onProgramSelected(channel, event!!)
                    }
                }
            }
            return true
        }

        /**
         * distanceX and distanceY are positive when the content moves toward larger offsets; they
         * are cut to whole pixels and clamped below.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            var distanceXInt = distanceX.toInt()
            var distanceYInt = distanceY.toInt()

            // controlsVisible makes setControlsVisible fire only when the vertical scroll direction
            // changes.
            if (distanceYInt > 0 && controlsVisible) {
                clickListener?.setControlsVisible(false)
                controlsVisible = false
            } else if (distanceYInt < 0 && !controlsVisible) {
                clickListener?.setControlsVisible(true)
                controlsVisible = true
            }
            // Each clamp shortens the step so the new offset stays within 0..max. For example,
            // scrollX 10 with distanceX -25 becomes -10 and ends at 0.
            if (this@EPG.scrollX + distanceXInt < 0) {
                distanceXInt = 0 - this@EPG.scrollX
            }
            if (this@EPG.scrollY + distanceYInt < 0) {
                distanceYInt = 0 - this@EPG.scrollY
            }
            if (this@EPG.scrollX + distanceXInt > maxScrollX) {
                distanceXInt = maxScrollX - this@EPG.scrollX
            }
            if (this@EPG.scrollY + distanceYInt > maxScrollY) {
                distanceYInt = maxScrollY - this@EPG.scrollY
            }
            scrollBy(distanceXInt, distanceYInt)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Velocities are negated because the scroll offset moves opposite to the finger. The
            // scroller's own bounds keep the fling within 0..maxScrollX and 0..maxScrollY.
            scroller.fling(this@EPG.scrollX, this@EPG.scrollY, (-velocityX.toInt()), -velocityY.toInt(), 0, maxScrollX, 0, maxScrollY)
            // Starts the first frame; onDraw then steps the scroller on each frame.
            post { redraw() }
            return true
        }
    }

    /**
     * The column background covers the full view height at the scroll offset, then each visible
     * row gets its logo or starts a logo load.
     */
    private fun drawChannelColumn(canvas: Canvas, rect: Rect) {
        // draw background
        channelColumnRect.left = scrollX
        channelColumnRect.top = scrollY
        channelColumnRect.right = scrollX + channelWidth
        channelColumnRect.bottom = channelColumnRect.top + height
        paint.color = channelBackgroundColor
        canvas.drawRect(channelColumnRect, paint)

        val firstVisibleChannelPosition = getFirstVisibleChannelPosition()
        val lastVisibleChannelPosition = getLastVisibleChannelPosition()

        for (position in firstVisibleChannelPosition..lastVisibleChannelPosition) {
            rect.left = scrollX
            rect.top = channelToY(position)
            rect.right = rect.left + channelWidth
            rect.bottom = rect.top + channelHeight

            val channelImage = epgData.getChannel(position).channelImage
            if (channelImage != null) {
                if (channelBitmaps.containsKey(channelImage)) {
                    channelBitmaps[channelImage]!!.let {
                        rect.left += channelPadding
                        rect.top += channelPadding
                        rect.right -= channelPadding
                        rect.bottom -= channelPadding

                        val width = it.width
                        val height = it.height
                        // The logo is fitted into the padded cell keeping its aspect ratio. A
                        // 200x100 logo (ratio 0.5) in a 100x80 cell needs 50 px height, so 15 px
                        // is trimmed from top and bottom. A 50x100 logo (ratio 2) in the same cell
                        // needs 40 px width, so 30 px is trimmed from each side.
                        val ratio = height.toFloat() / width.toFloat()
                        val rectWidth = rect.right - rect.left
                        val rectHeight = rect.bottom - rect.top

                        if (width > height) {
                            val adjustSize = ((rectHeight - (rectWidth * ratio)).toInt()) / 2
                            rect.top += adjustSize
                            rect.bottom -= adjustSize
                        } else if (width <= height) {
                            val adjustSize = (rectWidth - (rectHeight / ratio)).toInt() / 2
                            rect.left += adjustSize
                            rect.right -= adjustSize
                        }

                        // A null source rect draws the whole bitmap scaled into rect.
                        canvas.drawBitmap(it, null, rect, null)
                    }
                } else {
                    val size = min(channelHeight, channelWidth)
                    // Storing the placeholder at once means later frames draw it, and this branch
                    // is not taken again for the same image while the real logo loads.
                    if (!pendingLogoTargets.containsKey(channelImage)) {
                        val placeholder = BitmapFactory.decodeResource(context.resources, R.drawable.ic_placeholder_channel)
                        channelBitmaps[channelImage] = placeholder
                        val target = ChannelLogoTarget(channelImage, size, size, size)
                        pendingLogoTargets[channelImage] = target
                        EpgUtils.loadChannelLogo(context, channelImage, target)
                    }
                }
            }
        }
    }

    /**
     * Glide target for one logo: it replaces the placeholder under the same key, redraws, and
     * drops the pending entry. The cast requires the loaded drawable to be a BitmapDrawable.
     */
    private inner class ChannelLogoTarget(private val channelImage: String, private val size: Int, width: Int, height: Int) :
        SimpleTarget<Drawable>(width, height) {

        override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
            channelBitmaps[channelImage] = (drawable as BitmapDrawable).bitmap
            redraw()
            pendingLogoTargets.remove(channelImage)
        }
    }

    private fun updateMaxScrollX() {
        // Content x runs from originMillis (the start of the day seven days back) to the latest
        // viewport start, one week after now minus two hours, which puts the right edge about a
        // week ahead since the viewport spans about two hours.
        val millis = getDaysBackMillis() + DateUtils.WEEK_IN_MILLIS - 2 * DateUtils.HOUR_IN_MILLIS
        maxScrollX = ((millis / millisPerPixel).toInt())
    }

    private fun updateMaxScrollY() {
        // Content bottom is the end of the last row. When that is shorter than the view, the limit
        // is 0 and vertical scrolling stays at 0.
        val height = channelToY(epgData.getChannelCount() - 1) + channelHeight
        maxScrollY = if (height < this.height) 0 else height - this.height
    }

    private fun channelToY(channel: Int): Int {
        // Rows start below the time bar and one margin, then repeat every channelHeight +
        // channelMargin. With a 50 px bar, 4 px margin and 100 px rows, row 2 starts at 2 * 104 +
        // 4 + 50 = 262.
        return (channel * (channelHeight + channelMargin)) + channelMargin + timeBarHeight
    }

    private fun timeToX(time: Long): Int {
        // Integer division truncates, so xToTime(timeToX(t)) can be up to one millisPerPixel
        // earlier than t.
        return ((time - originMillis) / millisPerPixel).toInt()
    }

    private fun xToTime(x: Int): Long {
        return (x.toLong()) * millisPerPixel + originMillis
    }

    private fun drawTimeBar(canvas: Canvas, rect: Rect) {
        // The bar background runs past the view's right edge, but the clip below limits drawing to
        // the area right of the channel column.
        rect.left = scrollX + channelWidth
        rect.top = scrollY
        rect.right = rect.left + width
        rect.bottom = rect.top + timeBarHeight

        rowClipRect.left = scrollX + channelWidth
        rowClipRect.top = scrollY
        rowClipRect.right = scrollX + width
        rowClipRect.bottom = rowClipRect.top + timeBarHeight

        canvas.save()
        canvas.clipRect(rowClipRect)

        paint.color = timeBarBackgroundColor
        canvas.drawRect(rect, paint)

        // Six labels sit on half-hour marks. Adding 15 minutes and then flooring to 30 minutes
        // rounds to the nearest mark: with visibleStartMillis at 10:07, i = 0 gives 10:22, which
        // becomes 10:00, and i = 1 gives 10:52, which becomes 10:30.
        val roundingMillis = 30 * 60 * 1000
        // Centres the text vertically in the bar.
        val rectTextYOffset = (rect.bottom - rect.top) / 2 + timeBarTextSize / 2f

        paint.color = timeBarTextColor
        paint.textSize = timeBarTextSize

        for (i in 0..5) {
            val time = (visibleStartMillis + roundingMillis * i) + roundingMillis / 2
            val roundedTime = time / roundingMillis * roundingMillis
            canvas.drawText(EpgUtils.formatTimestamp(roundedTime), timeToX(roundedTime).toFloat(), rect.top + rectTextYOffset, paint)
        }

        canvas.restore()
        // After the clip is lifted, a strip the height of one margin below the bar is filled with
        // the background colour, so rows scrolled up do not show in the gap.
        rect.left = scrollX
        rect.top = scrollY + timeBarHeight
        rect.right = rect.left + width
        rect.bottom = rect.top + channelMargin
        paint.color = epgBackgroundColor
        canvas.drawRect(rect, paint)
    }

    fun setEPGClickListener(epgClickListener: EpgListener) {
        clickListener = epgClickListener
    }

    fun setEPGData(epgData: EpgDataSource) {
        this.epgData = epgData
        // Assigning data alone does not set up the scale or scroll limits; recalculateAndScroll or
        // a size change does that.
        epgDataReady = true
    }

    private fun initTimeScale() {
        // The scale is two hours over the area right of the channel column, in whole milliseconds
        // per pixel. For example, a 1080 px display with a 200 px column and 4 px margin gives
        // 7200000 / 876 = 8219.
        millisPerPixel = millisPerPixel(7200000) // build timeline for two hours

        // solve origin time
        val now = Instant.now()
        val daysBack = getDaysBackMillis()

        // Chooses the origin so that content x = 0 lands getDaysBackMillis before now.
        val startTime = if (daysBack == Long.MIN_VALUE) {
            now.plusMillis(Long.MAX_VALUE).plusMillis(1).toEpochMilli()
        } else {
            now.minusMillis(daysBack).toEpochMilli()
        }

        originMillis = startTime

        // These use the current width, which is 0 while the view is unmeasured.
        visibleStartMillis = xToTime(0)
        visibleEndMillis = xToTime(width)
    }

    private fun getDaysBackMillis(): Long {
        val now = ZonedDateTime.now()
        val weekAgo = now.minusDays(7)

        val weekAgoStart = weekAgo.startOfDay()

        // Returns the milliseconds from startOfDay of the date seven days ago up to now. For
        // example, at 10:00 that is seven days plus ten hours.
        return ChronoUnit.MILLIS.between(weekAgoStart, now)
    }

    private fun millisPerPixel(visibleRange: Int): Long {
        // The divisor uses the display width, not the view's width, so the scale depends on the
        // screen.
        return (visibleRange / (resources.displayMetrics.widthPixels - channelWidth - channelMargin)).toLong()
    }

    /**
     * Rebuilds the time scale from the current clock, refreshes both scroll limits, then scrolls
     * either horizontally to the start position or vertically back to the top. A duration of 0
     * makes the scroller finish at its target on the first frame.
     */
    fun recalculateAndScroll(smooth: Boolean, toTop: Boolean = false) {
        if (!epgDataReady) {
            return
        }

        if (!epgData.hasData()) {
            return
        }

        initTimeScale()
        updateMaxScrollY()
        updateMaxScrollX()
        if (!toTop) {
            scroller.startScroll(scrollX, scrollY, getXPositionStart() - this.scrollX, 0, if (smooth) 600 else 0)
        } else {
            scroller.startScroll(scrollX, scrollY, 0, -scrollY, if (smooth) 600 else 0)
        }
        // Posting the redraw lets onDraw run and step the scroller started above.
        post { redraw() }
    }

    fun redraw() {
        invalidate()
        // requestLayout is called together with invalidate, though onLayout is empty.
        requestLayout()
    }

    fun scrollToDate(localDate: LocalDate) {
        scroller.startScroll(
            scrollX,
            scrollY,
            timeToX(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()) + 1 - this.scrollX,
            0,
            600
        )
        post { redraw() }
    }

    private fun getChannelIndexAtY(y: Int): Int {
        // This is the inverse of channelToY. The index is not checked against the channel count,
        // only for an empty list.
        val index = (y - timeBarHeight - channelMargin) / (channelHeight + channelMargin)
        if (epgData.getChannelCount() == 0) {
            return INVALID_POSITION
        }
        return index
    }

    private fun getChannelColumnBounds(): Rect {
        channelColumnRect.top = timeBarHeight
        val height = this.epgData.getChannelCount() * (channelHeight + channelMargin)
        // The column's tap area stops at the last row or at the view's bottom, whichever is
        // higher, in view coordinates.
        channelColumnRect.bottom = if (height >= this.height) this.height else height
        channelColumnRect.left = 0
        channelColumnRect.right = channelWidth
        return channelColumnRect
    }

    private fun getEventAreaBounds(): Rect {
        channelColumnRect.top = timeBarHeight
        val height = this.epgData.getChannelCount() * (channelHeight + channelMargin)
        channelColumnRect.bottom = if (height >= this.height) this.height else height
        channelColumnRect.left = 0
        channelColumnRect.right = width
        return channelColumnRect
    }

    /**
     * Linear scan returning the first programme whose start and end both include time; at a shared
     * boundary the earlier programme wins.
     */
    private fun getEventIndexAt(channelId: Int, time: Long): Int {
        val events = epgData.getProgramsForChannel(channelId)
        events?.let {
            for (i in it.indices) {
                if (it[i].startTimeMillis <= time && it[i].endTimeMillis >= time) {
                    return i
                }
            }
        }
        return INVALID_POSITION
    }

    private fun positionToTime(x: Int): Long {
        return xToTime(x)
    }

    companion object {
        private const val INVALID_POSITION = -1
    }
}
