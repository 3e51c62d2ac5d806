/*
 * Binds the series details fragment's favorite and download views to its shared onClickStbControls
 * handler, passing the tapped view so the fragment can tell which action was chosen. Both views
 * are required, and unbind() detaches them and must not be called twice.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails.series;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class SeriesDetailsFragment_ViewBinding implements Unbinder {
    private SeriesDetailsFragment target;

    private View btnFavorite;
    private View btnDownload;

    public SeriesDetailsFragment_ViewBinding(final SeriesDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Construction stops at the first missing required view, so a layout lacking btnFavorite
        // fails before btnDownload is looked up.
        view = Utils.findRequiredView(source, R.id.btnFavorite, "method 'onClickStbControls'");
        btnFavorite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStbControls(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDownload, "method 'onClickStbControls'");
        btnDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStbControls(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes the guard above reject any later unbind() call.
        target = null;

        btnFavorite.setOnClickListener(null);
        btnFavorite = null;
        btnDownload.setOnClickListener(null);
        btnDownload = null;
    }
}
