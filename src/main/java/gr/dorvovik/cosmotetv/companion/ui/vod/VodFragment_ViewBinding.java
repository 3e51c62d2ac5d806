/*
 * Binds the VOD fragment's required filter button to onClickFabFilter, passing the clicked view
 * along, and clears that listener in unbind().
 */
package gr.dorvovik.cosmotetv.companion.ui.vod;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class VodFragment_ViewBinding implements Unbinder {
    private VodFragment target;

    private View fabFilter;

    public VodFragment_ViewBinding(final VodFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fabFilter, "method 'onClickFabFilter'");
        fabFilter = view;
        // The debouncing listener drops repeat taps that arrive before the previous click has
        // finished, so a fast double tap reaches onClickFabFilter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFabFilter(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() finds target already null and throws, so each binding instance is
        // single-use.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        fabFilter.setOnClickListener(null);
        fabFilter = null;
    }
}
