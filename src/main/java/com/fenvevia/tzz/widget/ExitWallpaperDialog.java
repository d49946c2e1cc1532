/*
 * Shows a confirm/cancel dialog whose views come from a view binding inflated in the constructor,
 * so callers can set all four texts and both click listeners through binding before showing it.
 * The bound layout becomes the window content only inside show().
 */
package com.fenvevia.tzz.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.databinding.ExitEditorWallpaperDialogBinding;

public class ExitWallpaperDialog extends Dialog {

    public ExitEditorWallpaperDialogBinding binding;

    public ExitWallpaperDialog(@NonNull Context context) {
        super(context);
        binding = ExitEditorWallpaperDialogBinding.inflate(getLayoutInflater());
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        binding.exitTv.setOnClickListener(confirmListener);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        binding.noExitTv.setOnClickListener(cancelListener);
    }

    public void setTexts(String title, String contentText, String cancelText, String confirmText) {
        binding.tv.setText(title);
        binding.tv1.setText(contentText);
        binding.noExitTv.setText(cancelText);
        binding.exitTv.setText(confirmText);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setBackgroundDrawable(null);
        // The content is attached after super.show(), with the default window background removed.
        // Each call to show() installs the same binding root again, so texts and listeners set
        // earlier stay in place.
        window.setContentView(binding.getRoot());
    }

}
