/*
 * Attaches the filter button's click handler to a playing-now child fragment and detaches it on
 * unbind. The constructor requires the filter view in the source hierarchy and forwards debounced
 * clicks along with the clicked view. unbind may run once, clearing the listener and both
 * references.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class PlayingNowChildFragment_ViewBinding implements Unbinder {
  private PlayingNowChildFragment target;

  private View fabFilterView;

  public PlayingNowChildFragment_ViewBinding(final PlayingNowChildFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fabFilter, "method 'onClickFabFilter'");
    fabFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFabFilter(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fabFilterView.setOnClickListener(null);
    fabFilterView = null;
  }
}
