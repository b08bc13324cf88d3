/*
 * Builds a three-page ViewPager with a tab strip. The adapter creates each page on demand from its
 * position, and the tab titles come from TITLES. Once the tabs are attached, the pager moves to
 * the middle page.
 */
package soccer.app.soccerpredictions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The Home tab: Yesterday, Today and Tomorrow in a ViewPager under a TabLayout, opening on Today.
 * Only the current tab is resumed, so only its menu shows.
 */
public class MainActivity extends Fragment {

    /**
     * This order must match the cases in getItem, and the array's length is the page count, so a
     * new page needs both changed.
     */
    private static final String[] TITLES = {"Yesterday", "Today", "Tomorrow"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_tabs, container, false);

        ViewPager viewPager = view.findViewById(R.id.viewpager);
        // Because pages are added through the child fragment manager, they belong to this fragment
        // and are restored or destroyed with it.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new YesterdayFrag();
                    case 1:
                        return new LiveActivity();
                    default:
                        // This is position 2, the last page; any other index also ends up here.
                        return new TomorrowFrag();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // This is called after setupWithViewPager so the tab strip follows it. Index 1 is the
        // Today page, which is LiveActivity.
        viewPager.setCurrentItem(1);
        return view;
    }
}
