/*
 * One feed entry that carries either post data or an ad view, reporting its row kind through
 * getItemType for a multi-type list adapter. Fields are plain values behind getters and setters;
 * none of the setters call notifyPropertyChanged, so extending BaseObservable alone pushes no
 * changes to bound views. It is Serializable, and recommendList nests further entries of this same
 * class.
 */
package com.fenvevia.tzz.bean;

import androidx.databinding.BaseObservable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataInfo<T> extends BaseObservable implements Serializable, MultiItemEntity {
    /**
     * Meant for ADVERT rows. The field is not transient, so serializing an entry whose ad object
     * is not Serializable throws NotSerializableException.
     */
    private T adView;
    /**
     * Defaults to 1, equal to DATA, so an entry is a data row unless setItemType(ADVERT) is
     * called.
     */
    private int itemType = 1;
    /**
     * A separate value from itemType; nothing in this class reads it to choose a row kind.
     */
    private int contentType;
    /**
     * The two row kinds this class defines for itemType; getItemType returns whichever one was
     * set.
     */
    public static final int ADVERT = -1;
    public static final int DATA = 1;
    private String content;
    private List<String> downloadUrl;
    private String extra;
    private String isDownload;
    private String addTime;
    private String classId;
    private String className;
    /**
     * Kept as a string; this class never parses or converts it.
     */
    private String useFen;
    private List<String> preview;
    private String userId;
    /**
     * isLike and isFollow are ints while isDownload and isShow are strings; none of them is
     * checked or converted here.
     */
    private int isLike;
    private String id;
    private String userPic;
    private List<String> images;
    private List<String> imgSize;
    private List<LinkInfo> link;
    /**
     * Stored as float, but setImgWidth takes an int, so values set through the setter are always
     * whole numbers.
     */
    private float imgWidth;
    private int imgTotal;
    private String groupId;
    /**
     * Counts such as likeNum and replyNum are held as strings; arithmetic on them needs parsing by
     * the caller.
     */
    private String likeNum;
    /**
     * Raw element type, so nested entries lose their ad view type parameter and need casts when
     * read.
     */
    private List<DataInfo> recommendList;
    private String wytxUid;
    private String userName;
    private String pageFrom;
    private PlatformModel model;
    private Platform platform;

    /**
     * Like imgWidth, a float filled through an int setter.
     */
    private float imgHeight;
    private String replyNum;
    private String titlePic;
    private List<LabelInfo> tags;
    private String title;
    private String supplement;
    private String translate;
    private int isFollow;
    private String isShow;
    private String xId;

    public List<LabelInfo> getTags() {
        return tags;
    }

    public void setTags(List<LabelInfo> tags) {
        this.tags = tags;
    }

    public List<DataInfo> getRecommendList() {
        return this.recommendList;
    }

    public void setRecommendList(List<DataInfo> recommendList) {
        this.recommendList = recommendList;
    }

    public Platform getPlatform() {
        return this.platform;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public PlatformModel getModel() {
        return this.model;
    }

    public void setModel(PlatformModel model) {
        this.model = model;
    }

    public List<LinkInfo> getLink() {
        return this.link;
    }

    public void setLink(List<LinkInfo> link) {
        this.link = link;
    }

    public String getPageFrom() {
        return this.pageFrom;
    }

    public void setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    /**
     * The getter and setter keep the field's lowercase-x spelling, which any tool matching bean
     * property names by accessor has to follow.
     */
    public String getxId() {
        return xId;
    }

    public void setxId(String xId) {
        this.xId = xId;
    }

    public String getWytxUid() {
        return this.wytxUid;
    }

    public void setWytxUid(String wytxUid) {
        this.wytxUid = wytxUid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSupplement() {
        return supplement;
    }

    public T getAdView() {
        return this.adView;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getContent() {
        return this.content;
    }

    public List<String> getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getIsDownload() {
        return this.isDownload;
    }

    public String getAddTime() {
        return this.addTime;
    }

    public String getClassId() {
        return this.classId;
    }

    public String getClassName() {
        return this.className;
    }

    public String getUseFen() {
        return this.useFen;
    }

    public List<String> getPreview() {
        return this.preview;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getIsLike() {
        return this.isLike;
    }

    public String getId() {
        return this.id;
    }

    public String getUserPic() {
        return this.userPic;
    }

    public List<String> getImages() {
        return this.images;
    }

    public float getImgWidth() {
        return this.imgWidth;
    }

    public int getImgTotal() {
        return this.imgTotal;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getLikeNum() {
        return this.likeNum;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAdView(T adView) {
        this.adView = adView;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadUrl(List<String> downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setUseFen(String useFen) {
        this.useFen = useFen;
    }

    /**
     * Takes ArrayList although the getter returns List, so a caller holding a plain List must copy
     * it into an ArrayList first; setImages below has the same shape.
     */
    public void setPreview(ArrayList<String> preview) {
        this.preview = preview;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public List<String> getImgSize() {
        return imgSize;
    }

    public void setImgSize(List<String> imgSize) {
        this.imgSize = imgSize;
    }

    public void setImgWidth(int imgWidth) {
        // The explicit cast widens the int; a width of 720 is stored as 720.0f.
        this.imgWidth = (float) imgWidth;
    }

    public void setImgTotal(int imgTotal) {
        this.imgTotal = imgTotal;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public float getImgHeight() {
        return imgHeight;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setImgHeight(int imgHeight) {
        // Assigning the int widens it implicitly, with the same effect as the cast in setImgWidth.
        this.imgHeight = imgHeight;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public void setTitlePic(String titlePic) {
        this.titlePic = titlePic;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
