/*
 * Wires three image buttons in a MainActivity layout to its onClickNavigationButtons handler, and
 * removes that wiring again on unbind. The constructor finds each button in the source view and
 * keeps a reference to it so that unbind can clear its listener. Unbind may run only once.
 */
package gr.dorvovik.cosmotetv.companion.ui;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnSearchView;

  private View btnSettingsView;

  private View btnHelpView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the exception message names the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClickNavigationButtons'");
    btnSearchView = view;
    // The debouncing listener drops a repeated click until the previous one has been dispatched,
    // and castParam then passes the view on as an ImageButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationButtons(Utils.castParam(p0, "doClick", 0, "onClickNavigationButtons", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSettings, "method 'onClickNavigationButtons'");
    btnSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationButtons(Utils.castParam(p0, "doClick", 0, "onClickNavigationButtons", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHelp, "method 'onClickNavigationButtons'");
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationButtons(Utils.castParam(p0, "doClick", 0, "onClickNavigationButtons", 0, ImageButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSettingsView.setOnClickListener(null);
    btnSettingsView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
  }
}
