/*
 * Feeds a ViewPager with fragments created by reflection from a class array, optionally configured
 * by a parallel list of SubConstant entries. The activity constructors use the activity's support
 * fragment manager. The fragment constructor uses the child fragment manager, so nested pagers
 * keep their pages under the hosting fragment. getCount follows only the class array, so the
 * constant list never adds or removes pages.
 */
package com.caldazo.pay.android.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldazo.pay.android.api.resp.constants.SubConstant;

import java.util.List;

/**
 * One page per fragment class; page i is built from class i. With a constant list, page i gets
 * entry i's dictValue as its "dictValue" argument and its dictName as title.
 */
public class TabLayoutFragmentPagerAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final Class<?>[] mFragmentClasses;
    private final List<SubConstant> mSubConstants;

    public TabLayoutFragmentPagerAdapter(FragmentActivity activity, Class<?>[] fragmentClasses) {
        this(activity, fragmentClasses, null);
    }

    public TabLayoutFragmentPagerAdapter(FragmentActivity activity, Class<?>[] fragmentClasses, List<SubConstant> subConstants) {
        this(activity, activity.getSupportFragmentManager(), fragmentClasses, subConstants);
    }

    public TabLayoutFragmentPagerAdapter(Fragment fragment, Class<?>[] fragmentClasses) {
        this(fragment.getActivity(), fragment.getChildFragmentManager(), fragmentClasses, null);
    }

    /**
     * fm decides which fragment manager owns the pages; the context is used only to instantiate
     * them.
     */
    private TabLayoutFragmentPagerAdapter(Context context, FragmentManager fm, Class<?>[] fragmentClasses, List<SubConstant> subConstants) {
        super(fm);
        mContext = context;
        mFragmentClasses = fragmentClasses;
        mSubConstants = subConstants;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The size check lets the constant list be shorter than the class array; the extra pages
        // get an empty bundle and the default title. Both dictValue and dictName go into the
        // arguments.
        if (mSubConstants != null && position < mSubConstants.size()) {
            SubConstant subConstant = mSubConstants.get(position);
            args.putString("dictValue", subConstant.getDictValue());
            args.putString("dictName", subConstant.getDictName());
        }
        // Fragment.instantiate needs the class to have a public no-argument constructor; the
        // bundle becomes the fragment's arguments, so they survive the manager recreating it.
        return Fragment.instantiate(mContext, mFragmentClasses[position].getName(), args);
    }

    @Override
    public int getCount() {
        // A null class array gives an empty pager rather than a crash.
        return mFragmentClasses == null ? 0 : mFragmentClasses.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mSubConstants != null && position < mSubConstants.size()) {
            return mSubConstants.get(position).getDictName();
        }
        return super.getPageTitle(position);
    }
}
