/*
 * Attaches a debounced click listener to the required done button that calls the rename fragment's
 * onClickFabDone, and removes it again in unbind().
 */
package gr.dorvovik.cosmotetv.companion.ui.stbmanagement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class RenameStbFragment_ViewBinding implements Unbinder {
    private RenameStbFragment target;

    private View fabDone;

    public RenameStbFragment_ViewBinding(final RenameStbFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fabDone, "method 'onClickFabDone'");
        fabDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFabDone();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listener matters because the anonymous listener holds the fragment through
        // the final constructor parameter rather than the cleared field; without this step the
        // view would keep the fragment reachable.
        fabDone.setOnClickListener(null);
        fabDone = null;
    }
}
