/*
 * Builds a vertical app header in code: a black strip sized to the status bar, a white row with a
 * back button on the left, a centred title and a right-aligned group of action items, then a
 * one-dip divider. All child views are lazy. Reading the row view creates the back, title and
 * action views and adds them to it, so the init block only stacks the three rows. The title comes
 * from an XML attribute or the i18nTitle setter. Pressing back finishes the host Activity unless
 * backViewClick replaces that handler.
 */
package com.talrirel.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.talrirel.extension.android.view.setCompoundDrawablesWithRes
import com.talrirel.extension.android.view.setDpTextSize
import com.talrirel.extension.android.view.setI18nText
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding

class TopBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These shorthands are declared before the lazy views, so they already hold values when init
     * first reads those lazies.
     */
    private val matchParent = LinearLayout.LayoutParams.MATCH_PARENT
    private val wrapContent = LinearLayout.LayoutParams.WRAP_CONTENT

    /**
     * Only the setter has an effect: it passes the key to setI18nText on the title, and it is
     * skipped in the layout editor.
     */
    var i18nTitle: String
        get() = ""
        set(value) {
            if (!isInEditMode) {
                mTitleView.setI18nText(value)
            }
        }

    private val mStatusSpaceView: View by lazy {
        View(context).apply {
            // If getStatusBarHeight fails and returns 0, this strip has zero height and does not
            // show.
            layoutParams = LinearLayout.LayoutParams(matchParent, getStatusBarHeight())
            setBackgroundColor(Color.BLACK)
        }
    }

    private val mDividerView: View by lazy {
        View(context).apply {
            layoutParams = LinearLayout.LayoutParams(matchParent, dip(1))
            setBackgroundColor(Color.parseColor("#dcdcdc"))
        }
    }

    /**
     * Creating this row also forces the back, title and action views into being, in that child
     * order.
     */
    private val mTopBarView: RelativeLayout by lazy {
        RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            setBackgroundColor(Color.WHITE)
            addView(mBackView)
            addView(mTitleView)
            addView(mActionMenus)
        }

    }

    private val mBackView: TextView by lazy {
        TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply { addRule(RelativeLayout.CENTER_VERTICAL) }
            maxLines = 1
            padding = dip(14)
            setTextColor(Color.parseColor("#353535"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17F)
            setCompoundDrawablesWithIntrinsicBounds(com.global.pay.android.R.drawable.top_bar_icon_back, 0, 0, 0)
        }
    }

    private val mTitleView: TextView by lazy {
        TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
            maxLines = 1
            padding = dip(14)
            setTextColor(Color.parseColor("#353535"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17F)
        }
    }

    private val mActionMenus: LinearLayout by lazy {
        LinearLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        orientation = VERTICAL
        addView(mStatusSpaceView)
        addView(mTopBarView)
        addView(mDividerView)

        if (isInEditMode) {
            mTitleView.text = "标题"
        }

        // When attrs is null, as for a bar created in code, the string is absent and the title
        // stays empty.
        val typedArray = context.obtainStyledAttributes(attrs, com.caldazo.pay.android.R.styleable.TopBar)
        if (!isInEditMode) {
            typedArray.getString(com.caldazo.pay.android.R.styleable.TopBar_topBar_i18nTitle)?.let { i18nTitle = it }
        }
        // The TypedArray is read once and then recycled, so the attribute must be taken before
        // this line.
        typedArray.recycle()

        // This default handler finishes only when the context is itself an Activity, so with a
        // wrapped context a tap does nothing.
        backViewClick {
            if (context is Activity) {
                context.finish()
            }
        }
    }

    private fun getStatusBarHeight(): Int {//代码获取状态栏的高度
        try {
            // Reflection reads the platform's internal status_bar_height resource id, and
            // resources convert it to pixels; any exception falls back to 0.
            val c = Class.forName("com.android.internal.R\$dimen")
            val obj = c.newInstance()
            val field = c.getField("status_bar_height")
            val x = Integer.parseInt(field.get(obj).toString())
            return resources.getDimensionPixelSize(x)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Each call replaces the previous listener, including the default finish.
     */
    fun backViewClick(callback: () -> Unit) {
        mBackView.setOnClickListener { callback() }
    }

    fun setActionMenus(array: Array<ActionMenu>, action: (String) -> Unit) {
        // Clearing first makes repeated calls replace the items rather than append to them; an
        // empty array leaves the group empty.
        mActionMenus.removeAllViews()
        array.forEach { menu ->
            mActionMenus.addView(TextView(context).apply {
                setDpTextSize(13)
                setTextColor(menu.textColor)
                setI18nText(menu.i18nText)
                maxLines = 1
                gravity = Gravity.CENTER_VERTICAL
                setCompoundDrawablesWithRes(menu.imgId)
                compoundDrawablePadding = dip(2)
                val padding14 = dip(14)
                // Left padding is 5 dip and the other sides 14, so two neighbouring items sit 14 +
                // 5 = 19 dip apart while each keeps a tall touch area.
                setPadding(dip(5), padding14, padding14, padding14)
                setOnClickListener {
                    // The tapped item is identified by its tag, not by its text.
                    action(menu.tag)
                }
            })
        }
    }

    /**
     * Only tag is required; a menu built with just a tag gets empty text and the same dark text
     * colour as the title.
     */
    data class ActionMenu(val tag: String, val i18nText: String = "", val textColor: Int = Color.parseColor("#353535"), val imgId: Int = 0)
}
