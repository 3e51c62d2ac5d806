/*
 * Wires five views of the welcome screen to click handlers on the activity and undoes that wiring
 * on unbind. The constructor looks up each view by id inside source, keeps it in a field and
 * attaches a debouncing click listener. Four of the views pass the clicked view, cast to
 * ImageView, to welcomeOnClick, and the fifth calls onClickBackground with no argument. unbind is
 * meant to run once after construction: it drops the target and every listener, and a second call
 * throws.
 */
package gr.dorvovik.cosmotetv.companion.ui.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class WelcomeScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is what marks the bindings as already
   * cleared.
   */
  private WelcomeScreenActivity target;

  private View viewWelcomeEpg;

  private View viewWelcomePair;

  private View viewWelcomeRemoteControl;

  private View viewWelcomeStb;

  private View viewWelcomeBlurView;

  public WelcomeScreenActivity_ViewBinding(final WelcomeScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is missing from source, and
    // the description string names the handler in that error.
    view = Utils.findRequiredView(source, R.id.welcome_epg, "method 'welcomeOnClick'");
    viewWelcomeEpg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam checks that the clicked view is an ImageView before the call, so each view
        // routed to welcomeOnClick must be an ImageView in the layout.
        target.welcomeOnClick(Utils.castParam(clicked, "doClick", 0, "welcomeOnClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_pair, "method 'welcomeOnClick'");
    viewWelcomePair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.welcomeOnClick(Utils.castParam(clicked, "doClick", 0, "welcomeOnClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_remote_control, "method 'welcomeOnClick'");
    viewWelcomeRemoteControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.welcomeOnClick(Utils.castParam(clicked, "doClick", 0, "welcomeOnClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_stb, "method 'welcomeOnClick'");
    viewWelcomeStb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.welcomeOnClick(Utils.castParam(clicked, "doClick", 0, "welcomeOnClick", 0, ImageView.class));
      }
    });
    // The blurred backdrop has its own handler, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.welcome_blur_view, "method 'onClickBackground'");
    viewWelcomeBlurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBackground();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeScreenActivity target = this.target;
    // Reading target first lets a second unbind fail loudly instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener stops later clicks from reaching the released activity; nulling each
    // field drops the view reference.
    viewWelcomeEpg.setOnClickListener(null);
    viewWelcomeEpg = null;
    viewWelcomePair.setOnClickListener(null);
    viewWelcomePair = null;
    viewWelcomeRemoteControl.setOnClickListener(null);
    viewWelcomeRemoteControl = null;
    viewWelcomeStb.setOnClickListener(null);
    viewWelcomeStb = null;
    viewWelcomeBlurView.setOnClickListener(null);
    viewWelcomeBlurView = null;
  }
}
