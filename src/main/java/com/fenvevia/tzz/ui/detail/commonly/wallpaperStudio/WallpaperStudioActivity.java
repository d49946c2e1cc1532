/*
 * Runs a wallpaper text editor: a background image view with draggable MyTextView layers, a
 * background panel and a two-tab style and font panel. The panels and the text views call back
 * into this activity through the interfaces it implements. Nearly every style callback acts on
 * currentTextView, which onSingleTap and onModelDownloaded reassign. Templates arrive through
 * onModelDownloaded and applyModelStyle maps a ModelInfo's background and first layer onto the
 * image view and a text view. Save and preview both snapshot the edit area's drawing cache; save
 * then writes previewBitmap at once or from onRequestPermissionsResult once storage permissions
 * are granted.
 */
package com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.bean.ModelInfo;
import com.fenvevia.tzz.databinding.ActivityWallpaperStudioBinding;
import com.fenvevia.tzz.ui.adapter.TxtStyleAndFontAdapter;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.GlideEngine;
import com.fenvevia.tzz.utils.Tools;
import com.fenvevia.tzz.widget.ExitWallpaperDialog;
import com.fenvevia.tzz.widget.InputTextMsgDialog;
import com.fenvevia.tzz.widget.MyTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 壁纸工作室-文字工作室
 */
public class WallpaperStudioActivity extends BaseActivity implements View.OnClickListener, MyTextView.TextChangeListener, TxtFontFragment.SwitchTxtFont, BackgroundFragment.ClickCall, ModelListFragment.ClickCall, TxtStyleFragment.ChangeTxtAttr {

    private static final String TAG = "WALLPAPER_STUDIO";
    /**
     * Set in onCreate before initView, so every other method assumes it is non-null.
     */
    public ActivityWallpaperStudioBinding binding;

    public Context context;
    public WallpaperStudioModel viewModel;
    /**
     * Target of all text style callbacks; starts as the layout's testTv and is replaced by the
     * tapped view in onSingleTap or by the added view in onModelDownloaded.
     */
    public MyTextView currentTextView;

    public InputTextMsgDialog inputDialog;
    /**
     * Filled from the "imageUri" extra in readIntentExtras.
     */
    public String imageUri;
    /**
     * Kept in a field so onRequestPermissionsResult can save the same snapshot that the save tap
     * captured before permissions were asked.
     */
    public Bitmap previewBitmap;
    public ExitWallpaperDialog confirmDialog;
    /**
     * Cleared on the first qualifying onModelDownloaded call, so at most one extra text view is
     * ever added.
     */
    public boolean canAddText = true;
    /**
     * Together with canAddText, decides whether a downloaded template gets a new text view or
     * restyles the current one.
     */
    public boolean fromDetail;

    /**
     * Closes both editing panels; drag, rotate and scale call it so the panels don't cover the
     * text being moved.
     */
    private void hideEditors() {
        if (binding.backgroundFragment.getVisibility() == View.VISIBLE) {
            binding.backgroundFragment.setVisibility(View.GONE);
        }

        if (binding.txtStyleInclude.getRoot().getVisibility()==View.VISIBLE) {
            binding.txtStyleInclude.getRoot().setVisibility(View.GONE);

        }
    }

    private void readIntentExtras() {
        imageUri = getIntent().getStringExtra("imageUri");
        fromDetail = getIntent().getBooleanExtra("fromDetail",false);
    }

    private void setCurrentText(String t) {
        // Called by the input dialog's send listener, so edited text goes to whichever view was
        // current when the dialog was opened.
        currentTextView.setText(t);
    }


    /**
     * Last template applied; onModelDownloaded treats non-null as "a template is already on the
     * page".
     */
    public ModelInfo modelInfo;


