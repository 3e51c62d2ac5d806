/*
 * Shows a full-screen confirmation dialog with a title, a message and one or two buttons, and
 * reports clicks to the hosting context. The show method packs every value into the argument
 * bundle, onCreate reads them back into fields, and onCreateView fills the layout from those
 * fields, so the fields must be loaded before the view is built. Each click hands the listener the
 * integer tag given for that target and then dismisses the dialog.
 */
package gr.dorvovik.cosmotetv.companion.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import gr.dorvovik.cosmotetv.smartremote.R;

public final class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle keys used by both show and onCreate, and each value must be written and read under
     * the same key.
     */
    public static String ARG_TITLE = "TITLE";
    public static String ARG_CONTENT = "CONTENT";
    public static String ARG_LEFT_BUTTON = "BUTTON_LEFT";
    public static String ARG_RIGHT_BUTTON = "BUTTON_RIGHT";
    public static String ARG_LEFT_TAG = "LEFT_TAG";
    public static String ARG_RIGHT_TAG = "RIGHT_TAG";
    public static String ARG_CONTAINER_TAG = "CONTAINER_TAG";

    private String title;
    private String content;
    private String leftButtonText;
    private String rightButtonText;
    private int leftTag;
    private int rightTag;
    private int containerTag;

    private TextView titleView;
    private TextView contentView;
    private Button leftButton;
    private Button rightButton;

    private ConfirmDialogListener listener;

    /**
     * Values travel through the argument bundle rather than through fields, so the fragment can
     * restore them if the system recreates it.
     */
    public static void show(String tag, FragmentManager fragmentManager, String title, String content, String leftButton, String rightButton, int tagLeft, int tagRight, int tagContainer) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        args.putString(ARG_LEFT_BUTTON, leftButton);
        args.putString(ARG_RIGHT_BUTTON, rightButton);
        args.putInt(ARG_LEFT_TAG, tagLeft);
        args.putInt(ARG_RIGHT_TAG, tagRight);
        args.putInt(ARG_CONTAINER_TAG, tagContainer);

        dialogFragment.setArguments(args);
        dialogFragment.show(fragmentManager, tag);
    }

    /**
     * The fragment expects its arguments to be set, as show does. A missing string reads back as
     * null and a missing int tag as 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        title = args.getString(ARG_TITLE);
        content = args.getString(ARG_CONTENT);
        rightButtonText = args.getString(ARG_RIGHT_BUTTON);
        leftButtonText = args.getString(ARG_LEFT_BUTTON);
        leftTag = args.getInt(ARG_LEFT_TAG);
        rightTag = args.getInt(ARG_RIGHT_TAG);
        containerTag = args.getInt(ARG_CONTAINER_TAG);
    }

    @Override
    public void onDestroyView() {
        // The dismiss message is cleared only while a dialog exists, and this happens before the
        // base class tears the view down.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout and look up its views
        View v = inflater.inflate(R.layout.fragment_dialog, container, false);

        titleView = v.findViewById(R.id.dialog_title);
        contentView = v.findViewById(R.id.dialog_content);
        leftButton = v.findViewById(R.id.left_dialog_button);
        rightButton = v.findViewById(R.id.right_dialog_button);

        titleView.setText(title);
        contentView.setText(content);
        leftButton.setText(leftButtonText);

        // A null right label makes the dialog single-button; for example, show(tag, fm, "Exit",
        // "Leave?", "OK", null, 1, 0, 0) shows only the OK button.
        if (rightButtonText == null) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(rightButtonText);
        }

        // A click on the root view reaches onContainerClicked only if the root's id is
        // R.id.container; otherwise onClick falls through to default and just dismisses.
        v.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context is expected to implement ConfirmDialogListener. If the cast fails,
            // the exception is only printed and listener is not assigned.
            listener = (ConfirmDialogListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // The tags let one host tell apart several dialogs or buttons; for example, tagLeft 1
        // makes a left click call onLeftButtonClicked(1).
        switch (viewId) {
            case R.id.left_dialog_button:
                listener.onLeftButtonClicked(leftTag);
                break;
            case R.id.right_dialog_button:
                listener.onRightButtonClicked(rightTag);
                break;
            case R.id.container:
                listener.onContainerClicked(containerTag);
                break;
            default:
                break;
        }

        // Every click closes the dialog, including clicks on ids not matched above.
        dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.FullScreenDialog;
    }

    public interface ConfirmDialogListener {
        void onLeftButtonClicked(int tag);

        void onRightButtonClicked(int tag);

        void onContainerClicked(int tag);
    }
}
