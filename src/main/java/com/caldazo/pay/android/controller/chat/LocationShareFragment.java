/*
 * Shows a live shared-location map for one chat group and keeps it in step with the other members.
 * Each successful fix from the AMap location client is sent as a group text message whose
 * attributes carry latitude, longitude, avatar and account. Incoming messages for the same group
 * become map pins and entries in a horizontal member list, and all of these updates go through
 * drawSharedLocation. A message without usable coordinates counts as that member leaving, and
 * their entries are removed. Ending the share destroys the group (owner) or sends a leave message
 * and then leaves the group, and both paths hand control back to ChatActivity. The group listener
 * is registered from view creation to view destruction, and the message listener from resume to
 * pause.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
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
 * 位置分享
 */

public class LocationShareFragment extends Fragment implements EMMessageListener, EMGroupChangeListener {
    /**
     * The MapView's lifecycle is not automatic: onCreate, onResume, onPause, onSaveInstanceState
     * and onDestroy are each forwarded to it by hand from the matching fragment callback.
     */
    private MapView map;
    private String account;
    private String avater;

    private AMapLocationClient mLocationClient;
    private AMap mAMap;
    private String groupId;
    /**
     * Holds two markers per account: the icon pin under the plain account, and the avatar-view pin
     * under the account plus "@". Message callbacks reach this map only through mHandler posts.
     */
    private HashMap<String, Marker> markerHashMap = new HashMap<>();
    private UserAdapter mAdapter;
    private ImageButton ibOver;
    private TextView tvTip;
    private RecyclerView rvUser;
    private View llAction;
    private ChatActivity chatActivity;
    private ImageButton ibBack;
    /**
     * Decides whether ending the share destroys the group or leaves it, and whether the "sharing
     * ended" toast is shown in onGroupDestroyed.
     */
    private boolean owner;
    private TextView tvExitTip;
    private LoadingDialog progressDialog;
    /**
     * Bound to the main looper, so runnables posted from EMClient callbacks can touch views and
     * the map.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The arguments are read back in onCreate, and "owner" falls back to false there if it is
     * absent.
     */
    public static LocationShareFragment newInstance(String groupId, boolean owner) {
        LocationShareFragment fragment = new LocationShareFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putBoolean("owner", owner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current user's avatar and account are stamped into every outgoing location and leave
        // message. userInfo and memberInfo are dereferenced directly, so a user with member info
        // must be present.
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        avater = userInfo.memberInfo.avatar;
        account = userInfo.memberInfo.account;
        groupId = getArguments().getString("groupId");
        owner = getArguments().getBoolean("owner", false);
        // The host must be a ChatActivity, because finish() calls its backPreFragment.
        chatActivity = (ChatActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EMClient.getInstance().groupManager().addGroupChangeListener(this);
        // initView must run first because initData uses the map, tvExitTip and the other fields it
        // fills. map.onCreate then receives the saved state.
        initView(view);
        initData();
        map.onCreate(savedInstanceState);
    }

    private void initView(View view) {
        map = (MapView) view.findViewById(R.id.map);
        llAction = view.findViewById(R.id.ll_action);
        ibOver = (ImageButton) view.findViewById(R.id.ib_over);
        ibBack = (ImageButton) view.findViewById(R.id.ib_back);
        rvUser = (RecyclerView) view.findViewById(R.id.rv_user);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        tvExitTip = (TextView) view.findViewById(R.id.tv_exit_tip);
        tvExitTip.setText(I18nPreference.getText("2702", "你正在共享位置"));
    }

    private void initData() {
        mAMap = map.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        initLocationClient();
        showLocationMapView();
        initRecyclerView();
        // The tip text and the map are shown as alternates. Tapping the tip brings the map and
        // action bar back.
        tvExitTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLocationMapView();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().groupManager().removeGroupChangeListener(this);
        map.onDestroy();
        // Stopping the client here ends the periodic location messages once the view is gone, not
        // merely when it is hidden.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
        // Location messages that arrive while the fragment is paused are not drawn by it, because
        // the listener is removed in onPause.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }


    /**
     * Returns true only when the given id equals this fragment's group, and in that case also
     * switches back to the map view.
     */
    public boolean checkGroupId(String groupId) {
        if (TextUtils.equals(this.groupId, groupId)) {
            showLocationMapView();
            return true;
        }
        return false;
    }


    private void showLocationMapView() {
        llAction.setVisibility(View.VISIBLE);
        map.setVisibility(View.VISIBLE);
        tvExitTip.setVisibility(View.GONE);
    }

    private void showTipView() {
        llAction.setVisibility(View.GONE);
        map.setVisibility(View.GONE);
        tvExitTip.setVisibility(View.VISIBLE);
    }

    /**
     * A fix is used only when it is non-null and its error code is LOCATION_SUCCESS; other fixes
     * are dropped without a message or a redraw. Each accepted fix is broadcast to the group and
     * then drawn locally as the user's own pin.
     */
    private void initLocationClient() {
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    EMMessage sendLocation = EMMessage.createTxtSendMessage("send location", groupId);
                    // Coordinates travel as strings, and the receiving side reads them back with
                    // getStringAttribute and parseCoordinate.
                    sendLocation.setAttribute("latitude", String.valueOf(latitude));
                    sendLocation.setAttribute("longitude", String.valueOf(longitude));
                    sendLocation.setAttribute("avater", avater);
                    sendLocation.setAttribute("account", account);
                    sendLocation.setChatType(EMMessage.ChatType.GroupChat);
                    sendLocation.setAttribute("em_ignore_notification", true);
                    sendLocation.setAttribute("isShareLocation", true);
                    EMClient.getInstance().chatManager().sendMessage(sendLocation);
                    drawSharedLocation(new LatLng(latitude, longitude), avater, account, true);
                }

            }
        });
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // In battery-saving mode with a 5000 ms interval, a new location message goes out about
        // every five seconds while fixes succeed.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setInterval(5000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Safe to call repeatedly for the same account: the member list is deduplicated and existing
     * markers are only moved. The camera jumps, at zoom 18, only when an account's pin is created
     * for the first time. isMine only chooses the icon.
     */
    private void drawSharedLocation(LatLng mLatLng, String avater, String account, boolean isMine) {
        // The adapter ignores an account that is already listed, so the tip counts distinct
        // accounts. For example, the user plus two others gives "3" followed by the text.
        mAdapter.add(account, avater);
        tvTip.setText(mAdapter.getItemCount() + I18nPreference.getText("2703", "人在共享位置"));
        // The avatar pin is handled before the early return below, so it keeps moving even when
        // the icon pin already exists.
        createCoustomView(mLatLng, avater, account);
        // If the key maps to null, the code falls through and a fresh marker replaces the entry.
        if (markerHashMap.containsKey(account)) {
            Marker marker = markerHashMap.get(account);
            if (marker != null) {
                marker.setPosition(mLatLng);
                return;
            }
        }
        moveCamera(mLatLng);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(mLatLng);
        markerOption.title(avater);
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.fromResource(isMine ? R.drawable.icon_mine_lotion : R.drawable.icon_other_location));
        Marker marker = mAMap.addMarker(markerOption);
        markerHashMap.put(account, marker);
    }


    private void moveCamera(LatLng latLng) {
        CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f);
        mAMap.moveCamera(mUpdate);
    }

    /**
     * Builds the avatar pin asynchronously. It inflates a custom layout, loads the avatar through
     * Glide as a bitmap, and only in the callback turns the layout into a marker icon and stores
     * it under account + "@". Until that callback runs, no "@" entry exists for the account.
     */
    private void createCoustomView(final LatLng mLatLng, String avater, final String account) {
        // avatar markers are stored under the account followed by "@"
        if (markerHashMap.containsKey(account + "@")) {
            Marker marker = markerHashMap.get(account + "@");
            if (marker != null) {
                marker.setPosition(mLatLng);
                return;
            }
        }

        final View layout = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_coustom_location, null);
        final ImageView tvImg = (ImageView) layout.findViewById(R.id.avater);
        Glide.with(this).load(avater)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        tvImg.setImageBitmap(resource);
                        loadOver(true);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // A failed load still produces a marker, showing the app icon in place of
                        // the avatar.
                        tvImg.setImageResource(R.mipmap.app);
                        loadOver(false);
                    }

                    private void loadOver(boolean over) {
                        // BitmapDescriptorFactory.fromView snapshots the layout, so the image must
                        // be set on tvImg before this runs, as both callbacks do.
                        Marker marker1 = mAMap.addMarker(new MarkerOptions().position(mLatLng)
                                .icon(BitmapDescriptorFactory.fromView(layout)));
                        markerHashMap.put(account + "@", marker1);
                    }
                });

    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // A message that is not a group message for this group is skipped; the rest of the
            // batch is still processed.
            if (message.getChatType() != EMMessage.ChatType.GroupChat) {
                continue;
            }
            if (!TextUtils.equals(message.getTo(), groupId)) {
                continue;
            }
            // A missing attribute reads as "-1", which means a leave. Text that is not a number
            // parses to NaN, and the message is skipped below. For example, a leave message with
            // no latitude gives -1.0, while "abc" gives NaN.
            final double latitude = parseCoordinate(message.getStringAttribute("latitude", "-1"));
            final double longitude = parseCoordinate(message.getStringAttribute("longitude", "-1"));
            if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
                continue;
            }
            final String avater = message.getStringAttribute("avater", "");
            final String account = message.getStringAttribute("account", "");
            // Drawing needs both values to differ from -1. A message with latitude 31.2 and
            // longitude -1 goes to the removal branch.
            if (latitude != -1 && longitude != -1) {
                // The drawing is posted to mHandler so that the adapter, text views and map are
                // changed on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        drawSharedLocation(new LatLng(latitude, longitude), avater, account, false);
                    }
                });
                continue;
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.remove(account);
                        tvTip.setText(mAdapter.getItemCount() + "人在共享位置");
                        // Both pins leave the map and markerHashMap. A later fix from the same
                        // account therefore creates them again and moves the camera to the new
                        // pin.
                        if (markerHashMap.containsKey(account)) {
                            Marker marker = markerHashMap.get(account);
                            if (marker != null) {
                                marker.remove();
                                markerHashMap.remove(account);
                            }
                        }
                        if (markerHashMap.containsKey(account + "@")) {
                            Marker marker = markerHashMap.get(account + "@");
                            if (marker != null) {
                                marker.remove();
                                markerHashMap.remove(account + "@");
                            }
                        }

                    }
                });
            }
        }
    }


    private void initRecyclerView() {
        mAdapter = new UserAdapter();
        rvUser.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvUser.setAdapter(mAdapter);
        ibOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOverShareDialog();
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button only hides the map. Location updates and messages keep going
                // until the share is ended.
                showTipView();
            }
        });
    }

    /**
     * Only the confirm button (set here as the negative button) calls overShare. The neutral
     * button just closes the dialog.
     */
    private void showOverShareDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(I18nPreference.getText("2704", "是否结束位置分享"))
                .setNegativeButton(I18nPreference.getText("1461", "确定"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        overShare();
                    }
                })
                .setNeutralButton(I18nPreference.getText("1447", "取消"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create()
                .show();
    }

    /**
     * The owner path finishes with over = true and the member path with false. Both dismiss the
     * progress dialog on the main thread, and both do so whether the server call succeeded or
     * failed.
     */
    private void overShare() {
        // The dialog cannot be cancelled, so it stays up until one of the callbacks below
        // dismisses it.
        showProgress();
        if (owner) {
            EMClient.getInstance().groupManager().asyncDestroyGroup(groupId, new SimpleEMCallBack() {
                @Override
                public void onSuccess() {
                    // super.onSuccess routes into onEnd, which does the cleanup.
                    super.onSuccess();
                }

                @Override
                public void onEnd() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                            finish(true);
                        }
                    });
                }
            });
        } else {
            // The status callback is attached before sendMessage, so the outcome of this send is
            // caught. Leaving the group happens on both success and error.
            EMMessage cmd = sendLeaveMessage();
            cmd.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    end();
                }

                @Override
                public void onError(int code, String error) {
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
                                    finish(false);
                                }
                            });
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
            EMClient.getInstance().chatManager().sendMessage(cmd);
        }
    }

    /**
     * Builds the leave message without sending it. It has the same shape as a location message but
     * no latitude or longitude, so receivers read the "-1" defaults and remove this account's pins
     * and list entry.
     */
    private EMMessage sendLeaveMessage() {
        EMMessage sendLocation = EMMessage.createTxtSendMessage("send location", groupId);
        sendLocation.setAttribute("avater", avater);
        sendLocation.setAttribute("account", account);
        sendLocation.setChatType(EMMessage.ChatType.GroupChat);
        sendLocation.setAttribute("em_ignore_notification", true);
        sendLocation.setAttribute("isShareLocation", true);
        return sendLocation;
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Override
    public void onAdminAdded(String s, String s1) {

    }

    @Override
    public void onAdminRemoved(String s, String s1) {

    }

    @Override
    public void onOwnerChanged(String s, String s1, String s2) {

    }

    @Override
    public void onGroupDestroyed(String s, String s1) {
        // Destruction of any other group is ignored.
        if (!TextUtils.equals(s, groupId)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only non-owners get the toast, and the fragment then closes with over = false.
                if (!owner) {
                    OnlyToast.show(I18nPreference.getText("2701", "位置分享已结束"));
                }
                finish(false);
            }
        });
    }


    @Override
    public void onRequestToJoinReceived(String s, String s1, String s2, String s3) {

    }

    @Override
    public void onRequestToJoinAccepted(String s, String s1, String s2) {

    }

    @Override
    public void onRequestToJoinDeclined(String s, String s1, String s2, String s3) {

    }

    @Override
    public void onInvitationReceived(String s, String s1, String s2, String s3) {

    }

    @Override
    public void onAutoAcceptInvitationFromGroup(String s, String s1, String s2) {

    }

    @Override
    public void onInvitationAccepted(String s, String s1, String s2) {

    }

    @Override
    public void onInvitationDeclined(String s, String s1, String s2) {

    }

    @Override
    public void onUserRemoved(String s, String s1) {

    }

    @Override
    public void onMuteListAdded(String s, List<String> list, long l) {

    }

    @Override
    public void onMuteListRemoved(String s, List<String> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    /**
     * The runnable is queued on the main looper, so it runs later even when called from the main
     * thread.
     */
    private void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Returns NaN for null or text that is not a number, and the parsed value otherwise, so "-1"
     * becomes -1.0 and keeps its leave meaning.
     */
    private static double parseCoordinate(String value) {
        if (value == null) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private void showProgress() {
        // The dialog is created lazily. dismissProgress clears the field, so the next showProgress
        // builds a new one.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Returns false to let the caller handle back when the view is not built or the tip is already
     * showing. Otherwise it hides the map and consumes the press, so the first back press hides
     * the map and the second one passes through.
     */
    public boolean handlerBack() {
        if (tvExitTip == null) {
            return false;
        }
        if (tvExitTip.getVisibility() == View.VISIBLE) {
            return false;
        }
        showTipView();
        return true;
    }

    /**
     * Lists the sharing members by account. add skips duplicates, and remove rebuilds the list
     * without the given account.
     */
    class UserAdapter extends DataBindingRecyclerAdapter<Member> {

        @Override
        public void convertView(DataBindingViewHolder holder, int position, int viewType, final Member item) {
            RecyclerItemSharePositionUserBinding dataBinding = (RecyclerItemSharePositionUserBinding) holder.getDataBinding();
            dataBinding.setFriend(item);
            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String account = item.getAccount();
                    // Tapping a member centres the camera at zoom 18 on that account's icon pin.
                    // The avatar pin is not consulted.
                    if (markerHashMap.containsKey(account)) {
                        Marker marker = markerHashMap.get(account);
                        moveCamera(marker.getPosition());
                    }
                }
            });
        }

        public void add(String account, String avater) {
            for (Member member : getData()) {
                if (TextUtils.equals(account, member.getAccount())) {
                    return;
                }
            }
            Member member = new Member();
            member.setAccount(account);
            member.setAvatar(avater);
            add(member);
        }

        @Override
        public int getItemLayoutId(int viewType, Member item) {
            return R.layout.recycler_item_share_position_user;
        }

        /**
         * The filtered copy is refreshed into the adapter even when nothing matched, in which case
         * the contents stay the same.
         */
        public void remove(String account) {
            List<Member> list = new ArrayList<>();
            for (Member member : getData()) {
                if (TextUtils.equals(account, member.getAccount())) {
                    continue;
                }
                list.add(member);
            }
            refresh(list);
        }
    }

    /**
     * Routes both success and error into onEnd, so a subclass overrides onEnd to run the same
     * cleanup whatever the outcome.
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

        public void onEnd() {

        }

        @Override
        public void onProgress(int i, String s) {

        }
    }

    /**
     * Hands the over flag to ChatActivity.backPreFragment. The flag is true only after the owner
     * destroys the group.
     */
    private void finish(boolean over) {
        chatActivity.backPreFragment(over);
    }
}
