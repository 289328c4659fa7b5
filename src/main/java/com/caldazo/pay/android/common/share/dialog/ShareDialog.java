/*
 * Bottom-anchored, undimmed dialog that lists share platforms in a two-column grid and hands the
 * tapped one to an OnShareListener. The constructor sets the title from the ShareType code and
 * loads all eight platforms in a fixed order, and callers may then call hidePlatforms before show.
 * Each cell gets its label and icon from the two switch helpers. A tap dismisses the dialog before
 * calling the listener.
 */
package com.caldazo.pay.android.common.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.caldazo.pay.android.common.share.data.ShareType;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.DialogShareBinding;
import com.caldazo.pay.android.databinding.RecyclerItemSharePlatformBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareDialog extends Dialog {

    private DialogShareBinding mDataBinding;//分享平台布局

    private OnShareListener mOnShareListener;
    private DataBindingRecyclerAdapter<SharePlatform> mAdapter;

    private int mType;

    public ShareDialog(Context context, int type, OnShareListener onShareListener) {
        super(context);
        mOnShareListener = onShareListener;
        // mType is stored before init runs, because init reads it to choose the title.
        mType = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        init();
    }

    private void init() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_share, null, false);
        setContentView(mDataBinding.getRoot());
        // Each known ShareType code selects a title key equal to its own value; any other code
        // leaves the title unset.
        if (mType == ShareType.SHOP){
            mDataBinding.setShareTitle(I18nPreference.getText("2815"));
        }else if (mType == ShareType.DYNAMIC){
            mDataBinding.setShareTitle(I18nPreference.getText("2816"));
        }else if (mType == ShareType.JOIN){
            mDataBinding.setShareTitle(I18nPreference.getText("2817"));
        }else if (mType == ShareType.LIVE){
            mDataBinding.setShareTitle(I18nPreference.getText("2797"));
        }
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background and zero dim amount leave the screen behind fully
        // visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0);

        mAdapter = new DataBindingRecyclerAdapter<SharePlatform>() {

            @Override
            public int getItemLayoutId(int itemType, SharePlatform platform) {
                // Every platform uses the same cell layout, so itemType is ignored.
                return R.layout.recycler_item_share_platform;
            }

            @Override
            public void convertView(DataBindingViewHolder viewHolder, int position, int viewType, final SharePlatform platform) {
                RecyclerItemSharePlatformBinding dataBinding =
                        (RecyclerItemSharePlatformBinding) viewHolder.getDataBinding();

                dataBinding.setPlatformName(getPlatformName(platform));
                // The icon id comes from getPlatformIconResId, which has a case for every constant
                // in SharePlatform.
                dataBinding.setPlatformIcon(getContext().getResources().getDrawable(getPlatformIconResId(platform)));

                viewHolder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener a tap does nothing; otherwise the dialog closes before
                        // onShare runs, so whatever the listener opens appears without this dialog
                        // on top.
                        if (mOnShareListener != null) {

                            dismiss();
                            mOnShareListener.onShare(platform);
                        }
                    }
                });
            }
        };
        // With two columns, the eight platforms fill four rows, or three rows once the two zones
        // are hidden for invites.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A transparent 10 dp decoration adds spacing between cells without drawing anything
        // visible.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT));
        mDataBinding.recyclerView.setAdapter(mAdapter);

        setSharePlatforms();
    }

    /**
     * 设置分享平台
     */
    private void setSharePlatforms() {
        // Array order is display order, filled row by row: the private and public zones come first
        // and the IM options last.
        SharePlatform[] platforms = new SharePlatform[]{
                SharePlatform.PRIVATE_ZONE, SharePlatform.PUBLIC_ZONE,
                SharePlatform.WECHAT, SharePlatform.WECHAT_MOMENTS,
                SharePlatform.QQ, SharePlatform.FACEBOOK,
                SharePlatform.IM, SharePlatform.IM_FRIEND
        };

        List<SharePlatform> platformList = new ArrayList<>();
        for (SharePlatform platform : platforms) {
            platformList.add(platform);
        }
        mAdapter.refresh(platformList);
    }

    /**
     * 隐藏平台
     *
     * @param platforms 要隐藏的平台
     */
    public void hidePlatforms(SharePlatform... platforms) {
        // Removes from the adapter's data every entry equal to any argument, walking with the
        // iterator so that removal during the loop is allowed; empty, absent or repeated arguments
        // remove nothing extra, and the adapter is notified even when nothing changed.
        List<SharePlatform> list = mAdapter.getData();
        Iterator<SharePlatform> iterator = list.iterator();
        while (iterator.hasNext()) {

            SharePlatform platform = iterator.next();
            for (SharePlatform item : platforms) {
                if (item == platform) {
                    iterator.remove();
                    // Stop comparing once this entry is removed, because calling remove twice for
                    // one next would throw IllegalStateException.
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取平台名称
     */
    private String getPlatformName(SharePlatform platform) {
        // The QQ and Facebook labels are fixed strings; the other labels are looked up by key, and
        // IM and IM_FRIEND also pass a second string to getText.
        String name = null;
        switch (platform) {
            case PUBLIC_ZONE://公开广场
                name = I18nPreference.getText("2709");
                break;

            case PRIVATE_ZONE://私密空间
                name = I18nPreference.getText("2708");
                break;

            case WECHAT://微信
                name = I18nPreference.getText("1640");
                break;

            case WECHAT_MOMENTS://微信朋友圈
                name = I18nPreference.getText("1641");
                break;

            case QQ://qq
                name = "QQ";
                break;

            case FACEBOOK://facebook
                name = "Facebook";
                break;

            case IM://GOPAY聊天会话
                name = I18nPreference.getText("2934","GOPAY聊天会话");
                break;

            case IM_FRIEND://GOPAY好友
                name = I18nPreference.getText("1006", "Gopay好友");
                break;
        }
        return name;
    }

    /**
     * 获取平台图标资源id
     */
    private int getPlatformIconResId(SharePlatform platform) {
        int resId = 0;
        switch (platform) {
            case PUBLIC_ZONE://公开广场
                resId = R.drawable.icon_share_public_zone;
                break;

            case PRIVATE_ZONE://私密空间
                resId = R.drawable.icon_share_private_zone;
                break;

            case WECHAT://微信
                resId = R.drawable.icon_share_wechat;
                break;

            case WECHAT_MOMENTS://微信朋友圈
                resId = R.drawable.icon_share_wechat_moments;
                break;

            case QQ://qq
                resId = R.drawable.icon_share_qq;
                break;

            case FACEBOOK://facebook
                resId = R.drawable.icon_share_facebook;
                break;

            case IM://GOPAY聊天会话
                resId = R.drawable.icon_share_chat;
                break;

            case IM_FRIEND://GOPAY好友
                resId = R.drawable.icon_share_pengyou;
                break;
        }
        return resId;
    }

    /**
     * Receives the tapped platform after the dialog has already dismissed itself.
     */
    public interface OnShareListener {
        void onShare(SharePlatform sharePlatform);
    }
}
