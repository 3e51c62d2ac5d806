/*
 * Adapts an array of strings for a spinner. The closed spinner shows the chosen text framed by
 * colored brackets. The open list highlights the row at selectedPosition. Both reuse the recycled
 * view when one is given.
 */
package gr.dorvovik.cosmotetv.companion.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import gr.dorvovik.cosmotetv.companion.extensions.getColorCompat
import gr.dorvovik.cosmotetv.companion.utils.HtmlUtils
import gr.dorvovik.cosmotetv.smartremote.R

class SpinnerTextAdapter(
  private val listOfData: Array<String>,
  private val context: Context
) : BaseAdapter() {

  /**
   * Nothing in this class changes it, so whoever owns the spinner must set it to choose the
   * highlighted drop-down row.
   */
  var selectedPosition: Int = 0

  override fun getView(pos: Int, view: View?, parent: ViewGroup): View {
    var v = view

    if (v == null) {
      v = LayoutInflater.from(parent.context)
        .inflate(android.R.layout.simple_spinner_item, parent, false)
    }

    val item = listOfData[pos]

    val tv = v as TextView
    // For the item "News", the text reads "[ News ]", and only the brackets take the given font
    // color.
    tv.text = HtmlUtils.fromHtml("<font color='#2a72a8'>[</font> $item <font color='#2a72a8'>]</font>")

    // Return the view
    return v
  }

  override fun getDropDownView(pos: Int, view: View?, parent: ViewGroup): View {
    var v = view

    if (v == null) {
      v = LayoutInflater.from(parent.context)
        .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
    }

    val item = listOfData[pos]

    (v as TextView)
      .apply {
        text = item
        // The color is set on every bind because a recycled view may still carry another row's
        // highlight.
        setTextColor(
          if (pos == selectedPosition) {
            context.getColorCompat(R.color.dorvovik_green)
          } else {
            context.getColorCompat(R.color.primaryTextColor)
          }
        )
      }

    // Return the view
    return v
  }

  override fun getItem(position: Int): Any = listOfData[position]

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getCount(): Int = listOfData.size

}
