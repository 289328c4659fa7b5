/*
 * Runs a live group location-sharing screen on a map. A location client reports the device
 * position every five seconds, and each fix is sent to the group as a text message whose
 * attributes carry the coordinates, avatar and account; the same fix is also drawn locally.
 * Incoming group messages for the same group id are decoded the same way and drawn as other
 * members' markers, and a message without coordinates removes that member. Markers are tracked in
 * one map under two keys per account. Ending the share destroys the group for the owner, or sends
 * a leave message and leaves the group for anyone else, and then closes the screen.
 */
package com.caldazo.pay.android.controller.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.ActivityLocationShareBinding;
import com.caldazo.pay.android.databinding.RecyclerItemSharePositionUserBinding;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens to chat messages only between onResume and onPause, but listens to group changes from
 * onCreate until onDestroy.
 */
public class LocationShareActivity extends BaseDataBindingActivity<ActivityLocationShareBinding> implements EMMessageListener,EMGroupChangeListener {

    /**
     * Set from the logged-in user's member info in onCreate and attached to every outgoing
     * location and leave message.
     */
    private String avater;
    private String account;
    /**
     * Taken from the launching intent; it is the target of outgoing messages and the filter for
     * incoming messages and group events.
     */
    private String groupId;
    /**
     * Intent flag that is false when absent. It chooses between destroying and leaving the group,
     * and it sets the confirm-dialog wording.
     */
    private boolean owner;
    private AMap mAMap;
    private AMapLocationClient mLocationClient;
    private UserAdapter mAdapter;
    /**
     * Holds two entries per account: the key account maps to the pin marker, and the key account +
     * "@" maps to the avatar marker built from an inflated view.
     */
    private HashMap<String,Marker>markerHashMap=new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EMClient.getInstance().groupManager().addGroupChangeListener( this);
        // The map view needs each activity lifecycle call forwarded, including the saved state
        // here; onResume, onPause, onSaveInstanceState and onDestroy mirror this.
        mDataBinding.map.onCreate(savedInstanceState);
        UserInfo user = UserCenter.shareInstance().getUserInfo();
        avater = user.memberInfo.avatar;
        account = user.memberInfo.account;
        groupId = getIntent().getStringExtra("groupId");
        owner = getIntent().getBooleanExtra("owner", false);
        showLocationMapView();
        // Creates mAdapter, which drawSharedLocation uses for every fix, so it must exist before
        // location callbacks are drawn.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        initLocationClient();

    }


    private void showLocationMapView() {
        mDataBinding.llAction.setVisibility(View.VISIBLE);
        mDataBinding.map.setVisibility(View.VISIBLE);
        mDataBinding.tvExitTip.setVisibility(View.GONE);
    }

    /**
     * Used by the back button. It only hides the map and action bar behind the exit tip; the
     * location client keeps running and keeps sending fixes.
     */
    private void showTipView() {
        mDataBinding.llAction.setVisibility(View.GONE);
        mDataBinding.map.setVisibility(View.GONE);
        mDataBinding.tvExitTip.setVisibility(View.VISIBLE);
        mDataBinding.getRoot().setVisibility(View.VISIBLE);
        Log.d("location_debug", "----"+mDataBinding.getRoot().getContentDescription());
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // The map is taken from the view here, and the built-in zoom buttons are turned off.
        mAMap = mDataBinding.map.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);// 矢量地图模式
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled (false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.map.onResume();
        // Because the listener is removed in onPause, other members' updates that arrive while
        // paused are not drawn.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDataBinding.map.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDataBinding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().groupManager().removeGroupChangeListener(this);
        mDataBinding.map.onDestroy();
        // Stops periodic fixes and releases the client so no further location messages are sent
        // after the screen is gone.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    private void initLocationClient() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null or failed fix is silently skipped; nothing is sent or drawn for it.
                if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    final double latitude = aMapLocation.getLatitude();
                    final double longitude = aMapLocation.getLongitude();
                    // The body text is fixed. The data travels in attributes, with coordinates
                    // stored as strings that receivers read back with Double.parseDouble.
                    EMMessage message = EMMessage.createTxtSendMessage("send location", groupId);
                    message.setAttribute("latitude", String.valueOf(latitude));
                    message.setAttribute("longitude", String.valueOf(longitude));
                    message.setAttribute("avater", avater);
                    message.setAttribute("account", account);
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("em_ignore_notification", true);
                    message.setAttribute("isShareLocation", true);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    // Draws the local user's own position with isMine true, which selects the
                    // own-location pin icon.
                    drawSharedLocation(new LatLng(latitude, longitude), avater, account, true);
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Battery-saving mode with a 5000 ms interval gives about one fix, and so one group
        // message, every five seconds.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setInterval(5000);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * Adds the account to the member strip, which does nothing if it is already there, and
     * refreshes the count. It then updates or creates the avatar marker and the pin marker.
     * Example: the first fix for account A creates a pin and moves the camera to it; each later
     * fix from A only moves A's existing markers, and the camera stays where it is.
     */
    private void drawSharedLocation(LatLng mLatLng, String avater, String account,boolean isMine) {
        mAdapter.add(account, avater);
        // The label is the item count followed by a fixed suffix, so three members give "3人在共享位置".
        mDataBinding.tvTip.setText(mAdapter.getItemCount() + "人在共享位置");
        createCoustomView(mLatLng, avater, account);
        if (markerHashMap.containsKey(account)) {
            Marker marker = markerHashMap.get(account);
            // An entry whose value is null falls through, and a new marker is created that
            // replaces it in the map.
            if (marker != null) {
                marker.setPosition(mLatLng);
                return;
            }
        }

        // The camera jumps to zoom 18 only when a pin is created, not on every position update.
        moveCamera(mLatLng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(mLatLng);
        markerOptions.title(avater);
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(isMine?R.drawable.icon_mine_lotion:R.drawable.icon_other_location));
        Marker marker = mAMap.addMarker(markerOptions);
        markerHashMap.put(account,marker);
    }

    private void moveCamera(LatLng mLatLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mLatLng, 18);
        mAMap.moveCamera(cameraUpdate);
    }

    /**
     * Moves an existing avatar marker if there is one. Otherwise it inflates the marker layout and
     * loads the avatar asynchronously with Glide, and adds the marker only when that load finishes
     * or fails, so the avatar marker appears after the pin.
     */
    private void createCoustomView(final LatLng mLatLng, String avater, final String account) {
        if (markerHashMap.containsKey(account + "@") ) {
            Marker marker = markerHashMap.get(account + "@");
            if (marker != null) {
                marker.setPosition(mLatLng);
                return;
            }
        }
        final View view = LayoutInflater.from(this).inflate(R.layout.view_coustom_location, null);
        final ImageView imageView = view.findViewById(R.id.avater);
        Glide.with(this).load(avater).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(resource);
                // The image is set on the view before loadOver, because the marker icon is
                // rendered from the view at that moment.
                loadOver(true);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // On failure the app icon stands in for the avatar, and the marker is still added.
                imageView.setImageResource(R.mipmap.app);
                loadOver(false);
            }

            // The suc flag is not read; both outcomes add the same kind of marker at the position
            // captured when the load started.
            private void loadOver(boolean suc) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(mLatLng);
                markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                Marker marker = mAMap.addMarker(markerOptions);
                // The "@" suffix keeps this avatar marker apart from the pin stored under the bare
                // account.
                markerHashMap.put(account + "@", marker);
            }
        });
    }

    /**
     * Accepts only group-chat messages addressed to this screen's group. Missing coordinate
     * attributes default to "-1", which marks a departure. For example, a leave message built by
     * sendLeaveMessage has no latitude, parses to -1, and removes that account's list entry and
     * both of its markers.
     */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list) {
            if (message.getChatType()!= EMMessage.ChatType.GroupChat) continue;
            if (!TextUtils.equals(message.getTo(), groupId)) continue;
            final double latitude = Double.parseDouble(message.getStringAttribute("latitude", "-1"));
            final double longitude = Double.parseDouble(message.getStringAttribute("longitude", "-1"));
            final String avater=message.getStringAttribute("avater","");
            final String account=message.getStringAttribute("account","");
            if (latitude == -1 || longitude == -1) {
                // Map and adapter changes are posted to the UI thread instead of running in this
                // callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.remove(account);
                        mDataBinding.tvTip.setText(mAdapter.getItemCount() + "人在共享位置");
                        // Removes both the pin and the avatar marker along with their map entries,
                        // so a later fix from the same account draws fresh markers.
                        if (markerHashMap.containsKey(account)) {
                            Marker marker = markerHashMap.get(account);
                            if (marker != null) {
                                marker.remove();
                                markerHashMap.remove(account);
                            }
                        }
                        if (markerHashMap.containsKey(account + "@") ) {
                            Marker marker = markerHashMap.get(account + "@");
                            if (marker != null) {
                               marker.remove();
                                markerHashMap.remove(account + "@");
                            }
                        }
                    }
                });
                continue;
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Other members' fixes use isMine false, which selects the other-location
                        // icon.
                        drawSharedLocation(new LatLng(latitude, longitude),avater,account,false);
                    }
                });
            }
        }

    }



    /**
     * No other message event changes the map, so these callbacks do nothing.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    private void initRecyclerView() {
        mAdapter = new UserAdapter();
        // The member strip scrolls horizontally.
        mDataBinding.rvUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvUser.setAdapter(mAdapter);

        // The over button asks for confirmation before ending, just as the back key does.
        mDataBinding.ibOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOverShareDialog();
            }
        });

        mDataBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button switches to the tip view without leaving the group or stopping
                // updates.
                showTipView();
            }
        });
    }

    /**
     * Shows one item per sharing account; tapping an item recentres the map on that member.
     */
    class UserAdapter extends DataBindingRecyclerAdapter<Member> {
        @Override
        public int getItemLayoutId(int i, Member object) {
            return R.layout.recycler_item_share_position_user;
        }

        @Override
        public void convertView(DataBindingViewHolder dataBindingViewHolder, int i, int i1, final Member item) {
            RecyclerItemSharePositionUserBinding re = (RecyclerItemSharePositionUserBinding) dataBindingViewHolder.getDataBinding();
            re.setFriend(item);
            dataBindingViewHolder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String account = item.getAccount();
                    // Looks up only the pin marker under the bare account key and moves the camera
                    // there at zoom 18.
                    if (markerHashMap.containsKey(account)) {
                        Marker marker = markerHashMap.get(account);
                        moveCamera(marker.getPosition());
                    }
                }
            });

        }

        /**
         * A linear scan by account keeps entries unique; a repeated account returns without
         * adding.
         */
        public void add(String account, String avater) {
            List<Member> data = getData();
            for (Member datum : data) {
                if (TextUtils.equals(account, datum.getAccount())) {
                    return;
                }
            }
            Member member = new Member();
            member.setAccount(account);
            member.setAvatar(avater);
            add(member);
        }

        /**
         * Rebuilds the list without the matching account and refreshes it. An account that is not
         * present leaves the same items.
         */
        public void remove(String account) {
            List<Member> newData = new ArrayList<>();
            List<Member> data = getData();
            for (Member datum : data) {
                if (TextUtils.equals(account, datum.getAccount())) {
                    continue;
                }
                newData.add(datum);
            }
            refresh(newData);

        }

    }

    private void showOverShareDialog() {

        // Button labels come from I18nPreference with Chinese fallbacks. Only the negative button
        // ends the share; the neutral button just dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(owner ? "确定要结束位置分享吗" : "确定要离开位置分享吗").setNegativeButton(I18nPreference.getText("1461", "确定"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                overShare();
            }
        }).setNeutralButton(I18nPreference.getText("1447", "取消"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * Shows progress first. The owner destroys the group, and RESULT_OK is set only when that
     * succeeds. Any other member first sends a leave message so others remove their markers, then
     * leaves the group whether the send succeeded or failed. Each path dismisses progress and
     * finishes on the UI thread.
     */
    private void overShare() {
        showProgress();
        if (owner) {
            EMClient.getInstance().groupManager().asyncDestroyGroup(groupId,new SimpleEMCallBack(){
                @Override
                public void onSuccess() {
                    setResult(RESULT_OK);
                    // The super call routes into onEnd, which dismisses progress and closes the
                    // screen.
                    super.onSuccess();
                }

                @Override
                public void onEnd() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                            finish();
                        }
                    });
                }
            });
        } else {
            EMMessage message = sendLeaveMessage();
            // The status callback is attached before sendMessage so that the send outcome reaches
            // end().
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    end();
                }

                @Override
                public void onError(int i, String s) {
                    end();
                }

                private void end() {
                    EMClient.getInstance().groupManager().asyncLeaveGroup(groupId, new SimpleEMCallBack() {
                        @Override
                        public void onEnd() {
                            super.onEnd();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgress();
                                    finish();
                                }
                            });
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
            // Sending is what starts the callback chain that leads to leaving the group.
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }

    /**
     * Only onGroupDestroyed is acted upon; the other group callbacks are empty.
     */
    @Override
    public void onAutoAcceptInvitationFromGroup(String s, String s1, String s2) {

    }

    @Override
    public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {

    }

    @Override
    public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {

    }

    @Override
    public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {

    }

    @Override
    public void onInvitationAccepted(String groupId, String inviter, String reason) {

    }

    @Override
    public void onInvitationDeclined(String groupId, String invitee, String reason) {

    }

    @Override
    public void onUserRemoved(String groupId, String groupName) {

    }

    @Override
    public void onGroupDestroyed(String groupId, String groupName) {
        // Events for other groups are ignored.
        if (!TextUtils.equals(groupId, LocationShareActivity.this.groupId)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-owner is told that the initiator ended the sharing; in either case the
                // screen closes.
                if(!owner){
                    OnlyToast.show("位置分享已经被发起人结束");
                }
                finish();
            }
        });
    }

    @Override
    public void onRequestToJoinReceived(String groupId, String groupName, String applyer, String reason) {

    }

    @Override
    public void onAdminAdded(String groupId, String administrator) {

    }

    @Override
    public void onAdminRemoved(String groupId, String administrator) {

    }

    @Override
    public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {

    }

    @Override
    public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {

    }

    @Override
    public void onMuteListRemoved(String groupId, List<String> mutes) {

    }

    /**
     * Sends both success and error into onEnd, so subclasses put their completion work there. A
     * subclass that overrides onSuccess must call super to still reach onEnd.
     */
    private static class SimpleEMCallBack implements EMCallBack {

        @Override
        public void onSuccess() {
            onEnd();
        }

        @Override
        public void onError(int i, String s) {
            onEnd();
        }

        @Override
        public void onProgress(int i, String s) {

        }

        public void onEnd() {

        }
    }

    /**
     * Builds the message but does not send it. It has the same attributes as a location message
     * but no coordinates, and that absence is what receivers read as a departure.
     */
    private EMMessage sendLeaveMessage() {
        //创建一条文本消息
        EMMessage message = EMMessage.createTxtSendMessage("send location", groupId);
        message.setAttribute("avater", avater);
        message.setAttribute("account", account);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("em_ignore_notification", true);
        message.setAttribute("isShareLocation", true);
        return message;
    }

    @Override
    public void onBackPressed() {
        // The back key does not close the screen directly; it opens the same confirmation as the
        // over button.
        showOverShareDialog();
    }
}
