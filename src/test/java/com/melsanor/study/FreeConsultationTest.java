/*
 * Checks the free consultation page and the answer page it leads to. The page's two lists,
 * questions and teachers, are awaited until both have adapters and then laid out so their rows can
 * be clicked. A question row carries its id as a long extra into QuestionDetailActivity, which
 * fills in the stem and answer. A teacher's action button opens the contact dialog, and an id the
 * backend does not know leaves the answer page showing its no-data view.
 */
package com.melsanor.study;

import com.melsanor.testing.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.core.LoadLayout;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class FreeConsultationTest extends AppTest {

    private static void layOut(RecyclerView list) {
        // Rows get view holders only after measure and layout, and clicks need them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void listsQuestionsAndTeachers_aQuestionOpensItsAnswer_aTeacherItsQrCode() throws Exception {
        StandIn.login("13200009999");
        FreeConsultationActivity page = Robolectric.buildActivity(FreeConsultationActivity.class).setup().get();
        RecyclerView questions = page.findViewById(R.id.recycler_issue);
        RecyclerView teachers = page.findViewById(R.id.recycler_teacher);
        Looping.until(() -> questions.getAdapter() != null && teachers.getAdapter() != null);
        // Both lists are counted only after both adapters are in place.
        assertEquals(2, questions.getAdapter().getItemCount());
        assertEquals(1, teachers.getAdapter().getItemCount());

        layOut(questions);
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Read as a long with 0 as default, so an int extra or a missing one would fail here.
        assertEquals(502L, detail.getLongExtra("questionId", 0));
        QuestionDetailActivity answer = Robolectric.buildActivity(QuestionDetailActivity.class, detail).setup().get();
        TextView stem = answer.findViewById(R.id.tv_question_stem);
        // The answer is loaded asynchronously, so the stem is awaited before the texts are
        // compared.
        Looping.until(() -> stem.getText().length() > 0);
        assertEquals("零基础如何备考？", stem.getText().toString());
        assertEquals("先学教材，再刷真题。", ((TextView) answer.findViewById(R.id.tv_question_answer)).getText().toString());

        layOut(teachers);
        // The click goes to the action button inside the row, not the row itself.
        teachers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_teacher_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("联系老师", ((TextView) qr.findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void aQuestionThatDoesNotExistShowsTheNoDataPage() throws Exception {
        StandIn.login("13200009999");
        QuestionDetailActivity answer = Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent().putExtra("questionId", 599L)).setup().get();
        LoadLayout pages = answer.mActivityLoadService.getLoadLayout();
        // A second child that is visible is the status view the load service adds over the
        // content; its first child holds the message.
        Looping.until(() -> pages.getChildCount() == 2 && pages.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) pages.getChildAt(1)).getChildAt(0)).getText().toString());
    }
}