    /**
     * Position 0 is the style tab and every other position is the font tab.
     */
    private static void setTabTitle(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText("样式");

        } else {
            tab.setText("字体");
        }
    }

    private void onContinueEditing(View view) {

        confirmDialog.dismiss();

    }

    private void dismissAndFinish(View view) {
        confirmDialog.dismiss();
        finish();

    }

    /**
     * Cleared the first time the replace dialog is shown, so later template choices apply without
     * asking whatever the user picked.
     */
    public boolean replaceDialogPending = true;

    /**
     * Wired to the replace dialog's cancel listener; it applies the template that was waiting for
     * an answer.
     */
    private void dismissAndApply(ModelInfo info, String typefacePath, View view) {
        confirmDialog.dismiss();
        applyModelStyle(currentTextView, info, typefacePath);




    }

    private void onCancelReplace(View view) {
        confirmDialog.dismiss();
    }

    /**
     * Builds the launch intent; the extra keys must match those read in readIntentExtras.
     */
    public static Intent createIntent(Activity activity, String text, String imagePath, boolean fromDetail) {
        Intent intent = new Intent();
        intent.putExtra("text", text);
        intent.putExtra("imageUri", imagePath);
        intent.putExtra("fromDetail",fromDetail);
        intent.setClass(activity, WallpaperStudioActivity.class);
        return intent;
    }

    /**
     * Applies a template: the background first, then the first layer's text, color, size, font,
     * line height, rotation, alignment, direction, weight, paint flags and position. The layer
     * list must hold at least one entry, and a color string that Color.parseColor rejects throws
     * IllegalArgumentException.
     */
    private void applyModelStyle(MyTextView textView, ModelInfo modelInfo, String typefacePath) {
        this.modelInfo = modelInfo;
        // Type "1" is a plain color: the image is cleared so the background color shows. Type "2"
        // is an image URI. Any other type leaves the background as it was.
        if (this.modelInfo.getBackgroundType().equals("1")) {
            binding.editInclude.imgSdv.setImageURI((Uri) null);
            binding.editInclude.imgSdv.setBackgroundColor(Color.parseColor(this.modelInfo.getBackgroundVal()));
            binding.editInclude.imgSdv.setSelected(false);
        } else if (this.modelInfo.getBackgroundType().equals("2")) {
            binding.editInclude.imgSdv.setImageURI(Uri.parse(this.modelInfo.getBackgroundVal()));
            binding.editInclude.imgSdv.setSelected(true);

        }

        // Only layer 0 is read; further layers in the template are ignored.
        ModelInfo.LayerDTO layerDTOS = this.modelInfo.getLayer().get(0);
        textView.setText(layerDTOS.getTxt());
        //文字颜色
        textView.setTextColor(Color.parseColor(layerDTOS.getColor()));
        //文字大小
        textView.setTextSize(Float.parseFloat(layerDTOS.getFontSize()));


        //字体路径
        Typeface typeface = Typeface.createFromFile(typefacePath);
        // The font file must be set before the line height below, because the fallback height is
        // measured from this typeface's metrics.
        textView.setTypeface(typeface);


        //行高
        if (!TextUtils.equals(layerDTOS.getLineHeight(), "0.00")) {
            // "0.00" marks an unset height; any other value is read as dp and converted to pixels.
            textView.setLineHeight(Tools.dip2px(context, Float.parseFloat(layerDTOS.getLineHeight())));

        } else {
            // getFontMetricsInt(null) gives the font's own recommended line spacing, so lines keep
            // natural spacing.
            int lineHeight = textView.getPaint().getFontMetricsInt(null);
            textView.setLineHeight(lineHeight);

        }


        //文字旋转
        textView.setRotation(Integer.parseInt(layerDTOS.getRotation()));
        //文字对齐方式
        switch (layerDTOS.getAlignment()) {
            case "left":
                textView.setGravity(Gravity.START);
                break;
            case "center":
                textView.setGravity(Gravity.CENTER);
                break;
            case "right":
                textView.setGravity(Gravity.END);
                break;

        }
        //文字横向和竖向
        if (layerDTOS.getDirection().equals("1")) {
            textView.setVerticalMode(false);
        } else if (layerDTOS.getDirection().equals("2")) {
            textView.setVerticalMode(true);
        }

        //加粗和斜体
        if (layerDTOS.getItalics() && layerDTOS.getBold()) {
            typeface = Typeface.create(textView.getTypeface(), Typeface.BOLD_ITALIC);
        } else if (!layerDTOS.getItalics() && layerDTOS.getBold()) {
            typeface = Typeface.create(textView.getTypeface(), Typeface.BOLD);
        } else if (layerDTOS.getItalics() && !layerDTOS.getBold()) {
            typeface = Typeface.create(textView.getTypeface(), Typeface.ITALIC);
        } else {
            typeface = Typeface.create(textView.getTypeface(), Typeface.NORMAL);
        }
        textView.setTypeface(typeface);
        //删除线
        if (layerDTOS.getStrickout()) {
            // OR sets only the strike-through bit and AND with its complement clears only that
            // bit, so the underline bit handled next is left alone.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        //下划线
        if (layerDTOS.getUnderline()) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        } else {
            textView.setPaintFlags(textView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }
        int imgWidth = binding.editInclude.imgSdv.getWidth();
        int imgHeight = binding.editInclude.imgSdv.getHeight();
        // The point is given in percent of the image view's size. Example: width 1000 px and x =
        // 25 gives 250 px. Before the image view is laid out its size is 0 and the text lands at
        // 0,0.
        textView.initLocation(imgWidth * layerDTOS.getPoint().getX() / 100f, imgHeight * layerDTOS.getPoint().getY() / 100f);


        // Overrides the selected state chosen by the background type above.
        binding.editInclude.imgSdv.setSelected(this.modelInfo.isAddShadow());
        // Template text always starts with no text shadow. setShadow is what adds one
        // later.
        textView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);


    }

    /**
     * A view has to be made focusable before requestFocus can give it focus; onSingleTap uses the
     * focus to tell a first tap from a second.
     */
    private void setTextFocus(MyTextView textView, boolean hasFocus) {
        if (hasFocus) {
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            textView.requestFocus();

        } else {
            textView.clearFocus();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityWallpaperStudioBinding.inflate(getLayoutInflater());
        // ViewModelProvider ties the model to this activity, so it outlives configuration changes.
        viewModel = new ViewModelProvider(this).get(WallpaperStudioModel.class);
        setContentView(binding.getRoot());
        initStatusBar(true);
        // Must run before initView so imageUri and fromDetail are ready for later callbacks.
        readIntentExtras();
        initView();


    }

    private void initView() {
        confirmDialog = new ExitWallpaperDialog(context);
        // 先初始化首个编辑框
        currentTextView =  binding.editInclude.testTv;
        currentTextView.setmListener(this);


        inputDialog = new InputTextMsgDialog(context, R.style.dialog_center);
        inputDialog.setOnTextSendListener(text -> {

            setCurrentText(text);

        });

        inputDialog.setConfirmText("确定");

        TxtStyleAndFontAdapter txtStyleAndFontAdapter = new TxtStyleAndFontAdapter(this);

        binding.txtStyleInclude.viewPage2.setAdapter(txtStyleAndFontAdapter);
        // Swiping is turned off, so pages change only through the tabs that the mediator links.
        binding.txtStyleInclude.viewPage2.setUserInputEnabled(false);


        TabLayoutMediator mediator = new TabLayoutMediator(binding.txtStyleInclude.tabLayout, binding.txtStyleInclude.viewPage2, (tab, position) -> {
            setTabTitle(tab, position);
        });

        // attach must run after the adapter is set, since the mediator builds its tabs from the
        // adapter's pages.
        mediator.attach();
        binding.editInclude.imgSdv.setOnClickListener(this);
        binding.returnIv.setOnClickListener(this);
        binding.saveTv.setOnClickListener(this);
        binding.previewIv.setOnClickListener(this);
        // The overlay root has no branch in onClick, so taps on it are consumed with no action;
        // only the preview image closes it.
        binding.previewInclude.getRoot().setOnClickListener(this);
        binding.previewInclude.previewImageSdv.setOnClickListener(this);
        binding.timeIv.setOnClickListener(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed so their windows are not left attached to a destroyed activity.
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        // Opens the gallery for one image; the result returns to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isAndroidQTransform(true)
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onTextDrag(MyTextView myTextView, float deltaX, float deltaY) {

        // Dragging drops the text focus, so the next tap on a view counts as a first tap in
        // onSingleTap.
        if (binding.editInclude.getRoot().findFocus() != null) {
            binding.editInclude.getRoot().findFocus().clearFocus();
        }

        // Deltas add to the current translation, so a drag moves the view by the sum of all its
        // moves.
        myTextView.setTranslationX(myTextView.getTranslationX() + deltaX);
        myTextView.setTranslationY(myTextView.getTranslationY() + deltaY);
        hideEditors();

    }

    @Override
    public void updateLayer(ModelInfo.LayerDTO layerDTO) {
        // checkBold is true when both italics and bold are set, checkItalicFlag when only bold is
        // set, and checkBoldFlag when only italics is set; the nested ternary picks BOLD_ITALIC,
        // BOLD, ITALIC or NORMAL in that order.
        boolean checkBold = layerDTO.getItalics() && layerDTO.getBold();

        boolean checkItalicFlag = !layerDTO.getItalics() && layerDTO.getBold();

        boolean checkBoldFlag = layerDTO.getItalics() && !layerDTO.getBold();

        int checkNormal = Typeface.NORMAL;

        Typeface typeface = checkBold ? (Typeface.create(currentTextView.getTypeface(), Typeface.BOLD_ITALIC)) :
                checkItalicFlag ? (Typeface.create(currentTextView.getTypeface(), Typeface.BOLD)) :
                        checkBoldFlag ? (Typeface.create(currentTextView.getTypeface(), Typeface.ITALIC)) :
                                Typeface.create(currentTextView.getTypeface(), checkNormal);
        currentTextView.setTypeface(typeface);

    }

    @Override
    public void setColor(String color) {
        currentTextView.setTextColor(Color.parseColor(color));

    }

    @Override
    public void onFontDownloaded(String path) {
        Log.i(TAG, "switchFont: 切换字体" + path);

        // createFromFile reads the downloaded font file at the given path.
        Typeface typeface = Typeface.createFromFile(path);
        currentTextView.setTypeface(typeface);

    }

    @Override
    public void close() {
        if (binding.backgroundFragment.getVisibility() == View.VISIBLE) {
            binding.backgroundFragment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onColorSelected(String color) {
        // The image is cleared so the new background color is not hidden behind it.
        binding.editInclude.imgSdv.setImageURI((Uri) null);
        binding.editInclude.imgSdv.setBackgroundColor(Color.parseColor(color));

    }

    @Override
    public void setFontSize(int size) {
        currentTextView.setTextSize(size);
    }


    @Override
    public void onShadowToggled(boolean hasShadow) {
        // Drives the image view's selected state, which applyModelStyle also sets from the
        // template's shadow flag.
        binding.editInclude.imgSdv.setSelected(hasShadow);

    }

    @Override
    public void setDirection(String type) {
        if (type.equals("1")) {
            currentTextView.setVerticalMode(false);
        } else if (type.equals("2")) {
            currentTextView.setVerticalMode(true);

        }
    }

    @Override
    public void setAlignment(String type) {

        // An unknown alignment string leaves the gravity unchanged.
        switch (type) {
            case "left":
                currentTextView.setGravity(Gravity.START);
                break;
            case "center":
                currentTextView.setGravity(Gravity.CENTER);
                break;
            case "right":
                currentTextView.setGravity(Gravity.END);
                break;

        }
    }


    @Override
    public void onRotate(float rotationDegrees) {
        Log.i(TAG, "onTextScale: 旋转文字" + rotationDegrees);
        currentTextView.setRotation(rotationDegrees);
        hideEditors();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        switch (requestCode) {
            // 图片选择结果回调
            case PictureConfig.CHOOSE_REQUEST:
                // Only the first picked item is used, matching maxSelectNum(1) in onConfirm.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size()>0){

                    Log.i(TAG, "onActivityReenter: " + selectList.get(0).getPath() + "||" + selectList.get(0).getAndroidQToPath());

                    // On Android Q and later the gallery was asked for a transformed copy
                    // (isAndroidQTransform), so that path is used; older versions use the plain
                    // path. Both are turned into file URIs.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                        binding.editInclude.imgSdv.setImageURI("file://"+selectList.get(0).getAndroidQToPath());
                    }else {
                        binding.editInclude.imgSdv.setImageURI("file://"+selectList.get(0).getPath());
                    }
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the page directly: only the dialog's confirm listener finishes the
        // activity, and its cancel listener just closes the dialog.
        confirmDialog.setTexts("退出编辑", "您确定要退出编辑吗？", "继续编辑", "退出");
        confirmDialog.show();
        confirmDialog.setCancelListener(this::onContinueEditing);
        confirmDialog.setConfirmListener(this::dismissAndFinish);

    }

    @Override
    public void onClick(View v) {
        if (v == binding.returnIv) {
            onBackPressed();
        } else if (v == binding.saveTv) {
            // Focus and the time icon are removed first so neither shows in the snapshot.
            if (binding.editInclude.getRoot().findFocus() != null) {
                binding.editInclude.getRoot().clearFocus();
            }
            if (binding.editInclude.timeIv.getVisibility() == View.VISIBLE) {
                binding.editInclude.timeIv.setVisibility(View.GONE);
            }

            binding.editInclude.getRoot().setDrawingCacheEnabled(true);
            binding.editInclude.getRoot().buildDrawingCache();
            // The bitmap is taken before destroyDrawingCache releases the cache.
            previewBitmap = Bitmap.createBitmap(binding.editInclude.getRoot().getDrawingCache());
            //2．释放缓存
            binding.editInclude.getRoot().destroyDrawingCache();
            List<String> permiss = new ArrayList<String>() {
                {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            };
            List<String> needPermiss = new ArrayList<>();
            for (int i = 0; i < permiss.size(); i++) {
                // Only permissions still denied are requested, so needPermiss is empty once both
                // are granted.
                if (ContextCompat.checkSelfPermission(this, permiss.get(i)) == PackageManager.PERMISSION_DENIED) {
                    needPermiss.add(permiss.get(i));
                }
            }

            if (!needPermiss.isEmpty()) {
                Log.d("PERMISSION_TAG", "requestPermission: 没有取得了所有权限");
                // Request code 123 must match the check in onRequestPermissionsResult, which
                // finishes the save.
                ActivityCompat.requestPermissions(this, needPermiss.toArray(new String[needPermiss.size()]), 123);
            } else {//有权限    做相应操作即可
                Log.i("PERMISSION_TAG", "requestPermission: 取得了所有权限");
                FileUtils.saveScreenShot(previewBitmap, context);
            }
        } else if (v == binding.editInclude.imgSdv) {
            if (binding.editInclude.getRoot().findFocus() != null) {
                binding.editInclude.getRoot().findFocus().clearFocus();
            }
            if (binding.txtStyleInclude.getRoot().getVisibility() == View.VISIBLE) {
                Log.i(TAG, "onClick: 隐藏文字编辑框");
                binding.txtStyleInclude.getRoot().setVisibility(View.GONE);

            }
            // Tapping the background swaps the panels: the text-style panel closes and the
            // background panel opens.
            if (binding.backgroundFragment.getVisibility() == View.GONE) {
                Log.i(TAG, "onClick: 显示背景编辑框");
                binding.backgroundFragment.setVisibility(View.VISIBLE);
            }

        } else if (v == binding.previewIv) {
            if (binding.editInclude.getRoot().findFocus() != null) {
                binding.editInclude.getRoot().findFocus().clearFocus();
            }
            if (binding.editInclude.timeIv.getVisibility() == View.VISIBLE) {
                binding.editInclude.timeIv.setVisibility(View.GONE);
            }
            // Same snapshot steps as save, but the bitmap only fills the preview overlay and is
            // not kept.
            binding.previewInclude.getRoot().setVisibility(View.VISIBLE);
            binding.editInclude.getRoot().setDrawingCacheEnabled(true);
            binding.editInclude.getRoot().buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(binding.editInclude.getRoot().getDrawingCache());
            //2．释放缓存
            binding.editInclude.getRoot().destroyDrawingCache();
            binding.previewInclude.previewImageSdv.setImageBitmap(bitmap);


        } else if (v == binding.previewInclude.previewImageSdv) {
            binding.previewInclude.getRoot().setVisibility(View.GONE);
        } else if (v == binding.timeIv) {
            // Toggles the clock image inside the edit area; save and preview hide it before taking
            // their snapshots.
            if (binding.editInclude.timeIv.getVisibility() == View.VISIBLE) {
                binding.editInclude.timeIv.setVisibility(View.GONE);
            } else {
                binding.editInclude.timeIv.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // 只请求了缺少的权限，逐个检查结果
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                // Saves the snapshot taken when save was tapped, not a fresh one.
                FileUtils.saveScreenShot(previewBitmap, context);

            } else {
                // 储存权限被禁用，提示无法保存
                Toast.makeText(context, "储存权限被禁用，无法保存！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onImageSelected(Uri uri) {
        binding.editInclude.imgSdv.setImageURI(uri);

    }

    @Override
    public void onScale(float scaleX) {
        Log.i(TAG, "onTextScale: 缩放文字" + scaleX);
        currentTextView.setScaleX(scaleX);
        currentTextView.setScaleY(scaleX);
        hideEditors();
    }

    @Override
    public void onModelDownloaded(ModelInfo modelInfo, String path) {
        // Only the first template from the detail flow adds a new text view; later ones restyle
        // the current view.
        if (canAddText&&fromDetail) {
            canAddText = false;
            currentTextView = new MyTextView(context, null);
            currentTextView.setText("新增的textview");
            currentTextView.setmListener(this);
            // addView gives the view default layout params, so getLayoutParams below is non-null.
            binding.editInclude.getRoot().addView(currentTextView);
            //设置布局参数
            currentTextView.getLayoutParams().width=binding.editInclude.imgSdv.getWidth()*8/10;

            if (binding.backgroundFragment.getVisibility() == View.GONE) {
                Log.i(TAG, "onClick: 显示背景编辑框");
                binding.backgroundFragment.setVisibility(View.VISIBLE);
            }

            applyModelStyle( currentTextView, modelInfo, path);
        } else {
            // Later templates go back to wrap-content width.
            currentTextView.getLayoutParams().width=ViewGroup.LayoutParams.WRAP_CONTENT;

            // The template applied on opening replaces nothing, so only a later choice asks.
            if (replaceDialogPending && this.modelInfo != null){
                replaceDialogPending = false;
                confirmDialog.setTexts("替换模板", "页面内容将被替换，您要继续吗？", "确定", "取消");
                confirmDialog.show();
                // The cancel listener applies the pending template and the confirm listener only
                // closes the dialog.
                confirmDialog.setCancelListener(view -> dismissAndApply(modelInfo, path, view));
                confirmDialog.setConfirmListener(this::onCancelReplace);

            }else {
                applyModelStyle(currentTextView, modelInfo, path);

            }
        }


    }

    @Override
    public void setShadow(boolean hasShadow) {
        if (hasShadow) {
            // Shadow with radius 1 px, offset 2 px right and 2 px down, in black; radius 0 removes
            // it.
            currentTextView.setShadowLayer(1f, 2f, 2f, Color.BLACK);
        } else {
            currentTextView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);

        }
    }

    @Override
    public void setUnderline(boolean hasUnderline) {
        if (hasUnderline) {
            currentTextView.setPaintFlags(currentTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        } else {
            currentTextView.setPaintFlags(currentTextView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }


    }

    @Override
    public void setStrickout(boolean hasStrikeInOut) {
        if (hasStrikeInOut) {
            currentTextView.setPaintFlags(currentTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            currentTextView.setPaintFlags(currentTextView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

        }

    }

    @Override
    public void onSingleTap(MyTextView istance) {

        // Set first so the style callbacks and the input dialog act on the tapped view.
        currentTextView = istance;
        if (binding.editInclude.getRoot().findFocus() != null) {
            // A second tap on the already focused view opens the text input, prefilled with its
            // current text; the edited text comes back through setCurrentText.
            if (binding.editInclude.getRoot().findFocus() == currentTextView) {
                Log.i(TAG, "onTextClick: 焦点在自己身上");
                Log.i(TAG, "onTextClick: 弹出输入框,把文案传到输入弹框中");
                inputDialog.show();
                inputDialog.setInputText(istance.getText().toString());
            } else {
                Log.i(TAG, "onTextClick:焦点在其他view身上，清除他么身上的焦点");
                // Focus moves from the other view to this one and the style panel opens for it.
                binding.editInclude.getRoot().findFocus().clearFocus();
                setTextFocus(currentTextView, true);
                binding.txtStyleInclude.getRoot().setVisibility(View.VISIBLE);

            }

        } else {
            setTextFocus(currentTextView, true);
            binding.txtStyleInclude.getRoot().setVisibility(View.VISIBLE);

        }
        // The background panel closes whichever branch ran, so it never shows next to the
        // text-style panel after a tap.
        if (binding.backgroundFragment.getVisibility() == View.VISIBLE) {
            Log.i(TAG, "onClick: 隐藏背景编辑弹窗");
            binding.backgroundFragment.setVisibility(View.GONE);

        }

    }
}
