/*
 * Joins text or font-tagged HTML segments with " | " separators and shows the parsed result, with
 * or without a trailing separator. Any change to the segments, ellipsizePos or showLastPipe
 * rebuilds the whole text. The segment at ellipsizePos is shortened until the joined line fits the
 * view's width.
 */
package gr.dorvovik.cosmotetv.companion.views

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import gr.dorvovik.cosmotetv.companion.extensions.getHexColor
import gr.dorvovik.cosmotetv.companion.utils.HtmlUtils

class MultipleStringsTextView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private val segments = ArrayList<String>()
    /**
     * Index of the segment to shorten so the line fits; null leaves every segment whole.
     */
    var ellipsizePos: Int? = null
        set(value) {
            field = value
            updateText()
        }
    var showLastPipe: Boolean = true
        set(value) {
            field = value
            updateText()
        }

    /**
     * In the layout editor a fixed sample replaces any text, so the preview has content.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        if (isInEditMode) {
            super.setText("Text 1 | Text 2 | Text 3 | ", type)
            return
        }
        super.setText(text, type)
    }

    private fun updateText() {
        val sb = StringBuilder()
        for ((index, s) in segments.withIndex()) {
            if (index == ellipsizePos) {
                sb.append(ellipsize(s))
            }
            else {
                sb.append(s)
            }
            // Example: for segments A and B the text is "A | B" when showLastPipe is false and "A
            // | B | " when it is true.
            if (showLastPipe || index != segments.lastIndex) sb.append(" | ")
        }
        super.setText(HtmlUtils.fromHtml(sb.toString()))
    }

    private fun ellipsize(text: String): String {
        var result = text
        // Cut only the visible text inside a font tag, keeping the tag itself whole.
        val open = if (text.startsWith("<font") && text.endsWith("</font>")) text.indexOf('>') + 1 else 0
        // For a font-wrapped segment, open and close bound only the inner text. Otherwise they
        // span the whole string, and substring(close) below is empty.
        val close = if (open > 0) text.length - "</font>".length else text.length
        var rightLen = close - open
        // This is the view's current width, which is 0 before layout, so then the segment shrinks
        // as far as the loop allows.
        val availableWidth = width
        val p = Paint()
        p.typeface = typeface
        p.textSize = textSize
        // Each pass rebuilds the full line with the candidate segment and measures its tag-free
        // text in the view's typeface and size. While the line is too wide and rightLen is at
        // least 4, two characters are cut. For example, an inner length of 7 tries 7, then 5, then
        // 3, so 2 or 3 characters stay before the ellipsis.
        while (true) {
            result = if (rightLen == close - open) text
                     else text.substring(0, open + rightLen) + "\u2026" + text.substring(close)
            val sb = StringBuilder()
            for ((index, s) in segments.withIndex()) {
                if (index == ellipsizePos) {
                    sb.append(result)
                }
                else {
                    sb.append(s)
                }
                if (showLastPipe || index != segments.lastIndex) sb.append(" | ")
            }
            val textWidth = p.measureText(HtmlUtils.fromHtml(sb.toString()).toString())
            if (textWidth > availableWidth && rightLen >= 4) {
                rightLen -= 2
            }
            else {
                break
            }
        }
        return result
    }


    fun clearSegments() {
        segments.clear()
        ellipsizePos = null
        updateText()
    }

    /**
     * Empty text is ignored, and each added segment rebuilds the text.
     */
    fun addSegment(text: String) {
        if (TextUtils.isEmpty(text)) return
        segments.add(text)
        updateText()
    }

    /**
     * Wraps the text in a font tag carrying the resource's hex color, which is the form ellipsize
     * recognizes.
     */
    fun addColoredSegment(text: String, colorResId: Int) {
        if (TextUtils.isEmpty(text)) return
        addSegment("<font color=\"${context.getHexColor(colorResId)}\">$text</font>")
    }

    fun addStringResource(stringResId: Int, colorResId: Int?) {
        val text = context.getString(stringResId)
        if (colorResId == null) addSegment(text)
        else addColoredSegment(text, colorResId)
    }

    companion object {

        @JvmStatic
        fun addStringResourceTo(view: MultipleStringsTextView, stringResId: Int) {
            view.addStringResource(stringResId, null)
        }

    }

}
