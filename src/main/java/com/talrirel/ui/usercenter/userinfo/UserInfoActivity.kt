/*
 * Builds the personal-info screen as white grouped rows, one per UserInfoItem entry, filled from
 * the member record cached in UserCenter, and rebuilds it on every resume. Tapping a row opens an
 * editor screen, a dialog or a selector. Avatar, gender and region changes are sent from here.
 * createUpdateObservable builds the request and reqUpdateUserInfo runs it with a progress
 * indicator. On success the returned fields go into the cached member, which is saved and
 * broadcast as USER_INFO_UPDATE, and the rows are redrawn.
 */
package com.talrirel.ui.usercenter.userinfo

import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.caldazo.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.api.resp.Resp
import com.caldazo.pay.android.base.UserCenter
import com.caldazo.pay.android.common.dialog.MineQrCodeDialog
import com.caldazo.pay.android.common.rxbus.RxBus
import com.caldazo.pay.android.common.rxbus.event.RxEvent
import com.caldazo.pay.android.common.rxbus.event.RxEventType
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.controller.login.SelectNationActivity
import com.caldazo.pay.android.controller.mine.ApplyVListActivity
import com.caldazo.pay.android.controller.mine.setting.UpdatePhoneActivity
import com.caldazo.pay.android.entity.login.MemberInfo
import com.caldazo.pay.android.entity.login.NationInfo
import com.caldazo.pay.android.preference.LoginPreference
import com.talrirel.extension.android.view.formatI18nString
import com.talrirel.extension.android.view.setI18nText
import com.talrirel.ui.base.activity.KotlinSelectPhotoActivity
import com.talrirel.ui.usercenter.userinfo.type.UserInfoItem

import kotlinx.android.synthetic.main.activity_user_info.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import com.talrirel.extension.android.view.loadImage

/**
 * 描述:个人信息
 */
class UserInfoActivity : KotlinSelectPhotoActivity() {

    override fun getLayoutId(): Int = com.global.pay.android.R.layout.activity_user_info

    /**
     * Rebuilding here makes the rows show the cached member each time the screen comes back to the
     * front, including after the editor screens it launches.
     */
    override fun onResume() {
        super.onResume()
        updateUserInfo()
    }

    private fun updateUserInfo() {
        // Clearing is required because this runs on every resume and after each successful update;
        // without it every rebuild would append a second copy of all rows.
        container.removeAllViews()
        var singleGroup: LinearLayout? = null

        // With no cached member info the container stays empty.
        UserCenter.shareInstance().userInfo?.memberInfo?.let { info ->
            UserInfoItem.values().forEach { type ->
                if (type.isGroupHeader) {
                    // Each header entry starts a new group, and later entries go into it in enum
                    // declaration order. If the first entry were not a header, singleGroup would
                    // still be null. That row would be inflated and bound but never added.
                    singleGroup = LinearLayout(this).apply {
                        orientation = LinearLayout.VERTICAL
                        setPadding(dip(14), 0, 0, 0)
                        setBackgroundColor(Color.WHITE)
                        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        dividerDrawable = ContextCompat.getDrawable(context, com.global.pay.android.R.drawable.divider_new_02)
                    }
                    container.addView(singleGroup)
                }
                // attachToRoot is false, so the group only supplies layout params; the addView
                // call below does the attaching.
                val view = layoutInflater.inflate(com.global.pay.android.R.layout.user_info_item, singleGroup, false)
                // EMAIL and AREA rows are still built, bound and given click handlers, but they
                // are hidden.
                if (type == UserInfoItem.EMAIL || type == UserInfoItem.AREA) {
                    view.visibility = View.GONE
                }
                singleGroup?.addView(view)
                setItems(type, view, info)
            }
        }
    }

    private fun setItems(item: UserInfoItem, itemView: View, info: MemberInfo) {
        val hintView = itemView.findViewById<TextView>(R.id.user_info_item_hint)
        // The hint code is wrapped in 『』 markers, the same form as the literal codes used for
        // gender below, and resolved by setI18nText.
        hintView.setI18nText("『${item.hintI18nCode}』")

        // Only the avatar and QR rows show an image; every other row shows the text value instead.
        itemView.findViewById<TextView>(R.id.user_info_item_content).visibility = when (item) {
            UserInfoItem.AVATAR, UserInfoItem.QR_CODE -> View.GONE
            else -> View.VISIBLE
        }

        itemView.findViewById<ImageView>(R.id.user_info_item_avator).visibility = when (item) {
            UserInfoItem.AVATAR -> View.VISIBLE
            else -> View.GONE
        }
        itemView.findViewById<ImageView>(R.id.user_info_item_qrcode).visibility = when (item) {
            UserInfoItem.QR_CODE -> View.VISIBLE
            else -> View.GONE
        }


        val content = when (item) {
            UserInfoItem.NICK_NAME -> info.nickname ?: ""
            // A sex of "1" shows code 1401, and any other value, including null, shows 1394. This
            // matches the selector order: picking index 1 (1401) sends "1", and index 0 (1394)
            // sends "0".
            UserInfoItem.GENDER -> if ("1" == info.sex) "『1401』" else "『1394』"
            UserInfoItem.MOBILE -> info.phone ?: ""
            UserInfoItem.EMAIL -> info.email ?: ""
            UserInfoItem.ADDRESS -> info.address ?: ""
            UserInfoItem.AREA -> info.nation ?: ""
            UserInfoItem.SIGNATURE -> info.signature ?: ""
            else -> ""
        }
        itemView.findViewById<TextView>(R.id.user_info_item_content).setI18nText(content)
        if (item == UserInfoItem.AVATAR) {
            itemView.findViewById<ImageView>(R.id.user_info_item_avator).loadImage(info.avatar, com.sollazo.beibei.R.mipmap.app)
        }

        // The handler captures the info from this build. That is acceptable because each
        // successful update calls updateUserInfo, which rebuilds the rows with new handlers.
        itemView.setOnClickListener {
            when (item) {
                UserInfoItem.AVATAR -> showSelectPhotoDialog()
                UserInfoItem.NICK_NAME, UserInfoItem.ADDRESS, UserInfoItem.SIGNATURE -> openUpdateActivity(item, info)
                UserInfoItem.QR_CODE -> MineQrCodeDialog(this, info.id).show()
                UserInfoItem.V_AUTH -> startActivity<ApplyVListActivity>()
                UserInfoItem.GENDER -> showSelectGenderDialog()
                UserInfoItem.MOBILE -> startActivity<UpdatePhoneActivity>("setting_key" to 3)
                UserInfoItem.EMAIL -> startActivity<UpdatePhoneActivity>("setting_key" to 4)
                UserInfoItem.AREA -> startActivityForResult<SelectNationActivity>(REQUEST_CODE_NATION)
            }
        }
    }

