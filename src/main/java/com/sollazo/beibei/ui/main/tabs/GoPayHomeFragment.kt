/*
 * Builds a home screen that combines store categories, hot stores, dynamics, live and playback
 * sections with a wallet panel and a right-hand drawer listing wallets. refresh() starts several
 * independent view-model requests, and each callback pushes its result into the store-category
 * adapter, the home adapter or the wallet header, so sections fill in as their callbacks arrive
 * and in no set order. The selected wallet is read through WalletVM.currentWallet, while the
 * selected asset is held as the tag of the currency text view and read back through walletAsset.
 * Commands delivered to onReceiveCommand either reload the wallet list or switch the asset and
 * fetch its balance again. Choosing a language saves preferences, reloads translated texts and
 * recreates the activity, whereas choosing a currency only updates preferences and its label.
 */
package com.sollazo.beibei.ui.main.tabs

import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.sollazo.base.command.Command
import com.sollazo.base.command.ICommandExecutor
import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.base.ext.visibleOrGone
import com.sollazo.base.view.BaseBanner
import com.sollazo.base.view.BaseImageView
import com.sollazo.base.view.MTextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseFragment
import com.sollazo.beibei.common.components.ImageWebViewActivity
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.ui.dialog.CheckInDialog
import com.sollazo.beibei.ui.live.LiveMainActivity
import com.sollazo.beibei.ui.main.HomeAdapter
import com.sollazo.beibei.ui.pop.TopMenu
import com.sollazo.beibei.ui.store.adapter.StoreCategoryAdapter
import com.sollazo.beibei.ui.store.mall.MallActivity
import com.sollazo.beibei.viewmodel.CommonVM
import com.sollazo.beibei.viewmodel.DynamicVM
import com.sollazo.beibei.viewmodel.I18nVM
import com.sollazo.beibei.viewmodel.LiveVM
import com.sollazo.beibei.viewmodel.StoreVM
import com.sollazo.beibei.viewmodel.UserVM
import com.sollazo.wallet.common.ext.I18nExt
import com.sollazo.wallet.modle.WalletAsset
import com.sollazo.wallet.modle.type.WalletIntentExtra
import com.sollazo.wallet.ui.WalletAddAssetActivity
import com.sollazo.wallet.ui.WalletAssetDetailActivity
import com.sollazo.wallet.ui.WalletCreateActivity
import com.sollazo.wallet.ui.WalletListActivity
import com.sollazo.wallet.ui.WalletQRCodeActivity
import com.sollazo.wallet.ui.WalletScanActivity
import com.sollazo.wallet.ui.adapter.WalletHomeAdapter
import com.sollazo.wallet.vm.WalletVM

import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity

class GoPayHomeFragment : BaseFragment(), ICommandExecutor {

    /**
     * Each view model is created lazily on first use and belongs to this fragment, but the
     * selected wallet is read through WalletVM.currentWallet on the class itself and not through
     * mWalletVM.
     */
    private val mStoreVM: StoreVM by lazy { StoreVM() }
    private val mDynamicVM: DynamicVM by lazy { DynamicVM() }
    private val mCommonVM: CommonVM by lazy { CommonVM() }
    private val mI18nVM: I18nVM by lazy { I18nVM() }
    private val mUserVM: UserVM by lazy { UserVM() }
    private val mLiveVM: LiveVM by lazy { LiveVM() }
    private val mWalletVM: WalletVM by lazy { WalletVM() }

    /**
     * These stay null until initWidgets assigns them, and the wallet list adapter is assigned only
     * when the navigation view exists. Callbacks reach them with ?., so any result that arrives
     * while an adapter is null is dropped.
     */
    private var mStoreCategoryAdapter: StoreCategoryAdapter? = null
    private var mHomeAdapter: HomeAdapter? = null
    private var mWalletListAdapter: WalletHomeAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_go_pay_home

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // refresh only fills adapters that initWidgets has already created, because it reaches
        // them through ?. calls.
        refresh()
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        view!!.findViewById<BaseTitleBar>(R.id.go_pay_home_title_bar)?.setTitleBarDelegate(onClickRight = { showMenu() })

