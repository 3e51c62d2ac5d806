/*
 * Binds the favorite button of a channel details activity to onClickFavorite, which takes no
 * arguments. The button must exist in the source hierarchy and quick repeated taps are debounced.
 * unbind detaches the listener and drops the references, throwing on a second call.
 */
package gr.dorvovik.cosmotetv.companion.ui.program.channeldetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class ChannelDetailsActivity_ViewBinding implements Unbinder {
  private ChannelDetailsActivity target;

  private View favoriteView;

  public ChannelDetailsActivity_ViewBinding(final ChannelDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnFavorite, "method 'onClickFavorite'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFavorite();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    favoriteView.setOnClickListener(null);
    favoriteView = null;
  }
}
