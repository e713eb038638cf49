/*
 * End-to-end Robolectric tests of chapter practice, run against `ServerRule`'s server and its JSON
 * store. The server's records are read to check what was saved. Each test logs in and opens
 * chapter one, whose first section's paper has six questions: single, multiple, indefinite,
 * judgment, blanks and short answer. Tests drive the question pager through shared static helpers.
 * `open` follows the next started intent, `page` selects a pager page, `option`, `choose` and
 * `fill` act on a page's list, and `confirm` answers the yes/no dialog a button raises.
 * `RecordsTest` reuses these helpers. The tests cover saving and resuming, grading and the report,
 * answer-sheet flags, test mode, row reuse, and sections that fail to open.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.server.EduServer;
import com.telnovik.edu.model.bean.ChapterPracticeBean;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.ui.adapter.FixedPagerAdapter;
import com.telnovik.edu.ui.fragment.QuestionTabTest;
import com.telnovik.edu.ui.fragment.SampleTemplateFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * Kept so tests can pause and resume the chapter screen, which refreshes its section list.
     */
    private ActivityController<ChapterPracticeTestActivity> chapterController;
    private ChapterPracticeTestActivity chapter;

    /** Logs in and opens chapter one of 建设工程经济, whose first section holds one question of each type. */
    @Before
    public void openChapter() throws Exception {
        serverRule.logIn("13800000001");
        // The bean's id, subject id and name match chapter one's data in the server store.
        ChapterPracticeBean.ListBean bean = new Gson().fromJson("{id: 2101, tikuRelMainSubjectId: 1101, name: '第一章 工程经济'}", ChapterPracticeBean.ListBean.class);
        Intent intent = new Intent().putExtra("chapterPracticeBean", bean);
        chapterController = Robolectric.buildActivity(ChapterPracticeTestActivity.class, intent).setup();
        chapter = chapterController.get();
        // The chapter has three sections; the adapter count is awaited because the list fills only
        // when the server replies.
        ServerRule.await(() -> sections().getAdapter().getItemCount() == 3);
    }

    private RecyclerView sections() {
        return chapter.findViewById(R.id.chapter_practice_test_recycler_view);
    }

    /** Taps the first section and opens the screen that starts. */
    private ActivityController<SampleTemplateActivity> openSection() throws Exception {
        // `QuestionTabTest.row` is given position 1 for the first section, so the list's items are
        // reached one position past the section index.
        QuestionTabTest.row(sections(), 1).performClick();
        return open(chapter, SampleTemplateActivity.class);
    }

    /**
     * Checks that the last screen `from` started is `screen`, then builds it from that very intent
     * so its extras pass through. For the question screen it also waits until the pager's last
     * page has a view. This matters because `page` returns null until a page's view is made, and
     * tests index pages right after opening.
     */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws Exception {
        Intent intent = ServerRule.nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        if (screen == SampleTemplateActivity.class) {
            // Every page of the paper made.
            ViewPager pager = controller.get().findViewById(R.id.sample_template_view_pager);
            // Asking `page` for the last index also moves the pager there, so each opened question
            // screen ends on its last page.
            ServerRule.await(() -> pager.getAdapter().getCount() > 0 && page((SampleTemplateActivity) controller.get(), pager.getAdapter().getCount() - 1) != null);
        }
        return controller;
    }

    /** The question page at this index, once its view is made, showing it. */
    static SampleTemplateFragment page(SampleTemplateActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.sample_template_view_pager);
        // Both nulls let `ServerRule.await` keep polling until the page exists and has been laid
        // out.
        if (pager.getAdapter().getCount() <= index) {
            return null;
        }
        SampleTemplateFragment page = (SampleTemplateFragment) ((FixedPagerAdapter) pager.getAdapter()).getItem(index);
        if (page.getView() == null) {
            return null;
        }
        // Selecting the page makes it current, which the screen's own buttons (tag, collect,
        // sheet) act on.
        pager.setCurrentItem(index);
        return page;
    }

    /** The row of an option (or blank) in a question page's list. */
    static View option(SampleTemplateActivity screen, int page, int list, int option) {
        // `option` is zero-based, so option 0 is the list row one position later; this is the same
        // offset `openSection` uses.
        return QuestionTabTest.row(page(screen, page).getView().findViewById(list), option + 1);
    }

    /**
     * Clicks options one by one in the given order, so a single-choice list ends with the last one
     * chosen.
     */
    static void choose(SampleTemplateActivity screen, int page, int list, int... options) {
        for (int option : options) {
            option(screen, page, list, option).performClick();
        }
    }

    static void fill(SampleTemplateActivity screen, int page, String... blanks) {
        for (int i = 0; i < blanks.length; i++) {
            ((EditText) option(screen, page, R.id.sample_template_vacancy_ry, i).findViewById(R.id.item_vacancy_content_tv)).setText(blanks[i]);
        }
    }

    /** Answers the dialog the click opened with its sure or cancel button. */
    static void confirm(Activity screen, int clicked, int button) {
        screen.findViewById(clicked).performClick();
        // The dialog is created on the main looper, so the looper is drained before
        // `getLatestDialog` can return it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }

    private JsonObject paper(int index) {
        return serverRule.server.data.getAsJsonArray("tikuRecords").get(index).getAsJsonObject();
    }

    static boolean chosen(View row, int box) {
        // A chosen option's label is drawn white (`0xFFFFFFFF`), and any other colour counts as
        // not chosen; this is how the test reads a choice restored by the screen.
        return ((TextView) row.findViewById(box)).getCurrentTextColor() == 0xFFFFFFFF;
    }

    @Test
    public void aSectionIsPractisedSavedResumedSubmittedReportedReviewedAndPractisedAgain() throws Exception {
        ActivityController<SampleTemplateActivity> first = openSection();
        SampleTemplateActivity screen = first.get();
        // Option 2 is the third row, and each later test that expects question 1 right or wrong
        // picks it or option 0 to match.
        choose(screen, 0, R.id.sample_template_single_ry, 2);
        // After the first page is answered, the bottom mark reads `1/6` out of the six questions.
        assertEquals("1/6", ((TextView) screen.findViewById(R.id.sample_template_bottom_mark_tv)).getText().toString());
        choose(screen, 1, R.id.sample_template_multiple_ry, 0, 1);
        choose(screen, 2, R.id.sample_template_multiple_ry, 0, 1);
        choose(screen, 3, R.id.sample_template_judgment_ry, 0);
        fill(screen, 4, "P", "G");
        // Going back and accepting the dialog saves the answers without submitting, so the record
        // stays `UN_SBUMITTED`.
        confirm(screen, R.id.sample_template_back_img, R.id.item_submit_question_dialog_sure_tv);
        ServerRule.await(screen::isFinishing);
        assertEquals("UN_SBUMITTED", paper(0).get("statusCode").getAsString());

        // The pause/resume makes the chapter screen reload before the section is tapped again.
        chapterController.pause().resume();
        SampleTemplateActivity again = openSection().get();
        // Still one record: reopening an unsubmitted section resumes its paper instead of starting
        // a new one.
        assertEquals(1, serverRule.server.data.getAsJsonArray("tikuRecords").size());
        QuestionItemBean judgment = page(again, 3).getQuestionItemBean();
        assertEquals("正确", judgment.getAnswerContent());
        // Both the stored answer and the white label are checked, since a restored answer could be
        // held without being drawn.
        assertTrue(chosen(option(again, 0, R.id.sample_template_single_ry, 2), R.id.item_single_select_num_tv));
        assertTrue(chosen(option(again, 3, R.id.sample_template_judgment_ry, 0), R.id.item_judgment_select_num_tv));
        assertEquals("A,B", page(again, 1).getQuestionItemBean().getAnswerSelect());
        assertEquals("[P, G]", page(again, 4).getQuestionItemBean().getVacancyResultList().toString());

        // Backdating the paper's start by 125 s makes the recorded time at least 125 s. The next
        // assertion allows up to 180 s for the run itself.
        paper(0).addProperty("startTime", System.currentTimeMillis() - 125_000);
        confirm(again, R.id.sample_template_submit_paper_tv, R.id.item_submit_question_dialog_sure_tv);
        TestReportActivity report = open(again, TestReportActivity.class).get();
        assertTrue(again.isFinishing());
        RecyclerView grid = report.findViewById(R.id.test_report_case_analysis_ry);
        // Twelve cells: a type title and a question number for each of the six questions.
        ServerRule.await(() -> grid.getAdapter().getItemCount() == 12);
        // Right: single, indefinite, judgment; wrong: multiple, blanks; unanswered: short answer.
        assertEquals("50.0%", ((TextView) report.findViewById(R.id.test_report_question_tv_progress)).getText().toString());
        int seconds = paper(0).get("totalTime").getAsInt();
        assertTrue(seconds >= 125 && seconds < 180);
        // The minutes are fixed at 2 because the time is between 125 and 179 s. For example, 130 s
        // gives `用时2分10秒`.
        assertEquals("用时2分" + (seconds - 120) + "秒", ((TextView) report.findViewById(R.id.test_report_question_do_time_tv)).getText().toString());
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            View cell = QuestionTabTest.row(grid, i);
            // Even cells are type titles and odd ones question numbers, so each reads a different
            // text view.
            TextView text = cell.findViewById(i % 2 == 0 ? R.id.item_question_sheet_top_title_tv : R.id.item_test_report_num_tv);
            // A missing background counts as 0, which matches neither drawable and leaves the cell
            // unmarked, as for the unanswered title cells and question 6.
            int background = text.getBackground() == null ? 0 : shadowOf(text.getBackground()).getCreatedFromResId();
            cells.add(text.getText() + (background == R.drawable.selector_one_shape_single_pressed ? "对"
                    : background == R.drawable.selector_one_shape_single_error ? "错" : ""));
        }
        assertEquals("[单选题, 1对, 多选题, 2错, 不定项, 3对, 判断题, 4对, 填空题, 5错, 简答题, 6]", cells.toString());

        report.findViewById(R.id.test_report_check_the_parsing_tv).performClick();
        SampleTemplateActivity parsing = open(report, SampleTemplateActivity.class).get();
        View answer = page(parsing, 1).getView().findViewById(R.id.sample_template_reference_answer_cl);
        assertEquals(View.VISIBLE, answer.getVisibility());
        // In parsing mode, question 2 shows its reference answer `A,B,C` beside the user's `A,B`,
        // and the submit button is hidden.
        assertEquals("A,B,C", ((TextView) answer.findViewById(R.id.sample_template_reference_answer_tv)).getText().toString());
        assertEquals("A,B", page(parsing, 1).getQuestionItemBean().getAnswerSelect());
        assertEquals(View.GONE, parsing.findViewById(R.id.sample_template_submit_paper_tv).getVisibility());

        // Practising again finishes the report and starts a second record, leaving the first one
        // `SBUMITTED`; the new paper starts with no answers.
        report.findViewById(R.id.test_report_again_practice_tv).performClick();
        SampleTemplateActivity practice = open(report, SampleTemplateActivity.class).get();
        assertTrue(report.isFinishing());
        assertEquals(2, serverRule.server.data.getAsJsonArray("tikuRecords").size());
        // `paper(0)` stays the first record, so its status shows the earlier hand-in.
        assertEquals(null, page(practice, 0).getQuestionItemBean().getAnswerSelect());
        assertEquals("SBUMITTED", paper(0).get("statusCode").getAsString());
    }

    static int icon(Activity screen, int id) {
        // Reads the drawable resource an image view was last given, which is how flag buttons show
        // their state.
        return shadowOf(((android.widget.ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The answer sheet's cells: number, "答" when answered, "标" when tagged. */
    static List<String> sheet(Activity screen, int button) {
        // Opens the answer-sheet dialog from `button` and returns the dialog's cells, read in the
        // dialog that opened last.
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView cells = dialog.findViewById(R.id.layout_question_sheet_dialog_recycler_view);
        List<String> shown = new ArrayList<>();
        // Starting at 1 and stepping by 2 reads only the number cells, skipping the type titles
        // between them, so six questions give six entries.
        for (int i = 1; i < cells.getAdapter().getItemCount(); i += 2) {
            View cell = QuestionTabTest.row(cells, i);
            TextView number = cell.findViewById(R.id.item_question_sheet_num_tv);
            // The pressed background marks an answered question, and a visible tag view adds `标`.
            shown.add(number.getText() + (shadowOf(number.getBackground()).getCreatedFromResId() == R.drawable.selector_one_shape_single_pressed ? "答" : "")
                    + (cell.findViewById(R.id.item_question_sheet_tag_flag_tv).getVisibility() == View.VISIBLE ? "标" : ""));
        }
        return shown;
    }

    /** The user's flags on the question, as the server keeps them. */
    static JsonObject flags(EduServer server, int question) {
        // Returns the first flag entry for the question id, or null when the server holds none.
        for (JsonElement e : server.data.getAsJsonArray("tikuFlags")) {
            if (e.getAsJsonObject().get("tikuQuestionId").getAsInt() == question) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void taggedAndCollectedQuestionsShowTheirFlagsInTheSheetAndOnReturn() throws Exception {
        SampleTemplateActivity screen = openSection().get();
        choose(screen, 0, R.id.sample_template_single_ry, 2);
        // Selecting page 1 alone makes question 2 current, so the tag goes to it.
        page(screen, 1);
        screen.findViewById(R.id.sample_template_tag_flag_img).performClick();
        ServerRule.await(() -> icon(screen, R.id.sample_template_tag_flag_img) == R.drawable.ic_tag_flag_pressed);
        page(screen, 2);
        // Moving to question 3 resets the tag icon, showing the icon follows the current question.
        assertEquals(R.drawable.ic_tag_flag_normal, icon(screen, R.id.sample_template_tag_flag_img));
        screen.findViewById(R.id.sample_template_collection_img).performClick();
        ServerRule.await(() -> icon(screen, R.id.sample_template_collection_img) == R.drawable.ic_question_collection_pressed);
        ((EditText) page(screen, 5).getView().findViewById(R.id.sample_template_short_answer_et)).setText("折现");
        assertEquals("[1答, 2标, 3, 4, 5, 6答]", sheet(screen, R.id.sample_template_sheet_img).toString());
        // Position 9 is the fifth number cell (positions 1, 3, 5, 7, 9), so tapping it moves the
        // pager to index 4.
        QuestionTabTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.layout_question_sheet_dialog_recycler_view), 9).findViewById(R.id.item_question_sheet_num_tv).performClick();
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.sample_template_view_pager)).getCurrentItem());
        // Tags and collections go to the server as soon as they are clicked, before any save.
        assertEquals("Y", flags(serverRule.server, 2).get("tagFlag").getAsString());
        assertEquals("Y", flags(serverRule.server, 3).get("collectFlag").getAsString());

        // Cancelling the back dialog leaves without saving the answers.
        confirm(screen, R.id.sample_template_back_img, R.id.item_submit_question_dialog_cancel_tv);
        assertTrue(screen.isFinishing());
        SampleTemplateActivity again = openSection().get();
        // The answers are gone on return, but the tag on question 2 survives because it was stored
        // apart from them.
        assertEquals("[1, 2标, 3, 4, 5, 6]", sheet(again, R.id.sample_template_sheet_img).toString());
        page(again, 2);
        assertEquals(R.drawable.ic_question_collection_pressed, icon(again, R.id.sample_template_collection_img));
    }

    /**
     * Waits for the report's twelve grid cells before reading the rate, so the rate is read only
     * after the report has loaded.
     */
    private static String rate(TestReportActivity report) throws Exception {
        RecyclerView grid = report.findViewById(R.id.test_report_case_analysis_ry);
        ServerRule.await(() -> grid.getAdapter().getItemCount() == 12);
        return ((TextView) report.findViewById(R.id.test_report_question_tv_progress)).getText().toString();
    }

    @Test
    public void eachTypeIsGradedEitherWayAndAnswersOutlastAPause() throws Exception {
        ActivityController<SampleTemplateActivity> controller = openSection();
        SampleTemplateActivity screen = controller.get();
        choose(screen, 0, R.id.sample_template_single_ry, 0);
        choose(screen, 1, R.id.sample_template_multiple_ry, 0, 1);
        // Only option 0 of the indefinite question, so that question is graded wrong.
        choose(screen, 2, R.id.sample_template_multiple_ry, 0);
        choose(screen, 3, R.id.sample_template_judgment_ry, 1);
        fill(screen, 4, "P", "F");
        ((EditText) page(screen, 5).getView().findViewById(R.id.sample_template_short_answer_et)).setText(" 折现 ");

        // Pausing and resuming the question screen must keep every answer already given.
        controller.pause().resume();
        assertTrue(chosen(option(screen, 3, R.id.sample_template_judgment_ry, 1), R.id.item_judgment_select_num_tv));
        // Three rows in the blanks list for the two blanks, so the list keeps its count through
        // the pause.
        assertEquals(3, ((RecyclerView) page(screen, 4).getView().findViewById(R.id.sample_template_vacancy_ry)).getAdapter().getItemCount());
        // Adding option 2 to the two already chosen gives `A,B,C`, showing multiple choices
        // accumulate.
        choose(screen, 1, R.id.sample_template_multiple_ry, 2);
        assertEquals("A,B,C", page(screen, 1).getQuestionItemBean().getAnswerSelect());

        confirm(screen, R.id.sample_template_submit_paper_tv, R.id.item_submit_question_dialog_sure_tv);
        // Right: multiple, blanks, short answer; wrong: single, indefinite, judgment.
        assertEquals("50.0%", rate(open(screen, TestReportActivity.class).get()));
        List<String> errorNotes = new ArrayList<>();
        // Question ids 1 to 6 match the pages in order. A wrong answer sets `errorNoteFlag` to
        // `Y`, while right and unanswered questions stay `N`.
        for (int question = 1; question <= 6; question++) {
            errorNotes.add(flags(serverRule.server, question).get("errorNoteFlag").getAsString());
        }
        assertEquals("[Y, N, Y, Y, N, N]", errorNotes.toString());
    }

    @Test
    public void leavingWithoutSavingDropsTheAnswersAndASubmittedSectionOffersBothModes() throws Exception {
        SampleTemplateActivity screen = openSection().get();
        choose(screen, 0, R.id.sample_template_single_ry, 2);
        // The analysis link is visible in practice mode once an option is chosen, and the
        // test-mode check near the end expects it hidden.
        assertEquals(View.VISIBLE, page(screen, 0).getView().findViewById(R.id.sample_template_single_their_thinking_tv).getVisibility());
        confirm(screen, R.id.sample_template_back_img, R.id.item_submit_question_dialog_cancel_tv);
        assertTrue(screen.isFinishing());
        // Leaving without saving keeps the first detail marked `N`.
        assertEquals("N", paper(0).getAsJsonArray("details").get(0).getAsJsonObject().get("statusCode").getAsString());

        SampleTemplateActivity again = openSection().get();
        assertEquals(null, page(again, 0).getQuestionItemBean().getAnswerSelect());
        choose(again, 0, R.id.sample_template_single_ry, 2);
        confirm(again, R.id.sample_template_submit_paper_tv, R.id.item_submit_question_dialog_sure_tv);
        // One right of six gives `16.7%`.
        assertEquals("16.7%", rate(open(again, TestReportActivity.class).get()));

        chapterController.pause().resume();
        // Once submitted, the section row counts one question done of six.
        ServerRule.await(() -> "已做 1 / 6 题".equals(((TextView) QuestionTabTest.row(sections(), 1).findViewById(R.id.item_chapter_practice_test_count_tv)).getText().toString()));
        QuestionTabTest.row(sections(), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a submitted section asks for a mode, and the test picks test mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.question_mode_dialog_test_tv).performClick();
        SampleTemplateActivity test = open(chapter, SampleTemplateActivity.class).get();
        assertEquals("TEST_MODE", test.getIntent().getStringExtra("modeType"));
        assertEquals(View.GONE, page(test, 0).getView().findViewById(R.id.sample_template_single_their_thinking_tv).getVisibility());
        // Test mode starts a new record rather than reopening the submitted one.
        assertNotEquals(paper(0).get("id"), paper(1).get("id"));
    }

    /**
     * Reads the checked state of the first `options` rows of a page's list.
     */
    private static List<Boolean> checked(SampleTemplateActivity screen, int page, int list, int box, int options) {
        List<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < options; i++) {
            checked.add(((CheckBox) option(screen, page, list, i).findViewById(box)).isChecked());
        }
        return checked;
    }

    @Test
    public void onlyTheLastChoiceStaysCheckedAndScrolledBlanksShowTheirOwnAnswers() throws Exception {
        // Twelve blanks, more than a short list shows, so blank rows are reused while scrolling.
        for (JsonElement e : serverRule.server.data.getAsJsonArray("tikuQuestions")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 5) {
                e.getAsJsonObject().addProperty("vacancyCount", 12);
            }
        }
        SampleTemplateActivity screen = openSection().get();
        // Choosing 0 then 2 must leave only option 2 checked, and picking both judgment options
        // leaves only the second.
        choose(screen, 0, R.id.sample_template_single_ry, 0, 2);
        assertEquals("[false, false, true, false]", checked(screen, 0, R.id.sample_template_single_ry, R.id.item_single_select_num_tv, 4).toString());
        choose(screen, 3, R.id.sample_template_judgment_ry, 0, 1);
        assertEquals("[false, true]", checked(screen, 3, R.id.sample_template_judgment_ry, R.id.item_judgment_select_num_tv, 2).toString());

        fill(screen, 4, "P");
        RecyclerView blanks = page(screen, 4).getView().findViewById(R.id.sample_template_vacancy_ry);
        // Only 200 px high, so just a few of the twelve blank rows fit and scrolling recycles
        // them.
        blanks.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        blanks.layout(0, 0, 1000, 200);
        // Forty steps of 30 px reach the end. At every step any row past the first blank must be
        // empty, so a recycled row must not carry `P` over.
        for (int step = 0; step < 40; step++) {
            blanks.scrollBy(0, 30);
            for (int i = 0; i < blanks.getChildCount(); i++) {
                View row = blanks.getChildAt(i);
                if (blanks.getChildAdapterPosition(row) > 1) {
                    assertEquals("", ((EditText) row.findViewById(R.id.item_vacancy_content_tv)).getText().toString());
                }
            }
        }
        // Scrolling back to the top brings position 1 back, and it must still show its own `P`.
        blanks.scrollBy(0, -2000);
        assertEquals("P", ((EditText) blanks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_vacancy_content_tv)).getText().toString());
    }

    @Test
    public void aQuestionWithoutFlagsIsCollectedAndTaggedAndSavedWithThemAndASectionThatCannotOpenIsNot() throws Exception {
        // A section that is no more: nothing to flag or hand in.
        SampleTemplateActivity.runActivity(chapter, "9999", "2101", "1101", null, "PRACTICE_MODE");
        // The screen is built directly from the started intent, because `open` would wait for
        // pages that never come.
        SampleTemplateActivity failed = Robolectric.buildActivity(SampleTemplateActivity.class, ServerRule.nextStarted(chapter)).setup().get();
        ServerRule.await(() -> "知识点不存在".equals(ShadowToast.getTextOfLatestToast()));
        int collect = R.id.sample_template_collection_img;
        int tag = R.id.sample_template_tag_flag_img;
        // Collect and tag are clicked with no question loaded, and the looper is drained so any
        // error they raise surfaces here.
        failed.findViewById(collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        failed.findViewById(tag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(failed, R.id.sample_template_submit_paper_tv, R.id.item_submit_question_dialog_sure_tv);
        ServerRule.await(() -> "交卷失败，请重新提交！".equals(ShadowToast.getTextOfLatestToast()));

        // Opening and leaving once creates the record and its details.
        confirm(openSection().get(), R.id.sample_template_back_img, R.id.item_submit_question_dialog_cancel_tv);
        // The server keeps no collect or tag flag for question 1.
        flags(serverRule.server, 1).remove("collectFlag");
        flags(serverRule.server, 1).remove("tagFlag");
        // Each answer saved: its detail id and the collect and tag flags sent with it.
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        // The route is replaced so each saved answer is recorded; returning 1 stands for success.
        serverRule.server.route("questionMWeb/submitQuestionAnswer", call -> {
            sent.add(call.str("id") + call.str("collectFlag") + call.str("tagFlag"));
            return 1;
        });
        SampleTemplateActivity screen = openSection().get();
        page(screen, 0);
        screen.findViewById(collect).performClick();
        ServerRule.await(() -> icon(screen, collect) == R.drawable.ic_question_collection_pressed);
        screen.findViewById(tag).performClick();
        ServerRule.await(() -> icon(screen, tag) == R.drawable.ic_tag_flag_pressed);
        assertEquals("Y", flags(serverRule.server, 1).get("collectFlag").getAsString());
        assertEquals("Y", flags(serverRule.server, 1).get("tagFlag").getAsString());

        // Saving on the way out sends the answers, and the first detail must go with `Y` for both
        // flags.
        confirm(screen, R.id.sample_template_back_img, R.id.item_submit_question_dialog_sure_tv);
        ServerRule.await(screen::isFinishing);
        assertTrue(sent.toString(), sent.contains(paper(0).getAsJsonArray("details").get(0).getAsJsonObject().get("id").getAsString() + "YY"));
    }
}
