// Part of the backend stand-in (see EduServer): the question bank.
//
// Data (question.json), read only:
// - "tikuProjects": the projects (home/productInfo), each with its "subjects" (tikuRelMainSubjectId),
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
import java.util.Date;
import java.util.List;

class QuestionRoutes {
    static void register(final EduServer server) {
        server.route("home/productInfo", call -> {
            JsonArray products = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("tikuProjects")) {
                JsonObject product = e.getAsJsonObject().deepCopy();
                product.remove("subjects");
                products.add(product);
            }
            JsonObject reply = new JsonObject();
            reply.add("secondProducts", products);
            return reply;
        });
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
        JsonObject user = loggedIn(server, call);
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
    static JsonObject loggedIn(EduServer server, EduServer.Call call) {
        return call.token == null ? null : server.sessions.get(call.token);
    }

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

    private static String percent(int part, int whole) {
        return (whole == 0 ? "0" : new java.text.DecimalFormat("0.#").format(part * 100.0 / whole)) + "%";
    }
}
