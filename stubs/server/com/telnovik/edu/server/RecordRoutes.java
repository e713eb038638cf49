// Part of the backend stand-in (see EduServer): the user's answer records, error notebook and
// collection, read from the question bank's state (see QuestionRoutes): the papers in
// "tikuRecords", and the flags in "tikuFlags" that submitting (errorNoteFlag) and collecting
// (collectFlag) set. A flagged question is shown with the answer it was last flagged through.
package com.telnovik.edu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class RecordRoutes {
    static void register(final EduServer server) {
        server.route("questionMWeb/queryRecordList", call -> {
            List<JsonObject> papers = QuestionRoutes.papers(server, call.user(), condition(call));
            JsonArray records = new JsonArray();
            for (int i = papers.size() - 1; i >= 0; i--) {
                JsonObject record = papers.get(i).deepCopy();
                record.remove("details");
                records.add(record);
            }
            return EduServer.page(call, records);
        });
        server.route("questionMWeb/initPaperForErrorNote", call -> EduServer.page(call, rows(flagged(server, call, condition(call), "errorNoteFlag"))));
        server.route("questionMWeb/initPaperForCollect", call -> EduServer.page(call, rows(flagged(server, call, condition(call), "collectFlag"))));
        server.route("questionMWeb/queryErrorNoteQuestionAndAnswerByIdList", call -> flagged(server, call, call.str("tikuRelMainSubjectId"), "errorNoteFlag"));
        server.route("questionMWeb/queryForCollectQuestionAndAnswerByIdList", call -> flagged(server, call, call.str("tikuRelMainSubjectId"), "collectFlag"));
        server.route("questionMWeb/updateErrorNoteFlag", call -> QuestionRoutes.setFlag(server, call, "errorNoteFlag"));
    }

    private static String condition(EduServer.Call call) {
        return call.body.getAsJsonObject("condition").get("tikuRelMainSubjectId").getAsString();
    }

    /** The user's questions in the subject with this flag "Y", as question items, in flagging order. */
    private static JsonArray flagged(EduServer server, EduServer.Call call, String subjectId, String flag) {
        JsonObject user = call.user();
        JsonArray items = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("tikuFlags")) {
            JsonObject flags = e.getAsJsonObject();
            if (flags.get("customerId").equals(user.get("id")) && subjectId.equals(flags.get("tikuRelMainSubjectId").getAsString())
                    && "Y".equals(flags.get(flag).getAsString())) {
                int detailId = flags.get("customerTikuRecordDetailId").getAsInt();
                JsonObject detail = QuestionRoutes.detail(server, user, detailId);
                items.add(QuestionRoutes.item(server, QuestionRoutes.paper(server, user, detail.get("customerTikuRecordId").getAsInt()), detail));
            }
        }
        return items;
    }

    /** The list rows of these question items. */
    private static JsonArray rows(JsonArray items) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("customerTikuRecordDetailId", item.get("id"));
            row.add("tikuQuestionContent", item.get("tikuQuestionContent"));
            row.add("answerScore", item.get("tikuQuestionScore"));
            JsonObject type = new JsonObject();
            type.add("itemCode", item.get("tikuQuestionTypeCode"));
            type.add("itemValue", item.get("tikuQuestionTypeName"));
            row.add("tikuQuestionTypeCode", type);
            rows.add(row);
        }
        return rows;
    }
}
