/*
 * Hosts the trip module's three tabs: main, destination and chat, each a fragment chosen by a
 * RadioGroup. Checking a button runs onCheckedChanged, which calls showFragment to add the
 * fragment once, tagged with its simple class name, and to hide the one shown before. That tag
 * lets initView reuse fragments the system restored instead of making new ones. A "gotochat" extra
 * equal to GOTOCHAT opens the chat tab, both at launch and when a new intent arrives. The activity
 * registers with NotificationCenter in onStart and posts "TripHomeActivityDestoryed" before
 * unregistering in onDestroy.
 */
package com.caldazo.pay.android.controller.trip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.controller.message.ui.ConversationListFragment;
import com.caldazo.pay.android.utils.notification.NotificationCenter;

/**
 * 旅游模块首页
 */
public class TripHomeActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	/**
	 * The "gotochat" value that selects the chat tab; any other value, including a missing extra
	 * read as 0, selects the main tab.
	 */
	public static final int GOTOCHAT = 1001;
	/**
	 * Set to true only in onDestroy.
	 */
	public boolean isQuit;

	private int gotowhere = 0;

	private RadioGroup radioGroup;
	/**
	 * The fragment currently shown; stays null until the first showFragment.
	 */
	private Fragment currentFragment;
	private FragmentManager fragmentManager;
	private TripMainFragment tripMainFragment;
	private TripDestinationFragment tripDestinationFragment;
	private ConversationListFragment conversationListFragment;

	@Override
	public void initDataBundle(Bundle bundle) {
		if (bundle != null) {
			gotowhere = bundle.getInt("gotochat", 0);
		}
	}

	@Override
	public int getLayoutID() {
		return R.layout.activity_trip_home;
	}

	@Override
	public void initContentView() {
		super.initContentView();
		initView();
	}

	@Override
	protected void onStart() {
		super.onStart();
		NotificationCenter.shareInstance().register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isQuit = true;
		NotificationCenter.shareInstance().post("TripHomeActivityDestoryed");
		NotificationCenter.shareInstance().remove(this);
	}

	private void initView() {
		radioGroup = (RadioGroup) findViewById(R.id.radio_group);
		radioGroup.setOnCheckedChangeListener(this);

		fragmentManager = getSupportFragmentManager();
		// Fragments restored after a recreate are reused, so none is added again over them.
		tripMainFragment = (TripMainFragment) fragmentManager.findFragmentByTag(TripMainFragment.class.getSimpleName());
		if (tripMainFragment == null)
			tripMainFragment = new TripMainFragment();
		tripDestinationFragment = (TripDestinationFragment) fragmentManager.findFragmentByTag(TripDestinationFragment.class.getSimpleName());
		if (tripDestinationFragment == null)
			tripDestinationFragment = new TripDestinationFragment();

		conversationListFragment = (ConversationListFragment) fragmentManager.findFragmentByTag(ConversationListFragment.class.getSimpleName());
		if (conversationListFragment == null)
			conversationListFragment = new ConversationListFragment();

		// Checking a button fires onCheckedChanged, so this call is what shows the first tab.
		if (gotowhere == GOTOCHAT)
			radioGroup.check(R.id.btn_chat);
		else
			radioGroup.check(R.id.btn_main);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.btn_main:
			showFragment(tripMainFragment);
			break;
		case R.id.btn_destination:
			showFragment(tripDestinationFragment);
			break;
		case R.id.btn_chat:
			showFragment(conversationListFragment);
			break;
		default:
			break;
		}
	}

	public void showFragment(Fragment fragment) {
		// A second tap on the tab already shown does nothing.
		if (currentFragment != null && (currentFragment == fragment)) {
			return;
		}
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// Added only the first time, tagged with its simple class name to match the lookups in
		// initView; later switches only hide and show.
		if (!fragment.isAdded()) {
			ft.add(R.id.layout_content, fragment, fragment.getClass()
					.getSimpleName());
		}
		if (currentFragment != null)
			ft.hide(currentFragment);
		ft.setCustomAnimations(R.anim.activity_alpha_01,
				R.anim.outside_translate_back, R.anim.inside_translate,
				R.anim.outside_translate);
		ft.show(fragment);

		// commitAllowingStateLoss lets a tab switch go through even after the state has been
		// saved, where commit would throw.
		ft.commitAllowingStateLoss();
		currentFragment = fragment;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results go only to the visible tab's fragment.
		if (currentFragment != null)
			currentFragment.onActivityResult(requestCode, resultCode, data);
	}

	public void showTripDestinationFragment() {
		radioGroup.check(R.id.btn_destination);
	}

	public void showTripMainFragment() {
		radioGroup.check(R.id.btn_main);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The extra is read again here, so a new intent without it falls back to the main tab;
		// checking the button that is already checked fires no change.
		gotowhere = intent.getIntExtra("gotochat", 0);
		if (gotowhere == GOTOCHAT)
			radioGroup.check(R.id.btn_chat);
		else
			radioGroup.check(R.id.btn_main);
	}

}
