/*
 * A dialog that shows upload progress as two text lines: which image is uploading and the
 * percentage done. The constructor inflates the layout and caches both TextViews, so
 * updateProgress can be called any time after construction.
 */
package com.fenvevia.tzz.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;

public class UploadProgressDialog extends Dialog {
    public TextView progressText;
    public TextView numText;

    public UploadProgressDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.release_loading_layout);
    }

    /**
     * The progress value is printed as given, with no clamping. For example, progress 42 and
     * currentNum 3 show "正在上传第3张" and "上传进度:42%".
     */
    public void updateProgress(long progress, int currentNum) {
        numText.setText("正在上传第".concat(String.valueOf(currentNum)).concat("张"));
        progressText.setText("上传进度:".concat(String.valueOf(progress))
                .concat("%"));
    }

    @Override
    public void setContentView(int layoutResID) {
        View contentView = getLayoutInflater().inflate(layoutResID, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        contentView.setPadding(30, 30, 30, 30);
        super.setContentView(contentView);
        progressText = (TextView) contentView.findViewById(R.id.progress_tv);
        numText = (TextView) contentView.findViewById(R.id.num_tv);
    }
}
