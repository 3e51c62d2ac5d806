/*
 * Wires the click and long-click handlers of a playbill details screen to its target activity, and
 * removes them again on unbind. The constructor looks up each view in the source hierarchy, keeps
 * a reference to it, and attaches a listener that forwards to the target. unbind clears the same
 * listeners and references. Five control buttons share onClickStbControls, which receives the
 * clicked view so it can tell them apart. The constructor runs first, and unbind may run only
 * once.
 */
package gr.dorvovik.cosmotetv.companion.ui.playbilldetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class PlaybillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released and makes a second
   * unbind throw.
   */
  private PlaybillDetailsActivity target;

  private View watchView;

  private View catchUpView;

  private View downloadView;

  private View recordSeriesView;

  private View recordEpisodeView;

  private View backView;

  private View posterView;

  /**
   * source is the root view to search; findRequiredView throws an exception naming the handler
   * when an id is absent, so every view except the back button must exist in the layout.
   */
  public PlaybillDetailsActivity_ViewBinding(final PlaybillDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnWatch, "method 'onClickStbControls'");
    watchView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not fire onClickStbControls twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStbControls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCatchUp, "method 'onClickStbControls'");
    catchUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStbControls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDownload, "method 'onClickStbControls'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStbControls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecordSeries, "method 'onClickStbControls'");
    recordSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStbControls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecordEpisode, "method 'onClickStbControls'");
    recordEpisodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStbControls(v);
      }
    });
    // The back button is optional in this layout
    view = source.findViewById(R.id.btnBack);
    // findViewById returns null instead of throwing, so backView stays null in layouts without the
    // button and unbind has to check it.
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickBack();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.imgPoster, "method 'onLongClickPoster'");
    posterView = view;
    // The handler's boolean is returned unchanged: true consumes the long press, false reports it
    // as unhandled.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClickPoster();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before the listeners are cleared, so the already-cleared state holds even
    // if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    watchView.setOnClickListener(null);
    watchView = null;
    catchUpView.setOnClickListener(null);
    catchUpView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    recordSeriesView.setOnClickListener(null);
    recordSeriesView = null;
    recordEpisodeView.setOnClickListener(null);
    recordEpisodeView = null;
    // backView is only set when the optional button was found, so this check matches the
    // constructor.
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    posterView.setOnLongClickListener(null);
    posterView = null;
  }
}
