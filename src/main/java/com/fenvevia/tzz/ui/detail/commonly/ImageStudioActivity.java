/*
 * Builds a shareable card from a text area and an optional background image chosen from the
 * gallery, then saves the finished card as a watermarked image. Tapping switchImageText opens the
 * PictureSelector gallery for one image, and the result comes back through onActivityResult, which
 * loads it into releaseImage and switches the colours to the image-chosen look. updateImageState
 * holds the two visual states, and initView applies the no-image state first. The save button
 * captures contentLayout as a bitmap and passes it to FileUtils for watermarking and saving.
 */
package com.fenvevia.tzz.ui.detail.commonly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivityImageStudioBinding;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImageStudioActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the activity itself in onCreate before initView runs, because updateImageState, which
     * initView calls, loads drawables through it.
     */
    public Context context;
    public ActivityImageStudioBinding binding;
    /**
     * Becomes true only once a picked image is shown, and false again whenever the no-image look
     * is applied.
     */
    public boolean imageChosen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityImageStudioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Passing true applies the no-image look, with dark text, light backgrounds, black icons and
     * releaseImage unselected, and clears imageChosen. Passing false applies white text,
     * translucent backgrounds and white icons over a chosen image, and sets imageChosen.
     */
    private void updateImageState (boolean isSelected) {
        if (isSelected) {
            imageChosen = false;
            binding.contentInput.setTextColor(getResources().getColor(R.color.black_33));
            binding.switchImageText.setTextColor(getResources().getColor(R.color.black_33));
            binding.switchImageText.setText(getResources().getText(R.string.selected_image));
            binding.switchImageText.setBackgroundResource(R.drawable.shape_8_f6);
            binding.switchImageText.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.change_img_logo_black), null, null, null);
            binding.releaseImage.setSelected(false);
            binding.changeText.setTextColor(getResources().getColor(R.color.black_33));
            binding.changeText.setBackgroundResource(R.drawable.shape_8_f6);
            binding.changeText.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.txt_logo1), null, null, null);
        } else {
            imageChosen = true;
            binding.contentInput.setTextColor(getResources().getColor(R.color.white));
            binding.switchImageText.setTextColor(getResources().getColor(R.color.white));
            binding.switchImageText.setText(getResources().getText(R.string.change_image));
            binding.switchImageText.setBackgroundResource(R.drawable.shape_4_1aff);
            binding.switchImageText.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.change_img_logo_white), null, null, null);
            binding.releaseImage.setSelected(true);
            binding.changeText.setTextColor(getResources().getColor(R.color.white));
            binding.changeText.setBackgroundResource(R.drawable.shape_4_1aff);
            binding.changeText.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.txt_logo), null, null, null);
        }
    }

    private void initView () {
        binding.title.titleText.setText(R.string.title);
        binding.title.leftImage.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.switchImageText.setOnClickListener(this);
        // Starts in the no-image look until the gallery returns a picture.
        updateImageState(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是相册选取的返回
        if (resultCode == Activity.RESULT_OK) {
            // Only gallery results launched with CHOOSE_REQUEST are handled, and a cancelled pick
            // (resultCode not OK) leaves the current image and state unchanged.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias == null) {
                    Toast.makeText(context, "图片资源出现问题，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The picker is capped at one image, so the first entry is the chosen one.
                LocalMedia media = localMedias.get(0);
                if (media == null) {
                    Toast.makeText(context, "图片资源出现问题，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.releaseImage.setImageURI("file://" + media.getAndroidQToPath());
                } else {
                    binding.releaseImage.setImageURI("file://" + media.getPath());
                }
                // Text colours switch to white only after an image is actually loaded.
                updateImageState(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.title.leftImage) {
            finish();
        } else if (view == binding.saveButton) {
            // With the drawing cache enabled, getDrawingCache returns a bitmap of the layout as
            // currently drawn, including the text and any chosen background. It can be null, so
            // that case is handled before any saving.
            binding.contentLayout.setDrawingCacheEnabled(true);
            binding.contentLayout.buildDrawingCache();
            Bitmap bitmap = binding.contentLayout.getDrawingCache();
            if (bitmap == null) {
                Toast.makeText(context, "图片资源获取错误，请稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }
            // The false flag here differs from the true passed by the preview screen's save.
            bitmap = FileUtils.AddTimeWatermark(bitmap, "@ 兔找找", context, false);
            FileUtils.saveScreenShot(bitmap, context);
        } else if (view == binding.switchImageText) {
            // The picker's result is delivered to onActivityResult under CHOOSE_REQUEST, which is
            // the only request code that method checks.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isAndroidQTransform(true)
                    .maxSelectNum(1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }
}
