/*
 * Builds the login screen for LoginActivity with the Anko DSL: a top bar, a logo, account and
 * password fields, a link to reset the password, a submit button, a divider, and a row of
 * social-login buttons that depends on the build flavor. createView stores the two input fields in
 * private fields, so the submit button's click handler can read them and refreshSavedAccount can
 * fill the account field later. Clicks either start RegisterActivity or ForgetPWDActivity, call
 * back into the owning LoginActivity, or hand off to OneKeySocial. refreshSavedAccount only has an
 * effect after createView has run.
 */
package com.talrirel.ui.login.layout

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.global.pay.android.BuildConfig
import com.global.pay.android.R
import com.caldazo.pay.android.controller.login.ForgetPWDActivity
import com.caldazo.pay.android.controller.login.RegisterActivity
import com.caldazo.pay.android.preference.LoginPreference
import com.talrirel.extension.android.commons.*
import com.talrirel.extension.android.view.*
import com.talrirel.extension.social.OneKeySocial
import com.talrirel.extension.social.type.SocialType
import com.talrirel.ui.login.LoginActivity

import org.jetbrains.anko.*
import org.jetbrains.anko.sdk15.coroutines.onClick

class LoginActivityLayout : AnkoComponent<LoginActivity>{

    /**
     * Both fields stay null until createView assigns them, so anything that touches them earlier
     * through a safe call does nothing.
     */
    private var mAccountEt:EditText? =null
    private var mPasswordEt:EditText? = null

    /**
     * with(ui) lets the builders reach ctx and owner without a qualifier, and the returned outer
     * verticalLayout becomes the activity's content.
     */
    override fun createView(ui: AnkoContext<LoginActivity>): View = with(ui){
        verticalLayout {
            backgroundResource = R.drawable.bg_login

            relativeLayout {

                // Lets the top bar take insets from the system windows, so its icons are not drawn
                // under the status bar.
                fitsSystemWindows = true

                imageView {
                    imageResource = R.drawable.icon_title_back
                    autoDipPadding(15)
                    // Back navigation goes through the owning activity's onBackPressed, so any
                    // back handling that activity has is kept.
                    onClick {
                        (ui.owner as LoginActivity).onBackPressed()
                    }
                }.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }

                textView {
                    autoDipPadding(15)
                    autoDipTextSize_15()
                    i18nText = "『1826』"

                    textColor = Color.WHITE

                    onClick {
                        ui.ctx.startActivity<RegisterActivity>()
                    }
                }.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent)
                        .apply {
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            // CENTER_VERTICAL together with ALIGN_PARENT_END places this text on
                            // the end side, level with the back icon on the start side.
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                        }

            }

            textView {
                i18nText = "『3333』"
                // The logo drawable sits above the text, with a 26 dip gap set on the next line.
                setCompoundDrawablesWithRes(top = R.drawable.icon_login_logo)
                compoundDrawablePadding = autoDip(26)
                autoDipTextSize_18()
                textColor = Color.WHITE
            }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = autoDip(15)
            }

            // The container's 15 dip horizontal padding gives both fields the same side inset.
            verticalLayout {
                autoDipHorizontalPadding(15)

                mAccountEt = editText {
                    underlineColor = Color.WHITE
                    i18nHint = "『3078』"
                    setCompoundDrawablesWithRes(left = R.drawable.icon_login_account, right = R.drawable.icon_login_clear)
                    inputTypeText()
                }
                mPasswordEt = editText {
                    underlineColor = Color.WHITE
                    i18nHint = "『1002』"
                    setCompoundDrawablesWithRes(left = R.drawable.icon_login_password, right = R.drawable.icon_login_clear)
                    inputTypeTextPassword()
                }
            }.applyRecursively { view ->
                when (view) {
                    is EditText -> {
                        view.run {
                            autoDipTextSize_14()
                            textColor = Color.WHITE
                            hintTextColor = Color.WHITE
                            // With the background set to null, the default EditText background is
                            // no longer drawn.
                            backgroundDrawable = null
                            compoundDrawablePadding = autoDip(15)
                            autoDipVerticalPadding(7)
                        }

                        view.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                            topMargin = autoDip(50)
                        }
                    }
                }
            }

            textView {
                i18nText = "『1637』"
                autoDipTextSize_14()
                textColor = Color.WHITE
                onClick {
                    ui.ctx.startActivity<ForgetPWDActivity>()
                }
            }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                topMargin = autoDip(15)
                // gravity END inside the vertical parent aligns this link to the end edge. The 15
                // dip end margin matches the fields' horizontal padding.
                marginEnd = autoDip(15)
                gravity = Gravity.END
            }

            button {
                i18nText = "『1097』"
                setAllCaps(false)
                autoDipTextSize_17()
                textColorCode = "#353535"

                setRoundRectBackground("#ffffff", autoDip(7))

                // Passes the trimmed text of both fields to LoginActivity.login. Any checks on the
                // values are left to that method.
                onClick {
                    (ui.owner as LoginActivity).login(mAccountEt?.textTrim as String
                            ,mPasswordEt?.textTrim as String)
                }
            }.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                topMargin = autoDip(36)

                horizontalMargin = autoDip(36)
            }


            // The divider row puts a 1 dip white line on each side of a label. Both lines have
            // weight 1, so any spare width in the row is split equally between them.
            linearLayout {
                gravity = Gravity.CENTER_VERTICAL
                view {
                    backgroundColor = Color.WHITE
                }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    height = autoDip(1)
                    weight = 1F
                }

                textView {
                    i18nText = "『3331』"
                    autoDipTextSize_15()
                    textColor = Color.WHITE
                }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    horizontalMargin = autoDip(15)
                }

                view {
                    backgroundColor = Color.WHITE
                }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    height = autoDip(1)
                    weight = 1F
                }
            }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                topMargin = autoDip(50)
                horizontalMargin = autoDip(36)
            }

            linearLayout {
                // The "goplay" flavor shows only a Facebook button. Every other flavor shows the
                // QQ button and the SocialType.WECHAT button.
                if (BuildConfig.FLAVOR!="goplay"){
                    textView {
                        text = "QQ"
                        setCompoundDrawablesWithRes(top = R.drawable.icon_login_qq)
                        onClick {
                            OneKeySocial.login(ui.owner as Activity,SocialType.QQ)
                        }
                    }
                    textView {
                        i18nText = "『3332』"
                        setCompoundDrawablesWithRes(top = R.drawable.icon_login_wechat)
                        onClick {
                            OneKeySocial.login(ui.owner as Activity,SocialType.WECHAT)
                        }
                    }
                }else{
                    textView {
                        text = "Facebook"
                        setCompoundDrawablesWithRes(top = R.drawable.icon_login_facebook)
                        onClick {
                            OneKeySocial.login(ui.owner as Activity,SocialType.FACEBOOK)
                        }
                    }
                }

            }.applyRecursively { view ->
                when (view) {
                    is TextView -> {
                        view.run {
                            autoDipTextSize_14()
                            textColor = Color.WHITE
                            compoundDrawablePadding = autoDip(8)
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        view.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            horizontalMargin = view.autoDip(25)
                        }
                    }
                }
            }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = autoDip(31)
            }

        }
    }

    /**
     * Reloads the user name from LoginPreference into the account field. If called before
     * createView it does nothing, because mAccountEt is still null.
     */
    fun refreshSavedAccount(){
        mAccountEt?.setText(LoginPreference.getUserName())
    }
}
