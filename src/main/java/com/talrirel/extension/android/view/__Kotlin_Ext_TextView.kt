/*
 * Extensions that route TextView text and hints through i18n lookups and set colors, sizes and
 * side icons. formatI18nString finds each 『key&arg0&arg1』 token, looks the key up in
 * I18nPreference and fills the {n} placeholders with the arguments. It then puts the result in
 * place of the token. setI18nText and setI18nHint apply it, while status text comes straight from
 * I18nStatusPreference.
 */
package com.talrirel.extension.android.view

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import com.caldazo.pay.android.preference.I18nPreference
import com.caldazo.pay.android.preference.I18nStatusPreference
import org.jetbrains.anko.textColor

/**
 * 替换i18n string中填充字段
 *
 * 语言包中使用{}方式填充字段,其中{}内容为从0开始的数字
 * i18n替换规则为"『语言包的key&替换的值0&替换的值1&...』"
 */
fun formatI18nString(src: String): String {
    var target = src
    // The lazy .*? stops at the first closing bracket, so two tokens in one string match
    // separately instead of as one long span.
    val regex = Regex("\u300e(.*?)\u300f")

    //在源文本中查找所有『』词条,逐个替换,结果累积在target中
    regex.findAll(target).iterator().forEach {
        //通过词条的正则,拿到i18n词条的匹配字符串group[1],如:"账户.已满+10"
        val matchedStr = it.groupValues[1]
        //按"&"拆分后得到的list中,第一个item为key,其余为参数
        val i18nItemList = matchedStr.split("&")
        //获取i18n词条中,key对应的值
        var i18nString = I18nPreference.getText(i18nItemList[0], "N/A")

        //将参数放入list
        val paramList = ArrayList<String>()
        // Empty segments are dropped before indexes are assigned, so in 『k&&x』 the value x fills
        // {0}, not {1}.
        i18nItemList.forEachIndexed { index, s ->
            //过滤第一个元素,其为语言包的key
            if (index != 0) {
                //过滤空字符串,如i18nItemList为"账户.已满+10&"
                if ("" != s) paramList.add(s)
            }
        }

        //将值中的{index}替换为对应的参数
        paramList.forEachIndexed { index, hintParam ->
            i18nString = i18nString.replace("{${index}}", hintParam)
        }

        //groupValues[0]为带『』的完整词条
        val i18nMatchedItem = it.groupValues[0]

        //使用替换后的值(i18nString)去替换源文本中整个i18n词条(词条key和参数组成的完整字符串)
        //赋值给target,在下一个匹配项中继续替换
        target = target.replace(i18nMatchedItem, i18nString)

    }
    return target
}

/**
 * TextView去除首尾空白后的text
 */
val TextView.textTrim: String
    get() = text.toString().trim()

/**
 * 设置DP字体大小
 */

fun TextView.setDpTextSize(value: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, value.toFloat())
}

/**
 * 获取TextView text(I18n)
 */

fun TextView.getI18nText() = ""

/**
 * 修改TextView text(I18n)
 */

fun TextView.setI18nText(value: String) {
    text = formatI18nString(value)
}

/**
 * 修改EditText hint(I18n)
 */

fun TextView.setI18nHint(value: String) {
    hint = formatI18nString(value)
}

/**
 * 获取EditText hint(I18n)
 */

fun TextView.getI18nHint() = ""


/**
 * 修改TextView textColor
 */

fun TextView.setTextColorCode(value: String) {
    // An unparseable color string throws here, and the text color is left unchanged.
    textColor = Color.parseColor(value)
}

/**
 * 获取TextView textColor
 */

fun TextView.getTextColorCode() = ""


/**
 * 取出TextView text(DP)
 */

fun TextView.getDpTextSize(): Int = 10


/**
 * I18N词汇方式显示Status信息
 */

fun TextView.setI18nStatusText(statusType:I18nStatusType,statusCode: String){
    this.text = I18nStatusPreference.getText(statusType.type,statusCode)
}


/**
 * TextView设置四周图标资源
 * 参数0 左边图标 1 上边图标 2 右边图标 3 底部图标
 */
fun TextView.setCompoundDrawablesWithRes(left:Int=0,top:Int=0,right:Int=0,bottom:Int=0){
    // A zero resource id means no drawable on that side, so calling with the defaults clears all
    // four icons.
    setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom)
}
