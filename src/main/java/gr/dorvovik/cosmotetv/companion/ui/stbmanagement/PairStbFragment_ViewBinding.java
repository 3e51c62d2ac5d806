/*
 * Connects the pairing screen's next button to the fragment's onClickFabNext handler and its
 * QR-code text to onClickQrCodeHere, using debounced click listeners. Both views are required, so
 * construction fails if the layout lacks either of them, and unbind() reverses the wiring once.
 */
package gr.dorvovik.cosmotetv.companion.ui.stbmanagement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class PairStbFragment_ViewBinding implements Unbinder {
    private PairStbFragment target;

    private View fabNext;
    private View txtQrCodeHere;

    public PairStbFragment_ViewBinding(final PairStbFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the id and this description when
        // the view is missing, so a layout change shows up at bind time rather than as a dead
        // button.
        view = Utils.findRequiredView(source, R.id.fabNext, "method 'onClickFabNext'");
        fabNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFabNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtQrCodeHere, "method 'onClickQrCodeHere'");
        txtQrCodeHere = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickQrCodeHere();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        fabNext.setOnClickListener(null);
        fabNext = null;
        txtQrCodeHere.setOnClickListener(null);
        txtQrCodeHere = null;
    }
}
