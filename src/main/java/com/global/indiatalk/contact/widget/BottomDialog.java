/*
 * A full-width sheet with cancel, delete and edit buttons, pinned to the bottom of the screen. A
 * host builds it with a contact id, sets a Callback and shows it. onCreate picks a title-less
 * style, onCreateView wires the three buttons to the Callback, and onStart sizes and places the
 * window once the dialog exists.
 */
package com.global.indiatalk.contact.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.indiatalk.R;
import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.global.indiatalk.databinding.DialogBottomBinding;

/**
 * Bottom sheet of a contact detail screen: edit, delete or cancel. Each button only reports to the
 * Callback; the host dismisses the dialog and does the work.
 */
public class BottomDialog extends BaseDialogFragment {

    /**
     * Key of the contact id in the arguments Bundle.
     */
    private static final String KEY_CONTACT_ID = "contact_id";

    /**
     * Not kept in the arguments, so after the system re-creates the fragment this field stays null
     * until the host sets it again, and until then the button clicks do nothing.
     */
    private Callback mCallback;

    /**
     * The framework re-creates fragments through this no-argument constructor and restores their
     * arguments Bundle.
     */
    public BottomDialog() {
    }

    /**
     * The id of the contact the sheet acts on is kept in the arguments, so it survives a re-creation.
     */
    public BottomDialog(String contactId) {
        Bundle args = new Bundle();
        args.putString(KEY_CONTACT_ID, contactId);
        setArguments(args);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only has an effect before the dialog is created, so it belongs in onCreate and
        // not in onStart.
        setStyle(STYLE_NO_TITLE, R.style.custom_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        DialogBottomBinding binding = DialogBottomBinding.inflate(inflater, container, false);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click checks mCallback first, because no callback may be set.
                if (mCallback != null) {
                    mCallback.onCancelClick();
                }
            }
        });
        binding.deleteContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onDeleteClick();
                }
            }
        });
        binding.editContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onEditClick();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog or window there is nothing to size, so the method returns.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // Full width, anchored to the bottom edge.
        Window window = dialog.getWindow();
        // The transparent window background drops the default dialog frame, so only the layout's
        // own background shows across the full width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed attributes only take effect once they are set back on the window.
        window.setAttributes(lp);
        // Enter and exit animations come from the dialogAnim style.
        window.setWindowAnimations(R.style.dialogAnim);
    }

    public interface Callback {
        void onCancelClick();

        void onDeleteClick();

        void onEditClick();
    }
}
