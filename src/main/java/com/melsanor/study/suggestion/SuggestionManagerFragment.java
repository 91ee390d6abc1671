/*
 * Hosts the suggestion category tabs: a TabLayout over a ViewPager whose pages come from the
 * DiscoverWrapper's tab list, plus an area label that opens a region picker for the current tab.
 * Selecting a tab records currentTab, lazily turns the tab's region names into selectable areas,
 * and refreshes the label. A picked area is stored on the tab and forwarded to that page's
 * SuggestionFragment through selectRegion. The pager adapter caches one fragment per category key,
 * so the manager reaches the page instances it created through getItem. updateShadow can be driven
 * from outside with a value from 0 to 1 to fade in a shadow under the tabs.
 */
package com.melsanor.study.suggestion;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.data.discover.DiscoverWrapper;
import com.melsanor.commonlib.data.discover.SuggestionArea;
import com.melsanor.commonlib.data.discover.SuggestionTabResp;
import com.melsanor.study.R;
import com.melsanor.study.fragment.DiscoverMicroCourseFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AreaPickerPopup;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import androidx.fragment.app.FragmentManager;

/**
 * 干货推荐
 */
public class SuggestionManagerFragment extends Fragment {
    private SuggestionPagerAdapter pagerAdapter;

    private TabLayout tabLayout;
    private TextView areaText;
    private ViewPager viewPager;
    private View areaView;
    private View shadowView;

    private DiscoverWrapper wrapper;
    private List<SuggestionTabResp> tabs;
    /**
     * Largest vertical padding of the shadow view in pixels, set from 8 dp in onViewCreated.
     */
    private int shadowPadding;

    // 当前选中的tabIndex
    private int currentTab;

    /**
     * Used when the fragment is recreated; the wrapper and tabs stay null, so no tabs are shown
     * until the discover page replaces it with its loaded data.
     */
    public SuggestionManagerFragment() {
    }

    /**
     * The wrapper must be non-null here because getSuggestionTabResp is called on it at once.
     */
    public SuggestionManagerFragment(DiscoverWrapper wrapper) {
        this.wrapper = wrapper;
        tabs = wrapper.getSuggestionTabResp();
    }

    //newInstance.
    public static SuggestionManagerFragment newInstance(DiscoverWrapper data) {
        return new SuggestionManagerFragment(data);
    }

    /**
     * Turns region names into areas in the same order, marking only the entry at selected. Null or
     * empty input returns null. Example: [A, B, C] with selected 0 gives A marked and B and C
     * unmarked.
     */
    private List<SuggestionArea> buildAreas(List<String> regions, int selected) {
        List<SuggestionArea> areas = null;
        if (CollectionUtils.isNotEmpty(regions)) {
            areas = new ArrayList<>();
            for (int i = 0; i < regions.size(); i++) {
                String region = regions.get(i);
                SuggestionArea area = new SuggestionArea(region, i == selected);
                areas.add(area);
            }
        }
        return areas;
    }

