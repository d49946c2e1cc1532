/*
 * Keeps a mutable list of LocalMedia in a ViewModel. The list starts with one entry, getMediaList
 * hands out that same list object, and setMediaList replaces it with the caller's list.
 */
package com.fenvevia.tzz.ui.model;

import androidx.lifecycle.ViewModel;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ReleaseGptViewModel extends ViewModel {
    public List<LocalMedia> mediaList;

    public ReleaseGptViewModel() {
        mediaList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath("");
        media.setAndroidQToPath("");
        mediaList.add(media);
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }
}
