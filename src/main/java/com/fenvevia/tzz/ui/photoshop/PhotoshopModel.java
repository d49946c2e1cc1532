/*
 * Supplies the fixed list of background ratio choices for the editor, built once when the model is
 * created and published through LiveData. Each StyleConfig pairs a preview drawable, stored with
 * setSize, with an aspect ratio as width over height, stored with setRadius.
 */
package com.fenvevia.tzz.ui.photoshop;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.StyleConfig;

import java.util.ArrayList;
import java.util.List;

public class PhotoshopModel extends ViewModel {

    public MutableLiveData<List<StyleConfig>> backgrounds = new MutableLiveData<>();

    public PhotoshopModel() {
        loadBackgrounds();
    }

    private void loadBackgrounds() {
        List<StyleConfig> styles = new ArrayList<>();

        StyleConfig styleNo = new StyleConfig();
        styleNo.setSize(R.drawable.ps_bg_no);
        // The value -1 marks the entry for which the activity restores the ratio found when the
        // image loaded, instead of applying a fixed one.
        styleNo.setRadius(-1.0F);

        StyleConfig styleHead = new StyleConfig();
        styleHead.setSize(R.drawable.ps_bg_head);
        styleHead.setRadius(1f);

        StyleConfig style0 = new StyleConfig();
        style0.setSize(R.drawable.ps_bg_wallpaper);
        style0.setRadius(0.46f);

        StyleConfig style1 = new StyleConfig();
        style1.setSize(R.drawable.ps_bg_1_2);
        style1.setRadius(0.5f);

        StyleConfig style2 = new StyleConfig();
        style2.setSize(R.drawable.ps_bg_2_3);
        style2.setRadius(0.66f);

        StyleConfig style3 = new StyleConfig();
        style3.setSize(R.drawable.ps_bg_3_4);
        style3.setRadius(0.75f);

        StyleConfig style4 = new StyleConfig();
        style4.setSize(R.drawable.ps_bg_4_3);
        style4.setRadius(1.33f);

        StyleConfig style5 = new StyleConfig();
        style5.setSize(R.drawable.ps_bg_3_2);
        style5.setRadius(1.5f);

        StyleConfig style6 = new StyleConfig();
        style6.setSize(R.drawable.ps_bg_16_9);
        // Ratios are truncated, not rounded: 16/9 = 1.777 becomes 1.77, and 2/3 becomes 0.66.
        style6.setRadius(1.77f);

        styles.add(styleNo);
        styles.add(styleHead);
        styles.add(style0);
        styles.add(style1);
        styles.add(style2);
        styles.add(style3);
        styles.add(style4);
        styles.add(style5);
        styles.add(style6);

        // setValue runs synchronously, so the list is available as soon as the model exists, and
        // this call must happen on the main thread.
        backgrounds.setValue(styles);
    }

    public MutableLiveData<List<StyleConfig>> getBackgrounds() {
        return backgrounds;
    }

    /**
     * Replaces the LiveData object itself, so observers registered on the previous one receive no
     * further values.
     */
    public void setBackgrounds(MutableLiveData<List<StyleConfig>> backgrounds) {
        this.backgrounds = backgrounds;
    }
}
