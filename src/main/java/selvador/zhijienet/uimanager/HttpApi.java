/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method pairs a relative
 * path and an HTTP verb with argument mappings to query parameters, form fields or multipart
 * parts. A Retrofit instance built elsewhere turns the interface into working calls. Every method
 * returns an unexecuted Call, so nothing reaches the network until the caller runs execute() or
 * enqueue(), and each Call can run only once (clone() gives a fresh one). Many paths are reached
 * through several methods that differ only in the fields they send or the reply model, so the
 * chosen method decides the request shape.
 */
package selvador.zhijienet.uimanager;

import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.AppResumePreviewModel;
import selvador.zhijienet.model.AppUserInfoModel;
import selvador.zhijienet.model.AtOnceGuideModel;
import selvador.zhijienet.model.AttachmentModel;
import selvador.zhijienet.model.BufuMyListItem;
import selvador.zhijienet.model.BufuResultItem;
import selvador.zhijienet.model.CheckPhoneModel;
import selvador.zhijienet.model.CheckSMSCodeModel;
import selvador.zhijienet.model.DataDictionaryModel;
import selvador.zhijienet.model.DeliverRecordModel;
import selvador.zhijienet.model.DeliverResumeModel;
import selvador.zhijienet.model.EndGuideModel;
import selvador.zhijienet.model.EvalChildDimension;
import selvador.zhijienet.model.EvalDimensionEntity;
import selvador.zhijienet.model.EvalQuestions;
import selvador.zhijienet.model.EvalTask;
import selvador.zhijienet.model.ForgetPaswModel;
import selvador.zhijienet.model.FreeStudyCourseModel;
import selvador.zhijienet.model.GameListBean;
import selvador.zhijienet.model.GameSchedulesBean;
import selvador.zhijienet.model.GameTuku;
import selvador.zhijienet.model.GetAgencyCourseClassifyModel;
import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.model.GetBannerPathModel;
import selvador.zhijienet.model.GetCityModel;
import selvador.zhijienet.model.GetCollectAnswerListModel;
import selvador.zhijienet.model.GetCompanyDetailModel;
import selvador.zhijienet.model.GetGuidingPeopleModel;
import selvador.zhijienet.model.GetHotCompanyModel;
import selvador.zhijienet.model.GetInterviewGuideTeacherModel;
import selvador.zhijienet.model.GetRecommendPositionModel;
import selvador.zhijienet.model.GetResumeApplyJobIntentionModel;
import selvador.zhijienet.model.GetResumeEduExperienceMessageModel;
import selvador.zhijienet.model.GetResumeJobExperienceModel;
import selvador.zhijienet.model.GetResumeProjectExperienceModel;
import selvador.zhijienet.model.GetResumeSkillJudgeModel;
import selvador.zhijienet.model.GetResumeTrainExperienceModel;
import selvador.zhijienet.model.GetResumeVideoListModel;
import selvador.zhijienet.model.GetScanAnswerListModel;
import selvador.zhijienet.model.GetScoreListModel;
import selvador.zhijienet.model.GetSignDetailModel;
import selvador.zhijienet.model.GetTargetClassifyModel;
import selvador.zhijienet.model.GetTargetDetailModel;
import selvador.zhijienet.model.GetTargetListModel;
import selvador.zhijienet.model.GetUniversityCityModel;
import selvador.zhijienet.model.GetUniversityModel;
import selvador.zhijienet.model.GetVideoResumeMessageModel;
import selvador.zhijienet.model.GrowthProcess;
import selvador.zhijienet.model.HandleExamModel;
import selvador.zhijienet.model.HotCourseListModel;
import selvador.zhijienet.model.ImproveHestoryGroup;
import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.model.MatchInfo;
import selvador.zhijienet.model.MatchPostModel;
import selvador.zhijienet.model.ModifyAppUserInfoModel;
import selvador.zhijienet.model.ModifyMobileModel;
import selvador.zhijienet.model.NoQuesUserEntity;
import selvador.zhijienet.model.PerfectDegreeModel;
import selvador.zhijienet.model.PersonalHomePageModel;
import selvador.zhijienet.model.PlayChildThemeListModel;
import selvador.zhijienet.model.PlayThemeListModel;
import selvador.zhijienet.model.PublishJudgeModel;
import selvador.zhijienet.model.QuereyCompanyRecruitModel;
import selvador.zhijienet.model.QueryAgencyDetailModel;
import selvador.zhijienet.model.QueryAgencyPublishCourseListModel;
import selvador.zhijienet.model.QueryCourseCatalogSectionsModel;
import selvador.zhijienet.model.QueryCourseDetailModel;
import selvador.zhijienet.model.QueryInfoDetailModel;
import selvador.zhijienet.model.QueryInfoTypeListModel;
import selvador.zhijienet.model.QueryInterviewInviteModel;
import selvador.zhijienet.model.QueryInterviewSchModel;
import selvador.zhijienet.model.QueryInterviewTeacherDetailModel;
import selvador.zhijienet.model.QueryMineCollectComModel;
import selvador.zhijienet.model.QueryMineCollectCourseModel;
import selvador.zhijienet.model.QueryMineCollectPostModel;
import selvador.zhijienet.model.QueryMoreCourseListModel;
import selvador.zhijienet.model.QueryOnlineOrOfflineCourseListModel;
import selvador.zhijienet.model.QueryOrderListModel;
import selvador.zhijienet.model.QueryPositionDetailModel;
import selvador.zhijienet.model.QueryPositionDetailModel2;
import selvador.zhijienet.model.QueryPositionListModel;
import selvador.zhijienet.model.QueryQuestionListModel;
import selvador.zhijienet.model.QueryRecruitPositionTypeModel;
import selvador.zhijienet.model.QueryResumeEduExperienceListModel;
import selvador.zhijienet.model.QueryResumeJobExperienceListModel;
import selvador.zhijienet.model.QueryResumeProjectExperienceListModel;
import selvador.zhijienet.model.QueryResumeScoreListModel;
import selvador.zhijienet.model.QueryResumeSkillJudgeListModel;
import selvador.zhijienet.model.QueryResumeTrainExperienceListModel;
import selvador.zhijienet.model.QueryTargetUserDetailModel;
import selvador.zhijienet.model.QueryTopPeopleRankModel;
import selvador.zhijienet.model.QueryWinHonorListModel;
import selvador.zhijienet.model.QueryinterviewInviteDetailModel;
import selvador.zhijienet.model.QuesAndOptions;
import selvador.zhijienet.model.RecimmendCourseListModel;
import selvador.zhijienet.model.RegisterModel;
import selvador.zhijienet.model.ResumeStatusModel;
import selvador.zhijienet.model.SaveResumeApplyJobIntentionModel;
import selvador.zhijienet.model.SaveResumeBasicMessageModel;
import selvador.zhijienet.model.SaveResumeEduExperienceModel;
import selvador.zhijienet.model.SaveResumeJobExperienceModel;
import selvador.zhijienet.model.SaveResumeProjectExperienceModel;
import selvador.zhijienet.model.SaveResumeSkillJudgeModel;
import selvador.zhijienet.model.SaveResumeTrainExperienceListModel;
import selvador.zhijienet.model.SaveResumeVideoListModel;
import selvador.zhijienet.model.SendSMSCodeModel;
import selvador.zhijienet.model.ShareModel;
import selvador.zhijienet.model.SubmitSingleAnswerModel;
import selvador.zhijienet.model.UserLoginOutModel;
import selvador.zhijienet.model.UserScore;
import selvador.zhijienet.model.VersionModel;
import selvador.zhijienet.model.WendaBean;
import selvador.zhijienet.model.WendaDetailBean;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.model.ZhanduiMemberItem;
import selvador.zhijienet.model.ZhaopinhuiModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 通讯接口
 */

public interface HttpApi {
    /**
     * Sends five profile fields plus uuid as a form body. gender and birthYear are int, so they
     * are always present, even when 0. A null String such as address or streetArea is left out of
     * the body by Retrofit rather than sent empty.
     */
    @FormUrlEncoded
    @POST("sysAppUser/updAppUserInfo")
    Call<ModifyAppUserInfoModel> updAppUserInfo(@Field("userName") String name, @Field("gender") int gender, @Field("birthYear") int year, @Field("address") String address, @Field("streetArea") String streetArea, @Field("uuid") String uuid);

