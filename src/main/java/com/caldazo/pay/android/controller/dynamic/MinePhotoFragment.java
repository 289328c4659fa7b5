/*
 * Shows one user's photo dynamics as a single list: a header with the avatar, cover and signature,
 * then year headings with their entries, then a loading footer. The user id, avatar, colour flag
 * and signature go into the arguments bundle built by instance and are read back in onCreate.
 * createReqeust fetches the whole set in one call and flattens the server's grouped map into one
 * list, storing the returned cover URL on the way; onRequestOver then pushes that cover into the
 * header. The header click handlers cast the host to MimePhotoActivity, so the fragment must live
 * in that activity.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.BaseViewHolder;
import com.caldazo.pay.android.adapter.LodingFooterViewModel;
import com.caldazo.pay.android.adapter.RecyclerViewAdapter;
import com.caldazo.pay.android.adapter.SingleViewModle;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.chat.FriendInfoActivity;
import com.caldazo.pay.android.controller.dynamic.bean.FuckPrivateDy;
import com.caldazo.pay.android.controller.dynamic.bean.PrivateDynamic;
import com.caldazo.pay.android.controller.dynamic.vm.PhotoVm;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MinePhotoFragment extends BaseRefresLoadFragment<Resp<List<PrivateDynamic>>, PhotoVm, PrivateDynamic> {


    String userId;
    String userHead;
    boolean updateColor;
    String sign;


    /**
     * Packs the four values under the same keys onCreate reads back; because they go through
     * setArguments, they are kept when the system recreates the fragment.
     */
    public static MinePhotoFragment instance(String id, String head, boolean updateColor, String sign){

        MinePhotoFragment fragment = new MinePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", id);
        bundle.putString("userHead", head);
        bundle.putBoolean("updateColor", updateColor);
        bundle.putString("sign", sign);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getString("userId");
        userHead = getArguments().getString("userHead");
        updateColor = getArguments().getBoolean("updateColor");
        sign = getArguments().getString("sign");
    }

    /**
     * Cover URL from the latest response, also set by updateCover. The header reads it when it
     * binds and shows the avatar as the background while it is empty.
     */
    private String coverUrl;
    private SingleViewModle headViewModel = new SingleViewModle() {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.vh_mime_dy_head;
        }

        @Override
        public void bindData(BaseViewHolder holder, Object data, int position, int viewType) {

            // The background fills the width and is half the screen width tall, e.g. 540 px on a
            // 1080 px wide screen.
            int height = DensityUtils.getScreenWidth() / 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

            holder.setImageView(R.id.iv_main_head_bg).setLayoutParams(params);

            holder.setText(R.id.today_tv, I18nPreference.getText("2876"));

            // The publish controls, and the background click that opens the photo picker, only act
            // when the viewed id equals the logged-in user's id. The avatar opens the friend info
            // screen for any user, and the signature view is hidden when sign is empty.
            holder.setImageUrl(R.id.ivUserHead, userHead)
                    .setImageUrl(R.id.iv_main_head_bg,TextUtils.isEmpty(coverUrl) ? userHead : coverUrl )
                    .setOnClickListner(R.id.ib_relate, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MimePhotoActivity)getActivity()).showRelaseDialog();
                }
            }).setVisable(R.id.relase_parent, TextUtils.equals(UserCenter.getUserId(), userId))
                    .setOnClickListner(R.id.ivUserHead, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FriendInfoActivity.toFriendInfoActivity(context, userId, true);
                        }
                    }).setOnClickListner(R.id.iv_main_head_bg, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(UserCenter.getUserId(), userId)) {
                        ((MimePhotoActivity)getActivity()).showSelectPhotoDialog();
                    }
                }
            }).setText(R.id.tvSign, sign)
                    .setVisable(R.id.tvSign, !TextUtils.isEmpty(sign));
        }
    };

    @Override
    protected PhotoVm createRefreshAndLoadableViewModel() {
        // Relies on updateColor having been read in onCreate; the same flag is also sent with each
        // request.
        return new PhotoVm(updateColor);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.recyclerview.setBackgroundColor(Color.WHITE);
        // Gives the header a single dummy item so that it is shown; bindData ignores the object.
        headViewModel.setData(new Object());
    }

    @Override
    protected void onRequestOver() {
        super.onRequestOver();
        if(refreshAndLoadViewModel.getSize() > 0) {
            // This state is only set when the list has items; an empty list leaves the footer in
            // whatever state the base class chose.
            lodingFooterViewModel.setState(2);
        }

        // Rebinds the header with the cover from the last response; an empty or missing cover
        // leaves the avatar as the background.
        if (!TextUtils.isEmpty(coverUrl)) {
            updateCover(coverUrl);
        }

    }

    @Override
    protected LodingFooterViewModel createFooterViewModel() {
        return new LodingFooterViewModel(){
            @Override
            public int getLayoutId(int viewType) {
                // View type 100 swaps in the no-auth footer layout; every other type keeps the
                // default footer layout.
                if (viewType == 100) {
                    return R.layout.rv_item_footer_no_auth;
                }
                return super.getLayoutId(viewType);
            }
        };
    }

    @Override
    protected RecyclerViewAdapter createAdapter(PhotoVm vm, LodingFooterViewModel lodingFooterViewModel) {
        // The adapter order is header, list model, footer, so the header's single item is the one
        // updateCover rebinds.
        return new RecyclerViewAdapter(headViewModel, vm, lodingFooterViewModel);
    }

    @Override
    protected Observable<Resp<List<PrivateDynamic>>> createReqeust(String startId, String endId) {
        // startId and endId are unused because the whole list comes in one call. The flag is sent
        // as "1" or "0".
        return RetrofitClient.getApiService().getDynamicsPrivate(userId, updateColor ? "1" : "0").map(new Func1<Resp<FuckPrivateDy>, Resp<List<PrivateDynamic>>>() {
            @Override
            public Resp<List<PrivateDynamic>> call(Resp<FuckPrivateDy> resp) {
                // Status and message are copied first, so a response with no data or no map still
                // returns them, with no list.
                Resp<List<PrivateDynamic>> res = new Resp<>();
                res.setStatus(resp.getStatus());
                res.setMsg(resp.getMsg());
                FuckPrivateDy fuckPrivateDy = resp.getData();
                if (fuckPrivateDy == null) {
                    return res;
                }

                coverUrl = fuckPrivateDy.getCircleCover();

                LinkedHashMap<String,List<PrivateDynamic>> linkedHashMap = fuckPrivateDy.getResultMap();

                if (linkedHashMap == null) {
                    return res;
                }

                List<PrivateDynamic> allData = new ArrayList<>();

                String temp  = null;
                // Keys are walked in the map's insertion order. A year heading is added whenever a
                // key's first four characters differ from the previous key's, so consecutive keys
                // with the same prefix share one heading. A key shorter than four characters
                // throws.
                for (String key : linkedHashMap.keySet()) {

                    String year = key.substring(0, 4);

                    if (!TextUtils.equals(temp, year)) {
                        temp = year;
                        PrivateDynamic yearData = new PrivateDynamic();
                        yearData.setTitle(year + I18nPreference.getText("2872", "年"));
                        allData.add(yearData);
                    }

                    List<PrivateDynamic> data = linkedHashMap.get(key);

                    // Only the first entry of each group gets a display time. It is built from the
                    // first two parts of DateUtils.getMdTime for its create date, split on colons;
                    // if the result has no colon, the time stays unset.
                    if (data != null && data.size() > 0) {
                        PrivateDynamic first = data.get(0);
                        String[] split = DateUtils.getMdTime(first.getCreateDate()).split(":");
                        if (split != null && split.length >= 2) {
                            first.setDisPlayTime(split[0], split[1]);
                        }
                    }
                    if (data != null) {
                        allData.addAll(data);
                    }
                }
                res.setData(allData);
                return res;
            }
        });
    }

    /**
     * Stores the URL and rebinds the header item so the new cover shows at once.
     */
    public void updateCover(String url) {
        this.coverUrl = url;
        headViewModel.notifyItemChanged(0);
    }

    @Override
    protected boolean isLoadMore() {
        return false;
    }

    @Override
    protected boolean isRefreshResetRequest() {
        return true;
    }
}
