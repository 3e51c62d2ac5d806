/*
 * Declares an `AndroidInjector` for `VodFragment` and its abstract `AndroidInjector.Builder`,
 * nested in an empty abstract class.
 */
package gr.dorvovik.cosmotetv.companion.di2;

import dagger.android.AndroidInjector;

import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment;

public abstract class VodFragmentModule {

    public interface Factory extends AndroidInjector<VodFragment> {
        abstract class Builder extends AndroidInjector.Builder<VodFragment> {
        }
    }
}