    // 通过反射替换TabLayout关联ViewPager的监听，切换页面时不使用平滑滚动
    private void hookTabListener(TabLayout tabLayout) {
        // Must run after setupWithViewPager, which adds the ViewPagerOnTabSelectedListener being
        // replaced here. The search reads TabLayout's private selectedListeners list by field
        // name. A missing field or denied access is only logged, and the default smooth-scrolling
        // listener stays in place.
        if (tabLayout != null) {
            Class<? extends TabLayout> clz = tabLayout.getClass();
            try {
                Field tabListenerField = clz.getDeclaredField("selectedListeners");
                tabListenerField.setAccessible(true);
                ArrayList<TabLayout.BaseOnTabSelectedListener> selectedListeners = (ArrayList<TabLayout.BaseOnTabSelectedListener>) tabListenerField.get(tabLayout);
                int index = 0;
                for (int i = 0; i < selectedListeners.size(); i++) {
                    TabLayout.BaseOnTabSelectedListener tabListener = selectedListeners.get(i);
                    if (tabListener instanceof TabLayout.ViewPagerOnTabSelectedListener) {
                        index = i;
                        break;
                    }
                }
                // Replacing in place keeps the new listener at the same position in the dispatch
                // order.
                selectedListeners.set(index, new ViewPagerTabListener(viewPager));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds areas only once per tab, with index 0 marked, and only when the tab has regions but
     * no areas yet. The label is then shown from the tab's saved area index, so switching back to
     * a tab restores its earlier choice.
     */
    private void onTabSelected(int tabIndex) {
        currentTab = tabIndex;
        SuggestionTabResp tab = tabs.get(tabIndex);
        if (tab != null) {
            List<String> regions = tab.getRegionList();
            List<SuggestionArea> areas = tab.getSuggestionAreas();
            if (CollectionUtils.isNotEmpty(regions) && CollectionUtils.isEmpty(areas)) {
                areas = buildAreas(regions, 0);
                tab.setSuggestionAreas(areas);
            }
            updateAreaLabel(tab.getAreaIndex());
        }
    }

    private void addTabs(DiscoverWrapper discoverWrapper) {
        if (discoverWrapper == null) {
            return;
        }

        // One tab is added per entry, labelled with its category value; a null or empty list adds
        // none.
        List<SuggestionTabResp> tabs = discoverWrapper.getSuggestionTabResp();
        if (CollectionUtils.isNotEmpty(tabs)) {
            for (SuggestionTabResp t : tabs) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(t.getCategoryValue());
                tabLayout.addTab(tab);
            }
        }
    }

    /**
     * Relies on currentTab, which onTabSelected sets. No popup appears when the current tab has no
     * areas.
     */
    private void showAreaPicker() {
        SuggestionTabResp currentTabResp = tabs.get(currentTab);
        if (currentTabResp == null) {
            return;
        }

        List<SuggestionArea> areas = currentTabResp.getSuggestionAreas();
        if (CollectionUtils.isNotEmpty(areas)) {
            final AreaPickerPopup popUpView = new AreaPickerPopup(getContext(), areas);
            popUpView.setOnItemSelectedListener(new AreaPickerPopup.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int selectedIndex, SuggestionArea selectedArea) {
                    // 更新label
                    updateAreaLabel(selectedIndex);

                    // 选择具体的Page
                    applyRegion(selectedIndex);
                    popUpView.dismiss();
                }
            });
            popUpView.show();
        }
    }

