/*
 * Holds one moments post as the server sends it, and serves as a feed row, a video item and a
 * multi-type adapter entry through the three interfaces it implements. Some values are derived on
 * demand and cached in fields: the display time from createDate, and the image list split from
 * content. getItemType turns the type string and the image count into a row kind, and
 * getItemViewType maps that kind onto a holder for a given screen mode. The update methods copy
 * praise or comment state from a server reply and set changeState so the row can redraw just that
 * part. Parcelable writes and reads the server and local fields in one fixed order, but leaves out
 * the transient ones.
 */
package com.caldazo.pay.android.controller.dynamic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.caldazo.pay.android.controller.dynamic.video.IVideoBean;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One post of the moments feed, as the server sends it.
 * type: "0" text, "1" images, "2" video, "3" merchant card, "4" live card, "5" web card,
 * "6" shared post. For text and image posts content holds the image urls joined by "|"; for a
 * video it is the video url; for the cards it is the text shown on the card.
 */
public class DynamicBean implements IRefreData, IVideoBean, MultiItemEntity {

    /**
     * getDynamicId, getDataId and getId all return this field, and setId overwrites it, so all
     * three ids always change together.
     */
    private String dynamicId;
    private String customerId;
    private String nickname;
    private String avatar;
    private String type;
    private String businessId;
    /**
     * What this holds depends on type. getVideoUrl returns it whatever the type is, so for an
     * image post it gives the joined image urls.
     */
    private String content;
    private String title;
    private String coverImg;
    private String address;
    /**
     * Only a value above 0 lets getDisplayTime build a time from it.
     */
    private long createDate;
    /**
     * Cached: once getDisplayTime fills this, the formatted text stays here and is also written to
     * the parcel.
     */
    private String displayTime;
    private String isAdmin;
    private boolean isV;
    private String tag1;
    private String tag2;
    private int tagNum;
    private int praiseCount;
    private int commentCount;
    private int forwardCount;
    private int readCount;
    private int gratuityCount;
    private boolean praise;
    private boolean gratuity;
    /**
     * "1" means the author is already followed, and any other value, null included, counts as not
     * followed.
     */
    private String isFocus;
    private String playTime;
    private String totalCommentTip;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImg;
    private List<PraiseBean> praiseList;
    private List<CommentBean> commentList;

    // Local state, not from the server.
    private String localUrl;
    private int imageWidth;
    private int imageHight;
    /** 1: praise changed, 2: comments changed; the row redraws only that part. */
    private transient int changeState;
    private transient int dataPosition;
    private transient DynamicPrsenter preseter;
    /**
     * Built on the first getImages call and kept after that. It is not parcelled, so a bean read
     * from a parcel starts with null here and rebuilds the list from content.
     */
    private transient ArrayList<String> images;

    public DynamicBean() {
    }

    public String getDynamicId() {
        return dynamicId;
    }

    @Override
    public String getDataId() {
        // Shares dynamicId with getId.
        return dynamicId;
    }

    @Override
    public String getId() {
        return dynamicId;
    }

