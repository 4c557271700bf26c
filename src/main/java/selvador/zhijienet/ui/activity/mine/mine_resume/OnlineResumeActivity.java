/*
 * Shows and edits the signed-in user's online resume. On every start it fetches the user record,
 * then the full resume, and fills the basic info, education, work, training, project, expected
 * job, self description and attachment sections. Section lists are copied and posted to mHandler,
 * which refills the adapter-backed list fields and notifies their adapters. Taps on the add and
 * edit rows open separate editor activities, gated by the PREVIEW flag and a non-empty phone
 * field, and coming back reloads everything through onStart. The avatar goes camera or album, then
 * crop, then multipart upload; attachments go document picker, ending check, then upload, and they
 * can be opened, downloaded to external storage or deleted.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ResumeAddEduAdapter;
import selvador.zhijienet.adapter.ResumeAddScoreAdapter;
import selvador.zhijienet.adapter.ResumeOptionsAdapter;
import selvador.zhijienet.adapter.ResumeProjectAdapter;
import selvador.zhijienet.adapter.ResumeTrainAdapter;
import selvador.zhijienet.adapter.ResumeWorkAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.model.AppResumePreviewModel;
import selvador.zhijienet.model.AttachmentModel;
import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.model.LoginModel;
import selvador.zhijienet.ui.activity.PermissionsActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.DailScrollview;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.RecycleViewForScrollView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.CropImageUtils;
import selvador.zhijienet.util.GetPathFromUri;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.PubUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.LastDialog;
import selvador.zhijienet.widget.TrueDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineResumeActivity extends BaseActivity {
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 5;
    @BindView(R.id.mine_head_img)
    CircleImageView mMineHeadImg;//用户头像
    @BindView(R.id.mine_head_edit_img)
    ImageView mMineHeadEditImg;//头像换图标
    @BindView(R.id.replace_head_rl)
    RelativeLayout mReplaceHeadRl;
    @BindView(R.id.action_bar_title)
    TextView mActionbarTitle;//中间标题
    @BindView(R.id.action_bar_arrow)
    ImageView mActionbarArrow;//左标题
    @BindView(R.id.ll_edit_basic_info)
    LinearLayout mLlEditBasicInfo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.edu_tv)
    TextView mEduTv;
    @BindView(R.id.job_experience_tv)
    TextView mJobExperienceTv;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.birthday_tv)
    TextView mBirthdayTv;
    @BindView(R.id.apply_job)
    TextView mApplyJob;
    @BindView(R.id.abroad_stduy_tv)
    TextView mAbroadStduyTv;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.add_edu_experience_ll)
    LinearLayout mAddEduExperienceLl;
    @BindView(R.id.auto_lv_edu)
    ListViewForScrollview mAutoLvEdu;
    @BindView(R.id.ll_add_job_experience)
    LinearLayout mLlAddJobExperience;
    @BindView(R.id.auto_lv_job)
    ListViewForScrollview mAutoLvJob;
    @BindView(R.id.ll_add_train)
    LinearLayout mLlAddTrain;
    @BindView(R.id.auto_lv_train)
    ListViewForScrollview mAutoLvTrain;
    @BindView(R.id.ll_add_project)
    LinearLayout mLlAddProject;
    @BindView(R.id.auto_lv_project)
    ListViewForScrollview mAutoLvProject;
    @BindView(R.id.ll_add_hope_job)
    LinearLayout mLlAddHopeJob;
    @BindView(R.id.job_name_tv)
    TextView mJobNameTv;//职位名称
    @BindView(R.id.job_salary_tv)
    TextView mJobSalaryTv;
    @BindView(R.id.tv_xiexian)
    TextView mTvXiexian;
    @BindView(R.id.job_address_tv)
    TextView mJobAddressTv;
    @BindView(R.id.job_type_tv)
    TextView mJobTypeTv;
    @BindView(R.id.ll_will_job_edit)
    LinearLayout mLlWillJobEdit;
    @BindView(R.id.ll_hope_job)
    LinearLayout mLlHopeJob;
    @BindView(R.id.ll_apply_job)
    LinearLayout mLlApplyJob;
    @BindView(R.id.ll_add_self_describle)
    LinearLayout mLlAddSelfDescrible;
    @BindView(R.id.self_describle_tv)
    TextView mSelfDescribleTv;
    @BindView(R.id.ll_self_edit)
    LinearLayout mLlSelfEdit;
    @BindView(R.id.ll_self_desc)
    LinearLayout mLlSelfDesc;
    @BindView(R.id.ll_add_resume_pdf)
    LinearLayout mLlAddResumePdf;
    @BindView(R.id.all_read)
    TextView mAllRead;
    @BindView(R.id.d_scrollview_no_content)
    DailScrollview mDscrollNoContent;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.add_video_img)
    ImageView mAddVideoImg;
    @BindView(R.id.ll_video_resume)
    LinearLayout mLlVideoResume;
    @BindView(R.id.video_img)
    ImageView mVideoImg;
    @BindView(R.id.ll_abroad_stduy)
    LinearLayout mLlAbroadStduy;
    @BindView(R.id.email)
    TextView mEmail;
    @BindView(R.id.auto_lv_option)
    RecycleViewForScrollView mAutoLvOption;

    private File mOutput;
    private Uri mImageUri;
    private static final int TAKE_PHOTO = 4;
    private static final int REQUEST_CODE_PICK_IMAGE = 6;//调用系统相册的请求码
    private Context mContext;
    private String mAppUUID;
    private String mFilePath;
    private String mAttachUUID;
    private String mFileConfig;
    private String photo_image;
    private OnlineResumeActivity activity;
    private ToastUtil mToastUtil;
    private String mUuid;
    private ResumeAddEduAdapter mEduAdapter;
    private ResumeAddScoreAdapter mHonorAdapter;
    private ResumeProjectAdapter mProjectAdapter;
    private ResumeWorkAdapter mWorkAdapter;
    private ResumeTrainAdapter mTrainAdapter;
    private ResumeOptionsAdapter mResumeOptionsAdapter;
    /**
     * Adapter-backed lists: the adapters built in initAdapter hold these same instances, so they
     * are refilled in place with clear and addAll and never reassigned.
     */
    private List<AppResumePreviewModel.EducationsBean> mEduExperienceModel = new ArrayList<>();//教育经历
    private List<AppResumePreviewModel.TrainsBean> mTrainsBeen = new ArrayList<>();//培训经历
    private List<AppResumePreviewModel.SelfHonorBean> mSelfHonorBeen = new ArrayList<>();//自我评分
    /**
     * Starts as an empty bean so the expected-job edit click can read its getters before any data
     * arrives; updateJobWillData replaces it.
     */
    private AppResumePreviewModel.JobWillBean mJobWillBeen = new AppResumePreviewModel.JobWillBean();//期望职位
    private List<AppResumePreviewModel.ProjectsBean> mProjectsBeen = new ArrayList<>();//项目经验
    private List<AppResumePreviewModel.SkillsBean> mSkillsBeen = new ArrayList<>();//技能养成
    /**
     * Attachment entries shown in mAutoLvOption; refilled by updateSelfDescribleData and read by
     * position in the item click and delete handlers.
     */
    private List<AppResumePreviewModel.ResumeInfoBean.OptionsBean> resumeOptionsList = new ArrayList<>();//附件简历

    private List<AppResumePreviewModel.WorksBean> mWorksBeen = new ArrayList<>();//工作经历
    /**
     * Passed as the third constructor argument to the education, project, work and training
     * adapters.
     */
    private int CODE = 2;

    /**
     * Shared by the user-info, resume and upload calls; the delete, download and re-login calls
     * each create their own API instance.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private String DATE = "";
    private String mAppUserUuid;
    /**
     * Resume UUID taken from the user record and sent only to the basic-info editor; the section
     * editors use mUuid, which comes from the resume body.
     */
    private String mResumeUUID;
    /**
     * Set to true once resume info has loaded; together with a non-empty phone field it unlocks
     * preview and every add or edit row except basic info. Nothing here sets it back to false.
     */
    private boolean PREVIEW = false;
    /**
     * Message what value that mHandler reads as a new avatar path to display; it matches case 99
     * there.
     */
    private int PHOTO = 99;//头像
    private HashMap<String, String> positionTypeMap;

    /**
     * Storage and camera permissions checked before avatar changes and attachment picking, and
     * requested through PermissionsActivity.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static int STATUS = 0;

    /**
     * Opens the permission screen for all of PERMISSIONS with request code 101.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, 101, PERMISSIONS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initWidgt, since initWidgt writes to the bound title and
        // action views. The dictionary fetch it starts runs once per creation, not on every start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_resume_frag);
        ButterKnife.bind(this);
        activity = this;
        mContext = this;
        initWidgt();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from any editor screen reloads the user and resume
        // from the server and rebuilds the adapters around the same list fields.
        init();
    }

    private void init() {
        // The user fetch is asynchronous; adapter and click setup below run right away without
        // waiting for its reply.
        initGetData();
        initAdapter();
        initView();
    }

    /**
     * Builds a fresh adapter for each section around the existing list field and attaches it to
     * its view, so a rebuild on each start keeps the data already in the lists.
     */
    private void initAdapter() {
        //AutoListView适配器
        mEduAdapter = new ResumeAddEduAdapter(mEduExperienceModel, OnlineResumeActivity.this, CODE);
        mAutoLvEdu.setAdapter(mEduAdapter);

        mHonorAdapter = new ResumeAddScoreAdapter(mSelfHonorBeen, OnlineResumeActivity.this);

        mProjectAdapter = new ResumeProjectAdapter(mProjectsBeen, OnlineResumeActivity.this, CODE);
        mAutoLvProject.setAdapter(mProjectAdapter);

        mWorkAdapter = new ResumeWorkAdapter(mWorksBeen, OnlineResumeActivity.this, CODE);
        mAutoLvJob.setAdapter(mWorkAdapter);

        mTrainAdapter = new ResumeTrainAdapter(mTrainsBeen, OnlineResumeActivity.this, CODE);
        mAutoLvTrain.setAdapter(mTrainAdapter);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mResumeOptionsAdapter = new ResumeOptionsAdapter(this, resumeOptionsList);
        mAutoLvOption.setLayoutManager(linearLayoutManager);
        mAutoLvOption.setHasFixedSize(true);
        // Nested scrolling is turned off so the attachment list moves with the enclosing scroll
        // view instead of scrolling on its own.
        mAutoLvOption.setNestedScrollingEnabled(false);
        mAutoLvOption.setAdapter(mResumeOptionsAdapter);

        mResumeOptionsAdapter.setOnItemClickLitener(new ResumeOptionsAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picks a viewer by the path's ending. The ending checks run before the http
                // check, so a remote PDF or picture opens in a viewer and only other remote files
                // are downloaded. Example: a URL ending in .docx matches no viewer, contains http,
                // and goes to downLoadFromNet. Only all-lowercase and all-uppercase spellings are
                // listed, so a mixed-case ending such as .Pdf matches neither viewer.
                String filePath = resumeOptionsList.get(position).getFilePath();
                System.out.println("filePath------------->" + filePath);
                if (filePath.endsWith(".pdf") || filePath.endsWith(".PDF")) {
                    //PDF
                    Intent intent = new Intent(OnlineResumeActivity.this.activity, PdfActivity.class);
                    intent.putExtra("pdfUrl", resumeOptionsList.get(position).getFilePath());
                    intent.putExtra("title", resumeOptionsList.get(position).getFileName());
                    startActivity(intent);
                } else if (filePath.endsWith(".jpg") || filePath.endsWith(".JPG") || filePath.endsWith(".jpeg") || filePath.endsWith(".JPEG") ||
                        filePath.endsWith(".png") || filePath.endsWith(".PNG") || filePath.endsWith(".bmp") || filePath.endsWith(".BMP") ||
                        filePath.endsWith(".gif") || filePath.endsWith(".GIF")) {
                    //图片
                    Intent intentPreview = new Intent(OnlineResumeActivity.this.activity, ImagePreviewActivity.class);
                    // The image preview screen takes a list of items and a start index; a one-item
                    // list at index 0 shows just this attachment, with hideBtn passed as true.
                    ImageItem item = new ImageItem();
                    item.setName(resumeOptionsList.get(position).getFileName());
                    item.setPath(resumeOptionsList.get(position).getFilePath());
                    ArrayList<ImageItem> mData = new ArrayList<>();
                    mData.add(item);
                    intentPreview.putExtra("extra_image_items", mData);
                    intentPreview.putExtra("selected_image_position", 0);
                    intentPreview.putExtra("hideBtn", true);
                    startActivity(intentPreview);
                } else if (filePath.contains("http")) {
                    //下载文件
                    downLoadFromNet(filePath);
                } else {
                    // A local path whose ending is not listed above ends here.
                    mToastUtil.ToastTrue(mContext, "不支持的文件类型！");
                }
            }

            @Override
            public void onItemDeleteClick(View view, final int position) {
                // Asks for confirmation first; the server call starts only from the Yes button.
                final LastDialog selfDialog = new LastDialog(OnlineResumeActivity.this.activity);
                selfDialog.show();
                selfDialog.setMessaage("是否删除该简历附件？");

                selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        showLoadingdialog();
                        // Deletes by both the attachment UUID and its stored path, read by
                        // position when Yes is pressed.
                        RetrofitUtil.createHttpApiInstance().qiniuDelFile(resumeOptionsList.get(position).getUUID(), resumeOptionsList.get(position).getFilePath()).enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.isSuccessful()) {
                                    JsonObject jsonObject = response.body();
                                    System.out.println("jsonObject------------->" + jsonObject);
                                    // A 2xx reply still needs success set to true in its JSON. On
                                    // success the whole resume reloads through initData, so the
                                    // attachment list and the add row's visibility are recomputed.
                                    if (jsonObject.get("success").getAsBoolean()) {
                                        selfDialog.dismiss();
                                        mToastUtil.ToastTrue(mContext, "删除成功！");
                                        initData();
                                        dismissLoadingdialog();
                                    } else {
                                        selfDialog.dismiss();
                                        mToastUtil.ToastFalse(mContext, "删除失败！");
                                        dismissLoadingdialog();
                                    }
                                } else {
                                    selfDialog.dismiss();
                                    mToastUtil.ToastFalse(mContext, "删除失败！");
                                    dismissLoadingdialog();
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                mToastUtil.ToastFalse(mContext, "删除失败！");
                                dismissLoadingdialog();
                            }
                        });
                    }
                });

                selfDialog.setNoOnclickListener(new LastDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Maps a remote path to a file in the zhijie folder of external storage, named by
     * PubUtils.getFileName. downLoadFromNet relies on the same path giving the same location to
     * find an earlier download.
     */
    private File getCacheFile(String path) {
        File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhijie/" + PubUtils.getFileName(path));
        System.out.println("缓存文件 ------------> " + cacheFile.toString());
        return cacheFile;
    }

    /**
     * Returns the folder that getCacheFile places files in, so it can be created before a file is
     * written there.
     */
    private File getCacheDir(String path) {
        File cacheFileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhijie/");
        return cacheFileDir;
    }

    private void downLoadFromNet(final String path) {
        File cacheFile = getCacheFile(path);
        // A file already in the cache skips the network and goes straight to the open prompt.
        if (cacheFile.exists()) {
            showFileDownLoadDialog(cacheFile.getPath());
            return;
        }
        RetrofitUtil.createHttpApiInstance().loadPdfFile(path).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                System.out.println("下载文件-->onResponse");
                InputStream is = null;
                // The body is copied in 2048-byte chunks.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                //  储存下载文件的目录
                try {
                    // For a non-2xx response Retrofit's body() is null; the exception that follows
                    // lands in the catch below, which removes the cache file.
                    ResponseBody responseBody = response.body();
                    is = responseBody.byteStream();
                    long total = responseBody.contentLength();

                    File fileDir = getCacheDir(path);
                    // mkdirs creates the zhijie folder and any missing parents before the file is
                    // opened for writing.
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                        System.out.println("创建缓存目录： " + fileDir.toString());
                    }
                    File file = getCacheFile(path);
                    System.out.println("创建缓存文件： " + file.toString());

                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent done, used only for logging: 1024 of 4096 bytes gives 1024 /
                        // 4096 * 100 = 25. If the server sends no length, contentLength is -1 and
                        // the value comes out negative.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        System.out.println("写入缓存文件" + file.getName() + "进度: " + progress);
                    }
                    fos.flush();
                    // 下载完成
                    System.out.println("文件下载成功");
                    // Only a file that was fully written and flushed reaches the open prompt.
                    showFileDownLoadDialog(file.getPath());
                } catch (Exception e) {
                    System.out.println("文件下载异常 = " + e.toString());
                    // An error while writing removes the cache file, so the exists() check at the
                    // top does not later take a partial file for a cached copy.
                    getCacheFile(path).delete();
                } finally {
                    // The two streams are closed in separate try blocks so an error closing one
                    // still lets the other close.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // 下载失败
                System.out.println("文件下载失败");
                // 删除下载失败的文件
                File file = getCacheFile(path);
                if (!file.exists()) {
                    System.out.println("删除下载失败文件");
                    file.delete();
                }
            }
        });
    }

    /**
     * Offers to open a downloaded file in another app; Yes hands the local path to Utils.viewFile
     * through jumpToFile.
     */
    private void showFileDownLoadDialog(final String path) {
        final LastDialog selfDialog = new LastDialog(activity);
        selfDialog.show();
        selfDialog.setMessaage("该附件暂不支持在线查看，是否本地目录打开？");
        selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                selfDialog.dismiss();
                jumpToFile(path);
            }
        });
        selfDialog.setNoOnclickListener(new LastDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
    }

    private void jumpToFile(String filePath) {
        Utils.viewFile(this, filePath);
    }

    private void initWidgt() {
        // The action bar's right-hand text is reused as the preview button; its click handler is
        // set in initView.
        mAllRead.setText("预览");
        mAllRead.setVisibility(View.VISIBLE);
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineResumeActivity.this.finish();
            }
        });
        mActionbarTitle.setText("我的简历");
        Utils.initBlackStatusBar(getWindow());
        mToastUtil = new ToastUtil();
        // Dictionaries load once here, from onCreate, rather than on every start.
        initDicts();
    }

    //简历编辑页选择项所用的字典（存为 code -> name 列表）
    private void initDicts() {
        // Pairs of local storage key and server dictionary code. Example: {edu, XL} requests
        // sysCode/getDataDict?code=XL and stores the parsed list under the key edu.
        String[][] dicts = {{"edu", "XL"}, {"job_year", "GZNX"}, {"apply_job_status", "QZZT"}, {"job_type", "GZXZ"},
                {"leave_office", "LZYY"}, {"arrive_time", "DGSJ"}, {"salary", "MQXZ"}};
        for (final String[] dict : dicts) {
            // One asynchronous request per pair; replies can arrive in any order and each writes
            // only its own key. A failed request stores nothing.
            OKhttpManager.getAsync(RetrofitUtil.BASE_URL + "sysCode/getDataDict?code=" + dict[1], new OKhttpManager.DataCallBack() {
                @Override
                public void requestFailure(okhttp3.Call call, IOException e) {
                }

                @Override
                public void requestSuccess(String result) {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        List<Map<String, String>> list = new ArrayList<>();
                        // Each array element becomes a one-entry map from its code to its name,
                        // and the list keeps the order of the array.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Map<String, String> map = new HashMap<>();
                            map.put(object.getString("code"), object.getString("name"));
                            list.add(map);
                        }
                        // Reached only when every element parsed; a JSONException skips this save
                        // for that key.
                        SPUtil.saveInfo(mContext, dict[0], list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * First step of the load chain: only a 2xx reply with a non-null user goes on to
     * updateUserData and then initData, so if the user fetch fails the resume is not loaded
     * either.
     */
    private void initGetData() {
        mHttpApi.getAppUserInfo().enqueue(new Callback<GetAppUserInfoModel>() {
            @Override
            public void onResponse(Call<GetAppUserInfoModel> call, Response<GetAppUserInfoModel> response) {
                if (response.isSuccessful()) {
                    GetAppUserInfoModel body = response.body();
                    if (body.getAppUser() != null) {
                        // Stored for the basic-info editor before the resume is fetched.
                        mResumeUUID = body.getAppUser().getResumeUUID();
                        updateUserData(body);
                        initData();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAppUserInfoModel> call, Throwable t) {

            }
        });
    }

    /**
     * Keeps the user UUID, head path, attachment UUID and file config that uploadFile later sends
     * with a new avatar, caches the head path under resumeHead, and loads the avatar with a
     * default image on error.
     */
    private void updateUserData(GetAppUserInfoModel body) {
        GetAppUserInfoModel.AppUserBean appUser = body.getAppUser();
        mAppUUID = body.getAppUser().getUuid();
        mFilePath = appUser.getHeadPath();
        mAttachUUID = appUser.getAttachUUID();

        mFileConfig = appUser.getFileConfig();
        SPUtil.put(OnlineResumeActivity.this, "resumeHead", mFilePath);
        //刷新头像
        Glide.with(this)
                .load(body.getAppUser().getHeadPath())
                .error(R.drawable.defaulthead)
                .into(mMineHeadImg);
    }

    /**
     * Fetches the full resume and updates each section. A null section leaves its views as they
     * were, an empty list hides its list, and a non-empty list is shown and posted to mHandler.
     * Also run after an attachment upload or delete to refresh the page.
     */
    private void initData() {
        mHttpApi.getAppResumeView().enqueue(new Callback<AppResumePreviewModel>() {
            @Override
            public void onResponse(Call<AppResumePreviewModel> call, Response<AppResumePreviewModel> response) {
                if (response.isSuccessful()) {
                    AppResumePreviewModel body = response.body();
                    // PREVIEW turns true only when resume info is present and its toString is not
                    // empty.
                    if (body.getResumeInfo() != null) {
                        if (!TextUtils.isEmpty(body.getResumeInfo().toString())) {
                            updateResumeData(body);
                            PREVIEW = true;
                        }
                    } else {//没有简历信息时使用本地保存的默认值
                        // Without server resume info, values saved locally under the original_
                        // keys fill in the name, birth year and sex.
                        String name = SPUtil.getString(OnlineResumeActivity.this, "original_name");
                        String year = SPUtil.getString(OnlineResumeActivity.this, "original_born");
                        int sex = SPUtil.getInt(OnlineResumeActivity.this, "original_sex");
                        if (!TextUtils.isEmpty(name)) {
                            // Names longer than 10 characters are cut to their first 6 plus an
                            // ellipsis: a 12-character name shows 6 characters and ..., while a
                            // name of exactly 10 shows whole.
                            if (name.length() > 10) {
                                mTvName.setText(name.substring(0, 6) + "...");
                            } else {
                                mTvName.setText(name);
                            }
                        }
                        if (!TextUtils.isEmpty(year)) {
                            mBirthdayTv.setText(year);
                        }
                        // Sex codes 1 and 2 pick the two labels; 0 or any other value leaves the
                        // text as it was.
                        if (sex != 0) {
                            if (sex == 1) {
                                mSexTv.setText("男");
                            } else if (sex == 2) {
                                mSexTv.setText("女");
                            }
                        }
                    }
                    if (body.getEducations() != null) {
                        if (body.getEducations().size() != 0) {
                            mAutoLvEdu.setVisibility(View.VISIBLE);
                            updateEduData(body.getEducations());
                        } else {
                            mAutoLvEdu.setVisibility(View.GONE);
                        }
                    }
                    // Self-honor data is copied into its list, but no view visibility changes for
                    // it.
                    if (body.getSelfHonor() != null) {
                        if (body.getSelfHonor().size() != 0) {
                            updateHonorData(body.getSelfHonor());
                        }
                    }
                    if (body.getTrains() != null) {
                        if (body.getTrains().size() != 0) {

                            mAutoLvTrain.setVisibility(View.VISIBLE);
                            updateTrainData(body.getTrains());
                        } else {
                            mAutoLvTrain.setVisibility(View.GONE);
                        }
                    }
                    if (body.getWorks() != null) {
                        if (body.getWorks().size() > 0) {
                            mAutoLvJob.setVisibility(View.VISIBLE);
                            updateJobData(body.getWorks());
                        } else {
                            mAutoLvJob.setVisibility(View.GONE);
                        }
                    }

                    if (body.getProjects() != null) {
                        if (body.getProjects().size() != 0) {
                            mAutoLvProject.setVisibility(View.VISIBLE);
                            updateProjectsData(body.getProjects());
                        } else {
                            mAutoLvProject.setVisibility(View.GONE);
                        }
                    }
                    // The display row and the add row are switched together, so one of them shows
                    // and the other hides.
                    if (body.getJobWill() != null) {
                        updateJobWillData(body.getJobWill());
                        mLlHopeJob.setVisibility(View.VISIBLE);
                        mLlAddHopeJob.setVisibility(View.GONE);
                    } else {
                        mLlAddHopeJob.setVisibility(View.VISIBLE);
                        mLlHopeJob.setVisibility(View.GONE);
                    }

                    // Self description and attachments live inside resume info; without it the
                    // add-description row shows and the attachment views keep their earlier state.
                    if (body.getResumeInfo() != null) {
                        updateSelfDescribleData(body.getResumeInfo());
                    } else {
                        mLlAddSelfDescrible.setVisibility(View.VISIBLE);
                        mLlSelfDesc.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onFailure(Call<AppResumePreviewModel> call, Throwable t) {

            }
        });
    }

    //自我描述及附件简历
    private void updateSelfDescribleData(AppResumePreviewModel.ResumeInfoBean resumeInfo) {
        // Any non-null description shows the text row and hides the add row, even when the text is
        // empty.
        if (resumeInfo.getSelfDesc() != null) {
            mSelfDescribleTv.setText(resumeInfo.getSelfDesc().toString());
            mLlAddSelfDescrible.setVisibility(View.GONE);
            mLlSelfDesc.setVisibility(View.VISIBLE);
        } else {
            mLlAddSelfDescrible.setVisibility(View.VISIBLE);
            mLlSelfDesc.setVisibility(View.GONE);
        }

        if (resumeInfo.getOptions() != null) {
            if (resumeInfo.getOptions().size() > 0) {
                mAutoLvOption.setVisibility(View.VISIBLE);
                // The list is cleared and refilled in place because the adapter holds this same
                // instance.
                resumeOptionsList.clear();
                resumeOptionsList.addAll(resumeInfo.getOptions());
                mResumeOptionsAdapter.notifyDataSetChanged();
                //附件达到9个时不能再添加
                if (resumeInfo.getOptions().size() >= 9) {
                    // The add row hides at 9 or more attachments: with 8 it stays visible, with 9
                    // it hides.
                    mLlAddResumePdf.setVisibility(View.GONE);
                } else {
                    mLlAddResumePdf.setVisibility(View.VISIBLE);
                }
            } else {
                mAutoLvOption.setVisibility(View.GONE);
                mLlAddResumePdf.setVisibility(View.VISIBLE);
            }
        } else {
            mAutoLvOption.setVisibility(View.GONE);
            mLlAddResumePdf.setVisibility(View.VISIBLE);
        }

    }

    //期望职位信息
    private void updateJobWillData(AppResumePreviewModel.JobWillBean jobWill) {
        // Kept as the source of the extras that the edit click in initView sends to the editor.
        mJobWillBeen = jobWill;//编辑用

        // The separator view shows only alongside a city address.
        if (mJobWillBeen.getCityAddress() != null) {
            mTvXiexian.setVisibility(View.VISIBLE);
            mJobAddressTv.setText(mJobWillBeen.getCityAddress());

        } else {
            mTvXiexian.setVisibility(View.GONE);
            mJobAddressTv.setText("");
        }
        mJobNameTv.setText(mJobWillBeen.getWishPost());
        // A real null and the literal text null from the server both fall back to the fixed
        // negotiable-salary label.
        if (mJobWillBeen.getWishSalaryName() != null && !"null".equals(mJobWillBeen.getWishSalaryName())) {
            mJobSalaryTv.setText(mJobWillBeen.getWishSalaryName());
        } else {
            mJobSalaryTv.setText("面议");
        }
        mJobTypeTv.setText(mJobWillBeen.getTypeName());
    }

    //项目经验
    private void updateProjectsData(List<AppResumePreviewModel.ProjectsBean> projects) {
        // Copies the list so the message carries its own snapshot; mHandler then clears
        // mProjectsBeen and adds the copy. The what codes are 1 projects, 2 education, 3 work, 4
        // training, 5 self honor.
        List<AppResumePreviewModel.ProjectsBean> projectsBeen = new ArrayList<>();
        projectsBeen.addAll(projects);
        Message message = mHandler.obtainMessage();
        message.what = 1;
        message.obj = projectsBeen;
        mHandler.sendMessage(message);
    }

    //实习经历
    private void updateJobData(List<AppResumePreviewModel.WorksBean> works) {
        // Posted with what 3, which mHandler routes to mWorksBeen and the work adapter.
        List<AppResumePreviewModel.WorksBean> worksBeen = new ArrayList<>();
        worksBeen.addAll(works);
        Message message = mHandler.obtainMessage();
        message.what = 3;
        message.obj = worksBeen;
        mHandler.sendMessage(message);

    }

    //自我评分
    private void updateHonorData(List<AppResumePreviewModel.SelfHonorBean> selfHonor) {
        // Posted with what 5 to refill mSelfHonorBeen.
        List<AppResumePreviewModel.SelfHonorBean> selfHonorBeen = new ArrayList<>();
        selfHonorBeen.addAll(selfHonor);
        Message message = mHandler.obtainMessage();
        message.what = 5;
        message.obj = selfHonorBeen;
        mHandler.sendMessage(message);
    }

    //培训经历
    private void updateTrainData(List<AppResumePreviewModel.TrainsBean> trains) {
        // Posted with what 4 to refill mTrainsBeen and refresh the training list.
        List<AppResumePreviewModel.TrainsBean> trainsBeen = new ArrayList<>();
        trainsBeen.addAll(trains);
        Message message = mHandler.obtainMessage();
        message.what = 4;
        message.obj = trainsBeen;
        mHandler.sendMessage(message);
    }

    //教育经历

    private void updateEduData(List<AppResumePreviewModel.EducationsBean> educations) {
        List<AppResumePreviewModel.EducationsBean> educationsBeen = new ArrayList<>();
        // A null list posts nothing; a list that fails the date check in mHandler case 2 also
        // leaves the old entries in place.
        if (educations != null) {
            educationsBeen.addAll(educations);
            Message message = mHandler.obtainMessage();
            message.what = 2;
            message.obj = educationsBeen;
            mHandler.sendMessage(message);
        }
    }

    //用户简历基本信息
    private void updateResumeData(AppResumePreviewModel body) {
        // Names longer than 9 characters show their first 8 plus an ellipsis: a 10-character name
        // shows 8 characters and ..., while a 9-character name shows whole. getName must not
        // return null here.
        AppResumePreviewModel.ResumeInfoBean resumeInfo = body.getResumeInfo();
        if (resumeInfo.getName().length() > 9) {
            mTvName.setText(resumeInfo.getName().substring(0, 8) + "...");
        } else {
            mTvName.setText(resumeInfo.getName());
        }
        mTvPhone.setText(resumeInfo.getPhone());
        mTvEmail.setText(resumeInfo.getEmail());
        mSexTv.setText(resumeInfo.getSexName());
        mEduTv.setText(resumeInfo.getEducationName());
        mJobExperienceTv.setText(resumeInfo.getExperienceName());
        mCityTv.setText(resumeInfo.getAddressName());
        mBirthdayTv.setText(resumeInfo.getBirthday());
        mApplyJob.setText(resumeInfo.getJobStatusName());
        mAbroadStduyTv.setText(resumeInfo.getIsAbroadName());
        // This resume UUID is what every section editor receives as resumeUUID and what the
        // attachment upload sends as its link id.
        mUuid = resumeInfo.getUuid();
    }

    private void initView() {
        mLlWillJobEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the expected-job editor in edit mode with flag 2, passing every current
                // field so the editor can prefill it.
                Intent willIntent = new Intent(OnlineResumeActivity.this, ResumeWillJobActivity.class);
                willIntent.putExtra("will_job_flag", 2);
                willIntent.putExtra("position_name", mJobWillBeen.getWishPost());
                willIntent.putExtra("will_job_uuid", mJobWillBeen.getUuid());
                willIntent.putExtra("location", mJobWillBeen.getCityAddress());
                willIntent.putExtra("work_address", mJobWillBeen.getWishAddress());
                willIntent.putExtra("position_type_name", mJobWillBeen.getTypeName());
                willIntent.putExtra("position_type", mJobWillBeen.getType());
                willIntent.putExtra("arrive_time", mJobWillBeen.getArrivalTime());
                willIntent.putExtra("wish_salary", mJobWillBeen.getWishSalary());
                willIntent.putExtra("arrive_time_name", mJobWillBeen.getArrivalTimeName());
                willIntent.putExtra("wish_salary_name", mJobWillBeen.getWishSalaryName());
                willIntent.putExtra("position_trade_code", mJobWillBeen.getWishBigTrade());
                startActivity(willIntent);

            }
        });
        mAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview needs both a loaded resume and a non-empty phone field; otherwise a
                // toast asks the user to complete the basic info first.
                if (PREVIEW && mTvPhone.getText().toString().trim().length() != 0) {
                    Intent intent = new Intent(OnlineResumeActivity.this, ResumePreviewActivity.class);
                    startActivity(intent);
                } else {
                    mToastUtil.ToastFalse(OnlineResumeActivity.this, "请先完善简历基本资料");
                }
            }
        });

    }

    /**
     * Dispatches clicks by view id. Each add and edit row except basic info is gated on PREVIEW
     * and a non-empty phone field. Editors get flag 1 for a new entry and 2 for editing an
     * existing one, as in the two self-description cases.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_edit_basic_info:
                Intent infoIntent = new Intent(this, EditBasicInfoActivity.class);
                // Basic info is editable without the PREVIEW check, so this row is the way in for
                // a user who has no resume yet; it passes the UUID from the user record.
                infoIntent.putExtra("resumeUUID", mResumeUUID);
                startActivity(infoIntent);
                break;
            case R.id.add_edu_experience_ll:
                if (PREVIEW && mTvPhone.getText().toString().trim().length() != 0) {
                    Intent eduIntent = new Intent(this, AddEduExperienceActivity.class);
                    eduIntent.putExtra("resumeUUID", mUuid);
                    eduIntent.putExtra("edu_flag", 1);
                    startActivity(eduIntent);
                } else {
                    mToastUtil.ToastFalse(OnlineResumeActivity.this, "请先完善简历基本资料");
                    return;
                }
                break;
            case R.id.ll_add_job_experience:
                if (PREVIEW && mTvPhone.getText().toString().trim().length() != 0) {
                    Intent jobIntent = new Intent(this, EditJobAndInternActivity.class);
                    jobIntent.putExtra("resumeUUID", mUuid);
                    jobIntent.putExtra("job_and_intern_flag", 1);
                    startActivity(jobIntent);
                } else {
                    mToastUtil.ToastFalse(OnlineResumeActivity.this, "请先完善简历基本资料");
                    return;
                }
                break;
            case R.id.ll_add_train:
                if (PREVIEW && mTvPhone.getText().toString().trim().length() != 0) {
                    Intent train = new Intent(this, AddResumeTrainActivity.class);
                    train.putExtra("resumeUUID", mUuid);
                    train.putExtra("train_flag", 1);
                    startActivity(train);
                } else {
                    mToastUtil.ToastFalse(OnlineResumeActivity.this, "请先完善简历基本资料");
                    return;
                }
                break;
            case R.id.ll_add_project:
                if (PREVIEW && mTvPhone.getText().toString().trim().length() != 0) {
                    Intent proIntent = new Intent(this, AddResumeProjectActivity.class);
                    proIntent.putExtra("resumeUUID", mUuid);
                    proIntent.putExtra("project_flag", 1);
                    startActivity(proIntent);
                } else {
                    mToastUtil.ToastFalse(OnlineResumeActivity.this, "请先完善简历基本资料");
                    return;
                }
                break;
            case R.id.ll_add_hope_job:
                if (PREVIEW && mTvPhone.getText().toString().trim().length() != 0) {
                    // Adding an expected job also checks that the resume UUID is not empty.
                    if (!TextUtils.isEmpty(mUuid)) {
                        Intent willIntent = new Intent(this, ResumeWillJobActivity.class);
                        willIntent.putExtra("resumeUUID", mUuid);
                        willIntent.putExtra("will_job_flag", 1);
                        startActivity(willIntent);
                    } else {
                        mToastUtil.ToastFalse(this, "请先完善简历基本资料");
                    }

                } else {
                    mToastUtil.ToastFalse(this, "请先完善简历基本资料");
                    return;
                }
                break;
            case R.id.ll_add_self_describle:
                if (PREVIEW && mTvPhone.getText().toString().trim().length() != 0) {
                    Intent selfIntent = new Intent(this, AddSelfDescActivity.class);
                    selfIntent.putExtra("resumeUUID", mUuid);
                    selfIntent.putExtra("self_desc_flag", 1);
                    startActivity(selfIntent);
                } else {
                    mToastUtil.ToastFalse(OnlineResumeActivity.this, "请先完善简历基本资料");
                    return;
                }
                break;
            case R.id.ll_self_edit:
                if (PREVIEW && mTvPhone.getText().toString().trim().length() != 0) {
                    // The current description text goes along so the editor opens prefilled.
                    String content = mSelfDescribleTv.getText().toString();
                    Intent descIntent = new Intent(this, AddSelfDescActivity.class);
                    descIntent.putExtra("self_desc", content);
                    descIntent.putExtra("resumeUUID", mUuid);
                    descIntent.putExtra("self_desc_flag", 2);
                    startActivity(descIntent);
                } else {
                    mToastUtil.ToastFalse(OnlineResumeActivity.this, "请先完善简历基本资料");
                    return;
                }
                break;

            case R.id.replace_head_rl:
                // Without all of PERMISSIONS a confirm dialog explains the need first; its OK
                // button checks again with checkFilePermissions and then either requests them or
                // opens the avatar chooser.
                if (!PermissionsCheckerHelper.getInstance().havePermissions(this, PERMISSIONS)) {

                    new TrueDialog.Builder(this)
                            .setMessage("更换头像需要获取读写权限,是否授权?")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            // 没有过授权则申请,有授权则选择头像
                                            if (!PermissionsCheckerHelper.getInstance().checkFilePermissions(OnlineResumeActivity.this, OnlineResumeActivity.PERMISSIONS)) {
                                                startPermissionsActivity();
                                            } else {
                                                showHeadDialog();
                                            }
                                        }
                                    }
                            )
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }
                            )
                            .create()
                            .show();
                } else {
                    showHeadDialog();
                }
                break;

            case R.id.ll_add_resume_pdf:
                // With permissions, the system document picker opens with request code 9527, which
                // onActivityResult handles. If no app can take the picker intent, the exception is
                // swallowed and nothing happens.
                if (PermissionsCheckerHelper.getInstance().havePermissions(this, PERMISSIONS)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        // EXTRA_MIME_TYPES needs API 19 or later; below that the picker offers any
                        // type and only the ending check in onActivityResult filters the choice.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // 筛选word，pdf类型的文件
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        }
                        startActivityForResult(intent, 9527);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    showLastDialog();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Word doc, Word docx and PDF types offered to the document picker; the check in
     * onActivityResult also accepts several picture endings that this filter does not list.
     */
    String[] mimeTypes = {
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/pdf"
    };

    /**
     * MIME strings for office formats; XLS holds two types separated by a space rather than a
     * single type.
     */
    public class MimeType {
        public static final String XLS = "application/vnd.ms-excel application/x-excel";//XLS格式
        public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";//XLSX格式
        public static final String PPT = "application/vnd.ms-powerpoint";//PPT格式
        public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";//PPTX格式
        public static final String DOC = "application/msword";//DOC格式
        public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";//DOCX格式
        public static final String PDF = "application/pdf";//PDF格式
    }

    /**
     * Bottom dialog with camera, album and cancel buttons; the camera and album buttons start
     * their action and then dismiss the dialog.
     */
    private void showHeadDialog() {
        View picView = LayoutInflater.from(this).inflate(R.layout.head_pictrue_popwindow, null);
        final Dialog dialog = new Dialog(this, R.style.customDialog);
        picView.findViewById(R.id.open_camera_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
                dialog.dismiss();
            }
        });
        picView.findViewById(R.id.choose_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePic();
                dialog.dismiss();

            }
        });
        picView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(picView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // 底部显示，宽度满屏
        window.setGravity(Gravity.BOTTOM);
        // The width is set on the window's own attributes object and then applied again with
        // setAttributes so MATCH_PARENT takes effect.
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setAttributes(wl);
        dialog.show();
    }

    /**
     * Explains why camera and album access is needed; Yes dismisses the dialog and opens the
     * permission screen.
     */
    private void showLastDialog() {
        final LastDialog selfDialog = new LastDialog(activity);
        selfDialog.show();
        WindowManager.LayoutParams lp = selfDialog.getWindow().getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;    //此行必须
        lp.dimAmount = 0.5f;    //透明程度,必须要设置flags，才有效果
        //设置显示对话框宽高
        WindowManager m = selfDialog.getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        // Dialog width is 90 percent of the display width: on a 1080-pixel-wide screen, 1080 * 0.9
        // = 972 pixels.
        lp.width = (int) (d.getWidth() * 0.9);
        selfDialog.getWindow().setAttributes(lp);
        selfDialog.setMessaage("修改头像需要获取手机相册以及照相机功能，是否同意获取？");

        selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                selfDialog.dismiss();
                startPermissionsActivity();
            }
        });
        selfDialog.setNoOnclickListener(new LastDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
    }


    /**
     * Uploads a resume attachment: the type part is the file ending such as .pdf, the genre is
     * resumeAttach and the link id is the resume UUID mUuid. Config, path and attachment UUID are
     * sent as empty strings. A reply with success set reloads the resume so the new entry appears.
     */
    private void uploadResumeFile(File output, String type) {

        if (TextUtils.isEmpty(mFileConfig)) {
            mFileConfig = "";
        }
        if (TextUtils.isEmpty(mAttachUUID) || mAttachUUID == null) {
            mAttachUUID = "";
        }
        RequestBody attType = RequestBody.create(MediaType.parse("multipart/form-data"), type);

        String attachGenre = "resumeAttach";
        RequestBody attGenre = RequestBody.create(MediaType.parse("multipart/form-data"), attachGenre);
        // Without a loaded resume UUID nothing is sent; the two fields set above keep their
        // empty-string values.
        if (TextUtils.isEmpty(mUuid)) {
            mToastUtil.ToastFalse(activity, "请先完善简历基本资料");
            return;
        }
        RequestBody Linkuuid = RequestBody.create(MediaType.parse("multipart/form-data"), mUuid);
        String config = "";
        RequestBody fileConfig = RequestBody.create(MediaType.parse("multipart/form-data"), config);
        RequestBody filePath = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody attachUUID = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), output);
        MultipartBody.Part data = MultipartBody.Part.createFormData("file", output.getName(), file);


        mHttpApi.upload(data, attType, attGenre, Linkuuid, fileConfig, filePath, attachUUID).enqueue(new Callback<AttachmentModel>() {
            @Override
            public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                if (response.isSuccessful()) {
                    AttachmentModel body = response.body();
                    if (body.isSuccess()) {
                        mToastUtil.ToastTrue(activity, "上传成功");
                        initData();

                    } else {
                        // A 2xx reply with success false shows a failure toast; a non-2xx reply or
                        // a network failure shows nothing.
                        mToastUtil.ToastFalse(activity, "上传失败\n请重新选择图片");
                    }
                }
            }

            @Override
            public void onFailure(Call<AttachmentModel> call, Throwable t) {

            }
        });

    }

    /**
     * On API 23 and above the album opens only after checkFilePermissions passes; otherwise the
     * permission screen opens and the album stays closed for this call.
     */
    private void choosePic() {
        //由于6.0以后权限的获取需要手动获取，因此在打开相册或照相机之前要获取读写权限，否则会报异常。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 没有过授权则申请,有授权则打开相册
            if (!PermissionsCheckerHelper.getInstance().checkFilePermissions(this, PERMISSIONS)) {
                startPermissionsActivity();
            } else {
                CropImageUtils.getInstance().openAlbum(this);
            }
        } else {
            CropImageUtils.getInstance().openAlbum(this);
        }
    }

    /**
     * Same permission gate as choosePic, ending in the camera instead of the album.
     */
    private void takePhoto() {
        //由于6.0以后权限的获取需要手动获取，因此在打开相册或照相机之前要获取读写权限，否则会报异常。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 没有过授权则申请,有授权则打开相机
            if (!PermissionsCheckerHelper.getInstance().checkFilePermissions(this, PERMISSIONS)) {
                startPermissionsActivity();
            } else {
                CropImageUtils.getInstance().takePhoto(this);
            }
        } else {
            CropImageUtils.getInstance().takePhoto(this);
        }
    }

    /**
     * Request code 100 goes to AndPermission with this activity as the callback target. For 101,
     * success opens the camera, and a permission denied for good brings up AndPermission's
     * settings dialog with request code 101. Case 101 runs on into default, which only breaks, and
     * super is called for every code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 按第三方库申请授权
            case 100:
                AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
                break;
            case 101:
                AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        CropImageUtils.getInstance().takePhoto(OnlineResumeActivity.this);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(OnlineResumeActivity.this, deniedPermissions)) {
                            // 这个对话框可以自定义，下面的对话框是AndPermission帮我们弹的。
                            AndPermission.defaultSettingDialog(OnlineResumeActivity.this, 101)
                                    .setTitle(getString(R.string.permission_request_error))
                                    .setMessage(getString(R.string.permission_avatar))
                                    .setNegativeButton(getString(R.string.cancel_value), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                });
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Uploads a new avatar as type .jpg, genre appHead, linked to the user UUID, together with the
     * stored head path, file config and attachment UUID, each turned into an empty string when
     * null or empty. mAppUUID must already be set by updateUserData.
     */
    private void uploadFile(File output) {

        if (TextUtils.isEmpty(mFileConfig)) {
            mFileConfig = "";
        }
        if (TextUtils.isEmpty(mFilePath) || mFilePath == null) {
            mFilePath = "";
        }
        if (TextUtils.isEmpty(mAttachUUID) || mAttachUUID == null) {
            mAttachUUID = "";
        }

        String stype = ".jpg";
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), stype);

        String attachGenre = "appHead";
        RequestBody head = RequestBody.create(MediaType.parse("multipart/form-data"), attachGenre);
        RequestBody Linkuuid = RequestBody.create(MediaType.parse("multipart/form-data"), mAppUUID);
        RequestBody fileConfig = RequestBody.create(MediaType.parse("multipart/form-data"), mFileConfig);
        RequestBody filePath = RequestBody.create(MediaType.parse("multipart/form-data"), mFilePath);
        RequestBody attachUUID = RequestBody.create(MediaType.parse("multipart/form-data"), mAttachUUID);
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), output);
        MultipartBody.Part data = MultipartBody.Part.createFormData("file", output.getName(), file);


        mHttpApi.upload(data, type, head, Linkuuid, fileConfig, filePath, attachUUID).enqueue(new Callback<AttachmentModel>() {
            @Override
            public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {

                if (response.isSuccessful()) {
                    AttachmentModel body = response.body();
                    if (body.isSuccess()) {
                        mToastUtil.ToastTrue(OnlineResumeActivity.this, "上传成功");
                        // The returned path goes through mHandler as message PHOTO and replaces
                        // the locally previewed image.
                        Message message = mHandler.obtainMessage();
                        message.what = PHOTO;
                        message.obj = body.getFilePath();
                        mHandler.sendMessage(message);
                        System.out.println("body.getFilePath()------->" + body.getFilePath());
                        // Logs in again with the phone and password stored in SPUtil; on success
                        // it posts an UPDATE_RESUME_REFRESH_DATA event for other screens and
                        // fetches the user record again, so the stored head path, config and
                        // attachment UUID match the server.
                        RetrofitUtil.createHttpApiInstance().loginInfo(SPUtil.getString(activity, "phone"), SPUtil.getString(activity, "password")).enqueue(new Callback<LoginModel>() {
                            @Override
                            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                                if (response.isSuccessful()) {
                                    LoginModel body = response.body();
                                    if (body.isState()) {
                                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_RESUME_REFRESH_DATA, ""));
                                        initAppUserInfo();

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginModel> call, Throwable t) {

                            }
                        });

                    } else {
                        mToastUtil.ToastFalse(OnlineResumeActivity.this, "上传失败请重新选择图片");
                    }
                }
            }

            @Override
            public void onFailure(Call<AttachmentModel> call, Throwable t) {
                System.out.println("onFailure----------->" + t.toString());
            }
        });

    }

    //获取最新数据
    private void initAppUserInfo() {
        // Refreshes only the user fields and the avatar; the resume itself is not reloaded.
        mHttpApi.getAppUserInfo().enqueue(new Callback<GetAppUserInfoModel>() {
            @Override
            public void onResponse(Call<GetAppUserInfoModel> call, Response<GetAppUserInfoModel> response) {
                if (response.isSuccessful()) {
                    GetAppUserInfoModel body = response.body();
                    updateUserData(body);
                }
            }

            @Override
            public void onFailure(Call<GetAppUserInfoModel> call, Throwable t) {

            }
        });
    }

    /**
     * Handles the document picker (9527) and the three avatar steps. For 9527 the content URI is
     * turned into a file path, and the ending after its last dot decides whether the file is
     * uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        switch (requestCode) {
            case 9527:
                try {
                    // A cancelled pick or missing data gives a null result and leads to the format
                    // toast.
                    Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                    System.out.println("result----------------->" + result);
                    if (result != null) {
                        GetPathFromUri.getInstance();
                        path = GetPathFromUri.getPath(this, result);
                        System.out.println("path-----111------------>" + path);
                        // Takes everything from the last dot on: /sdcard/cv.docx gives .docx. A
                        // path with no dot makes lastIndexOf return -1 and substring throw, and a
                        // null path throws as well; the catch turns both into the format toast.
                        String pathEnd = path.substring(path.lastIndexOf("."), path.length());
                        System.out.println("pathEnd----------------->" + pathEnd);
                        // Matching is exact and case-sensitive against these spellings, and .pdf
                        // is listed only in lowercase.
                        if (pathEnd.equals(".DOC") || pathEnd.equals(".doc") || pathEnd.equals(".DOCX") || pathEnd.equals(".docx") || pathEnd.equals(".pdf") ||
                                pathEnd.equals(".jpg") || pathEnd.equals(".JPG") || pathEnd.equals(".jpeg") || pathEnd.equals(".JPEG") ||
                                pathEnd.equals(".png") || pathEnd.equals(".PNG") || pathEnd.equals(".bmp") || pathEnd.equals(".BMP")) {
                            File file = new File(path);
                            uploadResumeFile(file, pathEnd);
                        } else {
                            mToastUtil.ToastFalse(OnlineResumeActivity.this, "请上传WORD`PDF`JPG`PNG`BMP格式文件");
                        }
                    } else {
                        mToastUtil.ToastFalse(OnlineResumeActivity.this, "请上传WORD`PDF`JPG`PNG`BMP格式文件");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mToastUtil.ToastFalse(OnlineResumeActivity.this, "请上传WORD`PDF`JPG`PNG`BMP格式文件");
                }

                break;
            // 相册、拍照、裁剪的返回结果
            case CropImageUtils.REQUEST_TAKE_PHOTO:
            case CropImageUtils.REQUEST_OPEN_ALBUM:
            case CropImageUtils.REQUEST_CROP:
                // CropImageUtils reports which step finished: a camera photo or an album pick goes
                // on to cropping, and only the cropped result is shown and uploaded.
                CropImageUtils.getInstance().onActivityResult(activity, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                    @Override
                    public void takePhotoFinish(String path) {
                        CropImageUtils.getInstance().cropPicture(activity, path);
                    }

                    @Override
                    public void selectPictureFinish(String path) {
                        CropImageUtils.getInstance().cropPicture(activity, path);
                    }

                    @Override
                    public void cropPictureFinish(String path) {
                        // resultCode is the one passed to this onActivityResult call; a cancelled
                        // crop stops here without changing the avatar.
                        if (resultCode != Activity.RESULT_OK) {
                            return;
                        }
                        // The cropped local file shows at once, before the upload confirms it.
                        Glide.with(activity)
                                .load(path)
                                .error(R.drawable.defaulthead)
                                .into(mMineHeadImg);
                        File file = new File(path);
                        uploadFile(file);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Applies the section data posted by the update methods. The handler is built with the
     * no-argument constructor while the activity is created on the main thread, so messages are
     * handled there, where touching the views and adapters is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<AppResumePreviewModel.ProjectsBean> projectsBeen = (List<AppResumePreviewModel.ProjectsBean>) msg.obj;
                    mProjectsBeen.clear();
                    mProjectsBeen.addAll(projectsBeen);
                    mProjectAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    List<AppResumePreviewModel.EducationsBean> educationsBeen = (List<AppResumePreviewModel.EducationsBean>) msg.obj;
                    // Education is replaced only when the list is non-empty and its first entry
                    // has both an enrol date and a leave date; otherwise the list on screen stays
                    // as it was. Later entries are not checked.
                    if (educationsBeen.size() > 0 && educationsBeen.get(0).getLeaveDate() != null && !"".equals(educationsBeen.get(0).getLeaveDate()) &&
                            educationsBeen.get(0).getEnrolDate() != null && !"".equals(educationsBeen.get(0).getEnrolDate())) {
                        mEduExperienceModel.clear();
                        mEduExperienceModel.addAll(educationsBeen);
                        mEduAdapter.notifyDataSetChanged();
                    }

                    break;
                case 3:
                    List<AppResumePreviewModel.WorksBean> worksBeen = (List<AppResumePreviewModel.WorksBean>) msg.obj;
                    mWorksBeen.clear();
                    mWorksBeen.addAll(worksBeen);
                    mWorkAdapter.notifyDataSetChanged();

                    break;
                case 4:
                    List<AppResumePreviewModel.TrainsBean> trainsBeen = (List<AppResumePreviewModel.TrainsBean>) msg.obj;
                    mTrainsBeen.clear();
                    mTrainsBeen.addAll(trainsBeen);
                    mTrainAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    List<AppResumePreviewModel.SelfHonorBean> selfHonorBeen = (List<AppResumePreviewModel.SelfHonorBean>) msg.obj;
                    mSelfHonorBeen.clear();
                    mSelfHonorBeen.addAll(selfHonorBeen);
                    mHonorAdapter.notifyDataSetChanged();
                    break;
                // Value of PHOTO; the message object is the uploaded avatar's path.
                case 99:
                    String path = (String) msg.obj;
                    Glide.with(OnlineResumeActivity.this)
                            .load(path)
                            .error(R.drawable.defaulthead)
                            .into(mMineHeadImg);
                    break;

            }
        }
    };
}
