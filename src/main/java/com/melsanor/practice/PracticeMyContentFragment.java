/*
 * Shows one swipeable page per subject under a row of tabs. onCreate reads a title and a list of
 * subject items from the arguments that newInstance packs. initView needs the views found in
 * inflateView; it builds a PracticeLessonFragment for each subject, passing the subject's id and
 * the shared title. It then hands the parallel title and fragment lists to TabPagerAdapter, links
 * the tabs to the pager and selects the first. A tab listener restyles each tab's label as the tab
 * gains or loses selection.
 */
package com.melsanor.practice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.practice.data.SubjectListItem;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.res.ResourcesCompat;

public class PracticeMyContentFragment extends BaseFragment {
    private static final String ARGS_0 = "ARGS_0";
    private static final String ARGS_1 = "ARGS_1";

    /**
     * Filled from the arguments in onCreate and handed unchanged to every lesson page; stays null
     * when no arguments were set.
     */
    public String title;
    /**
     * Null when the argument list is absent, in which case initView adds no tabs or pages.
     */
    public ArrayList<SubjectListItem> subjectItems;
    /**
     * Parallel lists: index i of tabTitles labels the page at index i of tabFragments. Both are
     * cleared at the start of initView, so a second call rebuilds them instead of appending.
     */
    public final List<String> tabTitles = new ArrayList<>();
    public final ArrayList<Fragment> tabFragments = new ArrayList<>();

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Arguments go through a Bundle so the framework can restore them when it recreates the
     * fragment; onCreate reads them back under the same two keys.
     */
    public static PracticeMyContentFragment newInstance(String title, ArrayList<SubjectListItem> subjectItems) {
        PracticeMyContentFragment fragment = new PracticeMyContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_0, title);
        bundle.putParcelableArrayList(ARGS_1, subjectItems);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_my_content, container, false);
        tabLayout = view.findViewById(R.id.practice_my_tabs);
        viewPager = view.findViewById(R.id.practice_my_pagers);
        return view;
    }

    @Override
    public void initView() {
        tabTitles.clear();
        tabFragments.clear();
        if (subjectItems != null) {
            for (SubjectListItem item : subjectItems) {
                // The subject name serves both as the adapter's page title and as the tab text.
                tabTitles.add(item.getSubjectName());
                // 顶部导航TAB
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(item.getSubjectName());
                tabLayout.addTab(tab);
                // viewpager
                tabFragments.add(PracticeLessonFragment.newInstance(item.getSubjectId(), title));
            }
        }
        // The child fragment manager nests the lesson pages under this fragment instead of making
        // them siblings of it.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles, tabFragments);
        // The offscreen limit set below equals the page count, so with three subjects all three
        // pages are created and kept alive together. ViewPager raises values below 1 to 1, so an
        // empty list still gives a limit of 1.
        viewPager.setAdapter(adapter);
        // 一口气预加载
        viewPager.setOffscreenPageLimit(tabFragments.size());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom TextView is created on first use and reused afterwards. Both the
                // selected and unselected handlers can create it, so whichever runs first for a
                // tab sets it up.
                View customView = tab.getCustomView();
                if (customView == null) {
                    tab.setCustomView(new TextView(getContext()));
                    customView = tab.getCustomView();
                }
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    // The text is copied from the tab on every call because the custom view, not
                    // the tab's own label, is what displays it.
                    textView.setText(tab.getText());
                    // Selected style is 16sp in the medium font. onTabUnselected sets 13sp in the
                    // regular font with another colour, so the current tab stands out.
                    textView.setTextSize(16);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.pingfangsc_medium));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    tab.setCustomView(new TextView(getContext()));
                    customView = tab.getCustomView();
                }
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setText(tab.getText());
                    textView.setTextSize(13);
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.pingfangsc_regular));
                }
            }
        });
        // After this link the tabs follow the adapter and take their labels from getPageTitle, and
        // tab taps and page swipes drive each other.
        tabLayout.setupWithViewPager(viewPager);
        // Makes the first subject the starting page.
        tabLayout.getTabAt(0).select();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(ARGS_0);
            subjectItems = bundle.getParcelableArrayList(ARGS_1);
        }
    }

    /**
     * Serves the pre-built fragments from the lists that initView fills, holding the same list
     * objects that were passed in.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        public final List<String> titles;
        public final List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            // Behavior 0 is FragmentStatePagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT, under
            // which pages still get setUserVisibleHint calls as they come and go.
            super(fm, 0);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The count follows fragments, so titles must hold at least as many entries, or
            // getPageTitle fails with an index error.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating one; the pager adds it when it first
            // asks for that position.
            return fragments.get(position);
        }
    }
}
