/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method sends a POST to a
 * path relative to the base URL and returns an RxJava Observable that emits the parsed reply. Most
 * replies are wrapped in BaseResponse, with the bean named in the generic as the payload. Several
 * paths are declared twice: one method reads the wrapper and the other reads the bare type, so
 * callers pick the expected JSON shape by picking the method. Callers build every RequestBody
 * themselves, and nothing here adds headers or encodes parameters.
 */
package com.telnovik.edu.config;

import com.qingchen.lib.network.BaseResponse;
import com.telnovik.edu.model.bean.AddOrderBean;
import com.telnovik.edu.model.bean.AppVersionBean;
import com.telnovik.edu.model.bean.BjyPlayBackBean;
import com.telnovik.edu.model.bean.BjySignBean;
import com.telnovik.edu.model.bean.ChapterPracticeBean;
import com.telnovik.edu.model.bean.CityBean;
import com.telnovik.edu.model.bean.CouponsBean;
import com.telnovik.edu.model.bean.CourseWareBean;
import com.telnovik.edu.model.bean.HTRecordedBean;
import com.telnovik.edu.model.bean.HistoryProblemBean;
import com.telnovik.edu.model.bean.HomeProjectBean;
import com.telnovik.edu.model.bean.IndexBannerBean;
import com.telnovik.edu.model.bean.IndexFreeClassBean;
import com.telnovik.edu.model.bean.IndexNewsAppBean;
import com.telnovik.edu.model.bean.IndexOpenClassBean;
import com.telnovik.edu.model.bean.IndexSystemClassBean;
import com.telnovik.edu.model.bean.LimitCreditBean;
import com.telnovik.edu.model.bean.LiveCalendarBean;
import com.telnovik.edu.model.bean.LiveLoginBean;
import com.telnovik.edu.model.bean.LoginBean;
import com.telnovik.edu.model.bean.MineInfoBean;
import com.telnovik.edu.model.bean.MineStudyCardDictBean;
import com.telnovik.edu.model.bean.MineStudyCardInfoBean;
import com.telnovik.edu.model.bean.MoreOpenClassBean;
import com.telnovik.edu.model.bean.MyClassBean;
import com.telnovik.edu.model.bean.MyClassLiveClassBean;
import com.telnovik.edu.model.bean.MyClassRecordedBean;
import com.telnovik.edu.model.bean.MyClassTopLiveBean;
import com.telnovik.edu.model.bean.OpenClassHistoryBean;
import com.telnovik.edu.model.bean.OrderBean;
import com.telnovik.edu.model.bean.PayOrderNowBean;
import com.telnovik.edu.model.bean.PerfectPersonalInfoBean;
import com.telnovik.edu.model.bean.ProvinceBean;
import com.telnovik.edu.model.bean.QuestionBankListBean;
import com.telnovik.edu.model.bean.QuestionProblemRecordBean;
import com.telnovik.edu.model.bean.RegisterBean;
import com.telnovik.edu.model.bean.SubjectDetailBean;
import com.telnovik.edu.model.bean.SubjectListBean;
import com.telnovik.edu.model.bean.SubmitExamBean;
import com.telnovik.edu.model.bean.SystemClassDetailsClassListBean;
import com.telnovik.edu.model.bean.SystemClassDetailsIntroduceBean;
import com.telnovik.edu.model.bean.SystemMessageBean;
import com.telnovik.edu.model.question.HistoryInitBean;
import com.telnovik.edu.model.question.QuestionBean;
import com.telnovik.edu.model.question.QuestionCollectionBean;
import com.telnovik.edu.model.question.QuestionItemBean;
import com.telnovik.edu.model.question.SubmitMockExam;
import com.telnovik.edu.model.question.TranscriptBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths have no leading slash, so standard URL resolution appends them beneath the base URL's path
 * instead of replacing it. With the RxJava adapter these Observables are cold: no request goes out
 * until something subscribes, and each new subscription sends the request again.
 */
public interface Api {

    /**
     * Apart from uploadImg, every method sends its RequestBody as it is, so the encoding and
     * content type are whatever the caller put into it.
     */
    @POST("mobile/version")
    Observable<BaseResponse<AppVersionBean>> version(@Body RequestBody param);

    //サインアップ
    @POST("login/registe")
    Observable<BaseResponse<RegisterBean>> register(@Body RequestBody param);

    /**
     * Any reply that parses is emitted as a BaseResponse, whatever its contents say; only
     * transport failures and non-2xx statuses reach onError.
     */
    @POST("login")
    Observable<BaseResponse<LoginBean>> login(@Body RequestBody param);

