/*
 * Home-page live-stream block that starts hidden and does its work only when the stored live
 * switch equals "1". reqData fetches the home live list and shows the first entry as a large
 * tappable image. reqPlayback fills a three-column grid with up to six playback entries, and
 * either one makes the whole view visible on a non-empty reply. The host calls onResume to reload,
 * and a LANGUAGE_CHANGED event relabels the texts and reloads. mLiveId is written by reqData and
 * read by the big-image click.
 */
package com.talrirel.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.api.resp.live.PlaybackLive;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.caldazo.pay.android.controller.live.LiveHomeActivity;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.talrirel.extension.android.view.__Kotlin_Ext_TextViewKt;
import com.talrirel.ui.base.adapter.KotlinRecyclerAdapter;
import com.talrirel.ui.base.layout.BaseFrameLayout;
import com.talrirel.ui.base.view.BaseImageView;
import com.talrirel.ui.base.view.BaseTextView;

import kotlin.collections.CollectionsKt;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class LiveModuleView extends BaseFrameLayout implements ClickBinder, RxEventAcceptor {
    /**
     * Null until init() runs, which happens only if the switch was "1" during initViews;
     * reqPlayback and the listener setup check for null.
     */
    private KotlinRecyclerAdapter<PlaybackLive> mPlaybackAdapter;
    /**
     * Id of the first entry from the last non-empty reqData reply. It stays null until then and
     * keeps its old value when a later reply is empty or fails.
     */
    private String mLiveId;

    public LiveModuleView(Context context) {
        this(context, null);
    }

    public LiveModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getOnlyAddedViewId() {
        return com.global.pay.android.R.layout.view_live_module;
    }

    @Override
    public void initViews() {
        super.initViews();
        /**
         * 只有后台开启直播时才显示这个模块
         */
        setVisibility(GONE);
        //调整顶部图片的高度
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.live_module_big_image_layout).getLayoutParams();
        // Height equals the full screen width, for example 1080 px on a 1080-px-wide screen.
        layoutParams.height = DensityUtils.getScreenWidth();
        findViewById(R.id.live_module_big_image_layout).setLayoutParams(layoutParams);

        // The switch is read once here, so if it is not "1" the grid never gets a layout manager
        // or adapter. onResume and the language event re-read it on every call.
        if ("1".equals(CommonPreference.getSwitchLive())) {
            init();
        }
    }

    /**
     * Builds the playback grid: three columns, a transparent 3-dp decoration, rows bound to avatar
     * and nickname, and a tap opening that customer's live list.
     */
    private void init() {
        //初始化RecyclerView
        ((RecyclerView) findViewById(R.id.live_module_playback_recycler_view))
                .setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((RecyclerView) findViewById(R.id.live_module_playback_recycler_view))
                .addItemDecoration(new CommonItemDecoration().dpSize(3).color(Color.TRANSPARENT));
        mPlaybackAdapter = new KotlinRecyclerAdapter<PlaybackLive>() {
            @Override
            public int getItemLayoutId(int viewType, PlaybackLive item) {
                return com.global.pay.android.R.layout.recycler_item_live_module_playback;
            }

            @Override
            public void convertView(View itemView, int viewType, int position, PlaybackLive item) {
                super.convertView(itemView, viewType, position, item);
                //设置图片高度
                ViewGroup.LayoutParams layoutParams = itemView.findViewById(R.id.playback_item_avatar_iv).getLayoutParams();
                // Every avatar gets the same height from getPlaybackAvatarSize, whatever image is
                // loaded.
                layoutParams.height = getPlaybackAvatarSize();
                itemView.findViewById(R.id.playback_item_avatar_iv).setLayoutParams(layoutParams);
                ((BaseImageView) itemView.findViewById(R.id.playback_item_avatar_iv)).loadUrl(item.getAvatar());
                ((TextView) itemView.findViewById(R.id.playback_item_nickname_tv)).setText(item.getNickname());
            }
        };
        if (mPlaybackAdapter != null) {
            mPlaybackAdapter.setOnItemClickListener(new KotlinRecyclerAdapter.OnItemClickListener<PlaybackLive>() {
                @Override
                public void onItemClick(int position, PlaybackLive item) {
                    // Uses the tapped item's customer id. Unlike the big-image tap, there is no
                    // login check here.
                    WishmeLiveListActivity.openWishmeLiveListActivity(getContext(), item.getCustomerId());
                }
            });
        }
        ((RecyclerView) findViewById(R.id.live_module_playback_recycler_view))
                .setAdapter(mPlaybackAdapter);
    }

    /**
     * One third of the screen width after subtracting two 3-dp gaps. If dip2px(3) returns 9 on a
     * 1080-px screen, this gives (1080 - 18) / 3 = 354 px.
     */
    private int getPlaybackAvatarSize() {
        return (DensityUtils.getScreenWidth() - (DensityUtils.dip2px(3) * 2)) / 3;
    }

    /**
     * The request runs on an IO thread and the reply is handled on the main thread, since every
     * callback touches views.
     */
    private void reqData() {
        RetrofitClient.getApiService().liveListHomePage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LiveEntity>>() {
                    @Override
                    public void onSuccess(List<LiveEntity> liveEntities) {
                        super.onSuccess(liveEntities);
                        if (liveEntities != null && !liveEntities.isEmpty()) {
                            // Only index 0 is shown; later entries are ignored.
                            LiveEntity liveEntity = liveEntities.get(0);
                            mLiveId = liveEntity.getId();
                            ((BaseImageView) findViewById(R.id.live_module_big_image_iv))
                                    .loadUrl(liveEntity.getAvatar());
                            ((TextView) findViewById(R.id.live_module_big_text_tv))
                                    .setText(liveEntity.getTitle());
                            //显示
                            findViewById(R.id.live_module_big_image_layout).setVisibility(VISIBLE);
                            // Reveals the module that initViews hid.
                            setVisibility(VISIBLE);
                        } else {
                            // A null or empty list hides only the big-image area and leaves the
                            // module's own visibility as it was.
                            findViewById(R.id.live_module_big_image_layout).setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                        // A failure hides the big-image area the same way, and mLiveId keeps its
                        // previous value.
                        findViewById(R.id.live_module_big_image_layout).setVisibility(GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        findViewById(R.id.live_module_big_image_layout).setVisibility(GONE);
                    }
                });
    }

    /**
     * Same threading as reqData. Only onSuccess is overridden, so nothing in this subscriber
     * touches the grid on failure.
     */
    private void reqPlayback() {
        RetrofitClient.getApiService().selectPlaybackLive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PlaybackLive>>() {
                    @Override
                    public void onSuccess(List<PlaybackLive> playbackLives) {
                        super.onSuccess(playbackLives);
                        // A null or empty reply neither hides the module nor clears the grid, so
                        // earlier items stay shown.
                        if (playbackLives != null && !playbackLives.isEmpty()) {
                            // take returns at most six items: a ten-item reply shows its first
                            // six, a four-item reply all four.
                            setVisibility(VISIBLE);
                            //最多取前6条刷新界面
                            if (mPlaybackAdapter != null) mPlaybackAdapter.refresh(CollectionsKt.take(playbackLives, 6));
                        }
                    }
                });
    }

    /**
     * The four ids in the annotation are the four cases handled below.
     */
    @BindClick({com.global.pay.android.R.id.live_module_hint_tv, com.global.pay.android.R.id.live_module_big_image_iv, com.global.pay.android.R.id.live_module_refresh_iv, com.global.pay.android.R.id.live_module_more_btn})
    @Override
    public void onClickView(View view) {
        // A null view maps to id 0, which matches no case.
        switch (view != null ? view.getId() : 0) {
            case com.global.pay.android.R.id.live_module_hint_tv:
                //进入直播主页
                getContext().startActivity(new Intent(getContext(), LiveHomeActivity.class));
                break;
            case com.global.pay.android.R.id.live_module_big_image_iv:
                //观看直播
                if (mLiveId != null && ClickChecker.checkLogin(getContext()))
                    LiveWatchActivity.openLiveWatchActivity(getContext(), mLiveId);
                break;
            case com.global.pay.android.R.id.live_module_refresh_iv:
                //重新加载数据
                reqData();
                break;
            case com.global.pay.android.R.id.live_module_more_btn:
                //进入直播主页
                getContext().startActivity(new Intent(getContext(), LiveHomeActivity.class));
                break;
        }
    }

    /**
     * 恢复时刷新数据
     */
    public void onResume() {
        // Both requests start independently on each call, and their subscriptions are not stored.
        if ("1".equals(CommonPreference.getSwitchLive())) {
            reqData();
            reqPlayback();
        }
    }

    @RxEventAccept(RxEventType.LANGUAGE_CHANGED)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        // A null event or a null type returns early; only LANGUAGE_CHANGED is acted on.
        RxEventType type = event != null ? event.getType() : null;
        if (type == null) return;
        switch (type) {
            case LANGUAGE_CHANGED:
                if ("1".equals(CommonPreference.getSwitchLive())) {
                    // Each key is a numeric code inside 『』 brackets; 1813 is the same code as
                    // MainModule.LIVE.
                    __Kotlin_Ext_TextViewKt.setI18nText((BaseTextView) findViewById(R.id.live_module_hint_tv)
                            , "\u300e1813\u300f");
                    __Kotlin_Ext_TextViewKt.setI18nText((BaseTextView) findViewById(R.id.live_module_play_back_tv)
                            , "\u300e3246\u300f");
                    __Kotlin_Ext_TextViewKt.setI18nText((BaseTextView) findViewById(R.id.live_module_more_btn)
                            , "\u300e2625\u300f");
                    //刷新数据
                    reqData();
                    reqPlayback();
                }
                break;
        }
    }
}
