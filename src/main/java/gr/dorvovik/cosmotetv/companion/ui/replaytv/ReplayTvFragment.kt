/*
 * Sets up the replay screen: a day pager with tabs and a channel list fed by ReplayTvViewModel.
 * Channels flow from the view model's LiveData into ChannelListAdapter. A tap on a row updates the
 * adapter's highlight, the view model's selection and the list's scroll. The highlighted index is
 * written to the saved state and read back when the fragment is recreated. All wiring happens in
 * onActivityCreated, after the view exists.
 */
package gr.dorvovik.cosmotetv.companion.ui.replaytv

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.itemanimators.ScaleUpAnimator
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.extensions.styleTabLayout
import gr.dorvovik.cosmotetv.companion.models.mem.node.Channel
import gr.dorvovik.cosmotetv.companion.utils.CenterLayoutManager
import gr.dorvovik.cosmotetv.smartremote.R
import gr.dorvovik.cosmotetv.smartremote.R.id as ViewIds
import javax.inject.Inject

class ReplayTvFragment : BaseUpnpFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var replayTvViewModel: ReplayTvViewModel

    private val channelAdapter = ChannelListAdapter()

    override fun getTitle(): String? = getString(R.string.nav_replay_tv)

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_replay_tv, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read back in onActivityCreated.
        outState.putInt("selectedChannelPos", channelAdapter.selectedPosition)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        replayTvViewModel = ViewModelProviders.of(this, viewModelFactory).get(ReplayTvViewModel::class.java)

        //region Date viewpager
        val dateTabPagerAdapter = DayPagerAdapter(context!!, childFragmentManager)
        // Eight pages cover today and the seven days before it. The count is set before the
        // adapter is attached so that the pager reads it.
        dateTabPagerAdapter.dayCount = 8

        view!!.findViewById<ViewPager>(ViewIds.vpReplayTvPlaybills)!!.adapter = dateTabPagerAdapter
        // Index 7 is the last page, which DayPagerAdapter maps to today.
        view!!.findViewById<ViewPager>(ViewIds.vpReplayTvPlaybills)!!.currentItem = dateTabPagerAdapter.dayCount - 1
        view!!.findViewById<TabLayout>(ViewIds.tlDay)!!.styleTabLayout()
        // The tab titles come from the adapter's getPageTitle.
        view!!.findViewById<TabLayout>(ViewIds.tlDay)!!.setupWithViewPager(view!!.findViewById<ViewPager>(ViewIds.vpReplayTvPlaybills)!!)
        //endregion



        //region Channel list adapter
        val channelLayoutManager = CenterLayoutManager(context!!)

        var selectedChannelPos = 0
        if (savedInstanceState != null){
            selectedChannelPos = savedInstanceState.getInt("selectedChannelPos", 0)
        }

        // The highlight is restored before any channels arrive, so the first bind after the list
        // is posted already dims the right rows.
        channelAdapter.setSelectedPosition(selectedChannelPos)


        // The adapter passes the row's position at the time of the tap. The view model is given
        // the Channel itself, not the index.
        channelAdapter.onChannelClick = { channel: Channel, pos ->
            channelAdapter.setSelectedPosition(pos)
            replayTvViewModel.setSelectedChannel(channel)

            view!!.findViewById<RecyclerView>(ViewIds.lstChannels)!!.scrollToPosition(pos)
        }


        val animator = ScaleUpAnimator()
        // Only insertions animate, with a 250 ms scale-up. A change duration of zero makes the
        // rebinding from setSelectedPosition show at once.
        animator.changeDuration = 0L
        animator.addDuration = 250L
        animator.removeDuration = 0L

        view!!.findViewById<RecyclerView>(ViewIds.lstChannels)!!.itemAnimator = animator
        view!!.findViewById<RecyclerView>(ViewIds.lstChannels)!!.layoutManager = channelLayoutManager

        view!!.findViewById<RecyclerView>(ViewIds.lstChannels)!!.adapter = channelAdapter


        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        replayTvViewModel.channels.observe(viewLifecycleOwner, Observer {
            // Null or empty emissions are skipped, and the adapter keeps whatever list it already
            // had.
            channels ->

            if(channels == null || channels.isEmpty()) return@Observer

            // A default is picked only when nothing is selected yet, so a retained ViewModel keeps
            // its channel. A restored index outside the new list falls back to the first channel.
            if(replayTvViewModel.selectedChannel == null){
                replayTvViewModel.setSelectedChannel(channels.getOrElse(selectedChannelPos) { channels[0] })
            }

            // The list swap is deferred to the RecyclerView's message queue. The whole data set is
            // then reported as changed.
            view!!.findViewById<RecyclerView>(ViewIds.lstChannels)!!.post {
                channelAdapter.channels = channels
                channelAdapter.notifyDataSetChanged()
            }
        })

        //endregion

    }


}
