/*
 * Shows one genre's channels in a list, with a floating filter button that opens a genre picker
 * popup. Data comes from a PlayingNowViewModel shared through the parent fragment. Its
 * genre-channel list decides which channels the adapter holds, and its playbill data fills in
 * programmes per channel. The data observer, the popup and getSelectedGenreId all read or write
 * selectedGenreId. Tapping a channel either opens its details screen or plays it on a device.
 */
package gr.dorvovik.cosmotetv.companion.ui.program

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import gr.dorvovik.cosmotetv.companion.extensions.getHexColor
import gr.dorvovik.cosmotetv.companion.models.GenreChannels
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowViewModel
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsActivity
import gr.dorvovik.cosmotetv.companion.utils.HtmlUtils
import gr.dorvovik.cosmotetv.smartremote.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_program_list.*

class ProgramFragmentPortrait : BaseProgramFragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var playingNowViewModel: PlayingNowViewModel
    private lateinit var unbinder: Unbinder
    private var genreChannels: List<GenreChannels>? = null
    private var selectedGenreId: Int? = null
    private lateinit var adapter: ProgramListAdapter

	companion object {}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_program_list, container, false).apply {
			unbinder = ButterKnife.bind(this@ProgramFragmentPortrait, this)
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Scoping to parentFragment shares one view model with the parent, so this fragment must
		// be nested; parentFragment!! throws otherwise.
		playingNowViewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(PlayingNowViewModel::class.java)

		// The field starts from the argument's genre, so later genre-list emissions keep
		// the one last picked from the popup.
		selectedGenreId = if (arguments?.containsKey("selectedGenreId") == true) arguments?.getInt("selectedGenreId") else null
		// The first listener argument chooses between opening ChannelDetailsActivity with the
		// channel as an extra and playing it on the device; the second asks the view model for
		// that channel's playbill.
		adapter = ProgramListAdapter(
				listener = { channel: Channel, playOnDevice: Boolean ->
					if (!playOnDevice) {
						startActivity(Intent(context!!, ChannelDetailsActivity::class.java).apply {
							putExtra("channelData", channel)
						})
					} else {
						withDevice(getDevice()) { device ->
							playChannel(device, channel) }
					}
				},
				fetchMoreDataListener = { channel -> playingNowViewModel.requestPlaybill(channel) })

		playingNowViewModel.channelsByGenreWithAll.observe(this, Observer {
			it?.let {
				// Fall back to the first genre when the requested one is not in the list
				val shown = if (selectedGenreId != null) it.firstOrNull { it.genre.genreId == selectedGenreId } ?: it.first() else it.first().apply {
					genre.genreName = getString(R.string.gen_all)
				}

				adapter.channels = shown.channels
				adapter.notifyDataSetChanged()
				genreChannels = it
				// Storing the shown genre's id means a missing or null requested genre becomes the
				// first genre's id from here on.
				this.selectedGenreId = shown.genre.genreId
				fabFilter.show()
			}
		})
		// Each playbill emission replaces the adapter's whole programme map and redraws every row.
		playingNowViewModel.playbillsLiveData.observe(this, Observer { data ->
			adapter.programsByChannel = data
			adapter.notifyDataSetChanged()
		})
		lstChannels.apply {
			this.adapter = this@ProgramFragmentPortrait.adapter

		}
		lstChannels
				.addOnScrollListener(object : RecyclerView.OnScrollListener()
		{
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				// Scrolling down (dy > 0) hides the button; scrolling up or a zero delta shows it
				// again.
				if(dy > 0)
					fabFilter.hide()
				else
					fabFilter.show()
				super.onScrolled(recyclerView, dx, dy)
			}
		})
	}

	fun onClickFabFilter(view: View)
	{
		val popup = PopupMenu(context!!, view)
		// Before the first genre emission genreChannels is null, so the popup opens with no items.
		genreChannels?.forEachIndexed { _, genreChannels ->
			// The selected genre is shown highlighted
			val genreText = if (selectedGenreId != null && genreChannels.genre.genreId == selectedGenreId) {
				HtmlUtils.fromHtml("<font color=\"${context!!.getHexColor(R.color.dorvovik_green)}\">${genreChannels.genre.genreName}</font>")
			} else {
				genreChannels.genre.genreName
			}
			// Every item gets the same id, so the click handler below finds the genre by matching
			// its title text.
			popup.menu.add(0, id, 0, genreText)
		}

		popup.setOnMenuItemClickListener { item ->
			genreChannels?.firstOrNull { it.genre.genreName == item.title.toString() }?.let {
				selectedGenreId = it.genre.genreId
				adapter.channels = it.channels
				// After swapping channels, the list jumps back to its first row.
				adapter.notifyDataSetChanged()
				(lstChannels.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
			}
			true
		}
		popup.show()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releases the ButterKnife bindings made in onCreateView once the view is gone.
		unbinder.unbind()
	}

	// Null until the arguments or the first genre emission set it.
	override fun getSelectedGenreId(): Int? = selectedGenreId
}
