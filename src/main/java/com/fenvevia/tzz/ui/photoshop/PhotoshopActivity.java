/*
 * Hosts an image editor that shows the picture from the launching Intent, lays movable text
 * subtitles over it, and lets the user preview or save the combined layout as a bitmap. The image
 * loads asynchronously. When Fresco reports the final image, the activity fixes the display aspect
 * ratio and adds the first subtitle from the Intent text. A two-page ViewPager2 driven by tabs
 * holds the background and text panels. Their callbacks arrive through the implemented interfaces
 * and restyle whichever subtitle is held in subtitleView. Tab selection, subtitle clicks and
 * container clicks share the tabSwitchAllowed flag, which decides whether opening the text page
 * adds a new placeholder subtitle.
 */
package com.fenvevia.tzz.ui.photoshop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.bean.StyleConfig;
import com.fenvevia.tzz.databinding.ActivityEditImageBinding;
import com.fenvevia.tzz.ui.photoshop.adapter.PhotoshopPageAdapter;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopBGFragment;
import com.fenvevia.tzz.ui.photoshop.widget.StrokeTextView;
import com.fenvevia.tzz.ui.photoshop.widget.SubtitlesEditView;
import com.fenvevia.tzz.ui.photoshop.widget.SubtitlesEditViewContainer;
import com.fenvevia.tzz.ui.photoshop.widget.ViewPager2ViewHeightAnimator;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.Tools;
import com.fenvevia.tzz.utils.UIUtils;
import com.fenvevia.tzz.widget.InputTextMsgDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * The style callbacks below all act on subtitleView without a null check, so they assume at least
 * one subtitle has already been added.
 */
public class PhotoshopActivity extends BaseActivity implements PhotoshopBGFragment.ChangeRatio, ChangedTxtListener, SubtitlesEditView.OnContentClickListener {

    public ActivityEditImageBinding binding;

    //控制Tab切换生效
    public boolean tabSwitchAllowed = true;

    //图片资源路径
    public Uri imageUri;

    //当前操作的字幕View
    public SubtitlesEditView subtitleView;
    //图片文字内容
    public String text;
    //使用页面
    public String pageTag;
    //图片宽高比
    public float ratio;
    //输入框弹框
    public InputTextMsgDialog inputDialog;
    //震动
    public Vibrator vibrator;
    public Window window;
    /**
     * Lists the storage permissions checked before saving, filled by an anonymous ArrayList
     * subclass whose initializer adds both entries; only those still denied are requested.
     */
    public List<String> permissions = new ArrayList<String>() {
    {
        add(Manifest.permission.READ_EXTERNAL_STORAGE);
        add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    };


    private void loadImage(Uri imageUri){
        // setOldController lets Fresco reuse the controller already attached to this view instead
        // of building one from scratch.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(imageUri)
                .setOldController(binding.image.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @androidx.annotation.Nullable ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // With no image info, neither the ratio nor the first subtitle is set, so
                        // the editor has no subtitle until the user adds one.
                        if (imageInfo == null)
                            return;

                        //微信分享使用原图比例
                        if (TextUtils.equals(pageTag, "weChat")){
                            // Example: a 1080x1920 image gives 1080/1920 = 0.5625; the float cast
                            // keeps this from becoming integer division with a result of 0.
                            ratio = (float) imageInfo.getWidth() / imageInfo.getHeight();
                        }else ratio = 0.46f; //加载壁纸默认比例,设置为0.46

                        //图片比例
                        setImageRatio(ratio);
                        //添加字幕
                        addSubtitle(text);

                    }
                })
                .build();

