/*
 * Holds one comment as a Parcelable and builds a styled, clickable display line from it. init must
 * run before getCommentInfo, which returns null until then. The line has the commenter's name, an
 * optional reply-to name and the content. Tapping a name opens MimePhotoActivity for that
 * customer. Tapping the content deletes the comment through the presenter if it belongs to the
 * current user, or opens CommentDyActivity to reply. Equality and hashing use only commentId.
 */
package com.caldazo.pay.android.controller.dynamic.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.dynamic.CommentDyActivity;
import com.caldazo.pay.android.controller.dynamic.MimePhotoActivity;
import com.caldazo.pay.android.controller.dynamic.vp.IDynamicContact;
import com.caldazo.pay.android.preference.I18nPreference;

public class CommentBean implements Parcelable {

    private String commentId;
    private String commentCustomerId;
    private String commentNickname;
    private String replyCustomerId;
    private String replyNickname;
    private String content;

    /**
     * Built only by init and not written to the parcel, so an unparcelled instance needs init
     * again.
     */
    private CharSequence commentInfo;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentCustomerId() {
        return commentCustomerId;
    }

    public void setCommentCustomerId(String commentCustomerId) {
        this.commentCustomerId = commentCustomerId;
    }

    public String getCommentNickname() {
        return commentNickname;
    }

    public void setCommentNickname(String commentNickname) {
        this.commentNickname = commentNickname;
    }

    public String getReplyCustomerId() {
        return replyCustomerId;
    }

    public void setReplyCustomerId(String replyCustomerId) {
        this.replyCustomerId = replyCustomerId;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Two comments are equal when their commentIds match, including when both are null, whatever
     * their other fields hold. hashCode uses the same field.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommentBean that = (CommentBean) o;

        return commentId != null ? commentId.equals(that.commentId) : that.commentId == null;

    }

    @Override
    public int hashCode() {
        return commentId != null ? commentId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CommentBean{" +
                "commentId='" + commentId + '\'' +
                ", commentCustomerId='" + commentCustomerId + '\'' +
                ", commentNickname='" + commentNickname + '\'' +
                ", replyCustomerId='" + replyCustomerId + '\'' +
                ", replyNickname='" + replyNickname + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    /**
     * color styles the name spans, preseter may be null, and dataPosition and dynamicId are passed
     * on to the delete or reply actions.
     */
    public void init(final int color, final IDynamicContact.IPreseter preseter, final int dataPosition, final String dynamicId) {

        SpannableStringBuilder spStr = new SpannableStringBuilder();

        // A null or empty nickname is replaced with localized text "2263" and the field is
        // overwritten, so the reply screen gets the same name.
        commentNickname = TextUtils.isEmpty(commentNickname) ? I18nPreference.getText("2263") : commentNickname;
        // Start and end are taken around each append so each span covers only its own name.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to it out of the span.
        int commenStart = spStr.length();
        spStr.append(commentNickname);
        int commenEnd = spStr.length();
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                MimePhotoActivity.jump(view.getContext(), commentCustomerId, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, commenStart, commenEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The reply part is added only when both the reply name and the reply id are non-empty,
        // giving "name <text 2452> replyName : content"; otherwise the line is "name : content".
        if (!TextUtils.isEmpty(replyNickname) && !TextUtils.isEmpty(replyCustomerId)) {
            spStr.append(" " + I18nPreference.getText("2452") + " ");
            int replyStart = spStr.length();
            spStr.append(replyNickname);
            int replyEnd = spStr.length();
            spStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    MimePhotoActivity.jump(view.getContext(), replyCustomerId, true);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, replyStart, replyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // contentStart is taken before " : " is appended, so the separator is clickable along with
        // the content.
        int contentStart = spStr.length();
        spStr.append(" : ");
        spStr.append(content);
        int contentEnd = spStr.length();
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // TextUtils.equals also treats two nulls as equal. With a null preseter, tapping
                // your own comment does nothing.
                if (TextUtils.equals(UserCenter.getUserId(), commentCustomerId)) {
                    if (preseter != null) {
                        preseter.deleteComment(commentId, dataPosition);
                    }
                } else {
                    CommentDyActivity.jump(view.getContext(), dynamicId, commentCustomerId, commentNickname, dataPosition);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The content is always drawn black; only the names use the color argument.
                ds.setColor(Color.parseColor("#000000"));
                ds.setUnderlineText(false);
            }
        }, contentStart, contentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        commentInfo = spStr;
    }

    public CharSequence getCommentInfo() {
        return commentInfo;
    }

    public CommentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The six fields are written in the same order the Parcel constructor reads them, so the two
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.commentCustomerId);
        dest.writeString(this.commentNickname);
        dest.writeString(this.replyCustomerId);
        dest.writeString(this.replyNickname);
        dest.writeString(this.content);
    }

    protected CommentBean(Parcel in) {
        this.commentId = in.readString();
        this.commentCustomerId = in.readString();
        this.commentNickname = in.readString();
        this.replyCustomerId = in.readString();
        this.replyNickname = in.readString();
        this.content = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