        val drawerLayout = view!!.findViewById<DrawerLayout>(R.id.go_pay_home_drawer_layout)
        // Locked closed so an edge swipe cannot open the drawer. The wallet_home_add_menu click
        // still opens it, because a locked-closed DrawerLayout can be opened from code.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The drawer can only be swiped closed while it is open
        drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            // Locks the drawer again once it closes, so a swipe cannot reopen it.
            override fun onDrawerClosed(drawerView: View) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            // Unlocks the drawer while it is open, so the user can swipe it shut.
            override fun onDrawerOpened(drawerView: View) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

        })
        val navigationView = view!!.findViewById<NavigationView>(R.id.go_pay_home_navigation_view)
        if (navigationView != null) {
            // On selection the drawer closes and the header is redrawn; setSelectedWalletInfo
            // reads WalletVM.currentWallet and does not receive the tapped item.
            mWalletListAdapter = WalletHomeAdapter().apply {
                setOnSelectedDelegate {
                    this@GoPayHomeFragment.view!!.findViewById<DrawerLayout>(R.id.go_pay_home_drawer_layout)?.closeDrawers()
                    setSelectedWalletInfo()
                }
            }
            // The first header view must be a RecyclerView; otherwise the safe cast gives null and
            // the wallet list is never attached.
            val headerView = navigationView.getHeaderView(0) as? RecyclerView
            headerView?.adapter = mWalletListAdapter

            // A null tint list keeps each menu icon's own colours.
            navigationView.setItemIconTintList(null)
            // Each title is replaced with translated text; every call passes a text key together
            // with the literal that follows it as a fallback.
            navigationView.menu.findItem(R.id.wallet_menu_scan).title = I18nExt.toI18nText(1487, "扫一扫")
            navigationView.menu.findItem(R.id.wallet_menu_create_wallet).title = I18nExt.toI18nText(6127, "创建钱包")
            navigationView.menu.findItem(R.id.wallet_menu_add_asset).title = I18nExt.toI18nText(6128, "添加新资产")
            // Scan and add-asset do nothing when there is no current wallet, while create-wallet
            // always opens. Whichever item is chosen, the drawer closes and true marks the
            // selection as handled.
            navigationView.setNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.wallet_menu_scan -> {
                        WalletVM.currentWallet?.let {
                            WalletScanActivity.jump(activity, it.address, walletAsset)
                        }
                    }
                    R.id.wallet_menu_create_wallet -> {
                        startActivity<WalletCreateActivity>()
                    }
                    R.id.wallet_menu_add_asset -> {
                        WalletVM.currentWallet?.let {
                            startActivity<WalletAddAssetActivity>(
                                WalletIntentExtra.WALLET to it
                            )
                        }
                    }
                }
                view!!.findViewById<DrawerLayout>(R.id.go_pay_home_drawer_layout)?.closeDrawers()
                true
            }
        }


        // The header controls show the saved language code, language image and currency code.
        view!!.findViewById<TextView>(R.id.go_pay_home_select_language_text)?.text = AppPref.languageCode
        view!!.findViewById<BaseImageView>(R.id.go_pay_home_select_language_image)?.loadImage(AppPref.languageImage)
        view!!.findViewById<MTextView>(R.id.go_pay_home_select_currency)?.text = AppPref.currencyCode
        // A pull gesture runs the full refresh. Only the hot-store callback in refresh switches
        // the spinner off.
        view!!.findViewById<SwipeRefreshLayout>(R.id.go_pay_home_refresh_layout)?.setOnRefreshListener { refresh() }
        // Pull-to-refresh only while the app bar is fully expanded
        view!!.findViewById<AppBarLayout>(R.id.go_pay_home_app_bar)?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            view!!.findViewById<SwipeRefreshLayout>(R.id.go_pay_home_refresh_layout)?.isEnabled = (verticalOffset == 0)
        }

        mStoreCategoryAdapter = StoreCategoryAdapter(this)
        view!!.findViewById<RecyclerView>(R.id.go_pay_home_store_category_list)?.adapter = mStoreCategoryAdapter

        // The anonymous subclass sends the adapter's per-section reload requests to
        // refreshDynamics and refreshLive, so one section can reload without running the full
        // refresh.
        mHomeAdapter = object : HomeAdapter(this) {
            override fun onRefreshDynamics() {
                refreshDynamics()
            }

            override fun onRefreshLiveData() {
                refreshLive()
            }
        }
        view!!.findViewById<RecyclerView>(R.id.go_pay_home_list_rv)?.adapter = mHomeAdapter

        // All listed ids share one handler, and the lambda receives the id of the clicked view.
        setViewClick(
            R.id.go_pay_home_select_language_layout,
            R.id.go_pay_home_select_currency,
            R.id.wallet_home_add_menu,
            R.id.go_pay_home_check_in,
            R.id.go_pay_home_lottery,
            R.id.go_pay_home_live,
            R.id.go_pay_home_store,
            R.id.go_pay_home_pay,
            R.id.go_pay_home_global_order,
            R.id.wallet_home_selected_wallet_name,
            R.id.wallet_home_selected_wallet_address,
            R.id.wallet_home_selected_wallet_asset_amount,
            R.id.wallet_home_selected_wallet_asset_currency,
            R.id.go_pay_home_module_store
        ) {
            when (it) {
                R.id.go_pay_home_select_language_layout -> {
                    showLanguageList()
                }
                R.id.go_pay_home_select_currency -> {
                    showCurrencyList()
                }
                R.id.wallet_home_add_menu -> {
                    view!!.findViewById<DrawerLayout>(R.id.go_pay_home_drawer_layout)?.openDrawer(Gravity.END)
                }
                R.id.go_pay_home_check_in -> {
                    // Check-in, lottery and pay run only through LoginPref.checkLogin. Live, store
                    // and global orders open without that check.
                    LoginPref.checkLogin { checkIn() }
                }
                R.id.go_pay_home_lottery -> {
                    LoginPref.checkLogin {
                        val intent = Intent()
                        // The target activity is named only by a string, so the compiler cannot
                        // check it; if that class is not present in the installed app,
                        // startActivity throws ActivityNotFoundException.
                        intent.setClassName(activity, "com.talrirel.ui.base.activity.WebPageActivity")
                        intent.putExtra("url", "https://www.pay.example/wx/#/turntable/")
                        startActivity(intent)
                    }
                }
                R.id.go_pay_home_live -> {
                    startActivity<LiveMainActivity>()
                }
                R.id.go_pay_home_store, R.id.go_pay_home_module_store -> {
                    startActivity<MallActivity>()
                }
                R.id.go_pay_home_pay -> {
                    LoginPref.checkLogin {
                        val intent = Intent()
                        intent.setClassName(activity, "com.caldazo.pay.android.controller.currency.PaymentActivity")
                        startActivity(intent)
                    }
                }
                R.id.go_pay_home_global_order -> {
                    val intent = Intent()
                    intent.setClassName(activity, "com.caldazo.pay.android.controller.core.globalorders.GlobalOrdersActivity")
                    startActivity(intent)
                }
                // Every wallet entry below does nothing while WalletVM.currentWallet is null.
                R.id.wallet_home_selected_wallet_name -> {
                    WalletVM.currentWallet?.let {
                        startActivity<WalletListActivity>()
                    }
                }
                R.id.wallet_home_selected_wallet_address -> {
                    WalletVM.currentWallet?.let {
                        // Passes the address along with the asset currently held in the currency
                        // view's tag.
                        WalletQRCodeActivity.jump(activity, it.address, walletAsset)
                    }
                }
                R.id.wallet_home_selected_wallet_asset_amount -> {
                    WalletVM.currentWallet?.let {
                        WalletAssetDetailActivity.jump(activity, it, walletAsset)
                    }
                }
                R.id.wallet_home_selected_wallet_asset_currency -> {
                    WalletVM.currentWallet?.let {
                        // Opens the add-asset screen in selection mode, passing the contract
                        // address of the asset shown now.
                        startActivity<WalletAddAssetActivity>(
                            WalletIntentExtra.WALLET to it,
                            WalletIntentExtra.CONTRACT_ADDRESS to walletAsset.contractAddress,
                            "isSelectAssetCurrency" to true
                        )
                    }
                }
            }
        }

        // Shows the wallet panel and hides the banner block. The banner still gets a click handler
        // here, and reqGetAdList still fills it with data.
        view!!.findViewById<FrameLayout>(R.id.wallet_home_root_view)?.visibleOrGone(true)
        view!!.findViewById<ConstraintLayout>(R.id.home_banner_layout)?.visibleOrGone(false)
        view!!.findViewById<BaseBanner>(R.id.home_banner).setOnBannerDataItemClickDelegate {
            startActivity<ImageWebViewActivity>("url" to it.imgPath, "title" to it.title)
        }
    }

    /**
     * Redraws the wallet header from WalletVM.currentWallet. With no wallet, the scan and
     * add-asset menu items are hidden, the name shows the literal fallback, the address is hidden
     * and emptied, and the asset row is gone. With a wallet, the balance is requested, and the
     * asset row appears only when that balance arrives.
     */
    private fun setSelectedWalletInfo() {
        val selectedWallet = WalletVM.currentWallet
        view!!.findViewById<NavigationView>(R.id.go_pay_home_navigation_view)?.menu?.let {
            it.findItem(R.id.wallet_menu_add_asset)?.isVisible = (selectedWallet != null)
            it.findItem(R.id.wallet_menu_scan)?.isVisible = (selectedWallet != null)
        }
        view!!.findViewById<TextView>(R.id.wallet_home_selected_wallet_name)?.let {
            it.text = selectedWallet?.name ?: "Gitium"
        }
        view!!.findViewById<TextView>(R.id.wallet_home_selected_wallet_address)?.let {
            it.visibleOrGone(selectedWallet != null)
            it.text = selectedWallet?.address ?: ""
        }
        if (selectedWallet != null) {
            getWalletBalance(selectedWallet.address)
        } else {
            view!!.findViewById<LinearLayout>(R.id.wallet_home_selected_asset_layout)?.gone()
        }
    }

    private fun getWalletBalance(walletAddress: String) {
        // Clears the old amount first, so the previous wallet's or asset's balance is not shown
        // while the request runs.
        view!!.findViewById<TextView>(R.id.wallet_home_selected_wallet_asset_amount)?.text = ""
        // The contract address is taken from walletAsset at call time. A command that sets a new
        // tag before calling this therefore requests the balance of the new asset.
        mWalletVM.getWalletBalance(walletAddress, walletAsset.contractAddress) { _balance ->
            view?.findViewById<LinearLayout>(R.id.wallet_home_selected_asset_layout)?.visible()
            view?.findViewById<TextView>(R.id.wallet_home_selected_wallet_asset_amount)?.text = _balance
        }
    }

    private fun showMenu() {
        TopMenu(activity).easyShow(view!!.findViewById(R.id.go_pay_home_title_bar))
    }

    /**
     * Starts each request independently and returns without waiting for any of them.
     */
    private fun refresh() {
        mStoreVM.getStoreTypes {
            mStoreCategoryAdapter?.setNewData(it)
        }
        // 0 is passed as the first argument. The spinner is reached through view?, since this
        // callback may run after the view is gone.
        mStoreVM.getHotStoreList(0) { _, list ->
            view?.findViewById<SwipeRefreshLayout>(R.id.go_pay_home_refresh_layout)?.isRefreshing = false
            mHomeAdapter?.setStoreList(list)
        }
        refreshDynamics()
        refreshLive()
        mLiveVM.getLivePlaybackList {
            mHomeAdapter?.setLivePlaybackList(it)
        }

        // The wallet list request ends by redrawing the wallet header.
        reqWalletList()
    }

    private fun refreshDynamics() {
        mDynamicVM.getDynamicsWithPicture { _dynamicsList ->
            mHomeAdapter?.setDynamicList(_dynamicsList)
        }
    }

    /**
     * Only the first live item is shown. An empty list makes getOrNull(0) return null, so
     * setLiveData receives null.
     */
    private fun refreshLive() {
        mLiveVM.getLiveListHomePage {
            mHomeAdapter?.setLiveData(it.getOrNull(0))
        }
    }

    private fun checkIn() {
        mUserVM.queryCheckInInfo {
            CheckInDialog(activity, it).show()
        }
    }

    private fun showLanguageList() {
        mCommonVM.getLanguageList {
            // The picker lists the language codes, and the chosen index i is read back from the
            // same list, so the entry matches the label that was tapped.
            selector(I18nPref.codeText(2517), it.map { it.code }) { _, i ->
                val _language = it[i]
                // Id, code and image are all saved before the translations are reloaded, so the
                // recreated activity reads the new language.
                AppPref.languageId = _language.id
                AppPref.languageCode = _language.code
                AppPref.languageImage = _language.image
                saveI18nCodes()
                // Runs in parallel with saveI18nCodes; its callback uses view? because the
                // activity may already have been recreated.
                reqGetAdList()
            }
        }
    }

    private fun saveI18nCodes() {
        mI18nVM.initPageI18n {
            I18nPref.saveI18n(it)
            // Recreating the activity redraws every screen with the new texts. activity?. skips
            // this step if the fragment is already detached.
            activity?.recreate()
        }
    }

    private fun showCurrencyList() {
        mCommonVM.getCurrencyList {
            selector(I18nPref.codeText(1036), it.map { it.code }) { _, i ->
                val _com = it[i]
                AppPref.currencyId = _com.id
                AppPref.currencyCode = _com.code
                // Stores symbol and code joined by a space; for example, symbol "$" and code "USD"
                // give "$ USD".
                AppPref.currencySymbolCode = "${_com.symbol} ${_com.code}"
                // Unlike a language change, a currency change only updates this label and does not
                // recreate the activity.
                view!!.findViewById<MTextView>(R.id.go_pay_home_select_currency)?.text = AppPref.currencyCode
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches the balance again every time the fragment resumes, such as when returning from
        // another screen.
        WalletVM.currentWallet?.let { getWalletBalance(it.address) }
    }

    private fun reqWalletList() {
        mWalletVM.getWalletList {
            mWalletListAdapter?.setNewData(it)
            // The adapter is always updated, but the header is redrawn only while the fragment
            // still has a view.
            if (view != null) setSelectedWalletInfo()
        }
    }

    private fun reqGetAdList() {
        mCommonVM.getBanner {
            // Converts each banner item into BaseBanner.BannerData using its id, title, image path
            // and type.
            view?.findViewById<BaseBanner>(R.id.home_banner)?.setBannerData(it.map { bd -> BaseBanner.BannerData(bd.id, bd.title, bd.imgPath, bd.type) })
        }
    }

    // The selected asset is kept as the tag of the currency view; ETH is the fallback
    internal val walletAsset: WalletAsset
        get() {
            // The tag stays null until a WALLET_SELECT_ASSET_CURRENCY command sets it, so until
            // then each read builds a new default ETH asset. The getter uses view!!, so it may be
            // called only while the fragment has a view.
            return view!!.findViewById<TextView>(R.id.wallet_home_selected_wallet_asset_currency)?.tag as? WalletAsset
                ?: WalletAsset("ETH", "", 1, "eth", "ether")
        }

    /**
     * Only the two wallet commands are handled; any other command is ignored.
     */
    override fun onReceiveCommand(command: Command, data: Any?) {
        when (command) {
            Command.REFRESH_HOME_WALLET_LIST -> {
                // Reloads the drawer list and the wallet header.
                reqWalletList()
            }
            // If data is not a WalletAsset, the label and tag stay unchanged, but the balance
            // below is still fetched for the previous asset.
            Command.WALLET_SELECT_ASSET_CURRENCY -> {
                (data as? WalletAsset)?.let { asset ->
                    view!!.findViewById<TextView>(R.id.wallet_home_selected_wallet_asset_currency)?.let { textView ->
                        textView.text = asset.currency
                        // walletAsset reads this tag, so changing only the text would leave the
                        // balance lookup on the old contract address.
                        textView.tag = asset
                    }
                }
                WalletVM.currentWallet?.let { wallet ->
                    getWalletBalance(wallet.address)
                }
            }
            else -> {}
        }
    }

}