        binding.image.setController(draweeController);
    }

    /**
     * 读取Intent对象数据
     */
    private void readIntentExtras() {
        imageUri = getIntent().getData();
        //获取内容
        text = getIntent().getStringExtra("txt");
        //获取使用页面信息
        pageTag = getIntent().getStringExtra("pageTag");
        // Loading only starts here; the ratio and the first subtitle are applied later from the
        // listener above.
        loadImage(imageUri);
    }


    /**
     * 按图片比例设置图片控件的宽高
     */
    private void setImageRatio(float imageRatio) {
        // lp is the view's own params object, which the posted runnable changes in place rather
        // than replacing.
        ViewGroup.LayoutParams lp = binding.image.getLayoutParams();
        //设置图片缩放类型
        binding.image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // Posted so the canvas has been measured first; before layout its width and height are
        // still 0.
        binding.canvasLayout.post(new Runnable() {
            @Override
            public void run() {
                float viewRatio = (float)binding.canvasLayout.getWidth() / binding.canvasLayout.getHeight();
                //图片比例大于控件比例
                if (imageRatio > viewRatio){
                    // Example: a 1080x1800 canvas gives viewRatio 0.6. A 16:9 choice (1.77) is
                    // wider, so the image spans the screen width. A 0.46 ratio is narrower, so the
                    // image fills the 1800 height and ends up about 828 wide.
                    lp.width = Tools.getScreenFullMetrics(PhotoshopActivity.this).x;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else{
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.height = binding.canvasLayout.getHeight();
                }

                // The aspect ratio lets the drawee derive its WRAP_CONTENT side from the side that
                // was fixed above.
                binding.image.setAspectRatio(imageRatio);
            }
        });
    }

    /**
     * Positions subtitleView through its margins. It is always centred horizontally, and centred
     * vertically only when it is the sole subtitle; otherwise it sits at one third of the free
     * height. Example: a 1080x1800 parent and a 400x120 child give leftMargin 340 and topMargin
     * 840, or 560 when there are several subtitles. Both views must already be laid out, and the
     * subtitle must have MarginLayoutParams.
     */
    private void centerSubtitle() {
        // 获取父容器的宽度和高度
        ViewGroup parent = (ViewGroup) subtitleView.getParent();
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();

        // 获取子控件的宽度和高度
        int childWidth = subtitleView.getWidth();
        int childHeight = subtitleView.getHeight();

        // 计算子控件居中的位置
        int centerX = (parentWidth - childWidth) / 2;
        //只有一个字幕时垂直居中,否则放在上方三分之一处
        int centerY = binding.subtitleViewContainer.getSubtitlesEditViews().size() == 1 ? (parentHeight - childHeight) / 2:(parentHeight - childHeight) / 3;



        // 创建新的布局参数对象，以更改子控件的位置
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) subtitleView.getLayoutParams();
        layoutParams.leftMargin = centerX;
        layoutParams.topMargin = centerY;

        // 对子控件应用新的布局参数
        subtitleView.setLayoutParams(layoutParams);
    }

    /**
     * Defers centring until subtitleView itself has been laid out, since its width and height are
     * 0 before then.
     */
    private void postCenterSubtitle(){
        subtitleView.post(()-> centerSubtitle());
    }


    /**
     * 设置字幕
     */
    private void setSubtitleText(String text){
        subtitleView.getStrokeTextView().setText(text);
    }

    /**
     * The "txt" and "pageTag" extras and the data Uri are exactly what readIntentExtras reads
     * back, so the keys here and there must stay in step.
     */
    public static Intent createIntent(Activity activity, Uri imgUri, String txt, String pageTag){
        Intent intent = new Intent(activity, PhotoshopActivity.class);
        intent.putExtra("txt", txt);
        intent.putExtra("pageTag", pageTag);
        intent.setData(imgUri);
        return intent;
    }

    /**
     * 初始化界面及事件
     */
    private void initView() {
        //震动
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        inputDialog = new InputTextMsgDialog(this, R.style.dialog_center);
        // Text confirmed in the dialog replaces the text of the current subtitle.
        inputDialog.setOnTextSendListener(msg -> setSubtitleText(msg));
        inputDialog.setConfirmText("确定");

        //加载页面
        PhotoshopPageAdapter adapter = new PhotoshopPageAdapter(this);
        // Swiping is disabled below, so pages change only through the tabs or setCurrentItem
        // calls.
        binding.viewPage2.setAdapter(adapter);
        //禁用滑动
        binding.viewPage2.setUserInputEnabled(false);

        //绑定TabLayout
        new TabLayoutMediator(binding.tabLayout, binding.viewPage2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // 绑定tab和viewpager2
                switch (position) {
                    // Page 0 is the background panel and page 1 the text panel; other methods here
                    // rely on these indexes.
                    case 0:
                        tab.setText("背景");
                        break;
                    case 1:
                        tab.setText("文字");
                        break;
                }
            }
        }).attach();


        // TabLayoutMediator also selects the matching tab when setCurrentItem changes the page, so
        // this listener runs for switches made in code as well.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //文字Tab选中后添加手动添加一条文字,便于快捷输入
                if (tab.getPosition() == 1 && tabSwitchAllowed){
                    // A switch to the text tab adds a placeholder subtitle and opens the dialog
                    // only while tabSwitchAllowed is set; onSubtitleClick clears the flag first,
                    // so selecting an existing subtitle adds none.
                    addSubtitle("请输入文字");
                    inputDialog.show();
                }
                // 在点击背景Tab时又可切换
                if (tab.getPosition() == 0)
                    tabSwitchAllowed = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        new ViewPager2ViewHeightAnimator().setViewPager2(binding.viewPage2);

        binding.returnIv.setOnClickListener(view -> finish());

        binding.downloadIv.setOnClickListener(view -> {
            // Turns off the current subtitle's option view before the layout is captured.
            if (subtitleView != null) subtitleView.showOptView(false);
            //需要保存到本地——判断权限是否同意
            List<String> needPermissions =  new ArrayList<>();

            for (String it : permissions) {
                // Only permissions that are still denied are collected, so one already granted is
                // not requested again.
                if (ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_DENIED)
                    needPermissions.add(it);
            }

            if (!needPermissions.isEmpty()){
                // Must equal the code checked in onRequestPermissionsResult, where saving resumes
                // after the user answers.
                int REQUEST_CODE = 123;
                ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE);
            }else{
                //保存文件
                FileUtils.saveScreenShot(captureBitmap(), this);
            }
        });

        binding.previewIv.setOnClickListener(view -> {
            if (subtitleView != null) subtitleView.showOptView(false);
            // The preview overlay shows a one-off capture; tapping the preview image hides the
            // overlay again.
            binding.previewInclude.getRoot().setVisibility(View.VISIBLE);
            binding.previewInclude.previewImageSdv.setImageBitmap(captureBitmap());
        });

        binding.previewInclude.previewImageSdv.setOnClickListener(view -> binding.previewInclude.getRoot().setVisibility(View.GONE));

        //字幕容器点击事件
        binding.subtitleViewContainer.setOnClickListener(view -> {
            // A tap on empty container space vibrates for 60 ms and hides the current subtitle's
            // option view. It then returns to the background page, which through the tab listener
            // sets tabSwitchAllowed again.
            vibrator.vibrate(60L);
            if (subtitleView != null) subtitleView.showOptView(false);
            if (binding.viewPage2.getCurrentItem() == 1){
                binding.viewPage2.setCurrentItem(0);
            }
        });
    }

    @Override
    public void onColorChanged(int color) {
        // Applies a shadow with radius 1, offset 2,2 and the colour from the given resource id;
        // onOpacityChanged and onScaleChanged later change the radius or offset and keep the other
        // values.
        subtitleView.getStrokeTextView().setShadowLayer(1.0F, 2.0F, 2.0F, getResources().getColor(color));
    }

    /**
     * On the background page, a click only switches to the text page and selects the subtitle. On
     * the text page, a second click on the already-selected subtitle opens the dialog filled with
     * its text, and a click on another subtitle just selects it.
     */
    @Override
    public void onSubtitleClick(SubtitlesEditView subtitlesEditView, StrokeTextView strokeTextView) {
        vibrator.vibrate(60L);
        // Cleared before setCurrentItem so the tab listener does not add a placeholder subtitle.
        tabSwitchAllowed = false;
        if (binding.viewPage2.getCurrentItem() != 1){
            binding.viewPage2.setCurrentItem(1);
            subtitleView = subtitlesEditView;
        }else{
            if (subtitlesEditView == subtitleView){
                inputDialog.show();
                inputDialog.setInputText(strokeTextView.getText().toString());
            }
            subtitleView = subtitlesEditView;
        }
    }

    @Override
    public void onSizeChanged(float lineSpace) {
        // Applies the received value as the letter spacing, in ems, of the current subtitle.
        subtitleView.getStrokeTextView().setLetterSpacing(lineSpace);
    }

    @Override
    public void onAlphaChanged(int color) {
        // Uses the received int as the gravity flags of the text.
        subtitleView.getStrokeTextView().setGravity(color);
    }

    @Override
    public void onSpacingChanged(int color) {
        // Uses the received int as the stroke colour.
        subtitleView.getStrokeTextView().setStrokeColor(color);
    }

    @Override
    public void onScaleChanged(float f) {
        // Sets both shadow dx and dy to f and keeps the current radius and colour.
        subtitleView.getStrokeTextView().setShadowLayer(subtitleView.getStrokeTextView().getShadowRadius(), f, f, subtitleView.getStrokeTextView().getShadowColor());
    }


    /**
     * Adds a white subtitle with this activity as its click listener and makes it current, relying
     * on the container appending it last. Centring is posted to the container and then again to
     * the subtitle, so it runs after both are laid out. Each call replaces the copy listener, and
     * a copy takes the text of whichever subtitle is current when copy fires.
     */
    public void addSubtitle(String subtitleText){
        binding.subtitleViewContainer.addItemView(subtitleText, getResources().getColor(R.color.white),"", this);
        subtitleView = (SubtitlesEditView) binding.subtitleViewContainer.getSubtitlesEditViews().get(binding.subtitleViewContainer.getSubtitlesEditViews().size() - 1);
        binding.subtitleViewContainer.post(this::postCenterSubtitle);

        //设置复制事件
        binding.subtitleViewContainer.setCopyListener(new SubtitlesEditViewContainer.CopyListener() {
            // The copy becomes the current subtitle and is placed with the same rule, so it goes
            // to one third of the height whenever more than one subtitle exists.
            @Override
            public void onCopy() {
                //添加一条相同文字的字幕
                binding.subtitleViewContainer.addItemView(subtitleView.getStrokeTextView().getText().toString(), getResources().getColor(R.color.white),"", PhotoshopActivity.this);
                subtitleView = (SubtitlesEditView) binding.subtitleViewContainer.getSubtitlesEditViews().get(binding.subtitleViewContainer.getSubtitlesEditViews().size() - 1);
                //居中显示
                binding.subtitleViewContainer.post(this::postCenterSubtitleView);
            }

            private void centerSubtitleView() {
                // 获取父容器的宽度和高度
                ViewGroup parent = (ViewGroup) subtitleView.getParent();
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();

                // 获取子控件的宽度和高度
                int childWidth = subtitleView.getWidth();
                int childHeight = subtitleView.getHeight();

                // 计算子控件居中的位置
                int centerX = (parentWidth - childWidth) / 2;
                int centerY = binding.subtitleViewContainer.getSubtitlesEditViews().size() == 1 ? (parentHeight - childHeight) / 2:(parentHeight - childHeight) / 3;


                // 创建新的布局参数对象，以更改子控件的位置
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) subtitleView.getLayoutParams();
                layoutParams.leftMargin = centerX;
                layoutParams.topMargin = centerY;

                // 对子控件应用新的布局参数
                subtitleView.setLayoutParams(layoutParams);
            }

            private void postCenterSubtitleView() {
                subtitleView.post(()-> centerSubtitleView());
            }
        });
    }

    /**
     * Rebuilds the bitmapLayout drawing cache on every call, so the capture reflects the latest
     * edits, then returns that cached bitmap.
     */
    public Bitmap captureBitmap() {
        if (binding.bitmapLayout.getDrawingCache() != null) {
            binding.bitmapLayout.destroyDrawingCache();
        }
        binding.bitmapLayout.buildDrawingCache();
        return binding.bitmapLayout.getDrawingCache();
    }

    @Override
    public void onTextChanged(String text) {
        // Treats the received string as a font file path and loads the typeface from that file.
        subtitleView.getStrokeTextView().setTypeface(Typeface.createFromFile(text));
    }

    @Override
    public void onShadowChanged(int res) {
        // Sets the text colour from the given colour resource id.
        subtitleView.getStrokeTextView().setTextColor(getResources().getColor(res));
    }

    @Override
    public void onBoldChanged(boolean isChecked) {
        // Toggles the underline paint flag with OR and AND-NOT, so all other paint flags are kept.
        if (isChecked) {
            // 添加下划线
            subtitleView.getStrokeTextView().setPaintFlags(subtitleView.getStrokeTextView().getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // 取消下划线
            subtitleView.getStrokeTextView().setPaintFlags(subtitleView.getStrokeTextView().getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    public void onStrokeChanged(int isChecked) {
        // Passes the int on as the stroke width.
        subtitleView.getStrokeTextView().setStrokeWidth(isChecked);
    }

    @Override
    public void onRatioProgress(float ratio) {
        // Sets the alpha of binding.view rather than anything on the subtitles.
        binding.view.setAlpha(ratio);
    }

    @Override
    public void onLetterSpacingChanged(float space) {
        // Fades the whole subtitle text view, text and background alike, unlike onSkewChanged,
        // which fades only the background.
        subtitleView.getStrokeTextView().setAlpha(space);
    }

    @Override
    public void onStyleChanged(boolean isBold, boolean isItalic) {
        Typeface newTypeface;

        // Each branch builds the new typeface from the current one with the chosen style, so the
        // family is kept; with neither flag set, both bold and italic are cleared.
        if (isBold && isItalic) {
            // 同时设置为粗体和斜体
            newTypeface = Typeface.create(subtitleView.getStrokeTextView().getTypeface(), Typeface.BOLD_ITALIC);
        } else if (isBold) {
            // 设置为粗体
            newTypeface = Typeface.create(subtitleView.getStrokeTextView().getTypeface(), Typeface.BOLD);
        } else if (isItalic) {
            // 设置为斜体
            newTypeface = Typeface.create(subtitleView.getStrokeTextView().getTypeface(), Typeface.ITALIC);
        } else {
            // 设置为正常字体
            newTypeface = Typeface.create(subtitleView.getStrokeTextView().getTypeface(), Typeface.NORMAL);
        }

        // 设置新的 Typeface 到 subtitleView 的 textView 上
        subtitleView.getStrokeTextView().setTypeface(newTypeface);
    }

    @Override
    public void onLineHeightChanged(int res) {
        // Fills the subtitle background with the colour from the resource id; onSkewChanged can
        // then fade this background.
        subtitleView.getStrokeTextView().setBackgroundColor(getResources().getColor(res));
    }

    /**
     * A radius of -1 marks the entry that restores the ratio set at load time; any other radius is
     * used directly as width over height.
     */
    @Override
    public void onRatioSelected(StyleConfig config) {
        //恢复初始比例
        if (config.getRadius() == -1)
            setImageRatio(ratio);
        else setImageRatio(config.getRadius());
    }

    @Override
    public void onBackPressed() {
        // Back from the text page goes to the background page first; the activity closes only when
        // back is pressed on the background page.
        if (binding.viewPage2.getCurrentItem() == 1){
            binding.viewPage2.setCurrentItem(0);
        }else finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        window = getWindow();
        // 设置状态栏透明
        window.setStatusBarColor(Color.TRANSPARENT);
        // 设置内容延伸到状态栏并隐藏状态栏
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

        //设置标题占位高度
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams (ConstraintLayout.LayoutParams.MATCH_PARENT,UIUtils.getStatusBarHeight(window.getDecorView()) + UIUtils.dip2px(this, 14.0F));
        // The spacer takes the status bar height plus 14 dp, because the content is laid out under
        // the hidden status bar.
        binding.statusBarView.setLayoutParams(layoutParams);

        // The Intent data is read and the image load started before initView wires up the
        // listeners and the dialog.
        readIntentExtras();
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //同意读取存储权限权限后
        if (requestCode == 123){
            // 请求被取消时结果为空,只请求了部分权限时结果数量也会更少
            boolean allGranted = grantResults.length > 0;
            // allGranted starts false for an empty result, as when the request is cancelled, and
            // any entry that is not granted clears it.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED)
                    allGranted = false;
            }
            if (allGranted){
                // Saving resumes only when every requested permission was granted; otherwise a
                // toast says the image cannot be saved.
                FileUtils.saveScreenShot(captureBitmap(), this);
            }else {
                Toast.makeText(this, "储存权限被禁用，无法保存！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Maps a value from 0 to 1 onto the background drawable's alpha from 0 to 255, so 0.5 gives
     * 127; nothing happens if no background colour has been set.
     */
    @Override
    public void onSkewChanged(float space) {
        // Background opacity: only the background colour fades, not the text
        if (subtitleView.getStrokeTextView().getBackground() != null)
            subtitleView.getStrokeTextView().getBackground().setAlpha((int) (space * 255));
    }

    /**
     * Uses the same value as both the extra line spacing in pixels and the line spacing
     * multiplier, so 1.2 adds 1.2 px and scales line height by 1.2.
     */
    @Override
    public void onRotationChanged(float rotation) {
        // 设置行间距，参数分别是额外间距和倍数
        subtitleView.getStrokeTextView().setLineSpacing(rotation, rotation);
    }

    @Override
    public void onOpacityChanged(float radius) {
        // Changes only the shadow radius and keeps the current offset and colour.
        subtitleView.getStrokeTextView().setShadowLayer(radius, subtitleView.getStrokeTextView().getShadowDx(), subtitleView.getStrokeTextView().getShadowDy(), subtitleView.getStrokeTextView().getShadowColor());
    }

    @Override
    public void onFontChanged(String content) {
        // Replaces the text of the current subtitle directly, as the input dialog does.
        subtitleView.getStrokeTextView().setText(content);
    }
}
