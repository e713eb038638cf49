/*
 * Tests past-paper exams from start to end against the seeded test server. Before each test the
 * user logs in, and the paper list for subject 1101 loads its rows. The helpers drive a ViewPager
 * of question fragments. page() moves the pager and finds the fragment for that question. option()
 * reaches one option row inside it. choose, fill and chosen tap options, type blanks or read the
 * chosen letters from their backgrounds. report() reads the score and answer grid, and reload()
 * pauses and resumes a screen so it loads its paper again. The tests then check the screens and
 * the server's JSON (tikuRecords, tikuFlags) for what was saved and sent.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.model.bean.QuestionChapterBean;
import com.telnovik.edu.model.bean.QuestionProblemRecordListBean;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.ui.fragment.QuestionTabTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Gives each test a fresh server and data, so the record counts start from the seeded state.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * Kept so tests can pause and resume the list, which refreshes its row labels.
     */
    private ActivityController<HistoryProblemActivity> listController;
    private HistoryProblemActivity list;

    /** Logs in and opens the past papers of 建设工程经济 as the question index does: 4101 and 4102. */
    @Before
    public void openPapers() throws Exception {
        serverRule.logIn("13800000001");
        Intent intent = new Intent().putExtra("tikuRelMainSubjectId", "1101").putExtra("parentId", "11");
        listController = Robolectric.buildActivity(HistoryProblemActivity.class, intent).setup();
        list = listController.get();
        // The list loads asynchronously; the tests read rows only after the item count reaches 3.
        ServerRule.await(() -> papers().getAdapter().getItemCount() == 3);
    }

    private RecyclerView papers() {
        return list.findViewById(R.id.history_problem_recycler_view);
    }

    /**
     * The row's watch label, e.g. "开始做题" for a paper not started or "继续做题" for a saved one.
     */
    private String label(int row) {
        return ((TextView) QuestionTabTest.row(papers(), row).findViewById(R.id.item_history_problem_watch_tv)).getText().toString();
    }

    /** Taps the paper in this row and opens its first page. */
    private HistoryProblemTemplateActivity take(int row) throws Exception {
        // Tapping the row starts the template screen; PracticeTest.open builds it from the list's
        // started intent.
        QuestionTabTest.row(papers(), row).performClick();
        HistoryProblemTemplateActivity screen = PracticeTest.open(list, HistoryProblemTemplateActivity.class).get();
        // The first question's fragment is made only after the paper loads.
        ServerRule.await(() -> page(screen, R.id.history_sample_template_view_pager, 0) != null);
        return screen;
    }

    /** Shows the page of the question at this index and returns it once its view is made. */
    static Fragment page(FragmentActivity screen, int pager, int index) {
        ((ViewPager) screen.findViewById(pager)).setCurrentItem(index);
        // The pager keeps more than one fragment in the manager, so the page is picked by its
        // question rather than by its position.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Question seq counts from 1, so index 0 matches seq 1; a fragment whose view is not
            // yet made is passed over.
            if (page.getView() != null && ((QuestionItemBean) page.getArguments().getSerializable("questionItemBean")).getSeq() == index + 1) {
                return page;
            }
        }
        // Null while the fragment or its view is not ready, which is why callers wrap page() in an
        // await.
        return null;
    }

    private static View option(FragmentActivity screen, int pager, int index, int list, int option) {
        // Options count from 0 but are taken from row option + 1, so option 0 (A) is row 1.
        return QuestionTabTest.row(page(screen, pager, index).getView().findViewById(list), option + 1);
    }

    private static void choose(FragmentActivity screen, int pager, int index, int list, int... options) {
        // Options are tapped in the order given, e.g. 1 then 0 taps B then A.
        for (int option : options) {
            option(screen, pager, index, list, option).performClick();
        }
    }

    /**
     * Blank i is typed into the edit text of option row i, so "P", "G" fill the first and second
     * blanks.
     */
    private static void fill(FragmentActivity screen, int pager, int index, int list, String... blanks) {
        for (int i = 0; i < blanks.length; i++) {
            ((EditText) option(screen, pager, index, list, i).findViewById(R.id.item_vacancy_content_tv)).setText(blanks[i]);
        }
    }

    /** The letters of the options shown as chosen. */
    private static String chosen(FragmentActivity screen, int pager, int index, int list, int box) {
        // Looks at options 0 to 3 only (A to D), appending the letter of each whose background is
        // a pressed selector.
        StringBuilder letters = new StringBuilder();
        for (int option = 0; option < 4; option++) {
            TextView letter = option(screen, pager, index, list, option).findViewById(box);
            int background = shadowOf(letter.getBackground()).getCreatedFromResId();
            // A chosen option shows the pressed single or multiple selector; any other background
            // counts as not chosen.
            if (background == R.drawable.selector_one_shape_single_pressed || background == R.drawable.selector_one_shape_multiple_pressed) {
                letters.append(letter.getText());
            }
        }
        return letters.toString();
    }

    /**
     * Records the server has saved, in saving order; index 0 is the first paper saved in this
     * test.
     */
    private JsonObject paper(int index) {
        return serverRule.server.data.getAsJsonArray("tikuRecords").get(index).getAsJsonObject();
    }

    /** The report's score and the grid's cells, "对" right and "错" wrong. */
    private static List<String> report(HistoryTestReportActivity report, int rows) throws Exception {
        // rows counts title cells and number cells together, e.g. 8 for a paper of four questions
        // under four titles.
        RecyclerView grid = report.findViewById(R.id.history_test_report_case_analysis_ry);
        ServerRule.await(() -> grid.getAdapter().getItemCount() == rows);
        List<String> shown = new ArrayList<>();
        // The first entry is the score with "分" added, e.g. "2分".
        shown.add(((TextView) report.findViewById(R.id.history_test_report_question_tv_progress)).getText() + "分");
        for (int i = 0; i < rows; i++) {
            View cell = QuestionTabTest.row(grid, i);
            // View type 0 is a section title such as "不定项"; the other cells are question numbers.
            TextView text = cell.findViewById(grid.getAdapter().getItemViewType(i) == 0 ? R.id.item_question_sheet_top_title_tv : R.id.item_history_report_num_tv);
            // A cell with no background gets no mark, which is how unanswered questions show, e.g.
            // "3".
            int background = text.getBackground() == null ? 0 : shadowOf(text.getBackground()).getCreatedFromResId();
            shown.add(text.getText() + (background == R.drawable.selector_one_shape_single_pressed ? "对"
                    : background == R.drawable.selector_one_shape_single_error ? "错" : ""));
        }
        return shown;
    }

    /** Pauses and resumes the screen, which loads its paper again, and waits for the new first page. */
    private static void reload(ActivityController<? extends FragmentActivity> controller, int pager) throws Exception {
        // The old first page is kept to tell the reloaded fragment apart from it.
        Fragment before = page(controller.get(), pager, 0);
        controller.pause().resume();
        // The new first page must differ from the old one, so the assertions that follow read the
        // reloaded questions.
        ServerRule.await(() -> page(controller.get(), pager, 0) != null && page(controller.get(), pager, 0) != before);
    }

    @Test
    public void aPastPaperIsAnsweredInPartHandedInScoredAndReviewedAgainstTheKey() throws Exception {
        // Row 2 is a paper not yet started.
        assertEquals("开始做题", label(2));
        HistoryProblemTemplateActivity screen = take(2);
        int pager = R.id.history_sample_template_view_pager;
        // A fresh paper's first question carries no saved selection.
        assertNull(((QuestionItemBean) page(screen, pager, 0).getArguments().getSerializable("questionItemBean")).getResultSelect());
        // B then A on the multiple-choice first question; the report scores this 2 of 2.
        choose(screen, pager, 0, R.id.history_sample_template_multiple_ry, 1, 0);
        // One question of the paper's four counts as answered after the first choice.
        assertEquals("1/4", ((TextView) screen.findViewById(R.id.history_sample_template_bottom_mark_tv)).getText().toString());
        // The key is "P；F", so the second blank is wrong and the report marks question 2 错.
        fill(screen, pager, 1, R.id.history_sample_template_vacancy_ry, "P", "G");

        // Moves the server's start time 125 seconds back, so the total time sent on hand-in is at
        // least 125. The check below allows up to 180 for a slow run.
        paper(0).addProperty("startTime", System.currentTimeMillis() - 125_000);
        // Taps hand-in, then confirms in the dialog.
        PracticeTest.confirm(screen, R.id.history_sample_template_submit_paper_tv, R.id.item_submit_question_dialog_sure_tv);
        HistoryTestReportActivity report = PracticeTest.open(screen, HistoryTestReportActivity.class).get();
        assertTrue(screen.isFinishing());
        // 不定项 A,B right (2 of 2), blanks P,G wrong, the rest unanswered.
        assertEquals("[2分, 不定项, 1对, 填空题, 2错, 判断题, 3, 填空题, 4]", report(report, 8).toString());
        // For example, 127 seconds shows as "用时2分7秒", since 127 - 120 = 7.
        int seconds = paper(0).get("totalTime").getAsInt();
        assertTrue(seconds >= 125 && seconds < 180);
        assertEquals("用时2分" + (seconds - 120) + "秒", ((TextView) report.findViewById(R.id.history_test_report_question_do_time_tv)).getText().toString());

        report.findViewById(R.id.history_test_report_check_the_parsing_tv).performClick();
        ActivityController<HistoryParsingActivity> parsingController = PracticeTest.open(report, HistoryParsingActivity.class);
        HistoryParsingActivity parsing = parsingController.get();
        int parsingPager = R.id.history_parsing_view_pager;
        ServerRule.await(() -> page(parsing, parsingPager, 0) != null);
        // Reloading checks that the review screen still shows the saved answers after it loads the
        // paper again.
        reload(parsingController, parsingPager);
        assertEquals(4, ((ViewPager) parsing.findViewById(parsingPager)).getAdapter().getCount());
        // The review marks the chosen A and B, matching the reference "A,B" below.
        assertEquals("AB", chosen(parsing, parsingPager, 0, R.id.collect_sample_template_multiple_ry, R.id.item_multiple_select_num_tv));
        assertEquals("A,B", ((TextView) page(parsing, parsingPager, 0).getView().findViewById(R.id.collect_sample_template_reference_answer_tv)).getText().toString());
        assertEquals("P；F", ((TextView) page(parsing, parsingPager, 1).getView().findViewById(R.id.collect_sample_template_reference_answer_tv)).getText().toString());
        assertEquals("错误", ((TextView) page(parsing, parsingPager, 2).getView().findViewById(R.id.collect_sample_template_reference_answer_tv)).getText().toString());
        // The analysis shows opened, and no 交卷 stands on the analysis.
        View analysis = page(parsing, parsingPager, 1).getView().findViewById(R.id.collect_sample_template_single_their_thinking_cl);
        assertEquals(View.VISIBLE, analysis.getVisibility());
        assertTrue(((TextView) analysis.findViewById(R.id.collect_sample_template_single_expert_content)).getText().toString().contains("P 为现值"));
        assertEquals(View.GONE, parsing.findViewById(R.id.history_parsing_submit_paper_tv).getVisibility());

        // Practising again finishes the report. Resuming the list refreshes row 2 back to "开始做题".
        report.findViewById(R.id.history_test_report_again_practice_tv).performClick();
        assertTrue(report.isFinishing());
        listController.pause().resume();
        ServerRule.await(() -> "开始做题".equals(label(2)));
        take(2);
        // After the paper is opened again, the server holds two records.
        assertEquals(2, serverRule.server.data.getAsJsonArray("tikuRecords").size());
    }

    @Test
    public void anUnfinishedPaperIsSavedThenContinuedFromTheRecordsAndHandedIn() throws Exception {
        // Row 1 is the paper that is saved unfinished and then continued.
        HistoryProblemTemplateActivity screen = take(1);
        // Option 2 (C) on the first single-choice question.
        choose(screen, R.id.history_sample_template_view_pager, 0, R.id.history_sample_template_single_ry, 2);
        // Leaving by the back button and confirming saves the unfinished paper instead of handing
        // it in.
        PracticeTest.confirm(screen, R.id.history_sample_template_back_img, R.id.item_submit_question_dialog_sure_tv);
        ServerRule.await(screen::isFinishing);
        listController.pause().resume();
        // The row reads "继续做题" once the resumed list reloads.
        ServerRule.await(() -> "继续做题".equals(label(1)));

        // The records list opens an unsubmitted exam paper with its row.
        QuestionProblemRecordListBean record = new Gson().fromJson(paper(0), QuestionProblemRecordListBean.class);
        QuestionProblemExamSampleTemplateActivity.startActivity(list, record, "TEST_MODE");
        ActivityController<QuestionProblemExamSampleTemplateActivity> controller = PracticeTest.open(list, QuestionProblemExamSampleTemplateActivity.class);
        QuestionProblemExamSampleTemplateActivity exam = controller.get();
        int pager = R.id.question_problem_exam_sample_template_view_pager;
        ServerRule.await(() -> page(exam, pager, 0) != null);
        // The reload shows that the saved answer C survives the screen loading its paper again.
        reload(controller, pager);
        assertEquals(6, ((ViewPager) exam.findViewById(pager)).getAdapter().getCount());
        assertEquals("C", chosen(exam, pager, 0, R.id.question_problem_exam_sample_template_single_ry, R.id.item_single_select_num_tv));
        // A, B and C on question 2, the first option (正确) on question 3, and B on question 4.
        choose(exam, pager, 1, R.id.question_problem_exam_sample_template_multiple_ry, 0, 1, 2);
        choose(exam, pager, 2, R.id.question_problem_exam_sample_template_judgment_ry, 0);
        choose(exam, pager, 3, R.id.question_problem_exam_sample_template_single_ry, 1);

        PracticeTest.confirm(exam, R.id.question_problem_exam_sample_template_submit_paper_tv, R.id.item_submit_question_dialog_sure_tv);
        HistoryTestReportActivity report = PracticeTest.open(exam, HistoryTestReportActivity.class).get();
        assertTrue(exam.isFinishing());
        // The report is opened for the same record, with its id passed as a string extra.
        assertEquals(String.valueOf(record.getId()), report.getIntent().getStringExtra("id"));
        // Right: the saved single C (1), multiple A,B,C (2), judgment 正确 (1); wrong: single B.
        assertEquals("[4分, 单选题, 1对, 多选题, 2对, 判断题, 3对, 单选题, 4错, 多选题, 5, 单选题, 6]", report(report, 12).toString());
        // Still one record: the continued paper is handed in under its saved record and adds no
        // new one.
        assertEquals(1, serverRule.server.data.getAsJsonArray("tikuRecords").size());
    }

    @Test
    public void flagsOnTheFirstPageTheAnswerSheetAndAResumeKeepToTheirQuestions() throws Exception {
        // Opens paper 4101 directly, without the list, in test mode.
        ActivityController<HistoryProblemTemplateActivity> controller = Robolectric.buildActivity(HistoryProblemTemplateActivity.class,
                new Intent().putExtra("questionChapterBean", new Gson().fromJson("{id: 4101}", QuestionChapterBean.class))
                        .putExtra("modeType", "TEST_MODE")).setup();
        HistoryProblemTemplateActivity screen = controller.get();
        int pager = R.id.history_sample_template_view_pager;
        ServerRule.await(() -> page(screen, pager, 0) != null);
        reload(controller, pager);
        assertEquals(6, ((ViewPager) screen.findViewById(pager)).getAdapter().getCount());

        screen.findViewById(R.id.history_sample_template_collection_img).performClick();
        // The first flags entry belongs to question 1, the page shown when the flags are tapped.
        JsonObject flags = serverRule.server.data.getAsJsonArray("tikuFlags").get(0).getAsJsonObject();
        assertEquals(1, flags.get("tikuQuestionId").getAsInt());
        // The collect flag is written asynchronously after the tap.
        ServerRule.await(() -> "Y".equals(flags.get("collectFlag").getAsString()));
        screen.findViewById(R.id.history_sample_template_tag_flag_img).performClick();
        ServerRule.await(() -> "Y".equals(flags.get("tagFlag").getAsString()));

        // Answers question 6 (index 5) with C, so the sheet marks 6 as answered.
        choose(screen, pager, 5, R.id.history_sample_template_single_ry, 2);
        // The sheet shows question 1 flagged (标) and question 6 answered (答), while the others
        // stay plain.
        assertEquals("[1标, 2, 3, 4, 5, 6答]", PracticeTest.sheet(screen, R.id.history_sample_template_sheet_img).toString());
        // The timer text fills in once the clock starts.
        ServerRule.await(() -> ((TextView) screen.findViewById(R.id.history_sample_template_time_tv)).getText().length() > 0);
    }

    /**
     * Builds the paper screen for a paper id given as the bean's JSON id, in test mode.
     */
    private HistoryProblemTemplateActivity paperScreen(int paper) {
        return Robolectric.buildActivity(HistoryProblemTemplateActivity.class,
                new Intent().putExtra("questionChapterBean", new Gson().fromJson("{id: " + paper + "}", QuestionChapterBean.class))
                        .putExtra("modeType", "TEST_MODE")).setup().get();
    }

    @Test
    public void aPaperThatCannotBeOpenedIsNeitherFlaggedNorHandedIn() throws Exception {
        // There is no paper 4999.
        QuestionProblemRecordListBean record = new Gson().fromJson("{tikuPaperId: 4999}", QuestionProblemRecordListBean.class);
        // The exam screen is opened for a record whose paper the server does not have.
        QuestionProblemExamSampleTemplateActivity exam = Robolectric.buildActivity(QuestionProblemExamSampleTemplateActivity.class,
                new Intent().putExtra("questionProblemRecordListBean", record).putExtra("modeType", "TEST_MODE")).setup().get();
        ServerRule.await(() -> "试卷不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Handing in fails with a toast and leaves the screen open.
        PracticeTest.confirm(exam, R.id.question_problem_exam_sample_template_submit_paper_tv, R.id.item_submit_question_dialog_sure_tv);
        ServerRule.await(() -> "交卷失败，请重新提交！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exam.isFinishing());

        HistoryProblemTemplateActivity screen = paperScreen(4999);
        ServerRule.await(() -> "试卷不存在".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.history_sample_template_collection_img).performClick();
        // Idles the looper after each tap so any request the tap posted would have run before the
        // record count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.history_sample_template_tag_flag_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PracticeTest.confirm(screen, R.id.history_sample_template_submit_paper_tv, R.id.item_submit_question_dialog_sure_tv);
        ServerRule.await(() -> "交卷失败，请重新提交！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // Neither failed hand-in saved a record on the server.
        assertEquals(0, serverRule.server.data.getAsJsonArray("tikuRecords").size());
    }

    @Test
    public void aQuestionWithoutFlagsIsFlaggedAndHandedInWithItsFlags() throws Exception {
        // The server keeps no collect or tag flag for question 1, the first of paper 4101.
        serverRule.server.data.getAsJsonArray("tikuFlags").add(new JsonParser().parse("{customerId: 1001, tikuQuestionId: 1, tikuRelMainSubjectId: 1101, errorNoteFlag: 'N'}"));
        // Each answer handed in: its detail id and the collect and tag flags sent with it.
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        // Each submitted answer is recorded as its id followed by both flags. For example, id 77
        // with both flags set gives "77YY". Returning 1 answers every submit.
        serverRule.server.route("questionMWeb/submitQuestionAnswer", call -> {
            sent.add(call.str("id") + call.str("collectFlag") + call.str("tagFlag"));
            return 1;
        });
        HistoryProblemTemplateActivity screen = paperScreen(4101);
        ServerRule.await(() -> page(screen, R.id.history_sample_template_view_pager, 0) != null);
        // This question's flags entry on the server gains collectFlag and tagFlag only when the
        // taps are sent.
        JsonObject flags = PracticeTest.flags(serverRule.server, 1);
        screen.findViewById(R.id.history_sample_template_collection_img).performClick();
        ServerRule.await(() -> flags.has("collectFlag"));
        screen.findViewById(R.id.history_sample_template_tag_flag_img).performClick();
        ServerRule.await(() -> flags.has("tagFlag"));
        // Both taps set their flag to Y.
        assertEquals("YY", flags.get("collectFlag").getAsString() + flags.get("tagFlag").getAsString());

        PracticeTest.confirm(screen, R.id.history_sample_template_submit_paper_tv, R.id.item_submit_question_dialog_sure_tv);
        PracticeTest.open(screen, HistoryTestReportActivity.class);
        // The first question's detail must have been handed in carrying both flags; on failure the
        // message lists all that was sent.
        assertTrue(sent.toString(), sent.contains(paper(0).getAsJsonArray("details").get(0).getAsJsonObject().get("id").getAsString() + "YY"));
    }
}
