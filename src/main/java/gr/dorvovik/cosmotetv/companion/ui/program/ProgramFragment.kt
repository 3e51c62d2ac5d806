/*
 * Hosts the program guide. It inflates a parent layout and, in onActivityCreated, picks a portrait
 * or landscape child fragment and puts it in containerProgram. The selected genre id survives
 * recreation through the saved state: onSaveInstanceState reads it from the current child, and
 * onActivityCreated hands it to the new child's arguments under the same "selectedGenreId" key. A
 * PlayingNowViewModel is fetched from the injected factory, so viewModelFactory must be injected
 * before onActivityCreated runs.
 */
package gr.dorvovik.cosmotetv.companion.ui.program

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment
import gr.dorvovik.cosmotetv.companion.extensions.replaceFragment
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowViewModel
import gr.dorvovik.cosmotetv.smartremote.R
import javax.inject.Inject

class ProgramFragment : BaseUpnpFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var playingNowViewModel: PlayingNowViewModel

    private lateinit var unbinder: Unbinder
    /**
     * Assigned only in onActivityCreated and read by onSaveInstanceState.
     */
    private lateinit var childFragment: BaseProgramFragment

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_program_parent, container, false)
        // The binding is released in onDestroyView, and each new view gets its own Unbinder.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    /**
     * childFragment is lateinit, so onActivityCreated() must have run before state is saved or
     * this throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when a genre is selected; onActivityCreated() uses containsKey, so a missing
        // key reads as no selection.
        childFragment.getSelectedGenreId()?.let {
            outState.putInt("selectedGenreId", it)
        }
    }

    override fun getTitle(): String = getString(R.string.nav_program)

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        playingNowViewModel = ViewModelProviders.of(this, viewModelFactory).get(PlayingNowViewModel::class.java)
        // containsKey is needed because getInt returns 0 for a missing key, and that 0 would
        // otherwise be passed on as a genre id.
        val selectedGenreId = if (savedInstanceState != null && savedInstanceState.containsKey("selectedGenreId")) {
            savedInstanceState.getInt("selectedGenreId")
        } else {
            null
        }
        // Portrait when isPortrait is true, landscape otherwise. Both get the restored
        // genre under the same key.
        this.childFragment = if (isPortrait) {
            ProgramFragmentPortrait().apply {
                arguments = Bundle().apply {
                    if (selectedGenreId != null) {
                        putInt("selectedGenreId", selectedGenreId)
                    }
                }
            }
        } else {
            ProgramFragmentLandscape().apply {
                arguments = Bundle().apply {
                    if (selectedGenreId != null) {
                        putInt("selectedGenreId", selectedGenreId)
                    }
                }
            }
        }
        // Each call replaces whatever child is in containerProgram, so only the genre id is
        // carried over from a previous child, through the arguments built above.
        childFragmentManager.replaceFragment(this.childFragment, toBackStack = false, containerId = R.id.containerProgram)
    }

}
