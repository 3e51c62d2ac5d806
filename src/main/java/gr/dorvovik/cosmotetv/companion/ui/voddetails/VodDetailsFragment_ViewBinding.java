/*
 * Connects the VOD details screen's watch, favorite, download and trailer views to one
 * onClickStbControls handler, and the poster to a long-press handler. Each of the four click views
 * passes itself as the argument, so the fragment has to branch on the view to choose the action.
 * All five views are required when binding. unbind() removes each listener and clears the
 * references in the same order they were bound.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class VodDetailsFragment_ViewBinding implements Unbinder {
    private VodDetailsFragment target;

    private View btnWatch;
    private View btnFavorite;
    private View btnDownload;
    private View txtTrailer;
    private View imgPoster;

    public VodDetailsFragment_ViewBinding(final VodDetailsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnWatch, "method 'onClickStbControls'");
        btnWatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStbControls(v);
            }
        });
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
        view = Utils.findRequiredView(source, R.id.txtTrailer, "method 'onClickStbControls'");
        txtTrailer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStbControls(v);
            }
        });
        // Unlike the other views, the poster gets a plain long-click listener with no debouncing.
        view = Utils.findRequiredView(source, R.id.imgPoster, "method 'onLongClickPoster'");
        imgPoster = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The returned boolean tells Android whether the long press was consumed;
                // returning false lets the framework continue handling the press.
                return target.onLongClickPoster();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Listeners are removed before the fields are nulled because the anonymous listeners
        // capture the fragment through the final constructor parameter, not through the field.
        btnWatch.setOnClickListener(null);
        btnWatch = null;
        btnFavorite.setOnClickListener(null);
        btnFavorite = null;
        btnDownload.setOnClickListener(null);
        btnDownload = null;
        txtTrailer.setOnClickListener(null);
        txtTrailer = null;
        imgPoster.setOnLongClickListener(null);
        imgPoster = null;
    }
}
