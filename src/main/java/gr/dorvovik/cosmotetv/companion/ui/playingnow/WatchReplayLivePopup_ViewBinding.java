/*
 * Connects the two buttons of a watch popup, one for live viewing and one for replay, to separate
 * handlers on the popup. Both views must be present in the source hierarchy. Each gets a debounced
 * click listener that passes the clicked view on. unbind clears both listeners and references and
 * throws if called again.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class WatchReplayLivePopup_ViewBinding implements Unbinder {
  private WatchReplayLivePopup target;

  private View watchLiveView;

  private View watchReplayTvView;

  public WatchReplayLivePopup_ViewBinding(final WatchReplayLivePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnWatchLive, "method 'onClickWatchLive'");
    watchLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWatchLive(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWatchReplayTv, "method 'onClickWatchReplayTv'");
    watchReplayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWatchReplayTv(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a double release fails here instead of touching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    watchLiveView.setOnClickListener(null);
    watchLiveView = null;
    watchReplayTvView.setOnClickListener(null);
    watchReplayTvView = null;
  }
}
