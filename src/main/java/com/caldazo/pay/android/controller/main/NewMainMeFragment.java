/*
 * Builds the me tab from a data-binding layout: a list adapter fed with every MeMenu value, plus
 * click handlers on the login button, the avatar, the collection button and the shop button. Each
 * destination except the login button goes through open(), which swaps in the login screen while
 * nobody is signed in. onHiddenTop copies the current login flag and user into the binding; it
 * runs once when the view is built and again on each onResume, so the header follows sign-in
 * changes made on other screens.
 */
package com.caldazo.pay.android.controller.main;

import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.FragmentNewMainMeBinding;
import com.caldazo.pay.android.databinding.RecyclerItemNewMainMeMenuBinding;
import com.caldazo.pay.android.preference.LoginPreference;

import java.util.Arrays;

/**
 * The "me" tab of the talrirel main screen: the signed-in user's name and phone, a login button
 * when nobody is signed in, and one row per account screen. Screens are started by class name.
 */
public class NewMainMeFragment extends Fragment {

    /** The rows of the menu, in the order shown: label and the screen each opens. */
    enum MeMenu {
        /**
         * Declaration order is the row order, because values() feeds the adapter as it is. Each
         * screen string is only resolved by Intent.setClassName when its row is tapped, so a wrong
         * class name is not noticed before then.
         */
        USER_INFO(R.string.account_me_user_info, "com.talrirel.ui.usercenter.userinfo.UserInfoActivity"),
        BILLS(R.string.account_me_bills, "com.caldazo.pay.android.controller.mine.AccountActivity"),
        BALANCE(R.string.account_me_balance, "com.caldazo.pay.android.controller.mine.BalanceActivity"),
        PURCHASES(R.string.account_me_purchases, "com.caldazo.pay.android.controller.mine.ConsumptionActivity"),
        BANK_ACCOUNTS(R.string.account_me_bank_accounts, "com.caldazo.pay.android.controller.mine.MyAccountActivity"),
        CARD_RECHARGE(R.string.account_me_card_recharge, "com.caldazo.pay.android.controller.mine.CardRechargeActivity"),
        MESSAGES(R.string.account_me_messages, "com.caldazo.pay.android.controller.mine.LightMessageCenterActivity"),
        ADDRESSES(R.string.account_me_addresses, "com.caldazo.pay.android.controller.mine.ReceivingAddressActivity"),
        APPLY_V(R.string.account_me_apply_v, "com.caldazo.pay.android.controller.mine.ApplyVListActivity"),
        INVITE(R.string.account_me_invite, "com.talrirel.ui.settings.ShareMsgActivity"),
        GAME_PAY(R.string.account_me_game_pay, "com.talrirel.ui.base.activity.GamePayActivity"),
        SETTINGS(R.string.account_me_settings, "com.talrirel.ui.settings.SettingsActivity");

        /**
         * text is a string resource id, read with getString when a row is bound; screen is a fully
         * qualified activity class name.
         */
        final int text;
        final String screen;

        MeMenu(int text, String screen) {
            this.text = text;
            this.screen = screen;
        }
    }

    /**
     * Set in onCreateView; onHiddenTop returns early while it is still null, before the view
     * exists.
     */
    private FragmentNewMainMeBinding mDataBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the container attaches
        // it.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_main_me, container, false);
        // Every row uses the same layout and only binds its label; item is final so the click
        // listener can capture the row's own menu entry.
        DataBindingRecyclerAdapter<MeMenu> adapter = new DataBindingRecyclerAdapter<MeMenu>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, final MeMenu item) {
                RecyclerItemNewMainMeMenuBinding binding = (RecyclerItemNewMainMeMenuBinding) holder.getDataBinding();
                binding.setText(getString(item.text));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(item.screen);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int position, MeMenu data) {
                return R.layout.recycler_item_new_main_me_menu;
            }
        };
        // All twelve rows are handed over once here; the list is fixed and is not refreshed again
        // in this class.
        adapter.refresh(Arrays.asList(MeMenu.values()));
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataBinding.recyclerView.setAdapter(adapter);
        mDataBinding.meLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes straight to the login screen, without open()'s check, since that is where
                // the check would send the user anyway.
                startActivity(new Intent().setClassName(getActivity(), "com.talrirel.ui.login.LoginActivity"));
            }
        });
        mDataBinding.meAvatorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar opens the same screen as the first menu row, with the same login
                // guard.
                open(MeMenu.USER_INFO.screen);
            }
        });
        mDataBinding.meCollectionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collection and shop are not menu rows but still go through open(), so signed-out
                // users land on login.
                open("com.caldazo.pay.android.controller.mine.MyCollectionActivity");
            }
        });
        mDataBinding.meShopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open("com.talrirel.ui.shop.ShopMainActivity");
            }
        });
        // First fill of the header, so it is right before the first onResume.
        onHiddenTop();
        return mDataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        onHiddenTop();
    }

    /** Called when the tab comes to the top: shows who is signed in now. */
    public void onHiddenTop() {
        if (mDataBinding == null) {
            return;
        }
        boolean hasLogin = LoginPreference.hasLogin();
        mDataBinding.setHasLogin(hasLogin);
        // The user is cleared when signed out, so a previous user's details are not left bound.
        mDataBinding.setUser(hasLogin ? LoginPreference.getUserInfo() : null);
        // Applies the bindings now instead of on the next frame, so the header does not briefly
        // show the old state.
        mDataBinding.executePendingBindings();
    }

    /** Opens an account screen, or the login screen first when nobody is signed in. */
    private void open(String screen) {
        // Example: tapping BILLS while signed out starts the login screen instead of
        // AccountActivity; nothing remembers BILLS, so the row must be tapped again after login.
        if (!LoginPreference.hasLogin()) {
            screen = "com.talrirel.ui.login.LoginActivity";
        }
        startActivity(new Intent().setClassName(getActivity(), screen));
    }
}
