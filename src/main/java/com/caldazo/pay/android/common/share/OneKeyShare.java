/*
 * Builds a ShareContent for a live stream, an invite, a store or a group card, then opens one
 * ShareDialog for it. Each builder fills in the title, description, image, link, business id and a
 * string type code. It then calls share with a ShareType code, which the dialog uses to pick its
 * title. share routes the tapped platform: the two zone options go to SelfShareUtils with a public
 * flag, and the two IM options store the content in the ShareImData singleton and open
 * ImShareSelectActivity. A single static result listener is kept here, and SelfShareDialog reads
 * it to report success, failure or cancel.
 */
package com.caldazo.pay.android.common.share;

import android.content.Context;
import android.content.Intent;

import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.share.data.ShareContent;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.caldazo.pay.android.common.share.data.ShareType;
import com.caldazo.pay.android.common.share.dialog.ShareDialog;
import com.caldazo.pay.android.common.share.utils.SelfShareUtils;
import com.caldazo.pay.android.controller.chat.ImShareSelectActivity;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.util.ShareImData;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;

public class OneKeyShare {

    /**
     * Link bases: the live and invite pages get id and languageId query parameters appended, while
     * the product page is used bare by shareGroupMaxCard.
     */
    private static final String SHARE_PAGE = "https://www.share-app.example/#/sharePage";//商品分享地址
    private static final String SHARE_PAGE_TWO = "https://www.share-app.example/#/sharePageTwo";//注册&登录页面
    private static final String SHARE_BASE_URL = "https://www.share-app.example/";//分享地址
    private static final String SHARE_LIVE_PAGE = "https://www.share-app.example/wxshare/#/";//直播分享地址

    /**
     * Static, so one listener is held for the whole app; each setOnShareResultListener call
     * replaces the previous one, and passing null clears it.
     */
    private static OnShareResultListener mOnShareResultListener;

    /**
     * type is a ShareType code handed to ShareDialog for its title; content is captured by the
     * listener and used only when a platform is tapped, after the dialog has dismissed itself.
     */
    public static void share(final Context context, int type, final ShareContent content) {
        final ShareDialog dialog = new ShareDialog(context, type, new ShareDialog.OnShareListener() {
            @Override
            public void onShare(SharePlatform platform) {
                // Only the four in-app targets have cases here, and each one first requires
                // ClickChecker.checkLogin to return true.
                switch (platform) {
                    case PRIVATE_ZONE://分享到私密空间
                        if (ClickChecker.checkLogin(context)) {

                            // false selects the private zone; the PUBLIC_ZONE case passes true.
                            SelfShareUtils.share(context, content, false);
                        }
                        break;

                    case PUBLIC_ZONE://分享到公开广场
                        if (ClickChecker.checkLogin(context)) {

                            SelfShareUtils.share(context, content, true);
                        }
                        break;

                    case IM://分享隐私会话
                        if (ClickChecker.checkLogin(context)) {

                            // The content is stored in the ShareImData singleton before the jump
                            // because jump itself receives only the context and a boolean; IM
                            // passes false and IM_FRIEND passes true.
                            ShareImData.getInstance().setShareContent(content);
                            ImShareSelectActivity.jump(context, false);
                        }
                        break;

                    case IM_FRIEND://分享给好友
                        if (ClickChecker.checkLogin(context)) {

                            ShareImData.getInstance().setShareContent(content);
                            ImShareSelectActivity.jump(context, true);
                        }
                        break;
                }
            }
        });
        // Invites drop the two zone options, so invite content (type "5") never reaches
        // SelfShareUtils through this dialog.
        if (type == ShareType.JOIN) {
            dialog.hidePlatforms(SharePlatform.PRIVATE_ZONE, SharePlatform.PUBLIC_ZONE);
        }

        dialog.show();
    }

