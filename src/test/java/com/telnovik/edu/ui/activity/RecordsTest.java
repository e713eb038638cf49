/*
 * Robolectric tests of the record, error-notebook and collection screens, run against
 * `ServerRule`'s server. The `@Before` method builds history by posting straight to the server's
 * question-bank routes over OkHttp. It submits a graded first section with two questions
 * collected, then leaves a second section half done, keeping every detail id in `details` for
 * later posts and assertions. Tests open each list screen for a subject with `show` and read rows
 * once loaded. They then open the tapped item with `PracticeTest`'s helpers, or long-press to
 * delete. Server data is read or edited directly to set up edge cases and to check saved flags and
 * statuses.
 */
package com.telnovik.edu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qingchen.lib.network.Http;
import com.telnovik.edu.R;
import com.telnovik.edu.ServerRule;
import com.telnovik.edu.model.bean.QuestionProblemRecordListBean;
import com.telnovik.edu.model.bean.SubjectListBean;
import com.telnovik.edu.ui.fragment.QuestionTabTest;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @Rule
    public ServerRule serverRule = new ServerRule();
    /** The answers' detail ids of the first section's questions 1 to 6, then of the second's 7 to 9. */
    private final List<Integer> details = new ArrayList<>();

    /**
     * Through the server's routes: practises the first section of 建设工程经济 with questions 1, 3
     * and 4 wrong, 2 and 5 right and 6 left out, collects 2 and 5 and submits it; then starts the
     * second section, answers questions 7 and 9 and leaves it unfinished.
     */
    @Before
    public void practise() throws Exception {
        serverRule.logIn("13800000001");
        // One answer per question in order. Against the server's answers, questions 1, 3 and 4 are
        // wrong, 2 and 5 right, and 6 empty.
        String[] answers = {"answerSelect: 'A'", "answerSelect: 'A,B,C'", "answerSelect: 'A'", "answerContent: '错误'", "vacancyAnswerResultList: ['P', 'F']", "answerContent: ''"};
        int first = start(3101);
        for (int i = 0; i < answers.length; i++) {
            post("submitQuestionAnswer", "{id: " + details.get(i) + ", " + answers[i] + "}");
        }
        post("updateCollectFlag", "{id: " + details.get(1) + ", collectFlag: 'Y'}");
        post("updateCollectFlag", "{id: " + details.get(4) + ", collectFlag: 'Y'}");
        // Submitting the first section fixes its record as graded.
        post("submitExam", "{id: " + first + "}");
        start(3102);
        post("submitQuestionAnswer", "{id: " + details.get(6) + ", answerSelect: 'A'}");
        // Question 8 is left unanswered, so this record stays unsubmitted.
        post("submitQuestionAnswer", "{id: " + details.get(8) + ", answerContent: '错误'}");
    }

    /** Starts a paper on a section of chapter one and keeps its answers' ids. */
    private int start(int section) throws Exception {
        // Starting a paper returns its record id. Listing the paper then gives the detail ids in
        // question order, which `details` relies on.
        int paper = post("initPaperForKnowledge", "{id: " + section + ", parentId: 2101, tikuRelMainSubjectId: '1101'}").getAsJsonObject().get("customerTikuRecordId").getAsInt();
        for (JsonElement item : post("queryQuestionAndAnswerByIdList", "{id: " + paper + "}").getAsJsonArray()) {
            details.add(item.getAsJsonObject().get("id").getAsInt());
        }
        return paper;
    }

    /** Calls a question-bank route as the logged-in user; returns the reply's data. */
    private JsonElement post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(serverRule.server.address() + "/questionMWeb/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), new JsonParser().parse(json).toString())).build();
        // The response is closed by try-with-resources. A reply whose `flag` is not 1 fails the
        // test, with the reply as the message.
        try (Response response = Http.okHttpClient.newCall(request).execute()) {
            JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertEquals(reply.toString(), 1, reply.get("flag").getAsInt());
            return reply.get("data");
        }
    }

    private static <T extends Activity> T show(Class<T> screen, String subject) {
        SubjectListBean bean = new Gson().fromJson("{tikuRelMainSubjectId: '" + subject + "'}", SubjectListBean.class);
        // The screens only read the subject id from this bean.
        return Robolectric.buildActivity(screen, new Intent().putExtra("subjectListBean", bean)).setup().get();
    }

    /** The list's rows once the reply has arrived: each row's texts, joined. */
    private static List<String> rows(Activity screen, int list, int count) throws Exception {
        RecyclerView rows = screen.findViewById(list);
        // The adapter holds one item more than `count`, so rows are read from 1 to `count`.
        ServerRule.await(() -> rows.getAdapter().getItemCount() == count + 1);
        List<String> shown = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            List<String> texts = new ArrayList<>();
            QuestionTabTest.texts(QuestionTabTest.row(rows, i), texts);
            // Empty texts are dropped so a row joins only what it shows.
            texts.removeIf(String::isEmpty);
            shown.add(String.join(" ", texts));
        }
        return shown;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the page the pager shows, or null. */
    private static View shown(FragmentActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // The first fragment with both a visible hint and a view counts as the page shown.
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page.getView();
            }
        }
        return null;
    }

    /** The view of the page the pager shows, once the pager holds this many pages. */
    private static View shownPage(FragmentActivity screen, int pager, int count) throws Exception {
        // Waits for both the page count and a shown view, since pages are made after the list
        // loads.
        ServerRule.await(() -> ((ViewPager) screen.findViewById(pager)).getAdapter().getCount() == count && shown(screen) != null);
        return shown(screen);
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the looper past the long-press timeout lets the view's pending long-press fire
        // before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the list's first row and confirms; returns the rows left, which it awaits. */
    private static List<String> removeFirst(Activity screen, int list, int sure, int left) throws Exception {
        longPress(QuestionTabTest.row(screen.findViewById(list), 1));
        // A long press must open the delete dialog without also opening the question.
        assertNull(shadowOf(screen).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(sure).performClick();
        return rows(screen, list, left);
    }

    private JsonObject paper(int index) {
        return serverRule.server.data.getAsJsonArray("tikuRecords").get(index).getAsJsonObject();
    }

    @Test
    public void theRecordsOpenTheReportItsAnalysisAndTheUnfinishedPaperOnThePracticeScreen() throws Exception {
        QuestionProblemRecordActivity records = show(QuestionProblemRecordActivity.class, "1101");
        assertEquals("[第二节 技术方案经济效果评价 继续做题, 第一节 资金时间价值的计算及应用 正确率: 33.3% 查看结果]",
                rows(records, R.id.question_problem_record_recycler_view, 2).toString());
        RecyclerView list = records.findViewById(R.id.question_problem_record_recycler_view);

        QuestionTabTest.row(list, 2).findViewById(R.id.question_problem_record_submit_tv).performClick();
        TestReportActivity report = PracticeTest.open(records, TestReportActivity.class).get();
        // The text is read from the decor view because the report fills after its reply.
        ServerRule.await(() -> text(report.getWindow().getDecorView(), R.id.test_report_question_tv_progress).equals("33.3%"));
        report.findViewById(R.id.test_report_check_the_parsing_tv).performClick();
        SampleTemplateActivity analysis = PracticeTest.open(report, SampleTemplateActivity.class).get();
        assertEquals("PARSING_MODE", analysis.getIntent().getStringExtra("modeType"));
        // The analysis shows question 1 with the stored answer `A`.
        assertEquals("A", PracticeTest.page(analysis, 0).getQuestionItemBean().getAnswerSelect());

        // The unfinished section continues on the practice screen with its saved choices, and is handed in.
        QuestionTabTest.row(list, 1).findViewById(R.id.question_problem_record_submit_tv).performClick();
        SampleTemplateActivity unfinished = PracticeTest.open(records, SampleTemplateActivity.class).get();
        assertEquals("PRACTICE_MODE", unfinished.getIntent().getStringExtra("modeType"));
        // Continuing reuses the unfinished record, so there are still two records.
        assertEquals(2, serverRule.server.data.getAsJsonArray("tikuRecords").size());
        assertTrue(PracticeTest.chosen(PracticeTest.option(unfinished, 0, R.id.sample_template_single_ry, 0), R.id.item_single_select_num_tv));
        assertTrue(PracticeTest.chosen(PracticeTest.option(unfinished, 2, R.id.sample_template_judgment_ry, 1), R.id.item_judgment_select_num_tv));
        PracticeTest.choose(unfinished, 1, R.id.sample_template_multiple_ry, 0, 1);
        PracticeTest.confirm(unfinished, R.id.sample_template_submit_paper_tv, R.id.item_submit_question_dialog_sure_tv);
        TestReportActivity handedIn = PracticeTest.open(unfinished, TestReportActivity.class).get();
        // With question 8 answered `A,B` after 7 and 9, all three are right: `100.0%`.
        ServerRule.await(() -> text(handedIn.getWindow().getDecorView(), R.id.test_report_question_tv_progress).equals("100.0%"));
        assertEquals("SBUMITTED", paper(1).get("statusCode").getAsString());
    }

    @Test
    public void theErrorNotebookHoldsTheWrongAnswersOpensTheTappedOneAndDropsOneOnALongPress() throws Exception {
        ErrorQuestionNoteActivity notes = show(ErrorQuestionNoteActivity.class, "1101");
        assertEquals("[单选题 某人存入银行10000元，年利率5%，按复利计息，2年后的本利和为（　）元。, 不定项 关于名义利率与有效利率，下列说法正确的有（　）。,"
                + " 判断题 在单利计息下，利息与时间成线性关系。]", rows(notes, R.id.error_question_note_recycler_view, 3).toString());
        RecyclerView list = notes.findViewById(R.id.error_question_note_recycler_view);

        // Row 3 is the judgment question, and the screen opens on that question, the third of
        // three.
        QuestionTabTest.row(list, 3).performClick();
        ActivityController<ErrorQuestionNoteSampleTemplateActivity> controller = PracticeTest.open(notes, ErrorQuestionNoteSampleTemplateActivity.class);
        ErrorQuestionNoteSampleTemplateActivity screen = controller.get();
        int pager = R.id.error_question_note_sample_template_view_pager;
        View page = shownPage(screen, pager, 3);
        assertEquals("在单利计息下，利息与时间成线性关系。", text(page, R.id.error_question_note_sample_template_one_content_tv));
        assertEquals("正确", text(page, R.id.error_question_note_sample_template_reference_answer_tv));
        // The analysis opens from "查看他们的思路".
        View analysis = page.findViewById(R.id.error_question_note_sample_template_single_their_thinking_cl);
        assertEquals(View.GONE, analysis.getVisibility());
        page.findViewById(R.id.error_question_note_sample_template_single_their_thinking_tv).performClick();
        assertEquals(View.VISIBLE, analysis.getVisibility());
        assertTrue(text(analysis, R.id.error_question_note_sample_template_single_expert_content).contains("单利只对本金计息"));
        assertEquals("3/3", text(screen.getWindow().getDecorView(), R.id.error_question_note_sample_template_bottom_mark_tv));
        // After pause and resume the screen shows a new page view that must still be the same
        // question, out of three pages.
        controller.pause().resume();
        ServerRule.await(() -> shown(screen) != null && shown(screen) != page);
        assertEquals(3, ((ViewPager) screen.findViewById(pager)).getAdapter().getCount());
        assertEquals("在单利计息下，利息与时间成线性关系。", text(shown(screen), R.id.error_question_note_sample_template_one_content_tv));

        assertEquals("[不定项 关于名义利率与有效利率，下列说法正确的有（　）。, 判断题 在单利计息下，利息与时间成线性关系。]",
                removeFirst(notes, R.id.error_question_note_recycler_view, R.id.item_delete_error_question_note_dialog_sure_tv, 2).toString());
        assertEquals("N", PracticeTest.flags(serverRule.server, 1).get("errorNoteFlag").getAsString());
    }

    @Test
    public void theCollectionHoldsTheCollectedQuestionsOpensTheTappedOneAndDropsOneOnALongPress() throws Exception {
        QuestionCollectionActivity collection = show(QuestionCollectionActivity.class, "1101");
        // Questions 2 and 5, the two collected in setup.
        assertEquals("[多选题 影响资金时间价值的主要因素有（　）。, 填空题 资金等值计算中，现值用（　）表示，终值用（　）表示。]",
                rows(collection, R.id.question_collection_recycler_view, 2).toString());
        RecyclerView list = collection.findViewById(R.id.question_collection_recycler_view);

        QuestionTabTest.row(list, 2).performClick();
        CollectSampleTemplateActivity screen = PracticeTest.open(collection, CollectSampleTemplateActivity.class).get();
        View page = shownPage(screen, R.id.collect_sample_template_view_pager, 2);
        assertEquals("资金等值计算中，现值用（　）表示，终值用（　）表示。", text(page, R.id.collect_sample_template_one_content_tv));
        // The reference answer joins the blanks with `；`.
        assertEquals("P；F", text(page, R.id.collect_sample_template_reference_answer_tv));
        assertEquals("2/2", text(screen.getWindow().getDecorView(), R.id.collect_sample_template_bottom_mark_tv));

        assertEquals("[填空题 资金等值计算中，现值用（　）表示，终值用（　）表示。]",
                removeFirst(collection, R.id.question_collection_recycler_view, R.id.item_delete_collection_dialog_sure_tv, 1).toString());
        // Deleting the first collection clears question 2's collect flag.
        assertEquals("N", PracticeTest.flags(serverRule.server, 2).get("collectFlag").getAsString());
    }

    @Test
    public void examRecordsOpenTheExamScreensAndASubjectWithoutRecordsShowsEmptyLists() throws Exception {
        JsonArray records = serverRule.server.data.getAsJsonArray("tikuRecords");
        // Two exam records with id 90 are added, one submitted and one not, giving four rows in
        // all.
        for (String status : new String[]{"SBUMITTED", "UN_SBUMITTED"}) {
            records.add(new JsonParser().parse("{id: 90, customerId: 1001, tikuRelMainSubjectId: 1101, tikuPaperId: 4101, displayName: '真题',"
                    + " statusCode: '" + status + "', typeCode: {itemCode: 'PAPER_EXAM'}, details: []}"));
        }
        QuestionProblemRecordActivity screen = show(QuestionProblemRecordActivity.class, "1101");
        rows(screen, R.id.question_problem_record_recycler_view, 4);
        RecyclerView list = screen.findViewById(R.id.question_problem_record_recycler_view);
        QuestionTabTest.row(list, 2).findViewById(R.id.question_problem_record_submit_tv).performClick();
        // The submitted exam record is the one that hands its id on to the next screen.
        assertEquals("90", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
        QuestionTabTest.row(list, 1).findViewById(R.id.question_problem_record_submit_tv).performClick();
        // The unsubmitted exam record opens the exam question screen.
        assertEquals(QuestionProblemExamSampleTemplateActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        List<Activity> empty = new ArrayList<>();
        // Subject `1102` has no records, so each of the three list screens must show its no-data
        // view.
        empty.add(show(QuestionProblemRecordActivity.class, "1102"));
        empty.add(show(ErrorQuestionNoteActivity.class, "1102"));
        empty.add(show(QuestionCollectionActivity.class, "1102"));
        int[] noData = {R.id.question_problem_record_no_data_ll, R.id.error_question_note_no_data_ll, R.id.question_collection_no_data_ll};
        ServerRule.await(() -> empty.get(0).findViewById(noData[0]).getVisibility() == View.VISIBLE
                && empty.get(1).findViewById(noData[1]).getVisibility() == View.VISIBLE && empty.get(2).findViewById(noData[2]).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theInternalQuestionsShowTheirYearTabs() {
        QuestionInternalVipActivity screen = Robolectric.buildActivity(QuestionInternalVipActivity.class).setup().get();
        List<String> tabs = new ArrayList<>();
        // The tabs come from the indicator, and the pager must have as many pages as there are
        // tabs.
        QuestionTabTest.texts((MagicIndicator) screen.findViewById(R.id.question_internal_vip_magic_indicator), tabs);
        assertEquals("[全部, 2019, 2018]", tabs.toString());
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.question_internal_vip_view_pager)).getAdapter().getCount());
    }

    @Test
    public void aRecordWithoutNameRateOrKnownStatusShowsNoneOfThemOnAReusedRow() throws Exception {
        // Oldest first, so shown last: reached only by scrolling, on a row that showed another record.
        JsonArray records = serverRule.server.data.getAsJsonArray("tikuRecords");
        records.add(new JsonParser().parse("{id: 900, customerId: 1001, tikuRelMainSubjectId: 1101, displayName: '', statusCode: 'CLOSED', typeCode: {itemCode: 'PAPER_EXAM'}, details: []}"));
        // Twenty ordinary records fill the list past one screen, so the nameless record sits at
        // the bottom.
        for (int i = 0; i < 20; i++) {
            records.add(new JsonParser().parse("{id: " + (901 + i) + ", customerId: 1001, tikuRelMainSubjectId: 1101, displayName: '真题" + i + "',"
                    + " correctRate: '50%', statusCode: 'SBUMITTED', typeCode: {itemCode: 'PAPER_EXAM'}, details: []}"));
        }
        // Moving the two practice records to the end makes record 900 the oldest, and so the last
        // shown.
        records.add(records.remove(0));
        records.add(records.remove(0));
        QuestionProblemRecordActivity screen = show(QuestionProblemRecordActivity.class, "1101");
        RecyclerView list = screen.findViewById(R.id.question_problem_record_recycler_view);
        // 23 records plus the extra item make 24.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 24);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
        // A large scroll reaches the end. Position 23 is then the nameless, rateless `CLOSED`
        // record, which must show no text left over from a reused row.
        list.scrollBy(0, 100000);
        List<String> texts = new ArrayList<>();
        QuestionTabTest.texts(list.findViewHolderForAdapterPosition(23).itemView, texts);
        texts.removeIf(String::isEmpty);
        assertEquals("[]", texts.toString());
    }

    @Test
    public void aCollectedBlankQuestionShowsItsBlanksOnceAfterPagingAwayAndBack() throws Exception {
        for (int question : new int[]{0, 2, 3}) {
            // Collecting questions 1, 3 and 4 as well makes five collected.
            post("updateCollectFlag", "{id: " + details.get(question) + ", collectFlag: 'Y'}");
        }
        QuestionCollectionActivity collection = show(QuestionCollectionActivity.class, "1101");
        List<String> questions = rows(collection, R.id.question_collection_recycler_view, 5);
        int blank = 0;
        while (!questions.get(blank).startsWith("填空题")) {
            blank++;
        }
        QuestionTabTest.row(collection.findViewById(R.id.question_collection_recycler_view), blank + 1).performClick();
        CollectSampleTemplateActivity screen = PracticeTest.open(collection, CollectSampleTemplateActivity.class).get();
        int pager = R.id.collect_sample_template_view_pager;
        RecyclerView blanks = shownPage(screen, pager, 5).findViewById(R.id.collect_sample_template_vacancy_ry);
        // Two blanks plus one extra row.
        assertEquals(2 + 1, blanks.getAdapter().getItemCount());

        ((ViewPager) screen.findViewById(pager)).setCurrentItem(blank < 2 ? 4 : 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) screen.findViewById(pager)).setCurrentItem(blank, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = shown(screen).findViewById(R.id.collect_sample_template_vacancy_ry);
        // A new list proves the page was rebuilt, and it must still hold the two blanks only once.
        assertTrue(again != blanks);
        assertEquals(2 + 1, again.getAdapter().getItemCount());
    }

    @Test
    public void theRecordViewerHandsInOnSureAloneWithTheCollectionAndCollectsNothingWhenItCannotOpen() throws Exception {
        // Each answer handed in: its detail id and the collect flag sent with it.
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        serverRule.server.route("questionMWeb/submitQuestionAnswer", call -> {
            sent.add(call.str("id") + call.str("collectFlag"));
            return 1;
        });
        int collect = R.id.question_problem_record_sample_template_collection_img;
        int submit = R.id.question_problem_record_sample_template_submit_paper_tv;
        // A record of a section that is no more: nothing to collect or hand in.
        QuestionProblemRecordListBean gone = new Gson().fromJson(paper(1), QuestionProblemRecordListBean.class);
        gone.setTikuSectionId(9999);
        QuestionProblemRecordSampleTemplateActivity failed = recordViewer(gone);
        ServerRule.await(() -> "知识点不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Collecting and handing in on the failed screen must do nothing but show the failure
        // toast.
        failed.findViewById(collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PracticeTest.confirm(failed, submit, R.id.item_submit_question_dialog_sure_tv);
        ServerRule.await(() -> "交卷失败，请重新提交！".equals(ShadowToast.getTextOfLatestToast()));

        QuestionProblemRecordSampleTemplateActivity screen = recordViewer(new Gson().fromJson(paper(1), QuestionProblemRecordListBean.class));
        shownPage(screen, R.id.question_problem_record_sample_template_view_pager, 3);
        screen.findViewById(collect).performClick();
        // Collecting goes to the server at once, on question 7, the first page.
        ServerRule.await(() -> "Y".equals(PracticeTest.flags(serverRule.server, 7).get("collectFlag").getAsString()));
        PracticeTest.confirm(screen, submit, R.id.item_submit_question_dialog_cancel_tv);
        // About half a second of polling gives any stray submission time to reach the route before
        // checking that none was sent.
        for (int i = 0; i < 20; i++) {
            // Time for a submission's replies to arrive, were one sent.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[]", sent.toString());
        // Cancelling hands nothing in and leaves the record unsubmitted.
        assertEquals("UN_SBUMITTED", paper(1).get("statusCode").getAsString());
        PracticeTest.confirm(screen, submit, R.id.item_submit_question_dialog_sure_tv);
        PracticeTest.open(screen, TestReportActivity.class);
        assertEquals("SBUMITTED", paper(1).get("statusCode").getAsString());
        // Sure hands in all three answers of the section, question 7's with `Y`.
        assertEquals(3, sent.size());
        assertTrue(sent.toString(), sent.contains(details.get(6) + "Y"));
    }

    private static QuestionProblemRecordSampleTemplateActivity recordViewer(QuestionProblemRecordListBean record) {
        // Always opens in practice mode.
        return Robolectric.buildActivity(QuestionProblemRecordSampleTemplateActivity.class,
                new Intent().putExtra("questionProblemRecordListBean", record).putExtra("modeType", "PRACTICE_MODE")).setup().get();
    }
}
