/*
 * Wires the watch and download buttons of a replay TV child fragment's layout to the fragment's
 * onClickStbControls handler, passing the tapped view so one handler can tell the two buttons
 * apart. The constructor binds whichever of the two views the layout contains. unbind() detaches
 * those listeners, drops the references, and may run only once per binding.
 */
package gr.dorvovik.cosmotetv.companion.ui.replaytv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class ReplayTvChildFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks this binding as already cleared.
     */
    private ReplayTvChildFragment target;

    private View btnWatch;
    private View btnDownload;

    public ReplayTvChildFragment_ViewBinding(final ReplayTvChildFragment target, View source) {
        this.target = target;

        View view;
        // Both buttons are optional: they are only bound when present in the layout
        view = source.findViewById(R.id.btnWatch);
        if (view != null) {
            btnWatch = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickStbControls(v);
                }
            });
        }
        view = source.findViewById(R.id.btnDownload);
        if (view != null) {
            btnDownload = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickStbControls(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // A field stays null when its button is absent from the layout, so these checks skip views
        // that were never bound.
        if (btnWatch != null) {
            btnWatch.setOnClickListener(null);
            btnWatch = null;
        }
        if (btnDownload != null) {
            btnDownload.setOnClickListener(null);
            btnDownload = null;
        }
    }
}
