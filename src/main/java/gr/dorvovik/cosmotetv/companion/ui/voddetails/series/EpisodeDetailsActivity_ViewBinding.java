/*
 * Wires the episode details activity's watch, favorite and download views to onClickStbControls,
 * an optional back view to onClickBack, and the poster to onLongClickPoster. The back view is
 * looked up without the required check, so layouts without it still bind. The other four views
 * must be present or construction throws. unbind() undoes each listener once and leaves every
 * field null.
 */
package gr.dorvovik.cosmotetv.companion.ui.voddetails.series;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class EpisodeDetailsActivity_ViewBinding implements Unbinder {
    private EpisodeDetailsActivity target;

    private View btnWatch;
    private View btnFavorite;
    private View btnDownload;
    private View btnBack;
    private View imgPoster;

    public EpisodeDetailsActivity_ViewBinding(final EpisodeDetailsActivity target, View source) {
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
        // The back button is optional and only bound when present in the layout
        view = source.findViewById(R.id.btnBack);
        // The field is stored even when the lookup returns null; that null is what unbind() checks
        // to skip the back view.
        btnBack = view;
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickBack();
                }
            });
        }
        // As with the other required views, a missing poster id throws IllegalStateException with
        // the long-press method named in the message.
        view = Utils.findRequiredView(source, R.id.imgPoster, "method 'onLongClickPoster'");
        imgPoster = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The handler's boolean decides whether the long press counts as consumed.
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

        btnWatch.setOnClickListener(null);
        btnWatch = null;
        btnFavorite.setOnClickListener(null);
        btnFavorite = null;
        btnDownload.setOnClickListener(null);
        btnDownload = null;
        // This guard is needed because btnBack is the only field here that can be null; calling
        // setOnClickListener on an absent back view would throw NullPointerException.
        if (btnBack != null) {
            btnBack.setOnClickListener(null);
            btnBack = null;
        }
        imgPoster.setOnLongClickListener(null);
        imgPoster = null;
    }
}