    //課題報告
    @POST("mobile/feedback")
    Observable<BaseResponse<String>> feedback(@Body RequestBody param);

    /**
     * chePermission, cheRegiste and sendVerificationCode have the same request and reply types, a
     * BaseResponse carrying a Boolean, so only the path tells them apart.
     */
    @POST("login/chePermission")
    Observable<BaseResponse<Boolean>> chePermission(@Body RequestBody param);

    @POST("login/cheRegiste")
    Observable<BaseResponse<Boolean>> cheRegiste(@Body RequestBody param);

    @POST("login/sendVerificationCode")
    Observable<BaseResponse<Boolean>> sendVerificationCode(@Body RequestBody param);

    //チェック認証コードが現在のユーザに一致しているかどうかを判断
    @POST("login/cheIdentifyCode")
    Observable<BaseResponse<Boolean>> cheIdentifyCode(@Body RequestBody param);

    //パスワードのリセット
    @POST("login/resetPasswd")
    Observable<BaseResponse<Boolean>> resetPasswd(@Body RequestBody param);

    //基本情報の編集
    @POST("customer/editBaseInfo")
    Observable<BaseResponse<Boolean>> editBaseInfo(@Body RequestBody param);

    //アカウントの編集
    @POST("customer/editAccount")
    Observable<BaseResponse<Boolean>> editAccount(@Body RequestBody param);

    //パスワードの編集
    @POST("customer/editPassword")
    Observable<BaseResponse<Boolean>> editPassword(@Body RequestBody param);

    //写真のアップロード
    @Multipart
    @POST("customer/uploadImg")
    Observable<BaseResponse<String>> uploadImg(@Part MultipartBody.Part file);

    //基本情報取得
    @POST("customer/baseInfo")
    Observable<BaseResponse<MineInfoBean>> baseInfo(@Body RequestBody param);

    //クーポン取得
    @POST("myCoupon/queryCoupon")
    Observable<BaseResponse<List<CouponsBean>>> mineQueryCoupon(@Body RequestBody param);

    //私の学習カード
    @POST("customer/myLearningCard")
    Observable<BaseResponse<MineStudyCardInfoBean>> myLearningCard(@Body RequestBody param);

    //すべての学習カードリストを照会
    @POST("customer/initLearningCard")
    Observable<BaseResponse<MineStudyCardDictBean>> initLearningCard(@Body RequestBody param);

    //変更したカード情報を提出
    @POST("customer/modifyMyLearningCard")
    Observable<BaseResponse<Boolean>> modifyMyLearningCard(@Body RequestBody param);

    //通知を削除
    @POST("notice/deleteNotice")
    Observable<BaseResponse<Boolean>> deleteNotice(@Body RequestBody param);

    //通知の読解
    @POST("notice/readNotice")
    Observable<BaseResponse<Boolean>> readNotice(@Body RequestBody param);

    //システムメッセージの照会
    @POST("notice/queryNotice")
    Observable<BaseResponse<List<SystemMessageBean>>> queryNotice(@Body RequestBody param);

    //住所から省を取得
    @POST("customer/getProvince")
    Observable<BaseResponse<List<ProvinceBean>>> getProvince(@Body RequestBody param);

    //住所から市区を取得
    @POST("customer/getAreas")
    Observable<BaseResponse<List<CityBean>>> getAreas(@Body RequestBody param);

    //携帯電話割引コードまたはクーポンを現在の注文に適用できるかどうかを確認します
    @POST("order/queryCoupon")
    Observable<BaseResponse<List<CouponsBean>>> queryCoupon(@Body RequestBody param);

    //すべて/支払う/取り消す/支払い
    @POST("myOrder/queryMyOrder")
    Observable<BaseResponse<OrderBean>> queryMyOrder(@Body RequestBody param);

    //すべて/支払う/取り消す/支払い
    @POST("myOrder/queryMyOrder")
    Observable<BaseResponse<OrderBean>> queryMyOrder1(@Body RequestBody param);

    //注文キャンセル
    @POST("myOrder/cancelOrder")
    Observable<BaseResponse<Boolean>> cancelOrder(@Body RequestBody param);

    //注文を削除
    @POST("myOrder/removeOrder")
    Observable<BaseResponse<Boolean>> removeOrder(@Body RequestBody param);

