/*
 * Gives a ViewPager two tabs: position 0 is a TodayFragment and any other position is a
 * CustomFragment. Tab titles come from string resources through the Context kept by the
 * constructor. getCount limits the pager to these two pages.
 */
package in.ticketdate.ticketdatecalc.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.ticketdate.ticketdatecalc.R;
import in.ticketdate.ticketdatecalc.fragments.CustomFragment;
import in.ticketdate.ticketdatecalc.fragments.TodayFragment;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext= context;
    }

    @Override
    public Fragment getItem(int position) {
        // Create a new fragment for each tab

        if (position == 0) {
            return new TodayFragment();
        } else {
            return new CustomFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        switch (position) {
            case 0:
                return mContext.getString(R.string.tab1_title);
            case 1:
                return mContext.getString(R.string.tab2_title);
            // Any position other than 0 or 1 has no title; the pager never asks for one because
            // getCount returns 2.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must match the positions handled in getItem and getPageTitle.
        return 2;
    }
}
