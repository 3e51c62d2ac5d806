/*
 * Binds two controls of the landscape program fragment: a go-to-now button whose handler takes no
 * arguments, and a filter button whose handler receives the clicked view. Both views are required
 * in the source hierarchy. unbind releases both listeners and references; a second call throws
 * because target is already null.
 */
package gr.dorvovik.cosmotetv.companion.ui.program;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class ProgramFragmentLandscape_ViewBinding implements Unbinder {
  private ProgramFragmentLandscape target;

  private View gotoNowView;

  private View fabFilterView;

  public ProgramFragmentLandscape_ViewBinding(final ProgramFragmentLandscape target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnGotoNow, "method 'onClickGotoNow'");
    gotoNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not forwarded because onClickGotoNow takes no parameters.
        target.onClickGotoNow();
      }
    });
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

    gotoNowView.setOnClickListener(null);
    gotoNowView = null;
    fabFilterView.setOnClickListener(null);
    fabFilterView = null;
  }
}
