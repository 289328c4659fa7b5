/*
 * Hosts the chat screen for one user or a group. It attaches a ChatFragment to the container,
 * reusing one the fragment manager has already restored, and keeps a static reference to the live
 * instance. Back presses, image-forward results and location-share fragments are all routed
 * through that fragment. Static launchers build the Intent extras ("userId", "chatType",
 * "ownerMemberId" and live fields), and the fragment receives them as its arguments. The activity
 * is registered on the RxBus from onCreate to onDestroy, but it plays gift animations only between
 * onStart and onStop. Notification sounds are muted while the activity is resumed.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveGift;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.chat.LocationShareFragment;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.controller.core.live.utils.GiftUtils;
import com.caldazo.pay.android.controller.core.live.view.SpecialGiftView;
import com.caldazo.pay.android.controller.currency.TransferMsg;
import com.caldazo.pay.android.controller.dynamic.util.ShareImData;
import com.caldazo.pay.android.controller.live.MyGoldDialog;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImage;

import java.util.ArrayList;

public class ChatActivity extends BaseChatActivity implements RxEventAcceptor{
	private ChatFragment chatFragment;
	String toChatUsername;
	private RxBusManager mRxBusManager;
	private SpecialGiftView mSpecialGiftView;
	private View giftView;

	public static ChatActivity activityInstance;
	private boolean isActive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On KitKat and later the status bar is made translucent, so the content draws beneath it;
		// the container padding set after setContentView pushes the chat back below it by the
		// status bar height.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		setContentView(R.layout.em_activity_chat);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			int statusBarHeight = DensityUtils.getStatusBarHeight(ChatActivity.this);
			findViewById(R.id.container).setPadding(0,statusBarHeight,0,0);
		}

		giftView = findViewById(R.id.gift_send_view);
		mSpecialGiftView = (SpecialGiftView) findViewById(R.id.special_gift_view);

		// The static reference is set here and cleared in onDestroy only if it still points to
		// this object, so a finishing older instance cannot null out a newer one started from
		// onNewIntent.
		activityInstance = this;
		// 获取传过来的参数
		chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
		toChatUsername = getIntent().getExtras().getString("userId");
		if (chatFragment == null) {
			chatFragment = new ChatFragment();
			// The whole extras bundle becomes the fragment's arguments, so every key set by the
			// static launchers reaches ChatFragment unchanged.
			chatFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commitAllowingStateLoss();
		}
		// Registration routes the events listed on onAcceptRxEvent to this activity until
		// onDestroy unregisters it.
		mRxBusManager = new RxBusManager(this);
		mRxBusManager.register();


		mSpecialGiftView.setChatGift(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (activityInstance == this) {
			activityInstance = null;
		}
		if(mRxBusManager != null){
			mRxBusManager.unregister();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The notifier stays silent while this chat is in the foreground; onPause turns sound back
		// on.
		EaseUI.getInstance().getNotifier().setPlaySound(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EaseUI.getInstance().getNotifier().setPlaySound(true);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Messages pending forwarding are handed to a fresh instance under "KEY_FOWOED_MESSAGES";
		// this one finishes so the new Intent starts cleanly.
		ArrayList<EMMessage> fowrodMessages = chatFragment.getFowrodMessages();
		if (fowrodMessages != null && fowrodMessages.size() > 0) {
			intent.putParcelableArrayListExtra("KEY_FOWOED_MESSAGES", fowrodMessages);
			finish();
			startActivity(intent);
			return ;
		}
		if(ShareImData.getInstance().haveShare()){
			finish();
			startActivity(intent);
			return ;
		}

		String username = intent.getStringExtra("userId");
		boolean ifComplaint = intent.getBooleanExtra("KEY_COMPLAINT",false);

		// The current screen is kept only for the same user with no complaint flag and no
		// "USER_MEMBER" extra. A different or missing userId makes equals false, so the activity
		// restarts with the new Intent.
		if (toChatUsername.equals(username) && !ifComplaint && !intent.hasExtra("USER_MEMBER")) {
			super.onNewIntent(intent);
		} else {
			finish();
			startActivity(intent);
		}

	}

	@Override
	public void onBackPressed() {
		LocationShareFragment currentShareFragmnt = getCurrentShareFragmnt();
		// A location-share fragment on top gets the first chance to consume back; only if it
		// declines does the chat handle it.
		if (currentShareFragmnt != null && currentShareFragmnt.handlerBack()) {
			return ;
		}
		realBack();
	}


	/**
	 * Goes straight to ChatFragment's back handling, skipping the share-fragment check in
	 * onBackPressed.
	 */
	public void realBack() {
		chatFragment.onBackPressed();
	}

	public String getToChatUsername(){
		return toChatUsername;
	}

	/**
	 * Saves the peer in the local member store as a non-friend, then opens the chat keyed by
	 * account.
	 */
	public static void storeToChatActivity(Activity activity,String account,String avatar,String nickname,String memberId){
		Member member = new Member();
		member.setAvatar(avatar);
		member.setNickname(nickname);
		member.setMemberId(memberId);
		member.setAccount(account);
		member.setFriend(false);
		MemberDataHelper.getInstance().insertMember(member);
		toChatAtivity(activity,account);
	}

	public static void toChatAtivity(Activity activity, String userId){
		activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("userId", userId));
	}

	public static void toChatAtivity(Activity activity, String userId, final TransferMsg transferMsg){
		activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("userId", userId));
		// The Handler binds to the calling thread's Looper, and the transfer event is posted 500
		// ms after startActivity returns.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				RxBus.get().post(new RxEvent(RxEventType.TRANSFER_SUCCSSS, transferMsg));
			}
		},500);

	}

	public static void toGroupChatAtivity(Activity activity,String userId,String groupOwnerId){
		Intent intent = new Intent(activity, ChatActivity.class);
		// Both group launchers set chatType to 2, and "userId" carries the group id rather than a
		// member account.
		intent.putExtra("chatType",2);
		intent.putExtra("userId", userId);
		intent.putExtra("ownerMemberId",groupOwnerId);
		activity.startActivity(intent);
	}

	public static void toGroupChatLiveAtivity(Activity activity, GroupInfo groupInfo){
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("chatType",2);
		intent.putExtra("userId", groupInfo.getImGroupid());
		intent.putExtra("ownerMemberId",groupInfo.getOwnerMemberId());
		intent.putExtra("ifLiveNow",groupInfo.getIfLiveNow());
		intent.putExtra("pullPath",groupInfo.getPullPath());
		intent.putExtra("liveId",groupInfo.getLiveId());
		activity.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The big-image viewer can return a URL to forward; an empty or missing URL is ignored.
		if (requestCode == EaseChatRowImage.REQUEST_CODE_SHOW_BIG_IMAGE && resultCode == RESULT_OK && data != null) {
			String fowordImageUrl = data.getStringExtra("fowordImageUrl");

			if (!TextUtils.isEmpty(fowordImageUrl)) {
				chatFragment.fowordImage(fowordImageUrl);
			}
		}
	}

	public void addFragment(Fragment fragment){
		// Only one share fragment may be open at a time; a second request shows a localized toast
		// instead.
		if(getCurrentShareFragmnt() != null){
			OnlyToast.show(I18nPreference.getText("2863"));
			return ;
		}
		// The back-stack entry lets backPreFragment's super.onBackPressed pop the share fragment
		// with the reverse animations.
		getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in,R.anim.left_out,R.anim.left_in,R.anim.right_out)
				.add(R.id.container,fragment).addToBackStack("chat").commitAllowingStateLoss();
	}

	public void backPreFragment(boolean isNeedSend){
		// Calling super bypasses this class's onBackPressed, so the share fragment is popped
		// without asking it first; the end-of-share message follows only on request.
		super.onBackPressed();
		if(isNeedSend){
			chatFragment.sendOverShareLocationMeesage();
		}
	}

	public boolean checkToShare(String receiveId){
		LocationShareFragment currentShareFragmnt = getCurrentShareFragmnt();
		if(currentShareFragmnt == null){
			return false;
		}
		return currentShareFragmnt.checkGroupId(receiveId);
	}

	/**
	 * Only the fragment currently shown in the container is checked, so a share fragment hidden
	 * under another one yields null.
	 */
	private LocationShareFragment getCurrentShareFragmnt(){
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
		if(fragment != null && fragment instanceof LocationShareFragment){
			return (LocationShareFragment)fragment;
		}else{
			return null;
		}
	}

	@RxEventAccept({RxEventType.LIVE_SEND_GIFT, RxEventType.LIVE_TO_RECHAGE})
	@Override
	public void onAcceptRxEvent(RxEvent event) {
		switch (event.getType()) {
			case LIVE_SEND_GIFT:
				// Gift events arriving while the activity is stopped are dropped, so a chat in the
				// background plays no animation.
				if(!isActive){
					return;
				}
				LiveGift liveGift = (LiveGift) event.getData();
				GiftUtils.createSendGiftAnimation(giftView, liveGift);
				// Only type 0 gifts also get the full special animation; other types show just the
				// send animation above.
				if(liveGift.getType()==0){
					LiveMessage liveMessage = new LiveMessage();
					liveMessage.setGiftCode(liveGift.getCode());
					liveMessage.setGiftDuration(liveGift.getTime());
					liveMessage.setGiftType(liveGift.getType());
					liveMessage.setGiftGif(liveGift.getAnimation());
					mSpecialGiftView.addGift(liveMessage);
				}
				break;
			case LIVE_TO_RECHAGE:
				showRechageDialog();
				break;
			default:
				break;
		}
	}

	private void showRechageDialog() {
		MyGoldDialog myGoldDialog = new MyGoldDialog();
		myGoldDialog.show(getSupportFragmentManager(), "");
	}


	@Override
	protected void onStop() {
		super.onStop();
		// isActive is true only between onStart and onStop, which are the bounds used by the
		// gift-event check.
		isActive = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		isActive = true;
	}

}
