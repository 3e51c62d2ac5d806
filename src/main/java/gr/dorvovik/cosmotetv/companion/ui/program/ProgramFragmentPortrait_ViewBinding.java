/*
 * Binds the filter button of the portrait program fragment to onClickFabFilter, passing the
 * clicked view. The view is required in the source hierarchy and clicks are debounced. unbind
 * clears the listener and both references, and throws if the bindings were already cleared.
 */
package gr.dorvovik.cosmotetv.companion.ui.program;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class ProgramFragmentPortrait_ViewBinding implements Unbinder {
  private ProgramFragmentPortrait target;

  private View fabFilterView;

  public ProgramFragmentPortrait_ViewBinding(final ProgramFragmentPortrait target, View source) {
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
