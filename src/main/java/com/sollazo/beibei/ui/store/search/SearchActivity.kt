/*
 * Lets the user enter a search term and keeps a comma-separated search history in
 * AppPref.searchHistory. A search from the keyboard or the search icon adds a new trimmed term to
 * that history, then opens SearchDetailActivity with the term. onResume rebuilds the history tags
 * from the stored string, so terms added before leaving appear on return. Clearing the history
 * empties the string and hides its section.
 */
package com.sollazo.beibei.ui.store.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.AppPref

import kotlinx.android.synthetic.main.activity_search.*

import me.gujun.android.taggroup.TagGroup

import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.jetbrains.anko.yesButton

class SearchActivity : BaseActivity() {

    override fun getLayoutId(): Int =  R.layout.activity_search

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        //输入文本管理
        et_search_msg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Reads and trims the field itself rather than the editable, so a field holding only
            // spaces still hides the clear icon.
            override fun afterTextChanged(editable: Editable) {
                val inputText = et_search_msg.text.toString().trim()
                if (inputText.isEmpty()) {
                    search_delete_icon.visibility = View.GONE
                } else {
                    search_delete_icon.visibility = View.VISIBLE
                }
            }
        })

        //设置回车监听
        et_search_msg.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //数据查询
                searchMsg()
            }
            // Returns true for every action, so the editor consumes all IME actions, not only
            // search.
            true
        }
        //退出当前搜索界面
        cancel_tv.setOnClickListener {
            finish()
        }
        //搜索按钮监听
        iv_search.setOnClickListener {
            searchMsg()
        }
        //清除内容
        search_delete_icon.setOnClickListener {
            et_search_msg.setText("")
        }

        //清除搜索历史
        clear_tv.setOnClickListener {
            alert("是否清除历史搜索") {
                yesButton {
                    // An empty string makes onResume hide the history section on later resumes;
                    // here the tags are only hidden, not removed from the group.
                    AppPref.searchHistory = ""
                    layout_search_history.visibility = View.GONE
                }
                noButton {
                    it.dismiss()
                }
            }.show()
        }

        tag_group.setOnTagClickListener(object : TagGroup.OnTagClickListener {
            override fun onTagClick(tag: String?) {
                //查找是否已存在搜索记录中
                val history = AppPref.searchHistory.split(",")
                if (!history.contains(tag)) {
                    AppPref.searchHistory += ",$tag"
                }
                openSearchDetail(tag!!)
            }
        })

        // Tapping a history tag opens the detail screen with the tag's text as the search term.
        tag_group.setOnTagClickListener {
            openSearchDetail(it)
        }
    }

    /**
     * Shared by the keyboard search action and the search icon.
     */
    fun searchMsg() {
        val searchText = et_search_msg.text.toString().trim()
        if (searchText.isNotEmpty()) {
            //查找是否已存在搜索记录中
            val history = AppPref.searchHistory.split(",")
            // An exact match against the split entries keeps duplicates out. The stored string
            // starts empty, so the first search gives ",shoes" and the next gives ",shoes,bag".
            // The leading comma produces an empty entry after splitting.
            if (!history.contains(searchText)) {
                AppPref.searchHistory += ",$searchText"
            }
            openSearchDetail(searchText)
        } else {
            toast("请输入要搜索的词")
        }
    }

    fun openSearchDetail(searchText: String) {
        startActivity<SearchDetailActivity>(
            "searchText" to searchText
        )
    }

    override fun onResume() {
        super.onResume()
        if (AppPref.searchHistory.isNotEmpty()) {
            layout_search_history.visibility = View.VISIBLE
            // Drops empty entries, such as the one from the leading comma, so no blank tag is
            // shown.
            tag_group.setTags(AppPref.searchHistory.split(",").filter { it.isNotEmpty() })
        } else {
            layout_search_history.visibility = View.GONE
        }
    }
}