    /**
     * 分享直播
     *
     * @param context Activity
     */
    public static void shareLive(Context context, LiveEntity liveEntity) {
        String title = liveEntity.getTitle();
        String lid = liveEntity.getCustomerId();
        String img = liveEntity.getAvatar();
        String nickname = liveEntity.getNickname();
        String id = liveEntity.getCustomerId();
        // Joins the host nickname in corner brackets, one localized phrase, the title in
        // lenticular brackets and a second localized phrase.
        String desc = "「"+nickname + "」" + I18nPreference.getText("2784") +"【" + title + "】，" + I18nPreference.getText("2785") + "～";
        int language = CommonPreference.getLanguageId();

        ShareContent content = new ShareContent();
        content.setTitle(I18nPreference.getText("2759"));
        content.setDescription(desc);
        content.setImageUrl(img);
        // Example: customer id 42 and language id 2 give the live page followed by
        // ?id=42&languageId=2.
        content.setUrl(SHARE_LIVE_PAGE + "?id=" + lid + "&" + "languageId=" + language);
        content.setBusinessId(id);
        // Type codes set by the builders are "4" for live, "5" for invite and "3" for store;
        // SelfShareDialog sends this code when publishing and handles "5" differently.
        content.setType("4");
        share(context, ShareType.LIVE, content);
    }

    public static void shareInvite(Context context, String title, String content, String img) {
        String id = LoginPreference.getCustomerId();
        int language = CommonPreference.getLanguageId();

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setDescription(content);
        shareContent.setImageUrl(img);
        shareContent.setUrl(SHARE_PAGE_TWO + "?id=" + id + "&" + "languageId=" + language);
        // Invites carry an empty business id; the link carries the logged-in customer's id
        // instead.
        shareContent.setBusinessId("");
        shareContent.setType(5 + "");

        share(context, ShareType.JOIN, shareContent);
    }

    /**
     * 分享店铺
     *
     * @param context     Activity
     */
    public static void shareStore(Context context, ProduceInfo info) {
        // The image field holds pipe-separated addresses, and split takes a regex, hence the
        // escaped pipe. Example: a.png|b.png splits into a.png and b.png, and the first becomes
        // the cover; a value with no pipe is used whole.
        String[] imgs = info.merchantImage.split("\\|");
        String title = info.getMerchantName();//商品标题
        String content = info.getRemark();//商品描述
        String img = imgs[0];//商品图片
        String id = info.id;//商品id
        // Unlike the other builders, the store link comes ready-made from ProduceInfo rather than
        // being assembled here.
        String url = info.shareUrl;

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setDescription(content);
        shareContent.setImageUrl(img);
        shareContent.setUrl(url);
        shareContent.setBusinessId(id);
        shareContent.setType(3 + "");

        share(context, ShareType.SHOP, shareContent);
    }

    /**
     * Reuses the store dialog title and the bare product page link, and sets neither a business id
     * nor a type.
     */
    public static void shareGroupMaxCard(Context context, String title, String img, String content) {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setDescription(content);
        shareContent.setImageUrl(img);
        shareContent.setUrl(SHARE_PAGE);

        share(context, ShareType.SHOP, shareContent);
    }

    /**
     * 分享话题
     *
     * @param context     Activity
     * @param dynamicBean 详情数据
     */
    public static void shareDynamic(Context context, DynamicBean dynamicBean) {

    }

    /**
     * 在自己Activity或Fragment的onActivityResult方法中调用。
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 设置分享结果监听
     */
    public static void setOnShareResultListener(OnShareResultListener listener) {
        mOnShareResultListener = listener;
    }

    public static OnShareResultListener getOnShareResultListener() {
        return mOnShareResultListener;
    }

    /**
     * 分享结果监听器
     */
    public interface OnShareResultListener {
        void onShareSuccess(SharePlatform sharePlatform);

        void onShareFail(SharePlatform sharePlatform);

        void onShareCancel(SharePlatform sharePlatform);
    }

}
