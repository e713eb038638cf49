// Part of the backend stand-in (see EduServer): past papers and mock exams. A user's exam is a
// paper of QuestionRoutes' "tikuRecords" (typeCode PAPER_EXAM) over the questions of one of
// "tikuExamPapers", with its tikuPaperId and tikuPaperName; the user has at most one unsubmitted
// paper per past paper, which initPaperForExam starts or hands back. Answers are saved and graded
// by QuestionRoutes' submitQuestionAnswer; submitting times and grades the paper as QuestionRoutes
// does, and its score is the sum of the scores of the questions answered right.
package com.telnovik.edu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ExamRoutes {
    static void register(final EduServer server) {
        server.route("questionMWeb/queryExamRecordByTikuMainSubject", call -> {
            String subjectId = call.body.getAsJsonObject("condition").get("tikuRelMainSubjectId").getAsString();
            JsonObject user = call.userOrNull();
            JsonArray exams = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("tikuExamPapers")) {
                JsonObject exam = e.getAsJsonObject();
                if (subjectId.equals(exam.get("tikuRelMainSubjectId").getAsString())) {
                    JsonObject open = user == null ? null : open(server, user, exam.get("id").getAsInt());
                    JsonObject row = new JsonObject();
                    row.add("id", exam.get("id"));
                    row.add("name", exam.get("name"));
                    row.addProperty("doneCount", open == null ? 0 : QuestionRoutes.count(open, "statusCode", "Y"));
                    exams.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("paperRespDTOPageDTO", EduServer.page(call, exams));
            return reply;
        });
        server.route("questionMWeb/initPaperForExam", call -> {
            JsonObject user = call.user();
            JsonObject exam = EduServer.find(server.data.getAsJsonArray("tikuExamPapers"), "id", call.body.get("paperId").getAsInt(), "试卷不存在");
            JsonObject paper = open(server, user, exam.get("id").getAsInt());
            if (paper == null) {
                paper = QuestionRoutes.newPaper(server, user, "PAPER_EXAM", "阶段考试", exam.get("tikuRelMainSubjectId").getAsString(),
                        exam.get("name").getAsString(), exam.getAsJsonArray("questionIds"));
                paper.add("tikuPaperId", exam.get("id"));
                paper.add("tikuPaperName", exam.get("name"));
            }
            int done = QuestionRoutes.count(paper, "statusCode", "Y");
            JsonObject reply = new JsonObject();
            reply.add("customerTikuRecordId", paper.get("id"));
            for (String key : new String[]{"tikuPaperId", "tikuPaperName", "tikuRelMainSubjectId", "totalCount"}) {
                reply.add(key, paper.get(key));
            }
            reply.addProperty("doneCount", done);
            reply.addProperty("undoCount", paper.get("totalCount").getAsInt() - done);
            return reply;
        });
        server.route("questionMWeb/queryPaperQuestionNoAnswerByIdList", call -> {
            JsonObject paper = open(server, call.user(), call.body.get("paperId").getAsInt());
            if (paper == null) {
                throw new EduServer.Refused("试卷未开始");
            }
            JsonArray items = QuestionRoutes.items(server, paper);
            for (JsonElement item : items) {
                for (String key : new String[]{"resultSelect", "resultContent", "vacancyAnswerList", "expertContent"}) {
                    item.getAsJsonObject().remove(key);
                }
            }
            return items;
        });
        server.route("questionMWeb/submitMockExam", call -> {
            JsonObject paper = QuestionRoutes.paper(server, call.user(), call.body.get("id").getAsInt());
            QuestionRoutes.submit(server, paper);
            return transcript(server, paper);
        });
        server.route("questionMWeb/queryTranscript", call -> {
            JsonObject paper = QuestionRoutes.paper(server, call.user(), call.body.get("id").getAsInt());
            if (!"SBUMITTED".equals(paper.get("statusCode").getAsString())) {
                throw new EduServer.Refused("试卷未提交");
            }
            return transcript(server, paper);
        });
    }

    /** The user's unsubmitted paper on this past paper, or null. */
    private static JsonObject open(EduServer server, JsonObject user, int examId) {
        for (JsonObject paper : QuestionRoutes.papers(server, user, null)) {
            if (paper.has("tikuPaperId") && paper.get("tikuPaperId").getAsInt() == examId
                    && "UN_SBUMITTED".equals(paper.get("statusCode").getAsString())) {
                return paper;
            }
        }
        return null;
    }

    /** A submitted paper's score (of its total), time and counts. */
    private static JsonObject transcript(EduServer server, JsonObject paper) {
        int score = 0;
        int total = 0;
        for (JsonElement e : paper.getAsJsonArray("details")) {
            JsonObject detail = e.getAsJsonObject();
            int points = QuestionRoutes.question(server, detail.get("tikuQuestionId").getAsInt()).get("tikuQuestionScore").getAsInt();
            total += points;
            score += "Y".equals(detail.get("resultCode").getAsString()) ? points : 0;
        }
        JsonObject reply = new JsonObject();
        reply.add("customerTikuRecordId", paper.get("id"));
        reply.addProperty("score", score);
        reply.addProperty("totalScore", total);
        for (String key : new String[]{"totalTime", "totalCount", "answeredCount", "correctCount", "errorCount", "correctRate"}) {
            reply.add(key, paper.get(key));
        }
        return reply;
    }
}
