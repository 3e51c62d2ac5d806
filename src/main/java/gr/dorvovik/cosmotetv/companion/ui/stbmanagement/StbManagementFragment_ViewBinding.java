/*
 * Routes taps on both the add button and the add text to the same onClickFabAdd handler of the
 * set-top box management fragment, so either view starts the add action. Both views are required
 * at bind time. unbind() detaches both listeners and may run only once.
 */
package gr.dorvovik.cosmotetv.companion.ui.stbmanagement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class StbManagementFragment_ViewBinding implements Unbinder {
    private StbManagementFragment target;

    private View fabAdd;
    private View txtStbAdd;

    public StbManagementFragment_ViewBinding(final StbManagementFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fabAdd, "method 'onClickFabAdd'");
        fabAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFabAdd();
            }
        });
        // The description names onClickFabAdd because that is the handler this view triggers; it
        // appears only in the error thrown when txt_stb_add is missing.
        view = Utils.findRequiredView(source, R.id.txt_stb_add, "method 'onClickFabAdd'");
        txtStbAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFabAdd();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        fabAdd.setOnClickListener(null);
        fabAdd = null;
        txtStbAdd.setOnClickListener(null);
        txtStbAdd = null;
    }
}
