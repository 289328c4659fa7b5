/*
 * Lets the user edit one profile text field, chosen by the UserInfoItem in the "type" extra and
 * prefilled from the "text" extra. The top bar's save action sends the trimmed text to the
 * member-update API on an IO thread. The reply is handled on the main thread. On success the
 * returned nickname, signature and address are copied into the cached member info, persisted, and
 * announced with a USER_INFO_UPDATE event, and then the screen closes. Only NICK_NAME, ADDRESS and
 * SIGNATURE ever send a request.
 */
package com.talrirel.ui.usercenter.userinfo

import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.api.resp.Resp
import com.caldazo.pay.android.base.UserCenter
import com.caldazo.pay.android.common.rxbus.RxBus
import com.caldazo.pay.android.common.rxbus.event.RxEvent
import com.caldazo.pay.android.common.rxbus.event.RxEventType
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.entity.login.MemberInfo
import com.caldazo.pay.android.preference.LoginPreference
import com.talrirel.extension.android.view.textTrim
import com.talrirel.extension.android.view.inputTypeText
import com.talrirel.extension.android.view.setI18nText
import com.talrirel.ui.base.activity.KotlinActivity
import com.talrirel.ui.usercenter.userinfo.type.UserInfoItem
import com.talrirel.view.TopBar
import kotlinx.android.synthetic.main.activity_user_info_update.*
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserInfoUpdateActivity : KotlinActivity() {

    /**
     * Lazy, so the intent is read only on first use. It is null when the extra is missing or not a
     * UserInfoItem, and then no title or save action is set.
     */
    private val userInfoItem: UserInfoItem? by lazy { intent.getSerializableExtra("type") as? UserInfoItem }

    override fun getLayoutId(): Int = R.layout.activity_user_info_update

    override fun setWidgets() {
        super.setWidgets()

        userInfoItem?.let { type ->

            top_bar.i18nTitle = "『${type.hintI18nCode}』"

            // Click handler for the single "save" action.
            top_bar.setActionMenus(arrayOf(TopBar.ActionMenu("save", "『1028』"))) {

                val content = user_info_update_content.textTrim

                // Blank input after trimming sends nothing and shows no message.
                if (content.isNotEmpty()) {

                    // Any other item, such as GENDER or EMAIL, ignores the save tap.
                    when (type) {
                        UserInfoItem.NICK_NAME -> reqUpdateUserInfo(createUpdateObservable(nickname = content))
                        UserInfoItem.ADDRESS -> reqUpdateUserInfo(createUpdateObservable(address = content))
                        UserInfoItem.SIGNATURE -> reqUpdateUserInfo(createUpdateObservable(signature = content))
                        else -> {
                        }
                    }

                }

            }

            // Only the nickname field is switched to a one-line minimum and the text input type.
            // Other items keep the layout's settings.
            if (type == UserInfoItem.NICK_NAME) {
                user_info_update_content.setMinLines(1)
                user_info_update_content.inputTypeText()
            }

        }

        // Runs even when the type is null, so the field is still prefilled.
        user_info_update_content.setI18nText(intent.getStringExtra("text"))

    }

    /**
     * Only the field being edited is non-null. Every other positional argument is passed as null.
     */
    private fun createUpdateObservable(nickname: String? = null, signature: String? = null, address: String? = null) =
            RetrofitClient.getApiService()
                    .updateMemberAvator(
                            null,
                            nickname,
                            null,
                            signature,
                            null,
                            address
                    )


    private fun reqUpdateUserInfo(observable: Observable<Resp<MemberInfo>>) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<MemberInfo>() {
                    // The server message is toasted even when the reply carries no member info.
                    override fun onSuccess(msg: String?, memberInfo: MemberInfo?) {
                        super.onSuccess(memberInfo)
                        OnlyToast.show(msg)
                        memberInfo?.let {
                            // All three fields are copied from the reply, not just the edited one.
                            // If there is no cached user or member info, nothing is saved and the
                            // screen stays open.
                            UserCenter.shareInstance().userInfo?.let { userInfo ->
                                userInfo.memberInfo?.let { localMemberInfo ->

                                    localMemberInfo.nickname = it.nickname
                                    localMemberInfo.signature = it.signature
                                    localMemberInfo.address = it.address

                                    UserCenter.shareInstance().userInfo = userInfo
                                    LoginPreference.saveInfo(userInfo)

                                    RxBus.get().post(RxEvent<Any>(RxEventType.USER_INFO_UPDATE))

                                    // Closes only after the cache, the preference store and the
                                    // event are updated.
                                    finish()
                                }
                            }

                        }
                    }

                    // On failure the message is shown and the screen stays open, so the user can
                    // edit and save again.
                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }
                })
    }

}