    /**
     * order/getParameters is bound twice. This method expects the reply wrapped in BaseResponse,
     * while getParametersTogether parses the same path straight into LimitCreditBean. Changing one
     * leaves the other untouched.
     */
    @POST("order/getParameters")
    Observable<BaseResponse<LimitCreditBean>> getParameters(@Body RequestBody param);

    /**
     * Bare LimitCreditBean with no BaseResponse wrapper, for the same path as getParameters.
     */
    @POST("order/getParameters")
    Observable<LimitCreditBean> getParametersTogether(@Body RequestBody param);

    //注文の保存
    @POST("order/addOrder")
    Observable<BaseResponse<AddOrderBean>> addOrder(@Body RequestBody param);

    /**
     * Same pairing as getParameters: this method reads a BaseResponse holding PayOrderNowBean, and
     * payOrderNowTogether reads the bean directly from the body.
     */
    @POST("order/payOrderNow")
    Observable<BaseResponse<PayOrderNowBean>> payOrderNow(@Body RequestBody param);

    /**
     * The unwrapped twin of payOrderNow; both post to order/payOrderNow.
     */
    @POST("order/payOrderNow")
    Observable<PayOrderNowBean> payOrderNowTogether(@Body RequestBody param);

    //支付宝支付: data is the signed order string for PayTask
    @POST("order/appAliPay")
    Observable<BaseResponse<String>> appAliPay(@Body RequestBody param);

    //微信支付: data is a JSON string of WxPayBean
    @POST("order/appWeChatPay")
    Observable<BaseResponse<String>> appWeChatPay(@Body RequestBody param);

    /**
     * Paired with order/addInfo under the same prefix. showInfo returns a PerfectPersonalInfoBean,
     * while addInfo's reply is only a String inside BaseResponse.
     */
    @POST("order/showInfo")
    Observable<BaseResponse<PerfectPersonalInfoBean>> showInfo(@Body RequestBody param);

    //情報を保存
    @POST("order/addInfo")
    Observable<BaseResponse<String>> addInfo(@Body RequestBody param);

    //スタートクイズ
    @POST("questionMWeb/initPaperForKnowledge")
    Observable<BaseResponse<QuestionBean>> initPaperForKnowledge(@Body RequestBody param);

    //模擬試験
    @POST("questionMWeb/initPaperForExam")
    Observable<BaseResponse<HistoryInitBean>> initPaperForExam(@Body RequestBody param);

    /**
     * initPaperForErrorNote and initPaperForCollect both reply with QuestionCollectionBean, so a
     * change to that bean affects both paths.
     */
    @POST("questionMWeb/initPaperForErrorNote")
    Observable<BaseResponse<QuestionCollectionBean>> initPaperForErrorNote(@Body RequestBody param);

    @POST("questionMWeb/initPaperForCollect")
    Observable<BaseResponse<QuestionCollectionBean>> initPaperForCollect(@Body RequestBody param);

    //練習疑問
    @POST("questionMWeb/queryQuestion")
    Observable<BaseResponse<QuestionBankListBean>> queryQuestion(@Body RequestBody param);

    /**
     * querySubject returns a list of SubjectListBean, and querySubjectDetail a single
     * SubjectDetailBean.
     */
    @POST("questionMWeb/querySubject")
    Observable<BaseResponse<List<SubjectListBean>>> querySubject(@Body RequestBody param);

    @POST("questionMWeb/querySubjectDetail")
    Observable<BaseResponse<SubjectDetailBean>> querySubjectDetail(@Body RequestBody param);

    /**
     * Unlike the other question calls, the whole body is converted to a bare Integer with no
     * BaseResponse around it, so the reply must parse as a plain number for anything to be
     * emitted.
     */
    @POST("questionMWeb/submitQuestionAnswer")
    Observable<Integer> submitQuestionAnswer(@Body RequestBody param);

    /**
     * These four by-id-list queries all return a list of QuestionItemBean and differ only in path,
     * so one item type serves the plain, collected, error-note and paper lists.
     */
    @POST("questionMWeb/queryQuestionAndAnswerByIdList")
    Observable<BaseResponse<List<QuestionItemBean>>> queryQuestionAndAnswerByIdList(@Body RequestBody param);

    @POST("questionMWeb/queryForCollectQuestionAndAnswerByIdList")
    Observable<BaseResponse<List<QuestionItemBean>>> queryForCollectQuestionAndAnswerByIdList(@Body RequestBody param);