    /**
     * Shows the name of the area at areaIndex and saves that index on the tab, which
     * SuggestionFragment later reads as its area index. An index past the end changes nothing:
     * with three areas, index 3 leaves both the label and the saved index as they were. A tab
     * without areas hides the label.
     */
    private void updateAreaLabel(int areaIndex) {
        SuggestionTabResp currentTabResp = tabs.get(currentTab);
        if (currentTabResp == null) {
            return;
        }

        List<SuggestionArea> areas = currentTabResp.getSuggestionAreas();
        if (CollectionUtils.isNotEmpty(areas)) {
            if (areaIndex < areas.size()) {
                areaView.setVisibility(View.VISIBLE);
                areaText.setText(areas.get(areaIndex).getName());
                currentTabResp.setAreaIndex(areaIndex);
            }
        } else {
            areaView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps alpha to equal top and bottom padding: with shadowPadding at 24 px, alpha 0.5 gives 12
     * px each. Only exactly 1 adds elevation 24 and a white background; every other value removes
     * the elevation and makes the background transparent. The spot shadow color call needs API 28,
     * hence the version check.
     */
    public void updateShadow(float alpha) {
        if (shadowView != null) {
            int offset = (int) (shadowPadding * alpha);
            shadowView.setPadding(0, offset, 0, offset);
            if (alpha == 1) {
                shadowView.setElevation(24);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    shadowView.setOutlineSpotShadowColor(0x1A5E66AC);
                }
                shadowView.setBackgroundColor(Color.WHITE);
            } else {
                shadowView.setElevation(0);
                shadowView.setBackgroundColor(0x00000000);
            }
        }
    }

    /**
     * getItem returns the cached fragment for the current tab, the same instance the adapter
     * handed to the pager when the page was created. Pages of other types and tabs without regions
     * are left alone.
     */
    private void applyRegion(int areaIndex) {
        SuggestionTabResp currentTabResp = tabs.get(currentTab);
        Fragment currentItem = pagerAdapter.getItem(currentTab);
        if (currentItem instanceof SuggestionFragment) {
            SuggestionFragment currentFragment = (SuggestionFragment) currentItem;
            List<String> regions = currentTabResp.getRegionList();
            if (CollectionUtils.isNotEmpty(regions)) {
                currentFragment.selectRegion(areaIndex);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suggestion_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Converted here because the conversion needs a context.
        shadowPadding = DensityUtils.dp2px(getContext(), 8);
        shadowView = view.findViewById(R.id.suggestion_shadow);
        tabLayout = view.findViewById(R.id.suggestion_tab_layout);
        areaView = view.findViewById(R.id.suggestion_area_view);
        areaText = view.findViewById(R.id.suggestion_area);
        viewPager = view.findViewById(R.id.suggestion_pager);

        // setupWithViewPager below rebuilds the tabs from the adapter's page titles, replacing the
        // ones added here.
        addTabs(wrapper);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab view is created on first selection or unselection and reused
                // afterwards. Only the text style then switches between TabLayoutSelected and
                // TabLayoutUnSelected.
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.layout_suggestion_tab);
                    view = tab.getCustomView();
                }
                TextView text = view.findViewById(R.id.suggestion_tab_text);
                text.setText(tab.getText());
                text.setTextAppearance(getContext(), R.style.TabLayoutSelected);

                int position = tab.getPosition();
                // Forwards the position to the outer onTabSelected, which records currentTab and
                // refreshes the area label.
                SuggestionManagerFragment.this.onTabSelected(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.layout_suggestion_tab);
                    view = tab.getCustomView();
                }
                TextView text = view.findViewById(R.id.suggestion_tab_text);
                text.setText(tab.getText());
                text.setTextAppearance(getContext(), R.style.TabLayoutUnSelected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        areaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaPicker();
            }
        });

        // Without a wrapper, as after the no-argument constructor, no adapter is attached and no
        // tab is selected.
        if (wrapper != null) {
            pagerAdapter = new SuggestionPagerAdapter(getChildFragmentManager(), wrapper);
            viewPager.setAdapter(pagerAdapter);
            if (CollectionUtils.isNotEmpty(tabs)) {
                // An offscreen limit equal to the tab count keeps every page alive. Each
                // SuggestionFragment therefore loads its data once and keeps its region filter
                // while the user switches tabs.
                viewPager.setOffscreenPageLimit(tabs.size());
            }
            tabLayout.setupWithViewPager(viewPager);
            hookTabListener(tabLayout);
            tabLayout.getTabAt(0).select();
        }

        // Starts with the full shadow; callers can lower alpha later.
        updateShadow(1);
    }


    /**
     * Supplies one page per tab in list order, choosing the page type by the tab's category key.
     */
    public static class SuggestionPagerAdapter extends FragmentPagerAdapter {
        private DiscoverWrapper wrapper;
        private DiscoverResp discoverResp;
        private List<SuggestionTabResp> tabs;
        private Map<String, Fragment> fragmentCache;

        // 两个构造函数千万不要弄反了
        public SuggestionPagerAdapter(FragmentManager fm, DiscoverWrapper wrapper) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page
            // reaches the resumed state.
            this(fm, 1);
            this.wrapper = wrapper;
            discoverResp = wrapper.getDiscoverResp();
            tabs = wrapper.getSuggestionTabResp();
            fragmentCache = new HashMap<>();
        }

        public SuggestionPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // A wrapper without tabs gives an empty pager.
            return tabs != null ? tabs.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String categoryName = tabs.get(position).getCategoryValue();
            return categoryName;
        }

        @Override
        public Fragment getItem(int position) {
            SuggestionTabResp tabResp = tabs.get(position);
            // A tab whose key is micro_course gets the micro-course page built from the whole
            // wrapper. Every other key gets a SuggestionFragment for that tab.
            final String MICRO_COURSE = "micro_course";
            if (TextUtils.equals(tabResp.getCategoryKey(), MICRO_COURSE)) {
                // 微课
                if (discoverResp != null) {
                    discoverResp.isConsultFlag();
                }

                // Cached under the fixed key, so every micro_course tab shares one fragment.
                Fragment fragment = fragmentCache.get(MICRO_COURSE);
                if (fragment == null) {
                    fragment = DiscoverMicroCourseFragment.newInstance(wrapper, true);
                    fragmentCache.put(MICRO_COURSE, fragment);
                }
                return fragment;
            } else {
                // 干货
                Fragment fragment = fragmentCache.get(tabResp.getCategoryKey());
                if (fragment == null) {
                    fragment = SuggestionFragment.newInstance(tabResp);
                    fragmentCache.put(tabResp.getCategoryKey(), fragment);
                }
                return fragment;
            }
        }
    }

    // 选中Tab时直接切换ViewPager页面，不使用平滑滚动
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
        final ViewPager viewPager;

        public ViewPagerTabListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
