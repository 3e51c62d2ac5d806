/*
 * Abstract fragment that exposes the currently selected genre id.
 */
package gr.dorvovik.cosmotetv.companion.ui.program

import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment

abstract class BaseProgramFragment: BaseUpnpFragment() {

	abstract fun getSelectedGenreId(): Int?
}
