/*
 * Defines the contract between the feed presenter and its view. Each presenter action takes an
 * item id and a list position, and the view's matching callback gets that same position back so it
 * can update that row. getDialogContext lets the presenter show confirmation dialogs without
 * holding a context itself.
 */
package com.caldazo.pay.android.controller.dynamic.vp;

import android.content.Context;

import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;

public interface IDynamicContact {
    interface IView{
        void commentSuccess(DynamicBean bean, int dataPosition);
        void praiseOrSuccess(DynamicBean bean,int dataPosition);
        void gratuitySuccess(int dataPosition);
        void deleteCommentSuccess(String commentId,int dataPosition);
        void deleteDynamicSuccess(int dataPosition);
        /**
         * isFocus carries the raw string returned by the follow request.
         */
        void followUser(String isFocus,int dataPosition);
        Context getDialogContext();
    }

    interface IPreseter{
        void praiseAndCancelDynamics(String dynamicId,int dataPosition);
        void commentDynamics(String dynamicId, String replyCustomerId, String replyCustomerName, String content,int dataPosition);
        void gratuityDynamics(String dynamicId, String money, String currency,int dataPosition);
        void deleteComment(String commentId,int dataPosition);
        void deleteDynamic(String dynamicId,int dataPosition);
        void followUser(String userId,int dataPosition);
    }
}