    @POST("questionMWeb/queryErrorNoteQuestionAndAnswerByIdList")
    Observable<BaseResponse<List<QuestionItemBean>>> queryErrorNoteQuestionAndAnswerByIdList(@Body RequestBody param);

    /**
     * Shares QuestionItemBean with the three queries above; only the path differs.
     */
    @POST("questionMWeb/queryPaperQuestionNoAnswerByIdList")
    Observable<BaseResponse<List<QuestionItemBean>>> queryPaperQuestionNoAnswerByIdList(@Body RequestBody param);

    /**
     * updateTagFlag, updateErrorNoteFlag and updateCollectFlag each reply with a BaseResponse
     * carrying an Integer.
     */
    @POST("questionMWeb/updateTagFlag")
    Observable<BaseResponse<Integer>> updateTagFlag(@Body RequestBody param);

    @POST("questionMWeb/updateErrorNoteFlag")
    Observable<BaseResponse<Integer>> updateErrorNoteFlag(@Body RequestBody param);

    //コレクションタグ
    @POST("questionMWeb/updateCollectFlag")
    Observable<BaseResponse<Integer>> updateCollectFlag(@Body RequestBody param);

    /**
     * Replies with a single QuestionProblemRecordBean, not a list.
     */
    @POST("questionMWeb/queryRecordList")
    Observable<BaseResponse<QuestionProblemRecordBean>> queryRecordList(@Body RequestBody param);

    //サーバの時間を取得
    @POST("home/getDate")
    Observable<BaseResponse<Long>> getDate(@Body RequestBody param);

    //サーバの時間を取得
    @POST("home/getDate")
    Observable<Long> homeGetDate(@Body RequestBody param);

    //模試試験
    @POST("questionMWeb/submitMockExam")
    Observable<BaseResponse<SubmitMockExam>> submitMockExam(@Body RequestBody param);

    /**
     * submitExam and submitMockExam post to different paths and read different replies:
     * SubmitExamBean here, SubmitMockExam for the mock path.
     */
    @POST("questionMWeb/submitExam")
    Observable<BaseResponse<SubmitExamBean>> submitExam(@Body RequestBody param);

    /**
     * The payload is only a String inside BaseResponse, so any structure it carries has to be
     * parsed by the caller.
     */
    @POST("publicHome/play")
    Observable<BaseResponse<String>> play(@Body RequestBody param);

    /**
     * Replies with a HistoryProblemBean.
     */
    @POST("questionMWeb/queryExamRecordByTikuMainSubject")
    Observable<BaseResponse<HistoryProblemBean>> queryExamRecordByTikuMainSubject(@Body RequestBody param);

    // チャプターの練習
    @POST("questionMWeb/queryPointRecordByTikuMainSubject")
    Observable<BaseResponse<ChapterPracticeBean>> queryPointRecordByTikuMainSubject(@Body RequestBody param);

    //お知らせ
    @POST("cmsInformation")
    Observable<List<IndexNewsAppBean>> cmsInformation(@Body RequestBody param);

    /**
     * The home/ and publicHome/ versions of recomPublicLesso both return a bare list of
     * IndexOpenClassBean with no BaseResponse, so the path prefix is the only difference between
     * them.
     */
    @POST("home/recomPublicLesso")
    Observable<List<IndexOpenClassBean>> recomPublicLesso(@Body RequestBody param);

    /**
     * Same reply type as recomPublicLesso, under the publicHome/ prefix.
     */
    @POST("publicHome/recomPublicLesso")
    Observable<List<IndexOpenClassBean>> haveTokenRecomPublicLesso(@Body RequestBody param);

    //ライブ予定表
    @POST("myClass/liveCalendar")
    Observable<BaseResponse<List<LiveCalendarBean>>> liveCalendar(@Body RequestBody param);

    //ライブ予定表
    @POST("myClass/liveCalendar")
    Observable<List<LiveCalendarBean>> liveCalendarTwo(@Body RequestBody param);

    //マイレッスン
    @POST("myClass/queryMyClassList")
    Observable<BaseResponse<List<MyClassBean>>> queryMyClassList(@Body RequestBody param);

    //マイレッスン画面（タイトル）
    @POST("myClass/queryClassModule")
    Observable<BaseResponse<List<MyClassTopLiveBean>>> queryClassModule(@Body RequestBody param);

    /**
     * queryCourseDetail returns MyClassLiveClassBean, and queryCourseRecordDetail returns
     * MyClassRecordedBean.
     */
    @POST("myClass/queryCourseDetail")
    Observable<BaseResponse<MyClassLiveClassBean>> queryCourseDetail(@Body RequestBody param);