    @Override
    public void setId(String id) {
        this.dynamicId = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    @Override
    public String getCoverUrl() {
        return coverImg;
    }

    @Override
    public String getVideoUrl() {
        return content;
    }

    @Override
    public String getPlayTime() {
        return playTime;
    }

    @Override
    public String getLocalUrl() {
        return localUrl;
    }

    @Override
    public void setLocalUrl(String url) {
        this.localUrl = url;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The server's display time, else the creation date as month-day and time.
     */
    public String getDisplayTime() {
        // An empty server value is replaced as well, not just a null one. For example, a null
        // displayTime with a positive createDate is formatted once here and reused on later calls.
        // With createDate 0 the result stays null or empty.
        if (TextUtils.isEmpty(displayTime) && createDate > 0) {
            displayTime = DateUtils.getMdHmTime(createDate);
        }
        return displayTime;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public boolean isV() {
        return isV;
    }

    public String getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public int getTagNum() {
        return tagNum;
    }

    public boolean isMine() {
        // An empty or null customerId is never treated as mine, and the login id is not even read
        // in that case.
        return !TextUtils.isEmpty(customerId) && customerId.equals(LoginPreference.getCustomerId());
    }

    /**
     * The follow button shows on others' posts whose author is not followed yet.
     */
    public boolean isShowFollow() {
        // Trace: isFocus null or "0" on someone else's post shows the button, while "1" or one of
        // my own posts hides it.
        return !isMine() && !"1".equals(isFocus);
    }

    public String getFollowText() {
        return I18nPreference.getText("1230", "关注");
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getGratuityCount() {
        return gratuityCount;
    }

    public boolean isPraise() {
        return praise;
    }

    public boolean isGratuity() {
        return gratuity;
    }

    /**
     * "Tip details" once the user has tipped this post, else "Tip".
     */
    public String getGratuityTip() {
        return gratuity ? I18nPreference.getText("2831", "打赏详情") : I18nPreference.getText("2376");
    }

    /**
     * The row lists only some comments; the tip shows when there are more than it lists.
     */
    public boolean isShowCommentTip() {
        // A null list counts as 0 without being created. For example, commentCount 12 with 3
        // listed gives true, and 3 with 3 listed gives false.
        int shown = commentList == null ? 0 : commentList.size();
        return commentCount > shown;
    }

    public String getTotalCommentTip() {
        if (TextUtils.isEmpty(totalCommentTip)) {
            // With no server tip, the bare count is shown, so 12 becomes "12".
            return "" + commentCount;
        }
        return totalCommentTip;
    }

    public List<PraiseBean> getPraiseList() {
        // Created empty on first read so callers never get null and can add to it. From then on
        // the new list is this bean's own and goes into the parcel.
        if (praiseList == null) {
            praiseList = new ArrayList<>();
        }
        return praiseList;
    }

    public List<CommentBean> getCommentList() {
        // Same lazy creation as getPraiseList. updateComment(String) relies on it to search the
        // list without checking for null.
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        return commentList;
    }

    /**
     * The image urls of a text or image post, from content split on "|".
     */
    public ArrayList<String> getImages() {
        if (images == null) {
            images = new ArrayList<>();
            // Video and card posts always give an empty list. A null type counts as neither, so
            // its content is split too. The "|" is escaped because split takes a regex, where a
            // bare | means alternation. Trace: "a.jpg| b.jpg||" gives [a.jpg, b.jpg], because
            // empty and blank pieces are dropped.
            if (!isVideo() && !isCard() && !TextUtils.isEmpty(content)) {
                for (String url : content.split("\\|")) {
                    if (!TextUtils.isEmpty(url.trim())) {
                        images.add(url.trim());
                    }
                }
            }
        }
        return images;
    }

    public String getFirstImage() {
        ArrayList<String> list = getImages();
        // Gives an empty string rather than null when there is no image, so callers can pass it on
        // without a null check.
        return list.isEmpty() ? "" : list.get(0);
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHight() {
        return imageHight;
    }

    public void setImageHight(int imageHight) {
        this.imageHight = imageHight;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareImage() {
        return shareImg;
    }

    public int getChangeState() {
        return changeState;
    }

    public void setChangeState(int changeState) {
        this.changeState = changeState;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public DynamicBean setPreseter(DynamicPrsenter preseter) {
        this.preseter = preseter;
        return this;
    }

    /**
     * Takes the praise state from the post the server returned after a praise or its undo.
     */
    public void updatePraise(DynamicBean bean) {
        if (bean == null) {
            return;
        }
        praise = bean.praise;
        praiseCount = bean.praiseCount;
        // The other bean's list object is shared, not copied, so later changes to either list show
        // in both.
        praiseList = bean.praiseList;
        // Lets the row redraw only the praise part.
        changeState = 1;
    }

    /**
     * Takes the comments from the post the server returned after a comment.
     */
    public void updateComment(DynamicBean bean) {
        if (bean == null) {
            return;
        }
        commentCount = bean.commentCount;
        commentList = bean.commentList;
        totalCommentTip = bean.totalCommentTip;
        changeState = 2;
    }

    /**
     * Drops a deleted comment; false when this post does not list it.
     */
    public boolean updateComment(String commentId) {
        // Only the first comment with a matching id is removed before returning. TextUtils.equals
        // treats two nulls as equal, so a null commentId matches a comment whose id is null. The
        // count never goes below 0.
        List<CommentBean> list = getCommentList();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(commentId, list.get(i).getCommentId())) {
                list.remove(i);
                if (commentCount > 0) {
                    commentCount--;
                }
                changeState = 2;
                return true;
            }
        }
        return false;
    }

    /**
     * The user has just tipped this post.
     */
    public void updateGratuity() {
        gratuity = true;
        // Each call adds one, whatever gratuity was before, so calling it twice counts two tips.
        gratuityCount++;
    }

    private boolean isVideo() {
        return "2".equals(type);
    }

    private boolean isCard() {
        return "3".equals(type) || "4".equals(type) || "5".equals(type) || "6".equals(type);
    }

    /**
     * The list row kind: 0 text, 101 one image, 102 more images, 2 video, 3 to 6 the cards,
     * 10 a kind this app cannot show.
     */
    @Override
    public int getItemType() {
        // Trace: "4" gives 4, and "7" gives 10. A "1" post with one url gives 101, and "0" with
        // two urls gives 102. A null type with empty content gives 0, because a null type reaches
        // the image count instead of returning 10.
        if (isVideo()) {
            return 2;
        }
        if (isCard()) {
            // isCard has just matched "3" to "6", so this parse cannot fail.
            return Integer.parseInt(type);
        }
        if (type != null && !"0".equals(type) && !"1".equals(type)) {
            return 10;
        }
        int count = getImages().size();
        if (count == 0) {
            return 0;
        }
        return count == 1 ? 101 : 102;
    }

    /**
     * The holder kind for a feed in the given mode: 0 the lists, 1 the detail screen (images
     * stacked: 1101, 1102), 2 a friend's feed (2000 plus the list kind). All cards share the
     * live card holder (4).
     */
    public int getItemViewType(int viewMode) {
        // Trace: type "5" in mode 2 becomes kind 4 and returns 2004. Two images in mode 1 return
        // 1102. A video in mode 1 stays 2, because only image kinds move by 1000 there. 10 is
        // returned unchanged in every mode, and any mode other than 1 or 2 returns the plain kind.
        int kind = getItemType();
        if (kind == 10) {
            return 10;
        }
        if (kind == 3 || kind == 5 || kind == 6) {
            kind = 4;
        }
        if (viewMode == 1 && (kind == 101 || kind == 102)) {
            return kind + 1000;
        }
        if (viewMode == 2) {
            return kind + 2000;
        }
        return kind;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the right flag set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here must match the order of reads in the Parcel constructor field
        // by field. A new field has to go in at the same place in both, or every value after it is
        // read into the wrong field.
        dest.writeString(dynamicId);
        dest.writeString(customerId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(type);
        dest.writeString(businessId);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(coverImg);
        dest.writeString(address);
        dest.writeLong(createDate);
        dest.writeString(displayTime);
        dest.writeString(isAdmin);
        // Booleans go out as one byte, 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        dest.writeByte(isV ? (byte) 1 : (byte) 0);
        dest.writeString(tag1);
        dest.writeString(tag2);
        dest.writeInt(tagNum);
        dest.writeInt(praiseCount);
        dest.writeInt(commentCount);
        dest.writeInt(forwardCount);
        dest.writeInt(readCount);
        dest.writeInt(gratuityCount);
        dest.writeByte(praise ? (byte) 1 : (byte) 0);
        dest.writeByte(gratuity ? (byte) 1 : (byte) 0);
        dest.writeString(isFocus);
        dest.writeString(playTime);
        dest.writeString(totalCommentTip);
        dest.writeString(shareTitle);
        dest.writeString(shareContent);
        dest.writeString(shareUrl);
        dest.writeString(shareImg);
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null, so a list that was never touched stays null after the round trip.
        dest.writeTypedList(praiseList);
        dest.writeTypedList(commentList);
        dest.writeString(localUrl);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHight);
    }

    /**
     * Called only through CREATOR. The transient fields keep their defaults, so changeState is 0
     * and images is rebuilt on demand.
     */
    protected DynamicBean(Parcel in) {
        dynamicId = in.readString();
        customerId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        type = in.readString();
        businessId = in.readString();
        content = in.readString();
        title = in.readString();
        coverImg = in.readString();
        address = in.readString();
        createDate = in.readLong();
        displayTime = in.readString();
        isAdmin = in.readString();
        isV = in.readByte() != 0;
        tag1 = in.readString();
        tag2 = in.readString();
        tagNum = in.readInt();
        praiseCount = in.readInt();
        commentCount = in.readInt();
        forwardCount = in.readInt();
        readCount = in.readInt();
        gratuityCount = in.readInt();
        praise = in.readByte() != 0;
        gratuity = in.readByte() != 0;
        isFocus = in.readString();
        playTime = in.readString();
        totalCommentTip = in.readString();
        shareTitle = in.readString();
        shareContent = in.readString();
        shareUrl = in.readString();
        shareImg = in.readString();
        praiseList = in.createTypedArrayList(PraiseBean.CREATOR);
        commentList = in.createTypedArrayList(CommentBean.CREATOR);
        localUrl = in.readString();
        imageWidth = in.readInt();
        imageHight = in.readInt();
    }

    /**
     * Android looks up this exact static field name to recreate the bean from a Parcel.
     */
    public static final Parcelable.Creator<DynamicBean> CREATOR = new Parcelable.Creator<DynamicBean>() {
        @Override
        public DynamicBean createFromParcel(Parcel source) {
            return new DynamicBean(source);
        }

        @Override
        public DynamicBean[] newArray(int size) {
            return new DynamicBean[size];
        }
    };
}
