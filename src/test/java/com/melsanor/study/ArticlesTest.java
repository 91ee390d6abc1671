/*
 * Walks the discover page's article area for a logged-in user: it waits for the article fragment
 * inside HomeActivity, picks the second category tab and finds the child fragment that is showing,
 * and reads titles from its list adapter. The region picker dialog then refilters that same list,
 * and clicking its first row carries the article id into the detail page, whose HTML is loaded
 * into a WebView and whose floating button opens the consult dialog.
 */
package com.melsanor.study;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melsanor.commonlib.data.discover.SuggestionResp;
import com.melsanor.sophon.HomeActivity;
import com.melsanor.study.suggestion.SuggestionDetailActivity;
import com.melsanor.study.suggestion.SuggestionFragment;
import com.melsanor.study.suggestion.SuggestionManagerFragment;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;

import unnamed.SuggestionAdapter;

/** The article tabs of the discover page, the region picker, an article and its consult dialog. */
public class ArticlesTest extends AppTest {

    /**
     * Reads the list's current adapter, so it also sees the rows after a region change refills it.
     */
    private static String firstTitle(RecyclerView list) {
        return ((SuggestionResp) ((SuggestionAdapter) list.getAdapter()).getItem(0)).getTitle();
    }

    @Test
    public void categoryTabsListArticlesFilteredByRegionAndOpenTheArticle() throws Exception {
        StandIn.login("13200008888");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment and its view come up after the discover data loads, so both are awaited.
        Looping.until(() -> home.discoverFragment.suggestionFragment != null
                && home.discoverFragment.suggestionFragment.getView() != null);
        SuggestionManagerFragment articles = home.discoverFragment.suggestionFragment;
        TabLayout tabs = articles.getView().findViewById(R.id.suggestion_tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("为你推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("政策解读", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        // Switching tabs attaches the child fragment later; the wait lasts until one is resumed
        // and has its list adapter.
        Looping.until(() -> articles.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SuggestionFragment && f.isResumed() && f.getView() != null
                        && ((RecyclerView) f.getView().findViewById(R.id.suggestion_recycler)).getAdapter() != null));
        // Resumed picks the fragment of the selected tab among the child fragments.
        Fragment policy = articles.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SuggestionFragment && f.isResumed()).findFirst().get();
        RecyclerView list = policy.getView().findViewById(R.id.suggestion_recycler);
        assertEquals(1, list.getAdapter().getItemCount()); // the first region, 全国
        assertEquals("2026年社保缴费基数调整", firstTitle(list));

        articles.getView().findViewById(R.id.suggestion_area_view).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView regions = picker.findViewById(R.id.area_recycler);
        // RecyclerView creates view holders only during layout; without it
        // findViewHolderForAdapterPosition returns null.
        regions.measure(0, 0);
        regions.layout(0, 0, 1000, 1000);
        // Picking 北京 updates the area label and refilters the same list, so the title read
        // afterward changes.
        regions.findViewHolderForAdapterPosition(1).itemView.performClick(); // 北京
        assertEquals("北京", ((TextView) articles.getView().findViewById(R.id.suggestion_area)).getText().toString());
        assertEquals("北京市人才引进新政", firstTitle(list));

        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The clicked row passes its article id as the newsId extra, here n2.
        assertEquals("n2", detail.getStringExtra("newsId"));
        SuggestionDetailActivity page = Robolectric.buildActivity(SuggestionDetailActivity.class, detail).setup().get();
        WebView web = page.findViewById(R.id.article_detail_rich_text);
        // The article body arrives asynchronously and is loaded as HTML data, so the wait is for
        // the first loadDataWithBaseURL.
        Looping.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("北京市发布人才引进新办法"));

        page.findViewById(R.id.article_detail_floating).performClick();
        // Idled so the dialog posted by the click is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consult = ShadowDialog.getLatestDialog();
        assertEquals("仍有疑问？", ((TextView) consult.findViewById(R.id.dialog_title)).getText().toString());
    }
}