    @POST("myClass/queryCourseRecordDetail")
    Observable<BaseResponse<MyClassRecordedBean>> queryCourseRecordDetail(@Body RequestBody param);

    /**
     * Replies with a list of CourseWareBean inside BaseResponse.
     */
    @POST("myClass/queryCoursewareList")
    Observable<BaseResponse<List<CourseWareBean>>> queryCoursewareList(@Body RequestBody param);

    //システムクラスビュー
    @POST("homeCourse/queryCourse")
    Observable<IndexSystemClassBean> queryCourse(@Body RequestBody param);

    //システムクラスビュー
    @POST("homeCourse/queryCourse")
    Observable<BaseResponse<IndexSystemClassBean>> queryCourseMore(@Body RequestBody param);

    /**
     * homeCourse/feeClass is bound twice, like homeCourse/queryCourse. feeClass reads
     * IndexFreeClassBean straight from the body, and feeClassList reads it out of BaseResponse.
     */
    @POST("homeCourse/feeClass")
    Observable<IndexFreeClassBean> feeClass(@Body RequestBody param);

    /**
     * Wrapped twin of feeClass on the same path.
     */
    @POST("homeCourse/feeClass")
    Observable<BaseResponse<IndexFreeClassBean>> feeClassList(@Body RequestBody param);

    //時間制限付きクラス履歴
    @POST("courseHis/feeClassHis")
    Observable<BaseResponse<List<IndexFreeClassBean.FreeListBean>>> feeClassHis(@Body RequestBody param);

    /**
     * publicLesso and nopublicLesso both return a list of MoreOpenClassBean and differ only by
     * prefix: publicHome/ here, home/ below.
     */
    @POST("publicHome/publicLesso")
    Observable<BaseResponse<List<MoreOpenClassBean>>> publicLesso(@Body RequestBody param);

    @POST("home/publicLesso")
    Observable<BaseResponse<List<MoreOpenClassBean>>> nopublicLesso(@Body RequestBody param);

    /**
     * The method name querySecond does not match its path home/productInfo, so search by path when
     * tracing this request.
     */
    @POST("home/productInfo")
    Observable<BaseResponse<HomeProjectBean>> querySecond(@Body RequestBody param);

    //システムクラス詳細コースのインスタント詳細
    @POST("homeCourse/queryCommodityDetail")
    Observable<BaseResponse<SystemClassDetailsIntroduceBean>> queryCommodityDetail(@Body RequestBody param);

    //システムクラスの詳細部門
    @POST("homeCourse/queryCourseModuleList")
    Observable<BaseResponse<List<SystemClassDetailsClassListBean>>> queryCourseModuleList(@Body RequestBody param);

    //クラス記録ライブ
    @POST("courseHis/queryPublicHis")
    Observable<BaseResponse<List<OpenClassHistoryBean>>> queryPublicHis(@Body RequestBody param);

    //ライブ放送を予約する
    @POST("publicHome/updateAppointment")
    Observable<BaseResponse<Boolean>> updateAppointment(@Body RequestBody param);

    @POST("questionMWeb/queryTranscript")
    Observable<BaseResponse<TranscriptBean>> queryTranscript(@Body RequestBody param);

    /**
     * publicHome/login replies with LiveLoginBean, a different type from the LoginBean returned by
     * the login path.
     */
    @POST("publicHome/login")
    Observable<BaseResponse<LiveLoginBean>> publicHomeLogin(@Body RequestBody param);

    /**
     * Replies with a BjyPlayBackBean inside BaseResponse.
     */
    @POST("livePlayBack/getPlayerToken")
    Observable<BaseResponse<BjyPlayBackBean>> getPlayerToken(@Body RequestBody param);

    //BJYライブ変更パラメータ
    @POST("livePlayBack/webSign")
    Observable<BaseResponse<BjySignBean>> webSign(@Body RequestBody param);

    /**
     * Replies with an HTRecordedBean inside BaseResponse.
     */
    @POST("publicHome/courseRecordEnterHtLive")
    Observable<BaseResponse<HTRecordedBean>> courseRecordEnterHtLive(@Body RequestBody param);

    /**
     * Its path uses underscores, unlike the camelCase paths elsewhere, and the reply is a bare
     * list of IndexBannerBean with no BaseResponse.
     */
    @POST("mobile/get_focus_map")
    Observable<List<IndexBannerBean>> getFocusMap(@Body RequestBody param);

}
