/*
 * Builds a full-width dialog anchored to the bottom that offers to leave the current screen or
 * stay. The quit button finishes the host activity, and the cancel button only dismisses the
 * dialog.
 */
package com.fenvevia.tzz.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.databinding.CustomReleaseReturnDialogLayoutBinding;

public class ReleaseReturnDialogFragment extends DialogFragment {
    public static String TAG = "ReleaseReturnDialogFragment";


    /**
     * Assigned only when onCreateDialog runs, so it is null before the dialog is created.
     */
    public CustomReleaseReturnDialogLayoutBinding binding;
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = CustomReleaseReturnDialogLayoutBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(requireContext(),R.style.BottomDialog);
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        // 获取当前窗口的属性
        WindowManager.LayoutParams windowAttributes = window.getAttributes();

        // Gravity and width take effect only once the changed attributes are passed back through
        // setAttributes.
        windowAttributes.gravity = Gravity.BOTTOM;
        windowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowAttributes);
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(R.color.transparent);

        binding.quitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity, not just this dialog.
                requireActivity().finish();
            }
        });

        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });


        return dialog;
    }



}
