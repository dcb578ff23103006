/*
 * Dialog fragment that shows the loading layout in an AlertDialog whose cancelability, window size
 * and gravity come from the fragment arguments. The arguments are read in onCreate, used to build
 * the dialog in onCreateDialog, and applied to the dialog's window in onStart. When the dialog is
 * dismissed, the host activity is notified if it implements
 * JalvitiaFragment.OnDialogDismissListener.
 */
package com.torbelor.buguabase.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.torbelor.buguabase.R;

/**
 * 加载动画 Dialog 包装
 */
public class JalvitiaLoadingDialogFragment extends DialogFragment {

    private boolean cancelable;
    private int width;
    private int height;
    private int gravity;
    private boolean dismissPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // An arguments bundle must be set before the fragment is created; keys that are absent
        // read back as false or 0.
        cancelable = args.getBoolean("cancelable");
        width = args.getInt("width");
        height = args.getInt("height");
        gravity = args.getInt("gravity");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null, false);

        return new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .setCancelable(cancelable)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Size and gravity are applied here because the dialog and its window exist only
                // after onCreateDialog has run.
                window.setLayout(width, height);
                window.setGravity(gravity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (dismissPending) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof JalvitiaFragment.OnDialogDismissListener) {
            ((JalvitiaFragment.OnDialogDismissListener) activity).onDialogDismiss();
        }
    }
}