    /**
     * The current value is passed as "text" so the editor can start with it, and the enum item is
     * passed as "type". Items other than these three send an empty string.
     */
    private fun openUpdateActivity(item: UserInfoItem, info: MemberInfo) {
        val content = when (item) {
            UserInfoItem.NICK_NAME -> info.nickname ?: ""
            UserInfoItem.ADDRESS -> info.address ?: ""
            UserInfoItem.SIGNATURE -> info.signature ?: ""
            else -> ""
        }
        startActivity<UserInfoUpdateActivity>("type" to item, "text" to content)
    }

    /**
     * Only the nation request code is handled. A null intent or an extra that is not a NationInfo
     * does nothing. The chosen nationId is sent as fromLocationId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_NATION -> {
                (data?.getSerializableExtra("NationInfo") as? NationInfo)?.let {
                    reqUpdateUserInfo(createUpdateObservable(fromLocationId = it.nationId))
                }
            }
        }
    }

    /**
     * Only the first selected path is used. flatMap chains the upload's returned URL into the
     * update request. Both steps run inside the single subscription in reqUpdateUserInfo, so one
     * progress indicator covers the upload and the update.
     */
    override fun onPhotoSelected(imagePathList: List<String>) {
        imagePathList.firstOrNull()?.let {
            imageUploadObserver(listOf(it))
                    .flatMap { url -> createUpdateObservable(avatar = url) }
                    .let { reqUpdateUserInfo(it) }
        }
    }

    /**
     * Only avatar, sex and fromLocationId can be set from here. Each caller fills exactly one of
     * them and leaves the other two null, and the remaining API arguments are always null.
     */
    private fun createUpdateObservable(avatar: String? = null,
                                       sex: String? = null,
                                       fromLocationId: String? = null): Observable<Resp<MemberInfo>> {
        return RetrofitClient.getApiService()
                .updateMemberAvator(avatar, null, sex, null, fromLocationId, null)
    }

    /**
     * subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) delivers
     * the callbacks on the main thread, where the progress indicator, toast and views can be
     * touched.
     */
    private fun reqUpdateUserInfo(observable: Observable<Resp<MemberInfo>>) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<MemberInfo>() {

                    override fun onStart() {
                        super.onStart()
                        showProgress()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        dismissProgress()
                    }

                    // Only avatar, sex, fromLocationId and nation are copied from the response.
                    // Other cached fields keep their local values. The same object is stored back,
                    // persisted, announced on RxBus and then redrawn. If either the data or the
                    // cached member is null, only the toast appears.
                    override fun onSuccess(msg: String?, data: MemberInfo?) {
                        super.onSuccess(data)
                        OnlyToast.show(msg)
                        data?.let {
                            UserCenter.shareInstance().userInfo?.let { userInfo ->
                                userInfo.memberInfo?.let { member ->
                                    member.avatar = it.avatar
                                    member.sex = it.sex
                                    member.fromLocationId = it.fromLocationId
                                    member.nation = it.nation

                                    UserCenter.shareInstance().userInfo = userInfo
                                    LoginPreference.saveInfo(userInfo)
                                    RxBus.get().post(RxEvent<Any>(RxEventType.USER_INFO_UPDATE))
                                    updateUserInfo()
                                }
                            }
                        }
                    }

                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }
                })
    }

    private fun showSelectGenderDialog() {
        // The list order matters because the clicked index i is sent directly as the sex value,
        // for example the second item sends "1".
        val items = listOf(formatI18nString("『1394』"), formatI18nString("『1401』"))
        selector(
                title = formatI18nString("『1694』"),
                items = items,
                onClick = { dialog, i ->
                    dialog.dismiss()
                    reqUpdateUserInfo(createUpdateObservable(sex = "$i"))
                })
    }

    companion object {
        /**
         * Request code used to start SelectNationActivity and matched in onActivityResult.
         */
        val REQUEST_CODE_NATION: Int = 300
    }

}
