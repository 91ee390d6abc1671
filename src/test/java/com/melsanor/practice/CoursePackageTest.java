package com.melsanor.practice;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsanor.practice.answer.QuestionAndAnalysisActivity;
import com.melsanor.testing.AppTest;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The practice page (Mine tab's practice item, which MineFragmentTest follows here). */
public class CoursePackageTest extends AppTest {

    @Test
    public void showsTheFirstPackagesSubjectsAndTheTitlePicksAnotherButNotAnExpiredOne() throws Exception {
        StandIn.login("13900001111"); // holds 三级 (two subjects) and the expired 二级
        MyPracticeActivity page = Robolectric.buildActivity(MyPracticeActivity.class).setup().get();
        // The tab layout appears only after the page has loaded, so the test waits for it before
        // counting tabs.
        Looping.until(() -> page.findViewById(R.id.practice_my_tabs) != null);
        TabLayout tabs = page.findViewById(R.id.practice_my_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("理论知识", tabs.getTabAt(0).getText().toString());
        assertEquals("专业技能", tabs.getTabAt(1).getText().toString());
        assertEquals("人力资源管理师（三级）", ((TextView) page.findViewById(R.id.practice_title_text)).getText().toString());

        page.findViewById(R.id.practice_title).performClick();
        // The package list lives in the dialog's own window, so it is looked up from the dialog's
        // decor view rather than the activity.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = popup.findViewById(R.id.selectPopupContainer);
        // Measuring and laying out the list binds row 1, so it can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // expired: stays
        assertEquals("人力资源管理师（三级）", ((TextView) page.findViewById(R.id.practice_title_text)).getText().toString());
        // Only the unchanged title and the popup staying open show that the expired choice was
        // refused; the pager still holds the current package's two subjects.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = page.findViewById(R.id.practice_my_pagers);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void aSubjectShowsItsCountsAndTreeAndStartingAPointOpensItsQuestions() throws Exception {
        StandIn.login("13900004444"); // has answered nothing yet
        MyPracticeActivity page = Robolectric.buildActivity(MyPracticeActivity.class).setup().get();
        // The tree is filled after loading, so the wait needs both the view and a non-empty
        // adapter.
        Looping.until(() -> page.findViewById(R.id.practice_lesson_tree) != null
                && ((RecyclerView) page.findViewById(R.id.practice_lesson_tree)).getAdapter().getItemCount() > 0);
        assertEquals("0", ((TextView) page.findViewById(R.id.practice_amount)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.ll_practice_rate).getVisibility()); // nothing answered yet
        RecyclerView tree = page.findViewById(R.id.practice_lesson_tree);
        tree.measure(0, 0);
        tree.layout(0, 0, 1000, 3000);
        assertEquals(5, tree.getAdapter().getItemCount()); // chapter, section, three points
        // Position 2 is the first of the three points, after the chapter and section rows. Its 0/4
        // reads as none answered of four questions, which matches the four pages below.
        View point = tree.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("人力资源规划", ((TextView) point.findViewById(R.id.tree_name)).getText().toString());
        assertEquals("0/4", ((TextView) point.findViewById(R.id.tree_count)).getText().toString());
        point.findViewById(R.id.tree_action).performClick();
        // The started intent is taken from the page's shadow. Building the question page from it
        // gives that page whatever the click put in the intent.
        android.content.Intent started = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(QuestionAndAnalysisActivity.class.getName(), started.getComponent().getClassName());
        QuestionAndAnalysisActivity questions = Robolectric.buildActivity(QuestionAndAnalysisActivity.class, started).setup().get();
        Looping.until(() -> ((ViewPager) questions.findViewById(R.id.questionViewPager)).getAdapter() != null);
        assertEquals(4, ((ViewPager) questions.findViewById(R.id.questionViewPager)).getAdapter().getCount());
    }
}
