/*
 * Builds a remote search screen with two spinners for program type and category, a query field and
 * a list of earlier queries. The spinner listeners store code strings that doSearch reads when the
 * button or the keyboard search action fires. doSearch checks the query length and connects to the
 * current device through the base fragment. It then saves the query to history in preferences,
 * rebuilds the list, sends the search and opens the remote control. Tapping a history entry copies
 * it back into the field.
 */
package gr.dorvovik.cosmotetv.companion.ui.search

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.pixplicity.easyprefs.library.Prefs
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.extensions.getColorStateListCompat
import gr.dorvovik.cosmotetv.smartremote.R

class SearchFragment : BaseUpnpFragment() {

    override fun getTitle(): String = getString(R.string.nav_search)

    private lateinit var searchField: EditText
    private lateinit var searchButton: Button
    private lateinit var searchPrompt: TextView
    private lateinit var resultsRecycler: RecyclerView
    private lateinit var programTypeSpinner: Spinner
    private lateinit var categorySpinner: Spinner

    private val historyPrefName = "search_history_pref"
    /**
     * Joins history entries into a single preference string. An entry that contains this sequence
     * would come back as two entries when read.
     */
    private val historySeparator = "%^%^"

    /**
     * An empty string means no filter, which matches the first "all" entry of each spinner.
     */
    private var programType = ""
    private var category = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        this.programTypeSpinner = view.findViewById(R.id.programTypeSpinner)
        this.categorySpinner = view.findViewById(R.id.categorySpinner)
        this.searchPrompt = view.findViewById(R.id.search_prompt)
        this.searchButton = view.findViewById(R.id.doSearchBtn)
        this.searchField = view.findViewById(R.id.search_input)


        // Program type spinner item selected listener.
        val programTypeTitles = arrayOf(
                getString(R.string.search_category_all),
                getString(R.string.search_program_type_livetv),
                getString(R.string.search_program_type_replaytv),
                getString(R.string.search_program_type_ondemand))
        // Parallel to programTypeTitles by index, so position 2 selects "2", the replay-TV entry.
        val programTypeValues = arrayOf("", "1", "2", "3")
        val programTypeSpinnerAdapter = SpinnerTextAdapter(programTypeTitles, context!!)
        this.programTypeSpinner.adapter = programTypeSpinnerAdapter
        this.programTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // The index goes to the adapter, and the code at the same index becomes
                // programType for the next search.
                programTypeSpinnerAdapter.selectedPosition = pos
                this@SearchFragment.setProgramType(programTypeValues[pos])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }


        // Category spinner item selected listener.
        val categoryTitles = arrayOf(
                getString(R.string.search_category_all),
                getString(R.string.search_category_title),
                getString(R.string.search_category_genre),
                getString(R.string.search_category_actor),
                getString(R.string.search_category_director))
        // Matched to categoryTitles by index, so both arrays must keep the same order and length.
        val categoryValues = arrayOf("", "1", "2", "8", "16")
        val categorySpinnerAdapter = SpinnerTextAdapter(categoryTitles, context!!)
        this.categorySpinner.adapter = categorySpinnerAdapter
        this.categorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // For example, picking the actor title at position 3 stores "8" as the category.
                categorySpinnerAdapter.selectedPosition = pos
                this@SearchFragment.setCategory(categoryValues[pos])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

        val historyArray = ArrayList<String>()
        // History is restored from one joined string. Each piece between separators becomes an
        // entry, in the order it was saved.
        val historyText = Prefs.getString(historyPrefName, "")
        historyText.split(historySeparator).forEach {
            historyArray.add(it)
        }

        // Both triggers share the same historyArray instance, so entries added by one search are
        // seen by the next.
        searchButton.setOnClickListener { doSearch(historyArray) }

        this.searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(historyArray)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        this.resultsRecycler = view.findViewById(R.id.search_recycler)
        this.resultsRecycler.layoutManager = LinearLayoutManager(context)

        // The list gets a copy of the history, so later changes to historyArray appear only after
        // a new adapter is set.
        this.resultsRecycler.adapter =
                SearchHistoryAdapter(
                        historyArray.toList(),
                        context!!,
                        { item -> getSearchField().setText(item) })
        return view
    }

    private fun getSearchField() : EditText {
        return this.searchField
    }

    private fun setProgramType(type: String) {
        this.programType = type
    }

    private fun setCategory(cat: String) {
        this.category = cat
    }

    /**
     * The steps run in order: length check, connection, history save and search, then the field
     * tint and keyboard reset. The reset steps run even when the connection fails.
     */
    private fun doSearch(historyArray : ArrayList<String>) {

        // Error for small length. Minimum search length needed is set to 3.
        if (this.searchField.length() <= 2) {
            // Tints the field red and returns early, which leaves the keyboard open. For example,
            // "ab" (2 characters) fails and "abc" passes.
            this.searchField.backgroundTintList = context!!.getColorStateListCompat(R.color.RED)
            Toast.makeText(context, R.string.search_small_entry, Toast.LENGTH_SHORT).show()
            return
        }

        // Finalize search data
        val pType = this.programType
        val cate = this.category

        // Remember the current device.
        val device = this.getDevice()
        // Nothing is saved or sent unless connectToDevice reports success for the device that
        // getDevice returned.
        if (this.connectToDevice(device)) {
            if (this.searchField.text.isNotEmpty()) {
                // History is capped at six entries. Once it is full, the entry at index 1 is
                // dropped and the new query is appended, so index 0 stays fixed and the size stays
                // at six.
                if (historyArray.size >= 6) {
                    historyArray.removeAt(1)
                    historyArray.add(this.searchField.text.toString())
                } else {
                    historyArray.add(this.searchField.text.toString())
                }

                val historyText = StringBuilder()
                historyArray.forEach { e ->
                    historyText.append(e)
                    historyText.append(historySeparator)
                }
                // Each entry was followed by the separator, so the last separator is cut off.
                // Entries "a" and "b" give "a%^%^b%^%^", which is saved as "a%^%^b".
                Prefs.putString(historyPrefName, historyText.subSequence(0, historyText.length - historySeparator.length).toString())

                // A new adapter replaces the old one so the list shows the query just added.
                this.resultsRecycler.adapter =
                        SearchHistoryAdapter(historyArray.toList(),
                                context!!,
                                { item -> getSearchField().setText(item) })

                // The search is skipped with no message when the device or its remote control is
                // null.
                device?.deviceRemoteControl?.remoteSearch(this.searchField.text.toString(), pType, cate)
                this.startRemoteControl(false)
            }
        }

        // Reset the error states (colors kai ta loipa).
        this.searchField.backgroundTintList = context!!.getColorStateListCompat(R.color.remote_text_grey)

        // Hide the keyboard once everything is done.
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.searchButton.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