    /**
     * Same path as the profile overload above, but this one carries only password and uuid, so the
     * request holds no profile fields. The compiler picks between the two overloads purely by
     * argument types: (String, String) lands here, and (String, int, int, String, String, String)
     * lands above.
     */
    @FormUrlEncoded
    @POST("sysAppUser/updAppUserInfo")
    Call<ModifyAppUserInfoModel> updAppUserInfo(@Field("password") String password, @Field("uuid") String uuid);

    //上传头像 和除了文字消息之外的图片信息
    @Multipart
    @POST("upload/qiniuFileUpload")
    Call<AttachmentModel> upload(@Part MultipartBody.Part files, @Part("attType") RequestBody attType, @Part("attGenre") RequestBody attGenre, @Part("linkUUID") RequestBody linkUUID);

    @Multipart
    @POST("upload/qiniuFileUpload")
    Call<AttachmentModel> upload(@Part MultipartBody.Part files, @Part("attType") RequestBody attType, @Part("attGenre") RequestBody attGenre, @Part("linkUUID") RequestBody linkUUID, @Part("fileConfig") RequestBody fileConfig, @Part("filePath") RequestBody filePath, @Part("attachUUID") RequestBody attachUUID);

    /**
     * Sends several files in one request: every element of the photo array becomes its own part,
     * in array order, next to the same six named text parts as the overload above. An empty array
     * leaves only the text parts in the body.
     */
    @Multipart
    @POST("upload/qiniuFileUpload")
    Call<AttachmentModel> uploadMultiPic(@Part MultipartBody.Part[] photo, @Part("attType") RequestBody attType, @Part("attGenre") RequestBody attGenre, @Part("linkUUID") RequestBody linkUUID, @Part("fileConfig") RequestBody fileConfig, @Part("filePath") RequestBody filePath, @Part("attachUUID") RequestBody attachUUID);

    //留言评论
    @FormUrlEncoded
    @POST("main/appUserEvaluate")
    Call<PublishJudgeModel> appUserEvaluate(@Field("evalType") String evalType, @Field("isView") int isView, @Field("isShowAppName") int isShowAppName, @Field("beEvalObjUUID") String beEvalObjUUID, @Field("evalContent") String evalContent, @Field("tag") String tag, @Field("evalScore") String evalScore, @Field("eavlName") String name, @Field("evalCode") String img);
    /**
     * GET with evalUUID and type in the query string, and a null argument drops that parameter
     * from the URL. The reply comes back as a raw Gson JsonObject, so callers read its members by
     * name instead of through a model class.
     */
    @GET("main/evalIsHelpful")
    Call<JsonObject> evalIsHelpful(@Query("evalUUID") String evalUUID, @Query("type") String type);

    /**
     * The first argument goes out as collectType, the second (a String) as objectUUID, and the
     * third as type. All three are sent on every call.
     */
    @GET("main/appUserCollect")
    Call<ModifyMobileModel> appUserCollect(@Query("collectType") int collectType, @Query("objectUUID") String objectUUID, @Query("type") int type);

    /**
     * The int type always appears in the query. The parameter uuid goes out as shareObjUuid and
     * appUUID under its own name, and either is left out of the URL when null.
     */
    @GET("main/appUserShare")
    Call<ShareModel> appUserShare(@Query("type") int type, @Query("shareObjUuid") String uuid, @Query("appUUID") String appUUID);

