/*
 * A balance screen that shows a BalanceFragment above a menu with one row per MyBalanceMenu value,
 * each row opening its own currency screen. Balance loading is delegated to the fragment found by
 * id fragment_balance, called once during widget setup and again on each REFRESH_BALANCE bus
 * event. The left title button finishes the screen and the right one opens MyGoldDialog.
 */
package com.caldazo.pay.android.controller.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.currency.ConvertCurrencyActivity;
import com.caldazo.pay.android.controller.currency.ExpenseAccountActivity;
import com.caldazo.pay.android.controller.currency.TransferAccountActivity;
import com.caldazo.pay.android.controller.currency.WithdrawActivity;
import com.caldazo.pay.android.controller.live.MyGoldDialog;
import com.caldazo.pay.android.controller.main.type.MyBalanceMenu;
import com.caldazo.pay.android.controller.mine.fragment.BalanceFragment;
import com.caldazo.pay.android.databinding.ActivityBalanceBinding;
import com.caldazo.pay.android.databinding.RecyclerItemNewMainMeMenuBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;

public class BalanceActivity extends BaseDataBindingFragmentActivity<ActivityBalanceBinding>
    implements ClickBinder, RxEventAcceptor {

    private DataBindingRecyclerAdapter<MyBalanceMenu> mAdapter;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }
    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Relies on the fragment being attached by the time setWidgets runs, since refreshList
        // casts and calls it without a check.
        refreshList();
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is built here but attached to the RecyclerView only in initMenu, after its
        // data is set.
        mAdapter = new DataBindingRecyclerAdapter<MyBalanceMenu>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, final MyBalanceMenu item) {
                RecyclerItemNewMainMeMenuBinding dataBinding = (RecyclerItemNewMainMeMenuBinding) holder.getDataBinding();
                dataBinding.setText(getMenuText(item));
                // Each row hides goneIv and showIv and shows goneTwoIv, so all rows look the same
                // apart from text and icon.
                dataBinding.goneIv.setVisibility(View.GONE);

                dataBinding.goneTwoIv.setVisibility(View.VISIBLE);
                dataBinding.showIv.setVisibility(View.GONE);

                dataBinding.setDrawable(getMenuIcon(item));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealMenuClick(item);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, MyBalanceMenu myMenu) {
                return R.layout.recycler_item_new_main_me_menu;
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initMenu();
    }

    private void initMenu() {
        List<MyBalanceMenu> menuList = new ArrayList<>();
        // Rows appear in enum declaration order, so reordering the enum reorders the menu.
        for (MyBalanceMenu menu : MyBalanceMenu.values()) {
                menuList.add(menu);
        }
        mAdapter.refresh(menuList);
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Each menu value maps to an i18n text key; a new enum value needs a case here and in the two
     * methods below.
     */
    private String getMenuText(MyBalanceMenu menu) {
        String textId = "";
        switch (menu) {
            case TRANSFER_ACCOUNTS:
                textId = "1838";
                break;
            case CHARGE_OFF:
                textId = "1070";
                break;
            case CHARGE_OFF_FAST:
                textId = "1348";
                break;
            case CURRENCY_EXCHANGE:
                textId = "1260";
                break;
            default:
                break;
        }
        return I18nPreference.getText(textId);
    }

    /**
     * Picks the row icon resource for each listed menu value.
     */
    private Drawable getMenuIcon(MyBalanceMenu menu) {
        int imgRes = 0;
        switch (menu) {
            case TRANSFER_ACCOUNTS:
                imgRes = R.drawable.transfer_accounts_icon;
                break;
            case CHARGE_OFF:
                imgRes = R.drawable.charge_off_icon;
                break;
            case CHARGE_OFF_FAST:
                imgRes = R.drawable.charge_off_fast_icon;
                break;
            case CURRENCY_EXCHANGE:
                imgRes = R.drawable.currency_exchange_icon;
                break;
        }
        return getResources().getDrawable(imgRes);
    }

    /**
     * Each row opens its screen with a plain startActivity, so no result comes back here; balance
     * updates arrive through the REFRESH_BALANCE event.
     */
    private void dealMenuClick(MyBalanceMenu menu) {
        switch (menu) {
            case TRANSFER_ACCOUNTS:
                startActivity(new Intent(this, TransferAccountActivity.class));
                break;
            case CHARGE_OFF:
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
            case CHARGE_OFF_FAST:
                startActivity(new Intent(this, ExpenseAccountActivity.class));
                break;
            case CURRENCY_EXCHANGE:
                startActivity(new Intent(this, ConvertCurrencyActivity.class));
                break;
        }
    }

    @Override
    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                // Shown as a dialog fragment with an empty tag.
                new MyGoldDialog().show(getSupportFragmentManager(),"");
                break;
        }
    }

    @RxEventAccept(RxEventType.REFRESH_BALANCE)
    @Override
    public void onAcceptRxEvent(RxEvent rxEvent) {
        // Only REFRESH_BALANCE is handled; it reloads the fragment's data, not the menu.
        switch (rxEvent.getType()) {
            case REFRESH_BALANCE:
                refreshList();
                break;
        }
    }

    private void refreshList() {
        // The fragment is looked up in the layout by id each time, not stored in a field.
        BalanceFragment balanceFragment = (BalanceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_balance);
        balanceFragment.refreshList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }
}
