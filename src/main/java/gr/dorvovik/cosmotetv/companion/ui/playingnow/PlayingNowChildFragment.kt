/*
 * Shows the channels that are on air now, with their playbills, in a list inside a parent
 * fragment. It shares a PlayingNowViewModel scoped to that parent. onActivityCreated picks an
 * adapter by orientation and observes the view model's genre lists and playbills, pushing each
 * update into the adapter and then refreshing the whole list. The selected genre id lives in a
 * field: it is saved to and restored from the state bundle, and the filter popup changes it. The
 * fragment must be nested in a parent fragment and must be given an arguments bundle.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.extensions.getHexColor
import gr.dorvovik.cosmotetv.companion.models.GenreChannels
import gr.dorvovik.cosmotetv.companion.models.mem.PlayBillItem
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity
import gr.dorvovik.cosmotetv.companion.utils.HtmlUtils
import gr.dorvovik.cosmotetv.smartremote.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_playing_now_child.*

class PlayingNowChildFragment : BaseUpnpFragment() {

    // Bound in onCreateView and released in onDestroyView.
    private lateinit var unbinder: Unbinder

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Taken from the parent fragment's ViewModelProvider, so child fragments under the same parent
    // share one instance and its data.
    private lateinit var playingNowViewModel: PlayingNowViewModel
    // Star-projected because it holds either PlayingNowChannelAdapter or PlayingNowGenreAdapter,
    // depending on orientation.
    internal lateinit var adapter: ChannelListAdapter<*>
    // Null until state is restored or the first portrait genre list arrives; in portrait it is the
    // genre whose channels are listed and which the popup highlights.
    internal var selectedGenreId: Int? = null
    // The latest non-empty portrait genre list, which the filter popup is built from; it stays
    // null in landscape.
    internal var genreChannels: List<GenreChannels>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_playing_now_child, container, false)
        // Binding also wires the fabFilter click to onClickFabFilter.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only when a genre is selected, so its absence on restore means there
        // was no selection.
        selectedGenreId?.let {
            outState.run {
                putInt(KEY_SELECTED_GENRE_ID, it)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only a missing bundle throws; if showNext is absent, getBoolean returns false.
        val arguments = arguments ?: throw IllegalArgumentException("You must supply showNext")
        val showNext = arguments.getBoolean(KEY_SHOW_NEXT)
        // parentFragment!! throws when this fragment is not nested in another fragment.
        playingNowViewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(PlayingNowViewModel::class.java)
        // genre restored from the saved state; the observers below compare against this value
        val savedGenreId = savedInstanceState?.run {
            // containsKey is needed because getInt returns 0 for a missing key, which would be
            // read as a real genre id.
            if (containsKey(KEY_SELECTED_GENRE_ID)) {
                getInt(KEY_SELECTED_GENRE_ID)
            } else {
                null
            }
        }
        selectedGenreId = savedGenreId

        // In portrait, one genre's channels are shown with a filter FAB. In landscape, the list
        // is grouped by genre and scrolls to the saved genre.
        if(isPortrait){
            // Watching live plays the channel on the device, watching replay plays that item, and
            // anything else opens the details screen.
            adapter = PlayingNowChannelAdapter(showNext, { item: PlayBillItem, channel: Channel, watchLive: Boolean, watchReplay: Boolean ->
                if (watchLive) {
                    withDevice(getDevice()) {
                        playChannel(it, channel)
                    }
                } else if (watchReplay) {
                    withDevice(getDevice()) {
                        (activity as BaseActivity).playPlaybill(it, item)
                    }
                } else {
                    handleIntent(PlaybillDetailsActivity
                            .createIntent(context!!, channel, item))
                }
            }, {
                // The adapter calls this to have the view model load playbills; the results come
                // back through playbillsLiveData, observed below.
                playingNowViewModel.requestPlaybill(it)
            })

            playingNowViewModel.channelsByGenreWithAll.observe(viewLifecycleOwner, object : Observer<List<GenreChannels>> {
                override fun onChanged(all: List<GenreChannels>?) {
                    // Null or empty updates are ignored, which keeps the previous list and FAB
                    // state.
                    if (all != null && all.isNotEmpty()) {
                        genreChannels = all
                        val currentGenreId = selectedGenreId
                        if (currentGenreId != null) {
                            // If the selected genre is no longer in the list, the first genre is
                            // shown instead.
                            val selected = all.firstOrNull { it.genre.genreId == currentGenreId } ?: all.first()
                            // The fallback is stored as the new selection. For example, a saved id
                            // 7 that is absent from genres [3, 5] becomes 3.
                            selectedGenreId = selected.genre.genreId
                            adapter.setChannels(selected.channels)
                            adapter.notifyDataSetChanged()
                        } else {
                            // default to the first genre, shown as "all"
                            val selected =
                                all.first().apply {
                                    // This renames the first genre object in the view model's
                                    // list. The popup labels and the name-based lookup in
                                    // onMenuItemClick then see this string.
                                    genre.genreName = getString(R.string.gen_all)
                                    selectedGenreId = genre.genreId
                                }
                            adapter.setChannels(selected.channels)
                            adapter.notifyDataSetChanged()
                        }
                        // The FAB appears only once data exists, so the popup has entries to show.
                        fabFilter.show()
                    }
                }
            })
            lstChannels.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scrolling toward the end (dy > 0) hides the FAB; a dy of zero or upward
                    // scrolling shows it.
                    if (dy > 0) {
                        fabFilter.hide()
                    } else {
                        fabFilter.show()
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }

        else{
            adapter = PlayingNowGenreAdapter(showNext, { item: PlayBillItem, channel: Channel, watchLive: Boolean, watchReplay: Boolean ->
                if (watchLive) {
                    withDevice(getDevice()) {
                        playChannel(it, channel)
                    }
                } else if (watchReplay) {
                    withDevice(getDevice()) {
                        (activity as BaseActivity).playPlaybill(it, item)
                    }
                } else {
                    handleIntent(PlaybillDetailsActivity
                            .createIntent(context!!, channel, item))
                }
            }, {
                playingNowViewModel.requestPlaybill(it)
            })
            playingNowViewModel.channelsByGenre.observe(viewLifecycleOwner, object : Observer<List<GenreChannels>> {
                override fun onChanged(all: List<GenreChannels>?) {
                    // Landscape passes the whole genre list, and the adapter groups the channels
                    // by genre.
                    adapter.setChannels(all)
                    adapter.notifyDataSetChanged()
                    // This matches against savedGenreId, captured when the fragment was created,
                    // not the current field, so every update scrolls back to the restored genre.
                    val index = all?.indexOfFirst { it.genre.genreId == savedGenreId }
                    // index is null only when the list itself is null.
                    if (index != null) {
                        val mgr = lstChannels.layoutManager as LinearLayoutManager
                        mgr.scrollToPositionWithOffset(index, 0)
                    }
                }
            })
        }
        lstChannels.setHasFixedSize(true)
        // Set before the adapter is attached, because RecyclerView rejects changing stable ids
        // once the adapter has registered observers.
        adapter.setHasStableIds(true)
        lstChannels.adapter = adapter


        // Playbills arrive keyed by int in a SparseArray; each update redraws the whole list in
        // both orientations.
        playingNowViewModel.playbillsLiveData.observe(viewLifecycleOwner, object : Observer<SparseArray<ArrayList<PlayBillItem>>> {
            override fun onChanged(playbills: SparseArray<ArrayList<PlayBillItem>>?) {
                adapter.setPlayBills(playbills)
                adapter.notifyDataSetChanged()
            }
        })
    }

    @OnClick(R.id.fabFilter)
    fun onClickFabFilter(view: View) {
        val popup = PopupMenu(context!!, view)
        genreChannels?.forEach { genre ->
            val genreId = genre.genre.genreId
            // The selected genre's title is wrapped in a font tag using the green color resource
            // as hex, then parsed into a styled Spanned.
            val title: CharSequence = if (selectedGenreId == null || genreId != selectedGenreId) {
                genre.genre.genreName
            } else {
                val htmlString = "<font color=\"" + context!!.getHexColor(R.color.dorvovik_green) + "\">" +
                        genre.genre.genreName + "</font>"
                HtmlUtils.fromHtml(htmlString)
            }
            // Every item uses group 0 and order 0, so the menu keeps the order of genreChannels.
            popup.menu.add(0, id, 0, title)
        }
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // toString drops the color span, so the highlighted entry still matches by its
                // plain name; if two genres share a name, the first one wins.
                val genreName = item.title.toString()
                val selected = genreChannels?.firstOrNull { it.genre.genreName == genreName }
                selected?.let {
                    selectedGenreId = it.genre.genreId
                    adapter.setChannels(it.channels)
                    adapter.notifyDataSetChanged()
                    // After swapping the channel list, the view jumps back to the top.
                    scrollToPosition(0, 0)
                }
                return true
            }
        })
        popup.show()
    }

    // Assumes lstChannels uses a LinearLayoutManager; the cast throws otherwise.
    fun scrollToPosition(index: Int, offset: Int) {
        val mgr = lstChannels.layoutManager as LinearLayoutManager
        mgr.scrollToPositionWithOffset(index, offset)
    }

    companion object {

        /**
         * Bundle keys: the saved selection and the argument the creator must supply.
         */
        private const val KEY_SELECTED_GENRE_ID = "selectedGenreId"
        private const val KEY_SHOW_NEXT = "showNext"
    }


}
