/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object,
 * and answers the reverse lookups the data-binding runtime asks for. A resource id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal id from 1 to 42. The switch in
 * getDataBinder then checks the root's tag against the one string that layout expects, and builds
 * the binding only on a match. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString names variable ids. All three tables are filled in static initializers and
 * only read afterwards.
 */
package com.fenvevia.tzz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.databinding.AGptItemLayoutBindingImpl;
import com.fenvevia.tzz.databinding.AMomentsItemLayoutBindingImpl;
import com.fenvevia.tzz.databinding.APictureItemLayoutBindingImpl;
import com.fenvevia.tzz.databinding.APortraitItemLayoutBindingImpl;
import com.fenvevia.tzz.databinding.ATextItemLayoutBindingImpl;
import com.fenvevia.tzz.databinding.AWallpaperItemLayoutBindingImpl;
import com.fenvevia.tzz.databinding.ActivityDetailAiBindingImpl;
import com.fenvevia.tzz.databinding.ActivityDetailGptactivityBindingImpl;
import com.fenvevia.tzz.databinding.ActivityDetailMomentsBindingImpl;
import com.fenvevia.tzz.databinding.ActivityDetailPictureBindingImpl;
import com.fenvevia.tzz.databinding.ActivityDetailPortraitBindingImpl;
import com.fenvevia.tzz.databinding.ActivityDetailProductBindingImpl;
import com.fenvevia.tzz.databinding.ActivityDetailTxtBindingImpl;
import com.fenvevia.tzz.databinding.ActivityDetailWallpaperBindingImpl;
import com.fenvevia.tzz.databinding.ActivityPreviewImageBindingImpl;
import com.fenvevia.tzz.databinding.DetailBottomLayoutBindingImpl;
import com.fenvevia.tzz.databinding.DetailCommentLayoutBindingImpl;
import com.fenvevia.tzz.databinding.DetailHeaderLayoutBindingImpl;
import com.fenvevia.tzz.databinding.DetailHeaderLayoutTxtBindingImpl;
import com.fenvevia.tzz.databinding.DetailReplyLayoutBindingImpl;
import com.fenvevia.tzz.databinding.FollowAndFansItemBindingImpl;
import com.fenvevia.tzz.databinding.FragmentMineBindingImpl;
import com.fenvevia.tzz.databinding.HotSearchItemLayoutBindingImpl;
import com.fenvevia.tzz.databinding.LabelItemBindingImpl;
import com.fenvevia.tzz.databinding.LabelItemTwoBindingImpl;
import com.fenvevia.tzz.databinding.LabelLayoutBindingImpl;
import com.fenvevia.tzz.databinding.LayoutCommentsBindingImpl;
import com.fenvevia.tzz.databinding.LayoutLikeBindingImpl;
import com.fenvevia.tzz.databinding.MessageCommentItemBindingImpl;
import com.fenvevia.tzz.databinding.MessageFansItemBindingImpl;
import com.fenvevia.tzz.databinding.MessageHeaderBindingImpl;
import com.fenvevia.tzz.databinding.MessageSystemItemBindingImpl;
import com.fenvevia.tzz.databinding.MomentsDetailHeaderLayoutBindingImpl;
import com.fenvevia.tzz.databinding.PersonalInformationItemBindingImpl;
import com.fenvevia.tzz.databinding.ProductDetailHeaderLayoutBindingImpl;
import com.fenvevia.tzz.databinding.SearchHistoryItemBindingImpl;
import com.fenvevia.tzz.databinding.SearchUserItemBindingImpl;
import com.fenvevia.tzz.databinding.TagItemBindingImpl;
import com.fenvevia.tzz.databinding.TitleLayoutBindingImpl;
import com.fenvevia.tzz.databinding.UserHomeActivityBindingImpl;
import com.fenvevia.tzz.databinding.UserHomeHeaderLayoutBindingImpl;
import com.fenvevia.tzz.databinding.WallpaperImgGridItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding class. A layout's root carries the tag
 * "layout/<name>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids begin at 1, never 0, because SparseIntArray.get answers 0 for a key it lacks;
     * getDataBinder relies on that to tell a known layout from an unknown one.
     */
    private static final int LAYOUT_A_GPT_ITEM_LAYOUT = 1;
    /**
     * Ids follow the alphabetical order of the resource names, so inserting a layout renumbers
     * every later one; the constants are private, so only this class depends on the numbers.
     */
    private static final int LAYOUT_A_MOMENTS_ITEM_LAYOUT = 2;
    private static final int LAYOUT_A_PICTURE_ITEM_LAYOUT = 3;
    private static final int LAYOUT_A_PORTRAIT_ITEM_LAYOUT = 4;
    private static final int LAYOUT_A_TEXT_ITEM_LAYOUT = 5;
    private static final int LAYOUT_A_WALLPAPER_ITEM_LAYOUT = 6;
    private static final int LAYOUT_ACTIVITY_DETAIL_AI = 7;
    private static final int LAYOUT_ACTIVITY_DETAIL_GPTACTIVITY = 8;
    private static final int LAYOUT_ACTIVITY_DETAIL_MOMENTS = 9;
    private static final int LAYOUT_ACTIVITY_DETAIL_PICTURE = 10;
    private static final int LAYOUT_ACTIVITY_DETAIL_PORTRAIT = 11;
    private static final int LAYOUT_ACTIVITY_DETAIL_PRODUCT = 12;
    private static final int LAYOUT_ACTIVITY_DETAIL_TXT = 13;
    private static final int LAYOUT_ACTIVITY_DETAIL_WALLPAPER = 14;
    private static final int LAYOUT_ACTIVITY_PREVIEW_IMAGE = 15;
    private static final int LAYOUT_DETAIL_BOTTOM_LAYOUT = 16;
    private static final int LAYOUT_DETAIL_COMMENT_LAYOUT = 17;
    private static final int LAYOUT_DETAIL_HEADER_LAYOUT = 18;
    private static final int LAYOUT_DETAIL_HEADER_LAYOUT_TXT = 19;
    private static final int LAYOUT_DETAIL_REPLY_LAYOUT = 20;
    private static final int LAYOUT_FOLLOW_AND_FANS_ITEM = 21;
    private static final int LAYOUT_FRAGMENT_MINE = 22;
    private static final int LAYOUT_HOT_SEARCH_ITEM_LAYOUT = 23;
    private static final int LAYOUT_LABEL_ITEM = 24;
    private static final int LAYOUT_LABEL_ITEM_TWO = 25;
    private static final int LAYOUT_LABEL_LAYOUT = 26;
    private static final int LAYOUT_LAYOUT_COMMENTS = 27;
    private static final int LAYOUT_LAYOUT_LIKE = 28;
    private static final int LAYOUT_MESSAGE_COMMENT_ITEM = 29;
    private static final int LAYOUT_MESSAGE_FANS_ITEM = 30;
    private static final int LAYOUT_MESSAGE_HEADER = 31;
    private static final int LAYOUT_MESSAGE_SYSTEM_ITEM = 32;
    private static final int LAYOUT_MOMENTS_DETAIL_HEADER_LAYOUT = 33;
    private static final int LAYOUT_PERSONAL_INFORMATION_ITEM = 34;
    private static final int LAYOUT_PRODUCT_DETAIL_HEADER_LAYOUT = 35;
    private static final int LAYOUT_SEARCH_HISTORY_ITEM = 36;
    private static final int LAYOUT_SEARCH_USER_ITEM = 37;
    private static final int LAYOUT_TAG_ITEM = 38;
    private static final int LAYOUT_TITLE_LAYOUT = 39;
    private static final int LAYOUT_USER_HOME_ACTIVITY = 40;
    private static final int LAYOUT_USER_HOME_HEADER_LAYOUT = 41;
    /**
     * The highest id, 42, equals the number of layouts, which is also the initial capacity of both
     * lookup tables.
     */
    private static final int LAYOUT_WALLPAPER_IMG_GRID_ITEM = 42;

    /**
     * Keyed by the R.layout resource id and holding the internal id; sized for the 42 entries so
     * the static block fills it without growing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

    static {
        // Runs once, when the class is first initialized, and afterwards the table is only read.
        // The order of these put calls does not matter as long as no resource id repeats, since a
        // repeated key would overwrite the earlier row.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_gpt_item_layout, LAYOUT_A_GPT_ITEM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_moments_item_layout, LAYOUT_A_MOMENTS_ITEM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_picture_item_layout, LAYOUT_A_PICTURE_ITEM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_portrait_item_layout, LAYOUT_A_PORTRAIT_ITEM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_text_item_layout, LAYOUT_A_TEXT_ITEM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_wallpaper_item_layout, LAYOUT_A_WALLPAPER_ITEM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_ai, LAYOUT_ACTIVITY_DETAIL_AI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_gptactivity, LAYOUT_ACTIVITY_DETAIL_GPTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_moments, LAYOUT_ACTIVITY_DETAIL_MOMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_picture, LAYOUT_ACTIVITY_DETAIL_PICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_portrait, LAYOUT_ACTIVITY_DETAIL_PORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_product, LAYOUT_ACTIVITY_DETAIL_PRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_txt, LAYOUT_ACTIVITY_DETAIL_TXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_wallpaper, LAYOUT_ACTIVITY_DETAIL_WALLPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_image, LAYOUT_ACTIVITY_PREVIEW_IMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_bottom_layout, LAYOUT_DETAIL_BOTTOM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_comment_layout, LAYOUT_DETAIL_COMMENT_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_header_layout, LAYOUT_DETAIL_HEADER_LAYOUT);
        // detail_header_layout_txt is a separate resource from detail_header_layout and gets its
        // own internal id, 19 rather than 18, so each keeps its own binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_header_layout_txt, LAYOUT_DETAIL_HEADER_LAYOUT_TXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_reply_layout, LAYOUT_DETAIL_REPLY_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_and_fans_item, LAYOUT_FOLLOW_AND_FANS_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENT_MINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_search_item_layout, LAYOUT_HOT_SEARCH_ITEM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_item, LAYOUT_LABEL_ITEM);
        // label_item_two likewise has id 25, apart from label_item at 24.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_item_two, LAYOUT_LABEL_ITEM_TWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_layout, LAYOUT_LABEL_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comments, LAYOUT_LAYOUT_COMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_like, LAYOUT_LAYOUT_LIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_comment_item, LAYOUT_MESSAGE_COMMENT_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fans_item, LAYOUT_MESSAGE_FANS_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_header, LAYOUT_MESSAGE_HEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_system_item, LAYOUT_MESSAGE_SYSTEM_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail_header_layout, LAYOUT_MOMENTS_DETAIL_HEADER_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_information_item, LAYOUT_PERSONAL_INFORMATION_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_header_layout, LAYOUT_PRODUCT_DETAIL_HEADER_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_item, LAYOUT_SEARCH_HISTORY_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_user_item, LAYOUT_SEARCH_USER_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_item, LAYOUT_TAG_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLE_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_home_activity, LAYOUT_USER_HOME_ACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_home_header_layout, LAYOUT_USER_HOME_HEADER_LAYOUT);
        // Adding a layout means a new constant, a row here, a case in the switch of getDataBinder
        // and a row in InnerLayoutIdLookup, all naming the same layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_img_grid_item, LAYOUT_WALLPAPER_IMG_GRID_ITEM);
    }

    /**
     * Returns a new binding for a single root view, or null when layoutId is not one of this
     * mapper's layouts; a known layout with a missing or wrong tag throws instead of returning.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the table yields 0 here, not an exception.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only known layouts reach the tag checks; for any other id the method skips straight to
        // the final return of null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root carries no tag fails here before any case is tried, so
            // every case below can assume a non-null tag.
            if (tag == null) {
                // This message does not name the layout; only the tag-mismatch exceptions below
                // do.
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so no case falls through to the next
            // one and none reaches the null return at the end.
            switch (localizedLayoutId) {
                case LAYOUT_A_GPT_ITEM_LAYOUT:
                    // The expected literal is compared by equals against the Object tag, so a tag
                    // that is not a String, or a String differing in any character, fails the
                    // check.
                    if ("layout/a_gpt_item_layout_0".equals(tag)) {
                        return new AGptItemLayoutBindingImpl(component, view);
                    }
                    // The message names the expected layout and the tag received, which appears in
                    // its string form when it is not a String.
                    throw new IllegalArgumentException("The tag for a_gpt_item_layout is invalid. Received: " + tag);
                case LAYOUT_A_MOMENTS_ITEM_LAYOUT:
                    if ("layout/a_moments_item_layout_0".equals(tag)) {
                        return new AMomentsItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_moments_item_layout is invalid. Received: " + tag);
                case LAYOUT_A_PICTURE_ITEM_LAYOUT:
                    if ("layout/a_picture_item_layout_0".equals(tag)) {
                        return new APictureItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_picture_item_layout is invalid. Received: " + tag);
                case LAYOUT_A_PORTRAIT_ITEM_LAYOUT:
                    // Only the root view's tag is checked; views inside the layout are not
                    // inspected here.
                    if ("layout/a_portrait_item_layout_0".equals(tag)) {
                        return new APortraitItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_portrait_item_layout is invalid. Received: " + tag);
                case LAYOUT_A_TEXT_ITEM_LAYOUT:
                    if ("layout/a_text_item_layout_0".equals(tag)) {
                        return new ATextItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_text_item_layout is invalid. Received: " + tag);
                case LAYOUT_A_WALLPAPER_ITEM_LAYOUT:
                    // A view inflated from a different layout but passed with this layoutId fails
                    // here, because its root tag names the other layout.
                    if ("layout/a_wallpaper_item_layout_0".equals(tag)) {
                        return new AWallpaperItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for a_wallpaper_item_layout is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_DETAIL_AI:
                    // The binding constructor receives the same component and view passed in; this
                    // method keeps no reference to either.
                    if ("layout/activity_detail_ai_0".equals(tag)) {
                        return new ActivityDetailAiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_ai is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_DETAIL_GPTACTIVITY:
                    if ("layout/activity_detail_gptactivity_0".equals(tag)) {
                        return new ActivityDetailGptactivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_gptactivity is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_DETAIL_MOMENTS:
                    // activity_detail_moments (9) and moments_detail_header_layout (33) are
                    // different layouts with different tags and binding classes; a tag for one
                    // never passes the other's case.
                    if ("layout/activity_detail_moments_0".equals(tag)) {
                        return new ActivityDetailMomentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_moments is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_DETAIL_PICTURE:
                    // A new binding object is built on every successful call; nothing is cached,
                    // so two calls with the same view produce two bindings.
                    if ("layout/activity_detail_picture_0".equals(tag)) {
                        return new ActivityDetailPictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_picture is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_DETAIL_PORTRAIT:
                    if ("layout/activity_detail_portrait_0".equals(tag)) {
                        return new ActivityDetailPortraitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_portrait is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_DETAIL_PRODUCT:
                    if ("layout/activity_detail_product_0".equals(tag)) {
                        return new ActivityDetailProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_product is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_DETAIL_TXT:
                    // activity_detail_txt and activity_detail_ai share the activity_detail_
                    // prefix, but since the comparison is whole-string equality a tag for one
                    // never satisfies the other.
                    if ("layout/activity_detail_txt_0".equals(tag)) {
                        return new ActivityDetailTxtBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_txt is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_DETAIL_WALLPAPER:
                    if ("layout/activity_detail_wallpaper_0".equals(tag)) {
                        return new ActivityDetailWallpaperBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_wallpaper is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_PREVIEW_IMAGE:
                    // activity_preview_image, id 15, closes the run of activity_ layouts, ids 7 to
                    // 15.
                    if ("layout/activity_preview_image_0".equals(tag)) {
                        return new ActivityPreviewImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
                case LAYOUT_DETAIL_BOTTOM_LAYOUT:
                    if ("layout/detail_bottom_layout_0".equals(tag)) {
                        return new DetailBottomLayoutBindingImpl(component, view);
                    }
                    // As in every case, a wrong tag here is reported, not ignored: the exception
                    // escapes getDataBinder to its caller.
                    throw new IllegalArgumentException("The tag for detail_bottom_layout is invalid. Received: " + tag);
                case LAYOUT_DETAIL_COMMENT_LAYOUT:
                    if ("layout/detail_comment_layout_0".equals(tag)) {
                        return new DetailCommentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_comment_layout is invalid. Received: " + tag);
                case LAYOUT_DETAIL_HEADER_LAYOUT:
                    // Equality rather than a prefix test matters here:
                    // "layout/detail_header_layout_txt_0" starts with
                    // "layout/detail_header_layout" yet fails this case and only passes case 19.
                    if ("layout/detail_header_layout_0".equals(tag)) {
                        return new DetailHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_header_layout is invalid. Received: " + tag);
                case LAYOUT_DETAIL_HEADER_LAYOUT_TXT:
                    if ("layout/detail_header_layout_txt_0".equals(tag)) {
                        return new DetailHeaderLayoutTxtBindingImpl(component, view);
                    }
                    // Reached when detail_header_layout_txt is requested for a root tagged for any
                    // other layout, including the plain detail header.
                    throw new IllegalArgumentException("The tag for detail_header_layout_txt is invalid. Received: " + tag);
                case LAYOUT_DETAIL_REPLY_LAYOUT:
                    if ("layout/detail_reply_layout_0".equals(tag)) {
                        return new DetailReplyLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_reply_layout is invalid. Received: " + tag);
                case LAYOUT_FOLLOW_AND_FANS_ITEM:
                    if ("layout/follow_and_fans_item_0".equals(tag)) {
                        return new FollowAndFansItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_and_fans_item is invalid. Received: " + tag);
                case LAYOUT_FRAGMENT_MINE:
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                case LAYOUT_HOT_SEARCH_ITEM_LAYOUT:
                    if ("layout/hot_search_item_layout_0".equals(tag)) {
                        return new HotSearchItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hot_search_item_layout is invalid. Received: " + tag);
                case LAYOUT_LABEL_ITEM:
                    // "layout/label_item_0" is the only tag accepted here; a root tagged
                    // "layout/label_item_two_0" throws even though its name begins the same way.
                    if ("layout/label_item_0".equals(tag)) {
                        return new LabelItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for label_item is invalid. Received: " + tag);
                case LAYOUT_LABEL_ITEM_TWO:
                    if ("layout/label_item_two_0".equals(tag)) {
                        return new LabelItemTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for label_item_two is invalid. Received: " + tag);
                case LAYOUT_LABEL_LAYOUT:
                    if ("layout/label_layout_0".equals(tag)) {
                        return new LabelLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for label_layout is invalid. Received: " + tag);
                case LAYOUT_LAYOUT_COMMENTS:
                    // layout_comments and layout_like carry a layout_ prefix in the resource name
                    // itself, so their tags read "layout/layout_comments_0" and
                    // "layout/layout_like_0".
                    if ("layout/layout_comments_0".equals(tag)) {
                        return new LayoutCommentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_comments is invalid. Received: " + tag);
                case LAYOUT_LAYOUT_LIKE:
                    if ("layout/layout_like_0".equals(tag)) {
                        return new LayoutLikeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_like is invalid. Received: " + tag);
                case LAYOUT_MESSAGE_COMMENT_ITEM:
                    if ("layout/message_comment_item_0".equals(tag)) {
                        return new MessageCommentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for message_comment_item is invalid. Received: " + tag);
                case LAYOUT_MESSAGE_FANS_ITEM:
                    // message_fans_item (30) and follow_and_fans_item (21) both mention fans but
                    // are distinct layouts with distinct tags and bindings.
                    if ("layout/message_fans_item_0".equals(tag)) {
                        return new MessageFansItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for message_fans_item is invalid. Received: " + tag);
                case LAYOUT_MESSAGE_HEADER:
                    if ("layout/message_header_0".equals(tag)) {
                        return new MessageHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for message_header is invalid. Received: " + tag);
                case LAYOUT_MESSAGE_SYSTEM_ITEM:
                    if ("layout/message_system_item_0".equals(tag)) {
                        return new MessageSystemItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for message_system_item is invalid. Received: " + tag);
                case LAYOUT_MOMENTS_DETAIL_HEADER_LAYOUT:
                    if ("layout/moments_detail_header_layout_0".equals(tag)) {
                        return new MomentsDetailHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for moments_detail_header_layout is invalid. Received: " + tag);
                case LAYOUT_PERSONAL_INFORMATION_ITEM:
                    if ("layout/personal_information_item_0".equals(tag)) {
                        return new PersonalInformationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for personal_information_item is invalid. Received: " + tag);
                case LAYOUT_PRODUCT_DETAIL_HEADER_LAYOUT:
                    if ("layout/product_detail_header_layout_0".equals(tag)) {
                        return new ProductDetailHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for product_detail_header_layout is invalid. Received: " + tag);
                case LAYOUT_SEARCH_HISTORY_ITEM:
                    // search_history_item and search_user_item, ids 36 and 37, differ only after
                    // the search_ prefix, which the exact comparison still tells apart.
                    if ("layout/search_history_item_0".equals(tag)) {
                        return new SearchHistoryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_history_item is invalid. Received: " + tag);
                case LAYOUT_SEARCH_USER_ITEM:
                    if ("layout/search_user_item_0".equals(tag)) {
                        return new SearchUserItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_user_item is invalid. Received: " + tag);
                case LAYOUT_TAG_ITEM:
                    // Worked case: R.layout.tag_item maps to internal id 38 and its root must
                    // carry "layout/tag_item_0". InnerLayoutIdLookup maps that same string back to
                    // R.layout.tag_item, so getLayoutId and getDataBinder agree.
                    if ("layout/tag_item_0".equals(tag)) {
                        return new TagItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tag_item is invalid. Received: " + tag);
                case LAYOUT_TITLE_LAYOUT:
                    if ("layout/title_layout_0".equals(tag)) {
                        return new TitleLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
                case LAYOUT_USER_HOME_ACTIVITY:
                    if ("layout/user_home_activity_0".equals(tag)) {
                        return new UserHomeActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_home_activity is invalid. Received: " + tag);
                case LAYOUT_USER_HOME_HEADER_LAYOUT:
                    // user_home_header_layout (41) and user_home_activity (40) are separate
                    // entries; a root tagged for the activity fails this case.
                    if ("layout/user_home_header_layout_0".equals(tag)) {
                        return new UserHomeHeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_home_header_layout is invalid. Received: " + tag);
                case LAYOUT_WALLPAPER_IMG_GRID_ITEM:
                    // Last case. A layout given a constant and a table row but no case here would
                    // pass the null-tag check, leave the switch without a match and get null.
                    if ("layout/wallpaper_img_grid_item_0".equals(tag)) {
                        return new WallpaperImgGridItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wallpaper_img_grid_item is invalid. Received: " + tag);
            }
        }
        // Reached only for ids the table lacks, since every known layout either returns or throws
        // inside the switch; null tells the caller this mapper has no binding for the id.
        return null;
    }

    /**
     * Always null, for any layoutId and any number of views, so a layout inflated as several
     * sibling roots gets no binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a <merge> root.
        return null;
    }

    /**
     * Maps a root tag string back to its R.layout id; null, an unknown string, or a tag with any
     * suffix other than the one stored gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get(null) would also come back empty, but testing first returns 0 without
        // initializing InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The first access here runs InnerLayoutIdLookup's static block, so the 42-entry map is
        // built on the first call rather than when this mapper loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the found resource id; a missing key gives null, which becomes 0, the same
        // answer as for a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a variable id; ids 0 to 13 have names, and SparseArray.get returns null for any other
     * id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns a fresh empty list on each call, so this mapper declares no other mappers to consult
     * for layouts it does not know.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }

    /**
     * Holder for the id-to-name table; as a nested class it is initialized on the first
     * convertBrIdToString call, not with the outer class.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 14 covers ids 0 through 13, one slot each.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(14);

        static {
            // Id 0 is _all, the one name that BR itself declares.
            sKeys.put(0, "_all");
            sKeys.put(1, "commentInfo");
            sKeys.put(2, "messageInfo");
            // Names are not unique across ids: 3 and 5 both map to "dataInfo", so this table alone
            // cannot turn a name back into one id.
            sKeys.put(3, "dataInfo");
            sKeys.put(4, "data");
            sKeys.put(5, "dataInfo");
            sKeys.put(6, "editorInfo");
            sKeys.put(7, "labelInfo");
            sKeys.put(8, "label");
            // label at 8 and labelInfo at 7 are separate ids even though the names overlap.
            sKeys.put(9, "sysInfo");
            sKeys.put(10, "reply");
            sKeys.put(11, "item");
            sKeys.put(12, "messagePreviewInfo");
            // userInfo at 13 is the highest id; any larger id passed to convertBrIdToString yields
            // null.
            sKeys.put(13, "userInfo");
        }
    }

    /**
     * Holder for the tag-to-resource map used by getLayoutId, initialized on its first use like
     * InnerBrLookup.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds capacity 42 up to a table of 64 with a resize threshold of 48 at the
         * default 0.75 load factor, so all 42 entries go in without rehashing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

        static {
            // Each key is the same literal that its switch case in getDataBinder compares against,
            // so a tag accepted there maps back here to the same resource id.
            sKeys.put("layout/a_gpt_item_layout_0", R.layout.a_gpt_item_layout);
            sKeys.put("layout/a_moments_item_layout_0", R.layout.a_moments_item_layout);
            sKeys.put("layout/a_picture_item_layout_0", R.layout.a_picture_item_layout);
            sKeys.put("layout/a_portrait_item_layout_0", R.layout.a_portrait_item_layout);
            sKeys.put("layout/a_text_item_layout_0", R.layout.a_text_item_layout);
            sKeys.put("layout/a_wallpaper_item_layout_0", R.layout.a_wallpaper_item_layout);
            sKeys.put("layout/activity_detail_ai_0", R.layout.activity_detail_ai);
            sKeys.put("layout/activity_detail_gptactivity_0", R.layout.activity_detail_gptactivity);
            sKeys.put("layout/activity_detail_moments_0", R.layout.activity_detail_moments);
            sKeys.put("layout/activity_detail_picture_0", R.layout.activity_detail_picture);
            sKeys.put("layout/activity_detail_portrait_0", R.layout.activity_detail_portrait);
            sKeys.put("layout/activity_detail_product_0", R.layout.activity_detail_product);
            sKeys.put("layout/activity_detail_txt_0", R.layout.activity_detail_txt);
            sKeys.put("layout/activity_detail_wallpaper_0", R.layout.activity_detail_wallpaper);
            sKeys.put("layout/activity_preview_image_0", R.layout.activity_preview_image);
            sKeys.put("layout/detail_bottom_layout_0", R.layout.detail_bottom_layout);
            sKeys.put("layout/detail_comment_layout_0", R.layout.detail_comment_layout);
            sKeys.put("layout/detail_header_layout_0", R.layout.detail_header_layout);
            // The _txt variant keeps its own key; lookups compare whole strings, so it is never
            // confused with the plain detail header entry.
            sKeys.put("layout/detail_header_layout_txt_0", R.layout.detail_header_layout_txt);
            sKeys.put("layout/detail_reply_layout_0", R.layout.detail_reply_layout);
            sKeys.put("layout/follow_and_fans_item_0", R.layout.follow_and_fans_item);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/hot_search_item_layout_0", R.layout.hot_search_item_layout);
            sKeys.put("layout/label_item_0", R.layout.label_item);
            sKeys.put("layout/label_item_two_0", R.layout.label_item_two);
            sKeys.put("layout/label_layout_0", R.layout.label_layout);
            sKeys.put("layout/layout_comments_0", R.layout.layout_comments);
            sKeys.put("layout/layout_like_0", R.layout.layout_like);
            sKeys.put("layout/message_comment_item_0", R.layout.message_comment_item);
            sKeys.put("layout/message_fans_item_0", R.layout.message_fans_item);
            sKeys.put("layout/message_header_0", R.layout.message_header);
            sKeys.put("layout/message_system_item_0", R.layout.message_system_item);
            sKeys.put("layout/moments_detail_header_layout_0", R.layout.moments_detail_header_layout);
            sKeys.put("layout/personal_information_item_0", R.layout.personal_information_item);
            sKeys.put("layout/product_detail_header_layout_0", R.layout.product_detail_header_layout);
            sKeys.put("layout/search_history_item_0", R.layout.search_history_item);
            sKeys.put("layout/search_user_item_0", R.layout.search_user_item);
            sKeys.put("layout/tag_item_0", R.layout.tag_item);
            sKeys.put("layout/title_layout_0", R.layout.title_layout);
            sKeys.put("layout/user_home_activity_0", R.layout.user_home_activity);
            sKeys.put("layout/user_home_header_layout_0", R.layout.user_home_header_layout);
            // Last of the 42 keys, matching the 42 internal ids; the two tables change together
            // when a layout is added or removed.
            sKeys.put("layout/wallpaper_img_grid_item_0", R.layout.wallpaper_img_grid_item);
        }
    }
}
