/*
 * Supplies tab titles and fragments for the main dynamic feed. Six localized titles with Chinese
 * fallbacks are set up, and unless the video switch equals 1 the last (video) title is dropped,
 * leaving five pages. getItem builds a fresh fragment per position and also keeps it in a field,
 * which is how the activity reaches tabs through getItemFragment and the getters.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;

public class DynamicMainPageAdapter extends FragmentPagerAdapter {

    /**
     * The order here must match the positions in getItem and getItemFragment: 0 recommend through
     * 5 video.
     */
    private String[] titles = {I18nPreference.getText("3215", "推荐"), I18nPreference.getText("3245", "发现"), I18nPreference.getText("2710", "最新"), I18nPreference.getText("2711", "最热"), I18nPreference.getText("1230", "关注"), I18nPreference.getText("3040", "视频专题")};

    private RecommendDynamicFragment recommendDynamicFragment;
    private FindDynamicFragment findDynamicFragment;
    private NewDynamicFragment newDynamicFragment;
    private HotDynamicFragment hotDynamicFragment;
    private FollowDynamicFragment followDynamicFragment;
    private VideoDynamicFragment videoDynamicFragment;

    public DynamicMainPageAdapter(FragmentManager fm) {
        super(fm);
        // With the switch at 0, titles shrinks to 5 entries, getCount returns 5, and the default
        // (video) branch of getItem is never reached.
        if (CommonPreference.getSwitchCircleViedo() != 1) {
            titles = delItem(titles);
        }
    }

    /**
     * Prints each title to standard output, then returns a copy without the last element. A
     * one-element input gives a one-slot array holding null, since toArray fills the supplied
     * array; an empty input throws from remove(-1).
     */
    public String[] delItem(String[] obj) {
        for (String s : obj) {
            System.out.print(s + " ");
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < obj.length; i++) {
            list.add(obj[i]);
        }
        list.remove(obj.length - 1);
        return list.toArray(new String[1]);
    }

    @Override
    public Fragment getItem(int position) {
        // Each field is set only when the pager asks for that position, so it holds the latest
        // fragment created here.
        Fragment fragment = null;
        switch (position) {
            case 0:
                recommendDynamicFragment = new RecommendDynamicFragment();
                fragment = recommendDynamicFragment;
                break;
            case 1:
                findDynamicFragment = new FindDynamicFragment();
                fragment = findDynamicFragment;
                break;
            case 2:
                newDynamicFragment = new NewDynamicFragment();
                fragment = newDynamicFragment;
                break;
            case 3:
                hotDynamicFragment = new HotDynamicFragment();
                fragment = hotDynamicFragment;
                break;
            case 4:
                followDynamicFragment = new FollowDynamicFragment();
                fragment = followDynamicFragment;
                break;
            // Position 5 and anything above it produce the video fragment.
            default:
                videoDynamicFragment = new VideoDynamicFragment();
                fragment = videoDynamicFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be below titles.length, which is 5 or 6 depending on the video switch.
        return titles[position];
    }

    public NewDynamicFragment getNewDynamicFragment() {
        return newDynamicFragment;
    }


    public HotDynamicFragment getHotDynamicFragment() {
        return hotDynamicFragment;
    }

    /**
     * Returns null for a position whose fragment getItem has not created yet.
     */
    public BaseDynamicFragment getItemFragment(int position) {
        BaseDynamicFragment fragment = null;
        switch (position) {
            case 0:
                fragment = recommendDynamicFragment;
                break;
            case 1:
                fragment = findDynamicFragment;
                break;
            case 2:
                fragment = newDynamicFragment;
                break;
            case 3:
                fragment = hotDynamicFragment;
                break;
            case 4:
                fragment = followDynamicFragment;
                break;
            default:
                fragment = videoDynamicFragment;
                break;
        }
        return fragment;
    }
}