    //我的收藏
    @GET("sysAppUser/getMyCollection")
    Call<QueryMineCollectPostModel> getMyCollectionPost(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * Same path and query names as getMyCollectionPost; only the declared reply type differs. The
     * caller therefore has to pass the type value whose reply has the course-list shape, since
     * this endpoint also backs the post and company variants.
     */
    @GET("sysAppUser/getMyCollection")
    Call<QueryMineCollectCourseModel> getMyCollectionCourse(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * Third method on sysAppUser/getMyCollection, parsing the reply into the company collection
     * model. All three collection methods send type, page and size as ints, so every one of these
     * parameters is always in the URL.
     */
    @GET("sysAppUser/getMyCollection")
    Call<QueryMineCollectComModel> getMyCollectionCom(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    //获取App版本信息
    @GET("sysVersion/getUpdSysVersion")
    Call<VersionModel> getUpdSysVersion();

    //更新后台用户登录状态
    @POST("sysAppUser/updAppLoginState")
    Call<JsonObject> updAppLoginState();

    /**
     * Takes no arguments, so every call requests the same URL; the whole reply is parsed into
     * NoQuesUserEntity.
     */
    @GET("busGuide/getNoQuesUserUUID")
    Call<NoQuesUserEntity> getNoQuesUserUUID();

    /**
     * The code argument goes out under the query name dimTwoCode; a null code drops it and sends
     * the bare path.
     */
    @GET("busEval/getEvalQuestions")
    Call<EvalQuestions> getEvalQuestions(@Query("dimTwoCode") String code);

    /**
     * parentCode is the only query parameter, and when it is null the request carries no filter at
     * all.
     */
    @GET("busEval/getEvalChildDimension")
    Call<EvalChildDimension> getEvalChildDimension(@Query("parentCode") String parentCode);

    /**
     * Argument-free GET: the dimension list is fetched from the bare path and parsed into
     * EvalDimensionEntity.
     */
    @GET("busEval/getEvalDimension")
    Call<EvalDimensionEntity> getEvalDimension();

    /**
     * Argument-free GET whose reply is parsed into EvalTask; each call sends an identical URL.
     */
    @GET("busEval/getEvalTasks")
    Call<EvalTask> getEvalTasks();

    /**
     * Fetches by a single quesUUID query parameter; the result type QuesAndOptions holds whatever
     * the converter maps from the reply.
     */
    @GET("busEval/getQuesAndOptions")
    Call<QuesAndOptions> getQuesAndOptions(@Query("quesUUID") String quesUUID);

    /**
     * Form POST of one answer. evalScore and answerOption travel as strings the caller formats,
     * and comResource is an int, so it is always present. The reply is a raw JsonObject read by
     * key.
     */
    @FormUrlEncoded
    @POST("busEval/subQuesAnswer")
    Call<JsonObject> subQuesAnswer(@Field("quesUUID") String quesUUID,@Field("evalScore") String evalScore, @Field("answerOption") String answerOption,@Field("comResource") int comResource);

    //获取Banner路径
    @GET("sysCode/getBannerPath")
    Call<GetBannerPathModel> getBannerPath(@Query("bannerType") String bannerType);

    /**
     * First of three getLectorGuide overloads on one path; this one sends flag and lecSize. Java
     * selects among them by the second argument's type and by count. For example,
     * getLectorGuide(1, 5) comes here, getLectorGuide(1, "x") goes to the next one, and
     * getLectorGuide(1, "x", 5) goes to the third.
     */
    @GET("busEmploy/getLectorGuide")
    Call<GetInterviewGuideTeacherModel> getLectorGuide(@Query("flag") int flag, @Query("lecSize") int lecSize);

    /**
     * Sends flag and postClass only; no lecSize parameter appears in the URL on this call.
     */
    @GET("busEmploy/getLectorGuide")
    Call<GetInterviewGuideTeacherModel> getLectorGuide(@Query("flag") int flag, @Query("postClass") String postClass);

    /**
     * Sends all three parameters. With a null postClass the URL carries only flag and lecSize, so
     * the request becomes identical to the first overload's.
     */
    @GET("busEmploy/getLectorGuide")
    Call<GetInterviewGuideTeacherModel> getLectorGuide(@Query("flag") int flag, @Query("postClass") String postClass, @Query("lecSize") int lecSize);

    /**
     * Different path from getLectorGuide (plural getLectorGuides), queried by lectorUUID alone,
     * with the reply parsed into GetGuidingPeopleModel.
     */
    @GET("busEmploy/getLectorGuides")
    Call<GetGuidingPeopleModel> getLectorGuides(@Query("lectorUUID") String lectorUUID);

    /**
     * Looks up one lector by uuid and pages the attached list with page and size. Both are ints
     * and therefore always in the query.
     */
    @GET("busEmploy/getLectorInfo")
    Call<QueryInterviewTeacherDetailModel> getLectorInfo(@Query("uuid") String uuid, @Query("page") int page, @Query("size") int size);

    //立即指导
    @FormUrlEncoded
    @POST("busEmploy/immediateGuide")
    Call<AtOnceGuideModel> immediateGuide(@Field("lectorUUID") String lectorUUID);

    //结束指导
    @FormUrlEncoded
    @POST("busEmploy/endGuide")
    Call<EndGuideModel> endGuide(@Field("guideUUID") String guideUUID);

    //根据名称获取数据字典的值
    @GET("sysCode/getDataDictByName")
    Call<JsonArray> getDataDictByName(@Query("pCode") String code, @Query("name") String name);

    /**
     * Resume lookup by uuid that returns the reply as a raw JsonObject rather than a typed model,
     * so field access happens by name in the caller.
     */
    @GET("busResume/getResumeInfo")
    Call<JsonObject> getResumeInfo(@Query("uuid") String uuid);

    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);

    //按动态地址下载文件
    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    //部落专属
    /*****************************篮球部落  开始********************************/
    @GET("busSports/getGallerys")
    Call<GameTuku> getGallerys(@Query("size") int size, @Query("page") int page, @Query("fileGenre") String fileGenre);

    //比赛相关
    @GET("busSports/getMatchs")
    Call<GameListBean> getMatchs(@Query("longitude") String lon, @Query("latitude") String lat, @Query("page") int page, @Query("size") int size, @Query("matchName") String name);

    /**
     * Schedules are requested for one match by matchUUID; a null id sends the bare path.
     */
    @GET("busSports/getSchedules")
    Call<GameSchedulesBean> getSchedules(@Query("matchUUID") String matchUUID);

    //免费学习课程
    @GET("curricula/freeStudyCur")
    Call<FreeStudyCourseModel> freeStudyCur(@Query("curUUID") String curUUID);

    /**
     * Single-match lookup keyed by matchUUID, with the reply parsed into MatchInfo.
     */
    @GET("busSports/getMatchInfo")
    Call<MatchInfo> getMatchInfo(@Query("matchUUID") String matchUUID);

    /**
     * Status-filtered form of busSports/getCorps. Because corpsStatus is an int, it is always in
     * the query, whereas getCorpsAll below omits it entirely. The argument val goes out as
     * corpsName and is dropped from the URL when null.
     */
    @GET("busSports/getCorps")
    Call<ZhanduiCardBean> getCorps(@Query("matchUUID") String matchUUID, @Query("corpsStatus") int corpsStatus, @Query("corpsName") String val);

    /**
     * Same path as getCorps but with no corpsStatus parameter. This is the only way here to send
     * the request without a status filter, since an int argument cannot be omitted.
     */
    @GET("busSports/getCorps")
    Call<ZhanduiCardBean> getCorpsAll(@Query("matchUUID") String matchUUID, @Query("corpsName") String val);

    /**
     * Lookup by matchUUID and corpsName within busSports; the answer is a raw JsonObject that
     * callers inspect by key.
     */
    @GET("busSports/existsCorps")
    Call<JsonObject> existsCorps(@Query("matchUUID") String matchUUID, @Query("corpsName") String corpsName);

    /**
     * Sends matchUUID and appUUID together, so the lookup is tied to one user within one match;
     * the reply is a raw JsonObject.
     */
    @GET("busSports/existsCorpsByMatch")
    Call<JsonObject> existsCorpsByMatch(@Query("matchUUID") String matchUUID, @Query("appUUID") String appUUID);

    /**
     * Only matchUUID is in the query; no user identifier is passed by this method.
     */
    @GET("busSports/existsMemberJoinCorps")
    Call<JsonObject> existsMemberJoinCorps(@Query("matchUUID") String matchUUID);

    /**
     * Same query set as getMatchs plus the int action, which is always sent. Longitude and
     * latitude are Strings, so the caller formats the coordinates, and a null drops them from the
     * URL.
     */
    @GET("busSports/getMyMatchs")
    Call<BufuMyListItem> getMyMatchs(@Query("longitude") String lon, @Query("latitude") String lat, @Query("page") int page, @Query("size") int size, @Query("action") int action, @Query("matchName") String name);

    /**
     * Fetches a team by corpsUUID with an int state that is always part of the query; the reply
     * maps to ZhanduiMemberItem.
     */
    @GET("busSports/getCorpsInfo")
    Call<ZhanduiMemberItem> getCorpsInfo(@Query("corpsUUID") String corpsUUID, @Query("state") int state);

    /**
     * Results are requested per match through matchUUID and parsed into BufuResultItem.
     */
    @GET("busSports/getMatchResults")
    Call<BufuResultItem> getMatchResults(@Query("matchUUID") String matchUUID);

    /**
     * Creates a match through a 13-field form. The parameter state is sent as initiatorType and
     * resource as posterResoure. The ints initiatorType, limitPersonNum, matchStatus and
     * posterResoure are always present. No uuid field is sent, unlike updateMatch on the same
     * path.
     */
    @FormUrlEncoded
    @POST("busSports/saveMatch")
    Call<JsonObject> saveMatch(@Field("matchTitle") String title, @Field("initiatorType") int state, @Field("orgByName") String orgName, @Field("linkPhone") String linkPhone, @Field("endTime") String endTime, @Field("limitPersonNum") int num, @Field("matchDesc") String desc, @Field("matchAddress") String address, @Field("longitude") String lng, @Field("latitude") String lat, @Field("matchStatus") int status, @Field("attachUUID") String attach, @Field("posterResoure") int resource);

    /**
     * Shares busSports/saveMatch with saveMatch. The extra uuid field (from matchUUId) plus
     * newPosterResoure, oldAttachUUID and oldFilePath set this request apart. A null matchUUId
     * drops uuid, leaving saveMatch's fields plus the three extras.
     */
    @FormUrlEncoded
    @POST("busSports/saveMatch")
    Call<JsonObject> updateMatch(@Field("uuid") String matchUUId, @Field("matchTitle") String title, @Field("initiatorType") int state, @Field("orgByName") String orgName, @Field("linkPhone") String linkPhone, @Field("endTime") String endTime, @Field("limitPersonNum") int num, @Field("matchDesc") String desc, @Field("matchAddress") String address, @Field("longitude") String lng, @Field("latitude") String lat, @Field("matchStatus") int status, @Field("attachUUID") String attach, @Field("posterResoure") int resource, @Field("newPosterResoure") int source, @Field("oldAttachUUID") String oldAttachUUID, @Field("oldFilePath") String oldFilePath);

    /**
     * Sends the match id under the field name matchUUID. cancelMatch below sends its argument as
     * uuid, so the two requests name the id differently.
     */
    @FormUrlEncoded
    @POST("busSports/delMatch")
    Call<JsonObject> delMatch(@Field("matchUUID") String matchUUID);

    /**
     * The argument named matchUUID is posted under the form key uuid, not matchUUID.
     */
    @FormUrlEncoded
    @POST("busSports/cancelMatch")
    Call<JsonObject> cancelMatch(@Field("uuid") String matchUUID);

    /**
     * Form POST with corpsUUID, linkPhone and memDesc; any null string is left out of the body.
     */
    @FormUrlEncoded
    @POST("busSports/joinCorps")
    Call<JsonObject> joinCorps(@Field("corpsUUID") String corpsUUID, @Field("linkPhone") String linkPhone, @Field("memDesc") String memDesc);

    //组队
    @FormUrlEncoded
    @POST("busSports/updCorpsMemberStatus")
    Call<JsonObject> updCorpsMemberStatus(@Field("uuid") String uuid, @Field("memStatus") int status, @Field("corpsUUID") String corpsUUID);

    /**
     * Five-field overload of updCorpsMemberStatus that adds memUUID and matchUUID to the fields of
     * the three-argument version. Both overloads begin with String, int, String, so only the
     * argument count selects this one. Note that the first argument here is memUUID, while the
     * shorter overload's first argument is uuid.
     */
    @FormUrlEncoded
    @POST("busSports/updCorpsMemberStatus")
    Call<JsonObject> updCorpsMemberStatus(@Field("memUUID") String memUUID, @Field("memStatus") int status, @Field("corpsUUID") String corpsUUID, @Field("matchUUID") String matchUUID, @Field("uuid") String uuid);

    /**
     * One request names the team (corpsUUID), its attachment (attachUUID and filePath) and
     * uploadUser together. Compare qiniuDelFile, which sends only the attachment pair.
     */
    @FormUrlEncoded
    @POST("busSports/delCorps")
    Call<JsonObject> delCorps(@Field("corpsUUID") String corpsUUID, @Field("attachUUID") String attachUUID, @Field("filePath") String filePath, @Field("uploadUser") String uploadUser);

    /**
     * Posts corpsUUID and an int corpsStatus that is always included in the form.
     */
    @FormUrlEncoded
    @POST("busSports/updCorpsStatus")
    Call<JsonObject> updCorpsStatus(@Field("corpsUUID") String corpsUUID, @Field("corpsStatus") int status);

    /**
     * Posts to updCorpsMemberStatus, the same path as the two overloads above. The form holds only
     * memUUID and memStatus, with no corpsUUID, matchUUID or uuid.
     */
    @FormUrlEncoded
    @POST("busSports/updCorpsMemberStatus")
    Call<JsonObject> deleteMemberStatus(@Field("memUUID") String memUUID, @Field("memStatus") int status);

    /**
     * Form POST of corpsUUID and memUUID together to busSports/quitCorps.
     */
    @FormUrlEncoded
    @POST("busSports/quitCorps")
    Call<JsonObject> quitCorps(@Field("corpsUUID") String corpsUUID, @Field("memUUID") String memUUID);

    /**
     * Creates a team through nine form fields; warFlagResource and corpsStatus are ints and always
     * sent. No uuid field is included, unlike updateCorps on the same path.
     */
    @FormUrlEncoded
    @POST("busSports/saveCorps")
    Call<JsonObject> saveCorps(@Field("matchUUID") String matchUUID, @Field("corpsName") String corpsName, @Field("attachUUID") String attachUUID,
                               @Field("linkPhone") String linkPhone, @Field("schoolUUID") String schoolUUID, @Field("corpsSlogan") String corpsSlogan,
                               @Field("warFlagResource") int warFlagResource, @Field("corpsStatus") int corpsStatus, @Field("universityName") String universityName);

    /**
     * Same path as saveCorps. This version adds uuid (from corpsUUID), newWarFlagResource,
     * oldAttachUUID and oldFilePath, and drops corpsStatus. The argument order also differs from
     * saveCorps: universityName comes before the two int resource fields here.
     */
    @FormUrlEncoded
    @POST("busSports/saveCorps")
    Call<JsonObject> updateCorps(@Field("uuid") String corpsUUID, @Field("matchUUID") String matchUUID, @Field("corpsName") String corpsName, @Field("attachUUID") String attachUUID,
                                 @Field("linkPhone") String linkPhone, @Field("schoolUUID") String schoolUUID, @Field("corpsSlogan") String corpsSlogan,
                                 @Field("universityName") String universityName, @Field("warFlagResource") int warFlagResource, @Field("newWarFlagResource") int newWarFlagResource,
                                 @Field("oldAttachUUID") String oldAttachUUID, @Field("oldFilePath") String oldFilePath);

    /**
     * corpsUUIDs is an array, so Retrofit writes one corpsUUIDs pair per element in array order;
     * for example, {"a","b"} becomes corpsUUIDs=a&corpsUUIDs=b. Null elements are skipped, and an
     * empty array sends only matchUUID.
     */
    @FormUrlEncoded
    @POST("busSports/publishMatchResult")
    Call<JsonObject> publishMatchResult(@Field("matchUUID") String matchUUID, @Field("corpsUUIDs") String[] corpsUUIDsArray);

    /**
     * scheduleUUIDStr and scoreStr are single strings, so the caller packs every schedule id and
     * score into them itself. How entries are paired and separated is set by the caller, not by
     * this interface.
     */
    @FormUrlEncoded
    @POST("busSports/writeScheduleScore")
    Call<JsonObject> writeScheduleScore(@Field("scheduleUUIDStr") String scheduleUUIDStr, @Field("matchUUID") String matchUUID, @Field("scoreStr") String scoreStr);

    /**
     * The whole schedule goes as one form field holding JSON text, so the caller serialises it
     * before calling. Retrofit URL-encodes that string like any other field value.
     */
    @FormUrlEncoded
    @POST("busSports/setSchedule")
    Call<JsonObject> setSchedule(@Field("scheduleJsonStr") String scheduleJsonStr);

    /**
     * The phone argument is sent under the form key memPhone, next to memUUID and memDesc.
     */
    @FormUrlEncoded
    @POST("busSports/updMemInfo")
    Call<JsonObject> updMemInfo(@Field("memUUID") String memUUID, @Field("memDesc") String memDesc, @Field("memPhone") String phone);

    /*****************************篮球部落  结束********************************/


    @GET("sysAppUser/getAppUserInfo")
    Call<GetAppUserInfoModel> getAppUserInfo();

    /**
     * The six arguments are sent, in order, as type, sex, birthYear, enrolDate, wishBigTrade and
     * wishPost. This posts to the same path as careerPlan and the other flag-based savers below,
     * but it sends "type" rather than "flag".
     */
    @FormUrlEncoded
    @POST("sysAppUser/saveAppUserInfo")
    Call<JsonObject> saveAppUserInfo(@Field("type") int type, @Field("sex") String sex, @Field("birthYear") String birthYear, @Field("enrolDate") String enrolDate, @Field("wishBigTrade") String wishBigTrade, @Field("wishPost") String wishPost);


    /*****************************大咖课堂  开始********************************/
    //课程目录
    @GET("curricula/getCatalogSections")
    Call<QueryCourseCatalogSectionsModel> getCatalogSections(@Query("uuid") String uuid);

    //机构课程详情
    @GET("curricula/getCpyDetails")
    Call<QueryAgencyDetailModel> getCpyDetails(@Query("cpyUUID") String cpyUUID);

    //发布课程
    @GET("curricula/getCpyPubCurList")
    Call<QueryAgencyPublishCourseListModel> getCpyPubCurList(@Query("cpyUUID") String cpyUUID, @Query("page") int page, @Query("size") int size);

    /**
     * Adds currType to the query. It is a String placed second, so getCpyPubCurList(id, 1, 10)
     * picks the overload above and getCpyPubCurList(id, type, 1, 10) picks this one. A null
     * currType produces the same URL as the first overload.
     */
    @GET("curricula/getCpyPubCurList")
    Call<QueryAgencyPublishCourseListModel> getCpyPubCurList(@Query("cpyUUID") String cpyUUID, @Query("currType") String currType, @Query("page") int page, @Query("size") int size);

    //课程详情
    @GET("curricula/getCurDetails")
    Call<QueryCourseDetailModel> getCurDetails(@Query("curUUID") String curUUID);

    //首页热门课程
    @GET("curricula/getHotCurList")
    Call<HotCourseListModel> getHotCurList(@Query("page") int page, @Query("size") int size);

    //我的课程
    @GET("curricula/getMyCurList")
    Call<QueryOnlineOrOfflineCourseListModel> getMyCurList(@Query("page") int page, @Query("size") int size, @Query("modality") int modality);

    //机构课程分类
    @GET("curricula/getOrgCurTypes")
    Call<GetAgencyCourseClassifyModel> getOrgCurTypes(@Query("uuid") String uuid);

    //更多课程
    @GET("curricula/getMoreCurList")
    Call<QueryMoreCourseListModel> getMoreCurList(@Query("size") int size, @Query("page") int page, @Query("recSize") int recSize, @Query("hotSize") int hotSize);

    //首页推荐课程
    @GET("curricula/getRecomCurList")
    Call<RecimmendCourseListModel> getRecomCurList(@Query("size") int size, @Query("page") int page);
    /*****************************大咖课堂  结束********************************/


    /*****************************更新用户 信息相关代码  开始********************************/
    @FormUrlEncoded
    @POST("sysAppUser/saveAppUserInfo")
    Call<AppUserInfoModel> careerPlan(@Field("appUUID") String appUUID, @Field("flag") int flag, @Field("careerPlan") int careerPlan, @Field("conOptionStr") String conOption, @Field("inteOptionStr") String inteOption);

    /**
     * Another flag-based saver on sysAppUser/saveAppUserInfo. Each of these sends appUUID, an int
     * flag and its own group of fields, and all parse the reply into AppUserInfoModel. Only the
     * flag and the field group tell the requests apart; here the group is schName, collegeName,
     * major and enterYear.
     */
    @FormUrlEncoded
    @POST("sysAppUser/saveAppUserInfo")
    Call<AppUserInfoModel> yourCollege(@Field("appUUID") String appUUID, @Field("flag") int flag, @Field("schName") String schName, @Field("collegeName") String collegeName, @Field("major") String major, @Field("enterYear") int enterYear);

    /**
     * Flag-based saver carrying education as a String and schYear as an int that is always sent.
     */
    @FormUrlEncoded
    @POST("sysAppUser/saveAppUserInfo")
    Call<AppUserInfoModel> yourEducation(@Field("appUUID") String appUUID, @Field("flag") int flag, @Field("education") String education, @Field("schYear") int schYear);

    /**
     * Flag-based saver for userName, gender and birthYear. updAppUserInfo sends similar field
     * names, but to sysAppUser/updAppUserInfo.
     */
    @FormUrlEncoded
    @POST("sysAppUser/saveAppUserInfo")
    Call<AppUserInfoModel> whoAreYou(@Field("appUUID") String appUUID, @Field("flag") int flag, @Field("userName") String userName, @Field("gender") int gender, @Field("birthYear") int birthYear);

    /*****************************更新用户 信息相关代码  结束********************************/


    //删除目标
    @FormUrlEncoded
    @POST("busTarget/delTarget")
    Call<AgreeOrRefuseModel> delTarget(@Field("targetUserUUID") String targetUUID);

    //保存目标
    @FormUrlEncoded
    @POST("busTarget/saveTarget")
    Call<AgreeOrRefuseModel> saveTarget(@Field("targetUUID") String targetUUID);


    //===================================简历===========================================
    //删除教育背景
    @FormUrlEncoded
    @POST("busResume/delEducation")
    Call<AgreeOrRefuseModel> delEducation(@Field("uuid") String uuid);

    //删除项目经验
    @FormUrlEncoded
    @POST("busResume/delProject")
    Call<AgreeOrRefuseModel> delProject(@Field("uuid") String uuid);

    //删除技能评价
    @FormUrlEncoded
    @POST("busResume/delSkill")
    Call<AgreeOrRefuseModel> delSkill(@Field("uuid") String uuid);

    //删除培训经历
    @FormUrlEncoded
    @POST("busResume/delTrain")
    Call<AgreeOrRefuseModel> delTrain(@Field("uuid") String uuid);

    //删除视频简历
    @FormUrlEncoded
    @POST("busResume/delVideo")
    Call<AgreeOrRefuseModel> delVideo(@Field("uuid") String uuid);

    //删除工作经历
    @FormUrlEncoded
    @POST("busResume/delWork")
    Call<AgreeOrRefuseModel> delWork(@Field("uuid") String uuid);

    //获取简历进度
    @GET("busResume/getResumePerfectDegree")
    Call<PerfectDegreeModel> getResumePerfectDegree();

    //快速投递简历
    @FormUrlEncoded
    @POST("busEmploy/deliverResume")
    Call<DeliverResumeModel> deliverResume(@Field("postUUID") String postUUID);

    //==================================求职者面试===========================================
    //查看面试邀请人列表
    @GET("busEmploy/getViewInvite")
    Call<QueryInterviewInviteModel> getViewInvite();

    //同意或者拒绝邀约
    @FormUrlEncoded
    @POST("busEmploy/manageViewInvite")
    Call<AgreeOrRefuseModel> AgreeOrRefuse(@Field("inviteUUID") String inviteUUID, @Field("mode") int mode);

    //删除图片文件
    @FormUrlEncoded
    @POST("upload/qiniuDelFile")
    Call<JsonObject> qiniuDelFile(@Field("attachUUID") String attachUUID, @Field("filePath") String filePath);

    //删除问答
    @FormUrlEncoded
    @POST("busGuide/delGuideQuestion")
    Call<JsonObject> delGuideQuestion(@Field("uuid") String uuid, @Field("attachUUIDs") String attachUUIDs, @Field("filePaths") String filePaths);

    //=======职业库==============
    //资讯详情
    @GET("busInformation/getInforDeatil")
    @Headers("Cache-Control:public,max-age=3000")
    Call<QueryInfoDetailModel> getInforDeatil(@Query("infoUUID") String uuid, @Query("infoType") int type, @Query("tag") String tag);

    /**
     * Same path as getUniversityCitys, but this one adds a name query and parses into GetCityModel
     * instead of GetUniversityCityModel. The header asks for public caching of up to 3000 seconds
     * (50 minutes). Whether a stored reply is reused depends on the HTTP client the interface is
     * built with.
     */
    @GET("sysCode/getUniversityCitys")
    @Headers("Cache-Control:public,max-age=3000")
    Call<GetCityModel> searchAllUniCitys(@Query("name") String name);

    /**
     * Argument-free GET for the honor list, parsed into QueryWinHonorListModel.
     */
    @GET("busResume/getHonorList")
    Call<QueryWinHonorListModel> getHonorList();

    /**
     * Argument-free GET whose reply is parsed into QueryResumeScoreListModel, a different model
     * from getHonorList's.
     */
    @GET("busResume/getSelfHonors")
    Call<QueryResumeScoreListModel> getSelfHonors();

    //获取成长历程
    @GET("busEval/getGrowthProcess")
    Call<GrowthProcess> getGrowthProcess();

    /**
     * Paged request: page and size are ints, so both always appear in the query.
     */
    @GET("busEval/growingCours")
    Call<ImproveHestoryGroup> growingCours(@Query("page") int page, @Query("size") int size);

    //获取最近几天得分
    @GET("busEval/getUserScore")
    Call<UserScore> getUserScore(@Query("dayNum") String day);

    //===================================求职者===========================================
    //获取应聘历史列表
    @GET("busEmploy/getResumeStaList")
    Call<ResumeStatusModel> getResumeStaList();

    //获取应聘历史状态
    @GET("busEmploy/getResumeStaList")
    Call<ResumeStatusModel> getResumeStaList(@Query("applyStatus") int applyStatus);

    //获取快投记录
    @GET("busEmploy/getResumeDelList")
    Call<DeliverRecordModel> getResumeDelList(@Query("deliverUUID") String deliverUUID);

    //获取推荐职位列表
    @GET("busEmploy/getOfferPostList")
    Call<GetRecommendPositionModel> getOfferPostListSize(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    //获取积分列表
    @GET("appUserScore/getScores")
    Call<GetScoreListModel> getScores(@Query("page") int page, @Query("size") int size);

    //保存积分
    @FormUrlEncoded
    @POST("appUserScore/saveScore")
    Call<AgreeOrRefuseModel> saveScore(@Field("scoreOneType") String scoreOneType, @Field("scoreTwoType") String scoreTwoType);

    //==================================求职者面试===========================================
    //查看 我的面试 列表
    @GET("busEmploy/getResumeStaList")
    Call<QueryInterviewSchModel> QueryInterviewSchList(@Query("applyStatus") int applyStatus);

    //==================================简历信息===========================================
    //======================================================================================
    //========================================基本信息=======================================
    //获取简历基本信息
    @GET("busResume/getAppResumeView")
    Call<AppResumePreviewModel> getAppResumeView();

    //保存简历基本信息
    @FormUrlEncoded
    @POST("busResume/saveResumeInfo")
    Call<SaveResumeBasicMessageModel> saveResumeInfo(@Field("name") String name, @Field("sex") int sex,
                                                     @Field("birthday") String birthday, @Field("phone") String phone, @Field("experience") int experience, @Field("education") int education, @Field("maritalStatus") int maritalStatus,
                                                     @Field("address") String address, @Field("credType") int credType, @Field("credNo") String credNo, @Field("jobStatus") int jobStatus, @Field("polity") int polity, @Field("isAbroad") int isAbroad,
                                                     @Field("email") String email, @Field("commun") String commun,
                                                     @Field("selfDesc") String selfDesc);

    //编辑简历基本信息
    @FormUrlEncoded
    @POST("busResume/saveResumeInfo")
    Call<SaveResumeBasicMessageModel> modifyResumeInfo(@Field("uuid") String resumeUUID, @Field("name") String name, @Field("sex") int sex,
                                                       @Field("birthday") String birthday, @Field("phone") String phone, @Field("experience") int experience, @Field("education") int education, @Field("maritalStatus") int maritalStatus,
                                                       @Field("address") String address, @Field("credType") int credType, @Field("credNo") String credNo, @Field("jobStatus") int jobStatus, @Field("polity") int polity, @Field("isAbroad") int isAbroad,
                                                       @Field("email") String email, @Field("commun") String commun,
                                                       @Field("selfDesc") String selfDesc);
    //编辑自我评价
    @FormUrlEncoded
    @POST("busResume/saveResumeInfo")
    Call<SaveResumeBasicMessageModel> modifySelf(@Field("uuid") String resumeUUID, @Field("selfDesc") String selfDesc);

    //======================================================================================
    //========================================求职意向=======================================
    //获取简历求职意向
    @GET("busResume/getJobwill")
    Call<GetResumeApplyJobIntentionModel> getJobwill(@Query("uuid") String uuid);

    //保存简历求职意向
    @FormUrlEncoded
    @POST("busResume/saveJobwill")
    Call<SaveResumeApplyJobIntentionModel> saveJobwill(@Field("resumeUUID") String resumeUUID, @Field("wishAddress") String wishAddress, @Field("wishBigTrade") String wishBigTrade, @Field("wishPost") String wishPost,
                                                       @Field("wishSalary") int wishSalary, @Field("type") int type, @Field("arrivalTime") int arrivalTime);

    //编辑简历求职意向
    @FormUrlEncoded
    @POST("busResume/saveJobwill")
    Call<SaveResumeApplyJobIntentionModel> modifyJobwill(@Field("uuid") String uuid, @Field("wishAddress") String wishAddress, @Field("wishBigTrade") String wishBigTrade, @Field("wishPost") String wishPost,
                                                         @Field("wishSalary") int wishSalary, @Field("type") int type, @Field("arrivalTime") int arrivalTime);

    //======================================================================================
    //========================================教育背景=======================================
    //编辑简历教育背景
    @FormUrlEncoded
    @POST("busResume/saveEducation")
    Call<SaveResumeEduExperienceModel> modifyEducation(@Field("uuid") String uuid, @Field("enrolDate") String enrolDate, @Field("leaveDate") String leaveDate,
                                                       @Field("schoolUUID") String schoolUUID, @Field("schoolName") String schoolName, @Field("education") int education,
                                                       @Field("major") String major, @Field("studyAbroad") int studyAbroad);

    //保存简历教育背景
    @FormUrlEncoded
    @POST("busResume/saveEducation")
    Call<SaveResumeEduExperienceModel> saveEducation(@Field("resumeUUID") String uuid, @Field("enrolDate") String enrolDate, @Field("leaveDate") String leaveDate,
                                                     @Field("schoolUUID") String schoolUUID, @Field("schoolName") String schoolName, @Field("education") int education,
                                                     @Field("major") String major, @Field("studyAbroad") int studyAbroad);

    //获取简历教育背景
    @GET("busResume/getEducation")
    Call<GetResumeEduExperienceMessageModel> getEducation(@Query("uuid") String uuid);

    //获取简历教育背景列表
    @GET("busResume/getEducationList")
    Call<QueryResumeEduExperienceListModel> getEducationList();

    //======================================================================================
    //========================================工作经历=======================================
    //获取工作经历列表
    @GET("busResume/getWorkList")
    Call<QueryResumeJobExperienceListModel> getWorkList();

    //获取工作经历
    @GET("busResume/getWork")
    Call<GetResumeJobExperienceModel> getJobExperience(@Query("uuid") String uuid);

    //保存工作经历
    @FormUrlEncoded
    @POST("busResume/saveWork")
    Call<SaveResumeJobExperienceModel> saveWork(@Field("resumeUUID") String uuid, @Field("entryDate") String entryDate, @Field("leaveDate") String leaveDate, @Field("compName") String compName,
                                                @Field("postName") String postName, @Field("workDesc") String workDesc, @Field("dutyDesc") String dutyDesc, @Field("leaveCause") int leaveCause,
                                                @Field("abroadWork") int abroadWork, @Field("workType") int workType);

    //编辑工作经历
    @FormUrlEncoded
    @POST("busResume/saveWork")
    Call<SaveResumeJobExperienceModel> modifyWork(@Field("uuid") String uuid, @Field("entryDate") String entryDate, @Field("leaveDate") String leaveDate, @Field("compName") String compName,
                                                  @Field("postName") String postName, @Field("workDesc") String workDesc, @Field("dutyDesc") String dutyDesc, @Field("leaveCause") int leaveCause,
                                                  @Field("abroadWork") int abroadWork, @Field("workType") int workType);

    //======================================================================================
    //========================================项目经历=======================================
    //获取项目经历列表
    @GET("busResume/getProjectList")
    Call<QueryResumeProjectExperienceListModel> getProjectList();

    //获取项目经历
    @GET("busResume/getProject")
    Call<GetResumeProjectExperienceModel> getProject(@Query("uuid") String uuid);

    //保存项目经历
    @FormUrlEncoded
    @POST("busResume/saveProject")
    Call<SaveResumeProjectExperienceModel> saveProject(@Field("resumeUUID") String uuid, @Field("proName") String proName, @Field("startDate") String startDate,
                                                       @Field("endDate") String endDate, @Field("dutyDesc") String dutyDesc, @Field("proDesc") String proDesc);

    //编辑项目经历
    @FormUrlEncoded
    @POST("busResume/saveProject")
    Call<SaveResumeProjectExperienceModel> modifyProject(@Field("uuid") String uuid, @Field("proName") String proName, @Field("startDate") String startDate,
                                                         @Field("endDate") String endDate, @Field("dutyDesc") String dutyDesc, @Field("proDesc") String proDesc);

    //======================================================================================
    //========================================培训经历=======================================
    //获取培训经历列表
    @GET("busResume/getTrainList")
    Call<QueryResumeTrainExperienceListModel> getTrainList();

    //获取培训经历
    @GET("busResume/getTrain")
    Call<GetResumeTrainExperienceModel> getTrain(@Query("uuid") String uuid);

    //保存培训经历列表
    @FormUrlEncoded
    @POST("busResume/saveTrain")
    Call<SaveResumeTrainExperienceListModel> saveTrain(@Field("resumeUUID") String resumeUUID, @Field("startDate") String startDate, @Field("endDate") String endDate,
                                                       @Field("trainName") String trainName, @Field("trainClass") String trainClass, @Field("trainAddress") String trainAddress);

    //编辑简历培训经历
    @FormUrlEncoded
    @POST("busResume/saveTrain")
    Call<SaveResumeTrainExperienceListModel> modifyTrain(@Field("uuid") String resumeUUID, @Field("startDate") String startDate, @Field("endDate") String endDate,
                                                         @Field("trainName") String trainName, @Field("trainClass") String trainClass, @Field("trainAddress") String trainAddress);
    //======================================================================================
    //========================================技能评价=======================================
    //获取技能评价列表
    @GET("busResume/getSkillList")
    Call<QueryResumeSkillJudgeListModel> getSkillList();

    //获取技能评价
    @GET("busResume/getSkill")
    Call<GetResumeSkillJudgeModel> getSkill(@Query("uuid") String uuid);

    //保存技能评价列表
    @FormUrlEncoded
    @POST("busResume/saveSkill")
    Call<SaveResumeSkillJudgeModel> saveSkill(@Field("resumeUUID") String resumeUUID, @Field("skillName") String skillName,
                                              @Field("useTime") String useTime, @Field("master") String master);

    //获取视频列表
    @GET("busResume/getVideoList")
    Call<GetResumeVideoListModel> getVideoList();

    //获取视频
    @GET("busResume/getVideo")
    Call<GetVideoResumeMessageModel> getVideo(@Query("uuid") String uuid);

    //======================================================================================
    //========================================保存视频列表===================================
    //保存视频列表
    @POST("busResume/saveVideo")
    Call<SaveResumeVideoListModel> saveVideo();

    //获取个人主页
    @GET("sysAppUser/getPersonalHomepage")
    Call<PersonalHomePageModel> getPersonalHomepage(@Query("page") int page, @Query("size") int size);

    //消息推送
    @FormUrlEncoded
    @POST("sysAppUser/jpushInform")
    Call<AgreeOrRefuseModel> jpushInform(@Field("regId") String regId, @Field("notification_title") String notification_title, @Field("msgTitle") String msgTitle,@Field("msgContent") String msgContent, @Field("extrasParam") String extrasParam);

    //==================================获取招聘载体===========================================
    //根据招聘会UUID获取招聘职位列表
    @GET("recruit/getPostsByExhUUID")
    Call<ZhaopinhuiModel> getPostsByExhUUID(@Query("exhUUID") String exhUUID, @Query("page") int page, @Query("size") int size);

    //==================================数据字典========================================
    //获取所有城市
    @GET("sysCode/getAllCitys")
    @Headers("Cache-Control:public,max-age=3600")
    Call<GetCityModel> getAllCitys();

    //获取字典集合
    @GET("sysCode/getDataDict")
    Call<DataDictionaryModel> getDataDict(@Query("code") String code);

    //==================================搜索大学========================================
    //条件查询学校
    @GET("sysCode/getSysUniversity")
    @Headers("Cache-Control:public,max-age=3000")
    Call<GetUniversityModel> searchUniversity(@Query("uuid") String uuid, @Query("code") String code, @Query("name") String name);

    //城市列表
    @GET("sysCode/getUniversityCitys")
    @Headers("Cache-Control:public,max-age=3000")
    Call<GetUniversityCityModel> getUniversityCitys();

    //注册
    @FormUrlEncoded
    @POST("registerApp")
    Call<RegisterModel> register(@Field("userName") String userName, @Field("phone") String phone, @Field("password") String password, @Field("confirmPwd") String confirmPwd, @Field("clientID") String clientID);

    //注册
    @FormUrlEncoded
    @POST("registerApp")
    Call<RegisterModel> register2(@Field("userName") String userName, @Field("phone") String phone, @Field("clientID") String clientID, @Field("inviterPhone") String inviterPhone);

    /**
     * Password login: the phone argument travels as loginName and the password as passwd, both as
     * form fields, so neither appears in the URL.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> loginInfo(@Field("loginName") String phone, @Field("passwd") String passwd);

    /**
     * Same login path as loginInfo, but the second argument goes out as inputCode and no passwd
     * field is sent.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> loginInfo2(@Field("loginName") String phone, @Field("inputCode") String inputCode);

    /**
     * The cellPhone argument is posted as phone together with code to the checkSMSCode path.
     */
    @FormUrlEncoded
    @POST("checkSMSCode")
    Call<CheckSMSCodeModel> checkSMSCode(@Field("phone") String cellPhone, @Field("code") String code);

    //获取验证代码
    @FormUrlEncoded
    @POST("sendSMS")
    Call<SendSMSCodeModel> sendSMSCode(@Field("phoneNum") String phoneNum, @Field("busType") String busType, @Field("msgContent") String msgContent);

    /**
     * Arguments map by position: the first is sent as phone, the second as newPwd and the third as
     * code.
     */
    @FormUrlEncoded
    @POST("sysAppUser/forgetPwd")
    Call<ForgetPaswModel> forgetPwd(@Field("phone") String phone, @Field("newPwd") String newPwd, @Field("code") String code);

    //查询职位列表
    @GET("busEmploy/getPostListByUUID")
    Call<QuereyCompanyRecruitModel> getPostListByUUID(@Query("uuid") String uuid, @Query("postCode") String postCode);

    //查询职位类型
    @GET("busEmploy/getPostTypeByUUID")
    @Headers("Cache-Control:public,max-age=3000")
    Call<QueryRecruitPositionTypeModel> getPostTypeByUUID(@Query("uuid") String uuid);

    //获取名企列表
    @GET("busEmploy/getPopularCpyList")
    Call<GetHotCompanyModel> getPopularCpyListSzie();

    /**
     * Paged variant of busEmploy/getPopularCpyList. The argument-free getPopularCpyListSzie above
     * sends no page or size at all.
     */
    @GET("busEmploy/getPopularCpyList")
    Call<GetHotCompanyModel> getPopularCpyList(@Query("page") int page, @Query("size") int size);

    /**
     * Adds a city filter to the paged request; a null city yields the same URL as
     * getPopularCpyList(page, size).
     */
    @GET("busEmploy/getPopularCpyList")
    Call<GetHotCompanyModel> getPopularCpyListSzie(@Query("page") int page, @Query("size") int size, @Query("city") String city);

    //获取企业详情
    @GET("busEmploy/getCpyDetail")
    Call<GetCompanyDetailModel> getCpyDetail(@Query("uuid") String uuid, @Query("size") int size);

    /**
     * Sends only type. getOfferPostListSize and getJiuyeTuianList use the same path and add page
     * and size.
     */
    @GET("busEmploy/getOfferPostList")
    Call<GetRecommendPositionModel> getOfferPostList(@Query("type") int type);

    /**
     * For equal arguments this produces exactly the same request as getOfferPostListSize: same
     * path, same three query parameters, same reply model.
     */
    @GET("busEmploy/getOfferPostList")
    Call<GetRecommendPositionModel> getJiuyeTuianList(@Query("type") int type, @Query("page") int page, @Query("size") int size);


    //根据flag查询职位列表
    @GET("busEmploy/getPostsByCondition")
    Call<QueryPositionListModel> getPostsByCondition(@Query("flag") int flag, @Query("page") int page, @Query("size") int size);

    //根据条件查询职位列表
    @GET("busEmploy/getPostsByCondition")
    Call<QueryPositionListModel> getPostsByCondition(@Query("postName") String postName,
                                                     @Query("postType") String postType,
                                                     @Query("workAddress") String workAddress,
                                                     @Query("salary") String salary, @Query("page") int page, @Query("size") int size);
    /**
     * busEmploy/getPostDetail backs three methods. This one and getPostDetail0 send identical
     * uuid, type and size queries and differ only in the reply model. getPostInviteDetail adds
     * inviteUUID and parses into its own model.
     */
    @GET("busEmploy/getPostDetail")
    Call<QueryPositionDetailModel> getPostDetail(@Query("uuid") String uuid, @Query("type") int type, @Query("size") int size);

    /**
     * Request identical to getPostDetail for the same arguments; the reply is parsed into
     * QueryPositionDetailModel2 instead.
     */
    @GET("busEmploy/getPostDetail")
    Call<QueryPositionDetailModel2> getPostDetail0(@Query("uuid") String uuid, @Query("type") int type, @Query("size") int size);

    /**
     * Argument-free form of busEmploy/getMatchPosts; the overload below adds an int flag.
     */
    @GET("busEmploy/getMatchPosts")
    Call<MatchPostModel> getMatchPosts();

    /**
     * Sends flag, which as an int is always present; otherwise matches the argument-free overload
     * above.
     */
    @GET("busEmploy/getMatchPosts")
    Call<MatchPostModel> getMatchPosts(@Query("flag") int flag);


    //查询题目列表
    @GET("busQuestions/getQuestionsList")
    Call<QueryQuestionListModel> getQuestionsList(@Query("oneType") String oneType, @Query("twoType") String twoType,
                                                  @Query("page") int page, @Query("size") int size);          //参数：oneType 一级类别，twoType 二级类别

    //获取所有主题
    @GET("busQuestions/getPlayThemeList")
    Call<PlayThemeListModel> getPlayThemeList();


    //获取子主题列表
    @GET("busQuestions/getSubThemeList")
    Call<PlayChildThemeListModel> getSubThemeList(@Query("oneType") String oneType);


    /**
     * The request carries only the two category codes and no answer data. saveQuesOption is the
     * method here that posts a per-question choice.
     */
    @GET("busQuestions/handInQuesOptions")
    Call<HandleExamModel> handInQuesOptions(@Query("oneType") String oneType, @Query("twoType") String twoType);


    /**
     * Three getInforList overloads share this path and are all int-only, so the argument count
     * alone picks one. For example, getInforList(1) sends isHot=1, getInforList(1, 10) sends
     * page=1&size=10, and getInforList(2, 1, 10) sends type=2&page=1&size=10.
     */
    @GET("busInformation/getInforList")
    Call<QueryInfoTypeListModel> getInforList(@Query("isHot") int isHot);

    /**
     * Paged listing without isHot or type; both page and size are always in the query.
     */
    @GET("busInformation/getInforList")
    Call<QueryInfoTypeListModel> getInforList(@Query("page") int page, @Query("size") int size);
    /**
     * Adds type in front of page and size; all three are ints and always sent.
     */
    @GET("busInformation/getInforList")
    Call<QueryInfoTypeListModel> getInforList(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * Sends size with clientID; a null clientID drops it and leaves only size in the URL.
     */
    @GET("busInformation/getOfferInforList")
    Call<QueryInfoTypeListModel> getOfferInforList(@Query("size") int size, @Query("clientID") String clientID);

    //根据mobile手机号，判断手机是否被注册
    @FormUrlEncoded
    @POST("check")
    Call<CheckPhoneModel> getCheckPhone(@Field("phone") String mobile);

    /**
     * The question argument is sent as quesContent along with flag, page and size. Only
     * quesContent can be omitted, when it is null.
     */
    @GET("busGuide/getGuideQuestions")
    Call<WendaBean> getGuideQuestions(@Query("flag") int flag, @Query("page") int page, @Query("size") int size, @Query("quesContent") String question);

    //查询问题详情
    @GET("busGuide/getGuideQuesInfo")
    Call<WendaDetailBean> getGuideQuesInfo(@Query("quesUUID") String uuid);

    //保存提交的问题
    @FormUrlEncoded
    @POST("busGuide/saveGuidQuestion")
    Call<JsonObject> saveGuidQuestion(@Field("quesContent") String quesContent, @Field("isPublic") int isPublic, @Field("perUUID") String perUUID, @Field("attUUIDS") String attUUIDS);

    //查看面试邀请详情
    @GET("busEmploy/getPostDetail")
    Call<QueryinterviewInviteDetailModel> getPostInviteDetail(@Query("inviteUUID") String inviteUUID, @Query("type") int type, @Query("uuid") String uuid, @Query("size") int size);

    //查看订单列表
    @GET("order/getMyOrderList")
    Call<QueryOrderListModel> getMyOrderList();

    //查看订单列表
    @GET("order/getMyOrderList")
    Call<QueryOrderListModel> getMyOrderList(@Query("orderStatus") int orderStatus);

    /**
     * Posts quesUUID and an int code that is always included in the form.
     */
    @FormUrlEncoded
    @POST("busQuestions/saveQuesOption")
    Call<SubmitSingleAnswerModel> saveQuesOption(@Field("quesUUID") String uuid,
                                                 @Field("code") int code);

    /**
     * Collected-question listing filtered by oneType and twoType; the overload below sends only
     * page and size.
     */
    @GET("busQuestions/getCollectQues")
    Call<GetCollectAnswerListModel> getCollectQues(@Query("oneType") String oneType, @Query("twoType") String twoType, @Query("page") int page, @Query("size") int size);

    /**
     * Unfiltered collected-question listing. Passing null for both categories to the overload
     * above produces the same URL.
     */
    @GET("busQuestions/getCollectQues")
    Call<GetCollectAnswerListModel> getCollectQues(@Query("page") int page, @Query("size") int size);

    //获取浏览题目列表
    @GET("busQuestions/getScanQues")
    Call<GetScanAnswerListModel> getScanQues(@Query("oneType") String oneType, @Query("twoType") String twoType, @Query("page") int page, @Query("size") int size);

    //通过oneType查询排行
    @GET("busQuestions/getOneTypeRank")
    Call<QueryTopPeopleRankModel> getOneTypeRank();

    /**
     * Adds oneType to the argument-free overload above; a null oneType makes both requests
     * identical.
     */
    @GET("busQuestions/getOneTypeRank")
    Call<QueryTopPeopleRankModel> getOneTypeRank(@Query("oneType") String oneType);

    //获取目标列表
    @GET("busTarget/getTargetList")
    Call<GetTargetListModel> getTargetList(@Query("page") int page, @Query("size") int size);

    //目标签到
    @FormUrlEncoded
    @POST("busTarget/saveSign")
    Call<AgreeOrRefuseModel> saveSign(@Field("targetUserUUID") String targetUserUUId);

    //获取用户目标签到信息
    @GET("busTarget/getTargetUserSign")
    Call<QueryTargetUserDetailModel> getTargetUserSign(@Query("targetUserUUID") String targetUUID);

    //获取目标分类
    @GET("busTarget/getTargetClassifys")
    Call<GetTargetClassifyModel> getTargetClassifys();

    //获取目标详情
    @GET("busTarget/getTargetInfo")
    Call<GetTargetDetailModel> getTargetInfo(@Query("claParentCode") String claParentCode);

    //查询签到明细
    @GET("busTarget/getSignDetail")
    Call<GetSignDetailModel> getSignDetail(@Query("targetUserUUID") String targetUUID);

    /**
     * Adds yearMonth to the sign-detail query. The string's format is whatever the caller builds,
     * because this interface passes it through unchanged.
     */
    @GET("busTarget/getSignDetail")
    Call<GetSignDetailModel> getSignDetail(@Query("targetUserUUID") String targetUUID, @Query("yearMonth") String yearMonth);

    /**
     * Every price and field is a String, so the caller formats unitPrice and salePrice itself. The
     * reply is parsed into FreeStudyCourseModel, the same model freeStudyCur uses.
     */
    @FormUrlEncoded
    @POST("order/submitOrder")
    Call<FreeStudyCourseModel> submitOrder(@Field("cpyUUID") String cpyUUID,
                                           @Field("unitPrice") String unitPrice,
                                           @Field("salePrice") String salePrice,
                                           @Field("goodsUUID") String goodsUUID,
                                           @Field("goodsName") String goodsName,
                                           @Field("buyerPhone") String buyerPhone,
                                           @Field("buyerSay") String buyerSay);

    /**
     * isOpen and type are ints, so both always appear in the form; the reply shares
     * ModifyMobileModel with appUserCollect and updAppUserPhone.
     */
    @FormUrlEncoded
    @POST("sysAppUser/msgPushPublicSet")
    Call<ModifyMobileModel> msgPushPublicSet(@Field("isOpen") int isOpen,
                                             @Field("type") int type);

    /**
     * Posts the new phone together with a code, and reads the reply as ModifyMobileModel.
     */
    @FormUrlEncoded
    @POST("sysAppUser/updAppUserPhone")
    Call<ModifyMobileModel> updAppUserPhone(@Field("phone") String phone,
                                            @Field("code") String code);

    //退出登录
    @GET("loginOut")
    Call<UserLoginOutModel> loginOut();


    /**
     * Sends orderUUID and an int status that is always in the form; the reply maps to
     * AgreeOrRefuseModel.
     */
    @FormUrlEncoded
    @POST("order/cancelOrder")
    Call<AgreeOrRefuseModel> cancelOrder(@Field("orderUUID") String orderUUID, @Field("status") int status);



}
