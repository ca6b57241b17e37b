/*
 * Feeds a ViewPager from a list of fragments and a parallel array of tab titles; the pager asks
 * getCount for the number of pages, getItem for a page's fragment and getPageTitle for its tab
 * text.
 */
package business.com.lib_base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments; page i is titled titles[i].
 */
public class MyNormalFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;
    private final Context context;

    public MyNormalFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
        // position yet.
        return fragments.get(position);
    }

    /**
     * One page per fragment, whatever the number of titles.
     */
    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of titles, or no titles at all, gives a null title rather than
        // an exception.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
