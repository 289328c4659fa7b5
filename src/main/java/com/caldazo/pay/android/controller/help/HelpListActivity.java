/*
 * Shows a fixed list of help topics and opens a detail screen for the tapped one. Help pairs a
 * localized title with a file name, getZhHelps builds the five entries, and HelpAdapter renders
 * each title in a recycled row. On a tap the file name gets a "zh" or "en" folder prefix chosen
 * from the app language, and the title and that path go to HelpDetailActivity through the intent.
 * A version line combines a localized label with the app version name.
 */
package com.caldazo.pay.android.controller.help;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sollazo.beibei.common.pref.AppPref;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpListActivity extends BaseActivity {

    private ListView listView;
    private TextView mVersionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_list);
        // On KitKat and later the status bar is made translucent, so the root view is padded by
        // the status bar height to keep its content from drawing beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            findViewById(R.id.activity_help_list).setPadding(0,statusBarHeight,0,0);
        }
        listView = (ListView) findViewById(R.id.listview);
        setBackTitle(I18nPreference.getText("1024"));
        // The adapter is final so the anonymous click listener can read items from it.
        final HelpAdapter helpAdapter = new HelpAdapter(Help.getZhHelps(), this);
        listView.setAdapter(helpAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Help item = helpAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("title", item.getTitle());
                // Any language code containing "zh" selects the zh folder and every other code
                // falls back to en. For example, "zh_CN" gives "zh/help" while "fr" gives
                // "en/help".
                intent.putExtra("name", (AppPref.INSTANCE.getLanguageCode().contains("zh") ? "zh" : "en") + "/" + item.getFileName());
                presentController(HelpDetailActivity.class, intent);
            }
        });
        mVersionTv = (TextView) findViewById(com.global.pay.android.R.id.version_tv);
        // The text is joined as label, a space, "v", then the version name.
        mVersionTv.setText(I18nPreference.getText("2848") + " v" + PackageUtils.getAppVersionName());
    }


    /**
     * One help topic: the display title for the row and the file name that is passed to the detail
     * screen under a language folder.
     */
    static class Help {
        private String title;
        private String fileName;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public Help(String title, String fileName) {
            this.title = title;
            this.fileName = fileName;
        }

        /**
         * Titles are looked up when the list is built, so they follow the language active at that
         * moment. The order of the adds is the order shown.
         */
        static List<Help> getZhHelps() {
            List<Help> helps = new ArrayList<>();
            helps.add(new Help(I18nPreference.getText("2434"), "help"));
            helps.add(new Help(I18nPreference.getText("2435"), "qqkf"));
            helps.add(new Help(I18nPreference.getText("2436"), "qqhsy"));
            helps.add(new Help(I18nPreference.getText("2437"), "qqhzs"));
            helps.add(new Help(I18nPreference.getText("2438"), "qqhzb"));
            return helps;
        }
    }

    static class HelpAdapter extends BaseAdapter {
        private List<Help> list = new ArrayList<>();
        private LayoutInflater inflater;

        public HelpAdapter(List<Help> list, Context context) {
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Help getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id because the list never changes after
            // construction.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // A row is inflated only when there is no view to reuse. Its TextView is stored as the
            // tag so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_help_list, parent, false);
                textView = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(textView);
            } else {
                textView = (TextView) convertView.getTag();
            }
            textView.setText(getItem(position).getTitle());
            return convertView;
        }
    }
}
