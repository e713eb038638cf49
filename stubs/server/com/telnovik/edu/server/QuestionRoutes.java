// Part of the backend stand-in (see EduServer): the question bank.
//
// Data (question.json), read only:
// - "tikuProjects": the projects (as HomeRoutes serves them), each with its "subjects" (tikuRelMainSubjectId),
//   each subject with its "chapters", each chapter with its "sections", each section with its
//   "questionIds" in the order they are asked.
// - "tikuQuestions": the bank: type code and name, stem, options ("A.text"), the key (resultSelect
//   for choice questions, "A,C" for several; vacancyAnswerList for blanks; resultContent for
//   judgment and short answers, and as the shown reference answer), analysis and score.
// - "tikuExamPapers": the past papers of each subject, with their questionIds.
// State, changed as users answer:
// - "tikuRecords": the users' papers. A paper: id (customerTikuRecordId), customerId, typeCode
//   {itemCode PAPER_KNOWLEDGE (a section's practice) or PAPER_EXAM, itemValue}, tikuRelMainSubjectId,
//   tikuChapterId/Name and tikuSectionId/Name (knowledge) or tikuPaperId/Name (exam), displayName,
//   startDate, startTime (ms), statusCode UN_SBUMITTED or SBUMITTED, and once submitted totalTime (s,
//   from start to submit), totalCount, answeredCount, correctCount, errorCount and correctRate
//   ("50%", right answers over all questions). Its "details" hold one answer per question: id (the
//   customerTikuRecordDetailId, which the app sends back with answers and flags),
//   customerTikuRecordId, tikuQuestionId, seq, answerSelect, answerContent, vacancyResultList,
//   answerTime, statusCode (Y once answered) and resultCode (Y when right), graded as saved.
// - "tikuFlags": per user and question: collectFlag, tagFlag, errorNoteFlag ("Y"/"N"), with the
//   question's subject and the detail id the flag was last set through. Flags change only through
//   the update*Flag paths and submitting: a paper's wrong answers go into the error notebook
//   (errorNoteFlag Y) when it is submitted.
// - "tikuNextId": the next paper or detail id.
package com.telnovik.edu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class QuestionRoutes {
    static void register(final EduServer server) {
        server.route("questionMWeb/querySubject", call -> {
            JsonArray subjects = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("tikuProjects")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.str("secondProductId"))) {
                    for (JsonElement s : e.getAsJsonObject().getAsJsonArray("subjects")) {
                        JsonObject subject = s.getAsJsonObject().deepCopy();
                        subject.remove("chapters");
                        subjects.add(subject);
                    }
                }
            }
            return subjects;
        });
        server.route("questionMWeb/querySubjectDetail", call -> subjectDetail(server, call));
        server.route("questionMWeb/queryQuestion", call -> {
            String subjectId = call.str("tikuRelMainSubjectId");
            JsonArray chapters = new JsonArray();
            for (JsonElement e : subject(server, subjectId).getAsJsonArray("chapters")) {
                chapters.add(point(e.getAsJsonObject(), 0, subjectId));
            }
            JsonObject reply = new JsonObject();
            reply.add("questionList", chapters);
            return reply;
        });
        server.route("questionMWeb/queryPointRecordByTikuMainSubject", call -> {
            JsonObject condition = call.body.getAsJsonObject("condition");
            String subjectId = condition.get("tikuRelMainSubjectId").getAsString();
            int chapterId = condition.get("parentId").getAsInt();
            JsonObject user = call.userOrNull();
            JsonArray sections = new JsonArray();
            for (JsonElement e : chapter(server, subjectId, chapterId).getAsJsonArray("sections")) {
                JsonObject section = point(e.getAsJsonObject(), chapterId, subjectId);
                JsonObject last = user == null ? null : lastPaper(server, user, e.getAsJsonObject().get("id").getAsInt());
                section.addProperty("questionCount", e.getAsJsonObject().getAsJsonArray("questionIds").size());
                section.addProperty("doneCount", last == null ? 0 : count(last, "statusCode", "Y"));
                section.addProperty("statusCode", last == null ? "UN_SBUMITTED" : last.get("statusCode").getAsString());
                sections.add(section);
            }
            return EduServer.page(call, sections);
        });
        server.route("questionMWeb/initPaperForKnowledge", call -> {
            JsonObject user = call.user();
            String subjectId = call.str("tikuRelMainSubjectId");
            int sectionId = call.body.get("id").getAsInt();
            JsonObject chapter = chapter(server, subjectId, call.body.get("parentId").getAsInt());
            JsonObject section = EduServer.find(chapter.getAsJsonArray("sections"), "id", sectionId, "知识点不存在");
            JsonObject paper = lastPaper(server, user, sectionId);
            if (paper == null || !"UN_SBUMITTED".equals(paper.get("statusCode").getAsString())) {
                paper = newPaper(server, user, "PAPER_KNOWLEDGE", "章节练习", subjectId, section.get("name").getAsString(), section.getAsJsonArray("questionIds"));
                paper.addProperty("tikuChapterId", chapter.get("id").getAsInt());
                paper.addProperty("tikuChapterName", chapter.get("name").getAsString());
                paper.addProperty("tikuSectionId", sectionId);
                paper.addProperty("tikuSectionName", section.get("name").getAsString());
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("customerTikuRecordId", paper.get("id").getAsInt());
            reply.addProperty("tikuKnowledgeId", sectionId);
            reply.addProperty("tikuKnowledgeName", section.get("name").getAsString());
            int done = count(paper, "statusCode", "Y");
            reply.addProperty("doneCount", done);
            reply.addProperty("undoCount", paper.getAsJsonArray("details").size() - done);
            JsonObject mode = new JsonObject();
            mode.addProperty("itemCode", call.str("answerMode"));
            reply.add("answerMode", mode);
            return reply;
        });
        server.route("questionMWeb/queryQuestionAndAnswerByIdList", call -> items(server, paper(server, call.user(), call.body.get("id").getAsInt())));
        server.route("questionMWeb/updateCollectFlag", call -> setFlag(server, call, "collectFlag"));
        server.route("questionMWeb/updateTagFlag", call -> setFlag(server, call, "tagFlag"));
        server.route("questionMWeb/submitQuestionAnswer", call -> {
            JsonObject detail = detail(server, call.user(), call.body.get("id").getAsInt());
            JsonObject paper = paper(server, call.user(), detail.get("customerTikuRecordId").getAsInt());
            if ("SBUMITTED".equals(paper.get("statusCode").getAsString())) {
                throw new EduServer.Refused("试卷已提交");
            }
            for (String key : new String[]{"answerSelect", "answerContent"}) {
                detail.addProperty(key, call.str(key));
            }
            detail.add("vacancyResultList", call.body.get("vacancyAnswerResultList"));
            boolean answered = answered(detail);
            detail.addProperty("statusCode", answered ? "Y" : "N");
            detail.addProperty("resultCode", answered && right(question(server, detail.get("tikuQuestionId").getAsInt()), detail) ? "Y" : "N");
            detail.addProperty("answerTime", System.currentTimeMillis());
            return 1;
        });
        server.route("questionMWeb/submitExam", call -> submit(server, paper(server, call.user(), call.body.get("id").getAsInt())));
    }

    /** The subject's figures for the logged-in user; all naught for a visitor or a new user. */
    private static JsonObject subjectDetail(EduServer server, EduServer.Call call) {
        String subjectId = call.str("tikuRelMainSubjectId");
        JsonObject subject = subject(server, subjectId);
        List<Integer> bank = new ArrayList<>();
        for (JsonElement c : subject.getAsJsonArray("chapters")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sections")) {
                for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questionIds")) {
                    bank.add(q.getAsInt());
                }
            }
        }
        JsonObject user = call.userOrNull();
        List<Integer> done = new ArrayList<>();
        int answers = 0;
        int right = 0;
        int today = 0;
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (JsonObject paper : papers(server, user, subjectId)) {
            for (JsonElement e : paper.getAsJsonArray("details")) {
                JsonObject detail = e.getAsJsonObject();
                if ("Y".equals(detail.get("statusCode").getAsString())) {
                    answers++;
                    right += "Y".equals(detail.get("resultCode").getAsString()) ? 1 : 0;
                    today += day.equals(new SimpleDateFormat("yyyyMMdd").format(new Date(detail.get("answerTime").getAsLong()))) ? 1 : 0;
                    if (!done.contains(detail.get("tikuQuestionId").getAsInt())) {
                        done.add(detail.get("tikuQuestionId").getAsInt());
                    }
                }
            }
        }
        int errors = 0;
        for (JsonElement e : server.data.getAsJsonArray("tikuFlags")) {
            JsonObject flags = e.getAsJsonObject();
            if (user != null && flags.get("customerId").equals(user.get("id")) && subjectId.equals(flags.get("tikuRelMainSubjectId").getAsString())
                    && "Y".equals(flags.get("errorNoteFlag").getAsString())) {
                errors++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("tikuRelMainSubjectId", Integer.parseInt(subjectId));
        reply.addProperty("tikuSubjectId", subject.get("tikuSubjectId").getAsInt());
        reply.addProperty("tikuSubjectName", subject.get("tikuSubjectName").getAsString());
        reply.addProperty("todaySubmitTotalCount", today);
        reply.addProperty("submitTotalCount", answers);
        reply.addProperty("tikuQuestionTotalCount", bank.size());
        reply.addProperty("completeSchedule", percent(done.size(), bank.size()));
        reply.addProperty("accuracy", answers == 0 ? 0 : right * 100 / answers);
        reply.addProperty("tikuQuestionErrorCount", errors);
        return reply;
    }

    /** The user this request's token names, or null for a visitor. */
    static JsonObject subject(EduServer server, String subjectId) {
        for (JsonElement p : server.data.getAsJsonArray("tikuProjects")) {
            for (JsonElement s : p.getAsJsonObject().getAsJsonArray("subjects")) {
                if (s.getAsJsonObject().get("tikuRelMainSubjectId").getAsString().equals(subjectId)) {
                    return s.getAsJsonObject();
                }
            }
        }
        throw new EduServer.Refused("科目不存在");
    }

    private static JsonObject chapter(EduServer server, String subjectId, int chapterId) {
        return EduServer.find(subject(server, subjectId).getAsJsonArray("chapters"), "id", chapterId, "章节不存在");
    }

    static JsonObject question(EduServer server, int id) {
        return EduServer.find(server.data.getAsJsonArray("tikuQuestions"), "id", id, "试题不存在");
    }

    /** A chapter or section as the app lists knowledge points. */
    private static JsonObject point(JsonObject point, int parentId, String subjectId) {
        JsonObject reply = new JsonObject();
        reply.add("id", point.get("id"));
        reply.addProperty("parentId", parentId);
        reply.addProperty("tikuRelMainSubjectId", Integer.parseInt(subjectId));
        reply.add("name", point.get("name"));
        return reply;
    }

    /** The user's papers, in a subject (all subjects when null); none for a visitor. */
    static List<JsonObject> papers(EduServer server, JsonObject user, String subjectId) {
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("tikuRecords")) {
            JsonObject paper = e.getAsJsonObject();
            if (user != null && paper.get("customerId").equals(user.get("id"))
                    && (subjectId == null || subjectId.equals(paper.get("tikuRelMainSubjectId").getAsString()))) {
                papers.add(paper);
            }
        }
        return papers;
    }

    /** The user's latest practice paper on a section, or null. */
    private static JsonObject lastPaper(EduServer server, JsonObject user, int sectionId) {
        JsonObject last = null;
        for (JsonObject paper : papers(server, user, null)) {
            if (paper.has("tikuSectionId") && paper.get("tikuSectionId").getAsInt() == sectionId) {
                last = paper;
            }
        }
        return last;
    }

    /** The user's own paper of this id, or a refusal. */
    static JsonObject paper(EduServer server, JsonObject user, int id) {
        for (JsonObject paper : papers(server, user, null)) {
            if (paper.get("id").getAsInt() == id) {
                return paper;
            }
        }
        throw new EduServer.Refused("答题记录不存在");
    }

    /** The answer of this detail id in one of the user's papers, or a refusal. */
    static JsonObject detail(EduServer server, JsonObject user, int id) {
        for (JsonObject paper : papers(server, user, null)) {
            for (JsonElement e : paper.getAsJsonArray("details")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new EduServer.Refused("答题记录不存在");
    }

    private static int nextId(EduServer server) {
        int id = server.data.get("tikuNextId").getAsInt();
        server.data.addProperty("tikuNextId", id + 1);
        return id;
    }

    /** Starts a paper for the user over these questions, unanswered. */
    static JsonObject newPaper(EduServer server, JsonObject user, String type, String typeName, String subjectId, String name, JsonArray questionIds) {
        JsonObject paper = new JsonObject();
        int id = nextId(server);
        paper.addProperty("id", id);
        paper.add("customerId", user.get("id"));
        JsonObject typeCode = new JsonObject();
        typeCode.addProperty("itemCode", type);
        typeCode.addProperty("itemValue", typeName);
        paper.add("typeCode", typeCode);
        paper.addProperty("tikuRelMainSubjectId", Integer.parseInt(subjectId));
        paper.addProperty("displayName", name);
        paper.addProperty("startTime", System.currentTimeMillis());
        paper.addProperty("startDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        paper.addProperty("statusCode", "UN_SBUMITTED");
        paper.addProperty("totalCount", questionIds.size());
        JsonArray details = new JsonArray();
        for (int i = 0; i < questionIds.size(); i++) {
            JsonObject detail = new JsonObject();
            detail.addProperty("id", nextId(server));
            detail.addProperty("customerTikuRecordId", id);
            detail.add("tikuQuestionId", questionIds.get(i));
            detail.addProperty("seq", i + 1);
            detail.addProperty("statusCode", "N");
            detail.addProperty("resultCode", "N");
            details.add(detail);
        }
        paper.add("details", details);
        server.data.getAsJsonArray("tikuRecords").add(paper);
        return paper;
    }

    /** The paper's questions with the user's answers and flags, as the app's question items. */
    static JsonArray items(EduServer server, JsonObject paper) {
        JsonArray items = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("details")) {
            items.add(item(server, paper, e.getAsJsonObject()));
        }
        return items;
    }

    /** One answer of the paper as a question item: the question, the answer and its flags. */
    static JsonObject item(EduServer server, JsonObject paper, JsonObject detail) {
        JsonObject item = question(server, detail.get("tikuQuestionId").getAsInt()).deepCopy();
        for (String key : detail.keySet()) {
            item.add(key, detail.get(key));
        }
        JsonObject flags = flags(server, paper, detail);
        for (String key : new String[]{"collectFlag", "tagFlag", "errorNoteFlag"}) {
            item.add(key, flags.get(key));
        }
        return item;
    }

    /** The user's flags on the question of this answer, made all "N" when there are none yet. */
    static JsonObject flags(EduServer server, JsonObject paper, JsonObject detail) {
        JsonArray all = server.data.getAsJsonArray("tikuFlags");
        for (JsonElement e : all) {
            JsonObject flags = e.getAsJsonObject();
            if (flags.get("customerId").equals(paper.get("customerId")) && flags.get("tikuQuestionId").equals(detail.get("tikuQuestionId"))) {
                return flags;
            }
        }
        JsonObject flags = new JsonObject();
        flags.add("customerId", paper.get("customerId"));
        flags.add("tikuQuestionId", detail.get("tikuQuestionId"));
        flags.add("tikuRelMainSubjectId", paper.get("tikuRelMainSubjectId"));
        flags.add("customerTikuRecordDetailId", detail.get("id"));
        for (String key : new String[]{"collectFlag", "tagFlag", "errorNoteFlag"}) {
            flags.addProperty(key, "N");
        }
        all.add(flags);
        return flags;
    }

    /** Sets one flag ("Y"/"N") on the question of the answer the request names. */
    static Object setFlag(EduServer server, EduServer.Call call, String key) {
        String value = call.str(key);
        if (!"Y".equals(value) && !"N".equals(value)) {
            throw new EduServer.Refused("参数错误");
        }
        JsonObject detail = detail(server, call.user(), call.body.get("id").getAsInt());
        JsonObject flags = flags(server, paper(server, call.user(), detail.get("customerTikuRecordId").getAsInt()), detail);
        flags.addProperty(key, value);
        flags.add("customerTikuRecordDetailId", detail.get("id"));
        return 1;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static boolean answered(JsonObject detail) {
        JsonElement blanks = detail.get("vacancyResultList");
        if (blanks != null && blanks.isJsonArray()) {
            for (JsonElement blank : blanks.getAsJsonArray()) {
                if (!blank.isJsonNull() && !blank.getAsString().trim().isEmpty()) {
                    return true;
                }
            }
        }
        return !text(detail, "answerSelect").isEmpty() || !text(detail, "answerContent").isEmpty();
    }

    /** Whether the answer matches the question's key. */
    static boolean right(JsonObject question, JsonObject detail) {
        if (question.has("selectOptionList")) {
            return letters(text(detail, "answerSelect")).equals(letters(text(question, "resultSelect")));
        }
        if (question.has("vacancyAnswerList")) {
            JsonArray key = question.getAsJsonArray("vacancyAnswerList");
            JsonElement blanks = detail.get("vacancyResultList");
            if (blanks == null || !blanks.isJsonArray() || blanks.getAsJsonArray().size() < key.size()) {
                return false;
            }
            for (int i = 0; i < key.size(); i++) {
                JsonElement blank = blanks.getAsJsonArray().get(i);
                if (blank.isJsonNull() || !blank.getAsString().trim().equals(key.get(i).getAsString())) {
                    return false;
                }
            }
            return true;
        }
        return text(detail, "answerContent").equals(text(question, "resultContent"));
    }

    /** The chosen letters in order, however the app spaced them: "C, A" and "A,C" are alike. */
    private static List<String> letters(String answer) {
        List<String> letters = new ArrayList<>();
        for (String letter : answer.split(",")) {
            if (!letter.trim().isEmpty()) {
                letters.add(letter.trim());
            }
        }
        Collections.sort(letters);
        return letters;
    }

    static int count(JsonObject paper, String key, String value) {
        int n = 0;
        for (JsonElement e : paper.getAsJsonArray("details")) {
            n += value.equals(e.getAsJsonObject().get(key).getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static String percent(int part, int whole) {
        return (whole == 0 ? "0" : new java.text.DecimalFormat("0.#").format(part * 100.0 / whole)) + "%";
    }

    /**
     * Submits the paper, once: grades it from its saved answers, times it and puts its wrong
     * answers in the error notebook. Returns its result, which a submitted paper keeps.
     */
    static JsonObject submit(EduServer server, JsonObject paper) {
        if ("UN_SBUMITTED".equals(paper.get("statusCode").getAsString())) {
            int total = paper.getAsJsonArray("details").size();
            int answered = count(paper, "statusCode", "Y");
            int right = count(paper, "resultCode", "Y");
            paper.addProperty("statusCode", "SBUMITTED");
            paper.addProperty("totalTime", (System.currentTimeMillis() - paper.get("startTime").getAsLong()) / 1000);
            paper.addProperty("answeredCount", answered);
            paper.addProperty("unansweredCount", total - answered);
            paper.addProperty("correctCount", right);
            paper.addProperty("errorCount", answered - right);
            paper.addProperty("correctRate", percent(right, total));
            for (JsonElement e : paper.getAsJsonArray("details")) {
                JsonObject detail = e.getAsJsonObject();
                if ("Y".equals(detail.get("statusCode").getAsString()) && "N".equals(detail.get("resultCode").getAsString())) {
                    JsonObject flags = flags(server, paper, detail);
                    flags.addProperty("errorNoteFlag", "Y");
                    flags.add("customerTikuRecordDetailId", detail.get("id"));
                }
            }
        }
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"id", "totalTime", "totalCount", "answeredCount", "correctCount", "errorCount", "correctRate"}) {
            reply.add(key, paper.get(key));
        }
        return reply;
    }
}
