/*
 * Shows a read-only preview of the user's resume. onCreate binds the views, starts one
 * asynchronous request for the whole resume, builds the list adapters and wires the back arrow.
 * When the response arrives, initData hands each section of the body to a setter that either fills
 * the header fields or refills a backing list and notifies its adapter, then switches each section
 * between its list and its empty-state text. Tapping an attachment opens PDFs in PdfActivity and
 * images in the image picker's preview; other http paths are downloaded into a folder on external
 * storage, and a dialog then offers to open the local copy.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ResumeAddEduAdapter;
import selvador.zhijienet.adapter.ResumeOptionsOnlyShowAdapter;
import selvador.zhijienet.adapter.ResumeProjectAdapter;
import selvador.zhijienet.adapter.ResumeTrainAdapter;
import selvador.zhijienet.adapter.ResumeWorkAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.AppResumePreviewModel;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.ui.view.MarqueeTextView;
import selvador.zhijienet.ui.view.RecycleViewForScrollView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.DateUtils;
import selvador.zhijienet.util.PubUtils;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.LastDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state belongs to the instance and is filled once, by the single request that onCreate
 * starts.
 */
public class ResumePreviewActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate injects these view fields, so they stay null until that call,
     * and every method here that touches a view relies on it having run.
     */
    @BindView(R.id.mActionbarArrow)
    ImageView mActionbarArrow;
    @BindView(R.id.mActionbarTitle)
    TextView mActionbarTitle;
    @BindView(R.id.mMineHeadImg)
    ImageView mMineHeadImg;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mTvUniversity)
    MarqueeTextView mTvUniversity;
    @BindView(R.id.mSexImg)
    ImageView mSexImg;
    @BindView(R.id.mAgeTv)
    TextView mAgeTv;
    @BindView(R.id.mCityLocationTv)
    TextView mCityLocationTv;
    @BindView(R.id.mJobExperienceTv)
    TextView mJobExperienceTv;
    @BindView(R.id.mPhoneTv)
    TextView mPhoneTv;
    @BindView(R.id.mTvEmail)
    TextView mTvEmail;
    @BindView(R.id.mIvEmail)
    ImageView mIvEmail;
    @BindView(R.id.mSelfExpressionTv)
    TextView mSelfExpressionTv;
    @BindView(R.id.mSelfDescTv)
    TextView mSelfDescTv;
    @BindView(R.id.mLlTrain)
    LinearLayout mLlTrain;
    @BindView(R.id.mTvHasTrain)
    TextView mTrainExperienceTv;
    @BindView(R.id.mLlEdu)
    LinearLayout mLlEdu;
    @BindView(R.id.mTvEduExperience)
    TextView mEduExperienceTv;
    @BindView(R.id.mLlProject)
    LinearLayout mLlProject;
    @BindView(R.id.mTvHasProject)
    TextView mProjectExperienceTv;
    @BindView(R.id.mLlJobExperience)
    LinearLayout mLlJobExperience;
    @BindView(R.id.mTvHasJob)
    TextView mWorkExperienceTv;
    @BindView(R.id.mLlHopeJob)
    LinearLayout mLlHopeJob;
    @BindView(R.id.mPositionNameTv)
    TextView mPositionNameTv;
    @BindView(R.id.mPositionTypeTv)
    TextView mPositionTypeTv;
    @BindView(R.id.mSalaryTv)
    TextView mSalaryTv;
    @BindView(R.id.mTvXiexian)
    TextView mTvXiexian;
    @BindView(R.id.mWorkAddressTv)
    TextView mWorkAddressTv;

    @BindView(R.id.mLlSelfDescrible)
    LinearLayout mLlSelfDescrible;
    @BindView(R.id.mLlTrainExperience)
    ListViewForScrollview mLvForTrain;
    @BindView(R.id.mLlEduExperience)
    ListViewForScrollview mLvForEdu;
    @BindView(R.id.mLlProjectExperience)
    ListViewForScrollview mLvForProject;
    @BindView(R.id.mLlJobExperienceData)
    ListViewForScrollview mLvForJob;
    @BindView(R.id.mLlWillJob)
    LinearLayout mLlWillJob;
    @BindView(R.id.mTvHasWillJob)
    TextView mWillJobTv;

    @BindView(R.id.mLlResumePdf)
    LinearLayout mLlResumePdf;
    @BindView(R.id.mAutoLvOption)
    RecycleViewForScrollView mAutoLvOption;


    /**
     * Kept so the anonymous listeners and callbacks can pass the activity as a Context; it is
     * assigned in onCreate before any of them is created.
     */
    private ResumePreviewActivity mActivity;

    private ToastUtil mToastUtil;
    /**
     * Used by initData. downLoadFromNet builds its own local instance instead of this one.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Backing lists passed to the adapters in initAdapter. The set*Data methods fill these same
     * list objects and then call notifyDataSetChanged on the matching adapter.
     */
    private List<AppResumePreviewModel.TrainsBean> mTrainsBeen = new ArrayList<>();
    private List<AppResumePreviewModel.EducationsBean> mEducationsBeen = new ArrayList<>();
    private List<AppResumePreviewModel.ProjectsBean> mProjectsBeen = new ArrayList<>();
    private List<AppResumePreviewModel.WorksBean> mWorksBeen = new ArrayList<>();
    /**
     * Attachment entries shown in mAutoLvOption. The click listener indexes this list by adapter
     * position, so it must hold exactly what the adapter displays.
     */
    private List<AppResumePreviewModel.ResumeInfoBean.OptionsBean> resumeOptionsList = new ArrayList<>();
    private ResumeOptionsOnlyShowAdapter mResumeOptionsAdapter;
    private ResumeTrainAdapter mTrainAdapter;
    private ResumeAddEduAdapter mEduAdapter;
    private ResumeProjectAdapter mProjectAdapter;
    private ResumeWorkAdapter mWorkAdapter;

    /**
     * Header copies of the first education entry, written only by setEduData.
     */
    private String mSchoolName;
    private String mMajor;
    private String mEducationName;
    /**
     * Passed unchanged to all four experience adapters; what it selects is decided inside those
     * adapters.
     */
    private int CODE = 1;
    private String uuid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_preview_frag);
        // This must come before the init calls, because they dereference the bound views.
        ButterKnife.bind(this);
        mActivity = this;
        initWidget();
        // The request is only enqueued here. Retrofit on Android delivers its callback later on
        // the main thread, so it runs after initAdapter has created the adapters that the setters
        // notify.
        initData();
        initAdapter();
        initView();
    }


    private void initWidget() {
        Utils.initBlackStatusBar(getWindow());
        mToastUtil = new ToastUtil();
    }

    /**
     * Each list adapter receives the activity's own backing list, so later clear and addAll calls
     * on those lists are what the adapter redraws after notifyDataSetChanged.
     */
    private void initAdapter() {
        mTrainAdapter = new ResumeTrainAdapter(mTrainsBeen, this, CODE);
        mLvForTrain.setAdapter(mTrainAdapter);
        mEduAdapter = new ResumeAddEduAdapter(mEducationsBeen, this, CODE);
        mLvForEdu.setAdapter(mEduAdapter);
        mProjectAdapter = new ResumeProjectAdapter(mProjectsBeen, this, CODE);
        mLvForProject.setAdapter(mProjectAdapter);
        mWorkAdapter = new ResumeWorkAdapter(mWorksBeen, this, CODE);
        mLvForJob.setAdapter(mWorkAdapter);

        // The attachment list uses a vertical LinearLayoutManager, a fixed size and no nested
        // scrolling inside the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mResumeOptionsAdapter = new ResumeOptionsOnlyShowAdapter(this, resumeOptionsList);

        mAutoLvOption.setLayoutManager(linearLayoutManager);
        mAutoLvOption.setHasFixedSize(true);
        mAutoLvOption.setNestedScrollingEnabled(false);
        mAutoLvOption.setAdapter(mResumeOptionsAdapter);
        mResumeOptionsAdapter.setOnItemClickLitener(new ResumeOptionsOnlyShowAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The extension test is case-sensitive and matches only all-lower or all-upper
                // suffixes. For example, a path ending in .Pdf skips both viewer branches and is
                // only downloaded if it contains http.
                String filePath = resumeOptionsList.get(position).getFilePath();
                System.out.println("filePath------------->" + filePath);
                if (filePath.endsWith(".pdf") || filePath.endsWith(".PDF")) {//pdf文件
                    Intent intent = new Intent(mActivity, PdfActivity.class);
                    intent.putExtra("pdfUrl", resumeOptionsList.get(position).getFilePath());
                    intent.putExtra("title", resumeOptionsList.get(position).getFileName());
                    startActivity(intent);
                } else if (filePath.endsWith(".jpg") || filePath.endsWith(".JPG") || filePath.endsWith(".jpeg") ||
                        filePath.endsWith(".JPEG") || filePath.endsWith(".png") || filePath.endsWith(".PNG") ||
                        filePath.endsWith(".bmp") || filePath.endsWith(".BMP") || filePath.endsWith(".gif") ||
                        filePath.endsWith(".GIF")) {
                    // The preview receives a one-item list with position 0 selected and the
                    // hideBtn extra set to true.
                    Intent intentPreview = new Intent(mActivity, ImagePreviewActivity.class);
                    ImageItem item = new ImageItem();
                    item.setName(resumeOptionsList.get(position).getFileName());
                    item.setPath(resumeOptionsList.get(position).getFilePath());
                    ArrayList<ImageItem> mData = new ArrayList<>();
                    mData.add(item);
                    intentPreview.putExtra("extra_image_items", mData);
                    intentPreview.putExtra("selected_image_position", 0);
                    intentPreview.putExtra("hideBtn", true);
                    startActivity(intentPreview);
                } else {
                    // A path that is neither a PDF nor an image is fetched only when it contains
                    // http; any other path only shows an unsupported-file-type toast.
                    if (filePath.contains("http")) {
                        System.out.println("filePath----------->" + filePath);
                        downLoadFromNet(filePath);
                    } else {
                        mToastUtil.ToastTrue(mActivity, "不支持的文件类型！");
                    }
                }
            }

        });
    }

    /**
     * The existence of the cache file is the only cache test. If a file for this URL is already on
     * external storage, the dialog opens at once and no request is sent.
     */
    private void downLoadFromNet(final String path) {
        File cacheFile = getCacheFile(path);
        if (cacheFile.exists()) {
            showFileDownLoadDialog(cacheFile.getPath());
        } else {
            HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
            Call<ResponseBody> call = mHttpApi.loadPdfFile(path);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    System.out.println("下载文件-->");
                    InputStream is = null;
                    // Copies the body to disk in 2048-byte chunks. Progress is only printed,
                    // computed as sum / total * 100; for example, a 10240-byte body reaches 100
                    // after five full reads.
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        // Retrofit's body() is null for an unsuccessful response, so the next line
                        // then throws and the catch branch runs.
                        ResponseBody responseBody = response.body();
                        is = responseBody.byteStream();
                        long total = responseBody.contentLength();
                        File dir = getCacheDir(path);
                        // The folder is created first because FileOutputStream does not create
                        // missing parent directories.
                        if (!dir.exists()) {
                            dir.mkdirs();//创建缓存目录
                            System.out.println("创建缓存目录： " + dir.toString());
                        }
                        File file = getCacheFile(path);
                        System.out.println("创建缓存文件： " + file.toString());
                        if (!file.exists()) {
                            boolean created = file.createNewFile();
                            System.out.println("mkdir----------->" + created);
                        }
                        // Opening the stream without append mode truncates any existing file, so a
                        // repeated download overwrites the file instead of appending to it.
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            int progress = (int) (sum * 1.0f / total * 100);
                            //下载中
                            System.out.println("写入缓存文件"+file.getName()+"进度: " + progress);
                        }
                        fos.flush();
                        //下载完成
                        System.out.println("文件下载成功");
                        // The dialog appears only after flush, once the whole body has been
                        // written.
                        showFileDownLoadDialog(file.getPath());
                    } catch (Exception e) {
                        System.out.println("文件下载异常 = " + e.toString());
                        // The partial file is removed so that the existence check in
                        // downLoadFromNet does not later treat it as a finished download.
                        getCacheFile(path).delete();
                    } finally {
                        // The two streams are closed in separate try blocks, so a failure closing
                        // one still lets the other close; close errors are ignored.
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.println("文件下载失败");
                    File file = getCacheFile(path);
                    if (!file.exists()) {
                        System.out.println("删除下载失败文件");
                        file.delete();
                    }
                }
            });




        }

    }

    /**
     * 获取缓存文件
     *
     * @param url 用于保存在手机里的文件名
     * @return 缓存文件
     */
    private File getCacheFile(String url) {
        // The path is the external-storage root, then /zhijie/, then whatever PubUtils.getFileName
        // returns for the URL. Two URLs that yield the same name therefore share one cache file.
        File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/zhijie/" + PubUtils.getFileName(url));
        System.out.println("缓存文件 ------------> "+cacheFile.toString());
        return cacheFile;
    }

    /**
     * 获取缓存目录
     */
    private File getCacheDir(String url) {
        // Returns the same folder that getCacheFile writes into; the url argument does not affect
        // the result.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/zhijie/");
    }

    /**
     * 文件下载好后弹出dialog提示是否打开
     */
    private void showFileDownLoadDialog(final String path) {
        // The dialog is shown before its message and listeners are set. Yes dismisses it and opens
        // the local path, and No only dismisses it.
        LastDialog selfDialog = new LastDialog(mActivity);
        selfDialog.show();
        selfDialog.setMessaage("该附件暂不支持在线查看，是否本地目录打开？");
        selfDialog.setYesOnclickListener(new LastDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                //带系统文件管理打开文件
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

    /**
     * 利用系统文件打开该项目
     */
    private void jumpToFile(String filePath) {
        Utils.viewFile(this, filePath);
    }

    private void initData() {
        // One request fetches the whole resume. Nothing happens on failure or on a non-successful
        // response, so every section keeps its layout-defined visibility.
        mHttpApi.getAppResumeView().enqueue(new Callback<AppResumePreviewModel>() {

            @Override
            public void onResponse(Call<AppResumePreviewModel> call, Response<AppResumePreviewModel> response) {
                if (response.isSuccessful()) {
                    AppResumePreviewModel body = response.body();
                    //头部个人信息数据设置
                    if (body.getResumeInfo() != null) {
                        setResuemInfoData(body.getResumeInfo());
                    }

                    //求职意向
                    if (body.getJobWill() != null) {
                        setJobData(body.getJobWill());
                        mLlWillJob.setVisibility(View.VISIBLE);
                        mWillJobTv.setVisibility(View.GONE);
                    } else {
                        mLlWillJob.setVisibility(View.GONE);
                        mWillJobTv.setVisibility(View.VISIBLE);
                    }
                    //自我描述
                    if (body.getResumeInfo() != null) {
                        setSelfData(body.getResumeInfo());
                    } else {
                        mSelfExpressionTv.setVisibility(View.GONE);
                        mSelfDescTv.setVisibility(View.VISIBLE);
                    }

                    //培训经历
                    if (body.getTrains() != null) {
                        if (body.getTrains().size() != 0) {
                            setTrainData(body.getTrains());
                            mLvForTrain.setVisibility(View.VISIBLE);
                            mTrainExperienceTv.setVisibility(View.GONE);
                        } else {
                            mLvForTrain.setVisibility(View.GONE);
                            mTrainExperienceTv.setVisibility(View.VISIBLE);
                        }
                    }

                    //项目经历
                    if (body.getProjects() != null) {
                        if (body.getProjects().size() != 0) {
                            setProjectData(body.getProjects());
                            mLvForProject.setVisibility(View.VISIBLE);
                            mProjectExperienceTv.setVisibility(View.GONE);
                        } else {
                            mLvForProject.setVisibility(View.GONE);
                            mProjectExperienceTv.setVisibility(View.VISIBLE);
                        }
                    }

                    //工作经历
                    if (body.getWorks() != null) {
                        if (body.getWorks().size() != 0) {
                            setWorkData(body.getWorks());
                            mLvForJob.setVisibility(View.VISIBLE);
                            // Work entries are displayed, but clicks on the list and on its
                            // section container are disabled.
                            mLvForJob.setEnabled(false);
                            mLvForJob.setClickable(false);
                            mLlJobExperience.setClickable(false);
                            mLlJobExperience.setEnabled(false);
                            mWorkExperienceTv.setVisibility(View.GONE);
                        } else {
                            mLvForJob.setVisibility(View.GONE);
                            mWorkExperienceTv.setVisibility(View.VISIBLE);
                        }
                    }

                    //学校信息----
                    if (body.getEducations() != null) {
                        if (body.getEducations().size() != 0) {
                            // Only the first entry decides this branch. If its leave or enrol date
                            // is null or empty, the university line is hidden and the education
                            // list is not filled, even when later entries are complete.
                            if (body.getEducations().get(0).getLeaveDate() == null || "".equals(body.getEducations().get(0).getLeaveDate()) || body.getEducations().get(0).getEnrolDate() == null || "".equals(body.getEducations().get(0).getEnrolDate())) {
                                mTvUniversity.setText("未添加学校 / 未添加专业 / 未添加学历");
                                mTvUniversity.setVisibility(View.GONE);
                            } else {
                                setEduData(body.getEducations());
                                mLvForEdu.setVisibility(View.VISIBLE);
                                mEduExperienceTv.setVisibility(View.GONE);
                                mTvUniversity.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With an empty list, the header text gets all three placeholders but
                            // stays hidden, and the section shows its empty-state text in place of
                            // the list.
                            mTvUniversity.setText("未添加学校 / 未添加专业 / 未添加学历");
                            mLvForEdu.setVisibility(View.GONE);
                            mEduExperienceTv.setVisibility(View.VISIBLE);
                            mTvUniversity.setVisibility(View.GONE);
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<AppResumePreviewModel> call, Throwable t) {

            }
        });
    }

    //设置头部个人简历信息数据
    private void setResuemInfoData(AppResumePreviewModel.ResumeInfoBean resumeInfo) {
        //头部个人信息
        if (resumeInfo.getName().length() > 9) {
            mName.setText(resumeInfo.getName().substring(0, 8) + "...");
        } else {
            mName.setText(resumeInfo.getName());
        }
        // A sex value of 1 selects one icon; every other value, including 0, selects the other.
        if (resumeInfo.getSex() == 1) {
            mSexImg.setImageResource(R.drawable.icon_nan_yuan);
        } else {
            mSexImg.setImageResource(R.drawable.icon_lv_yuan);
        }
        mCityLocationTv.setText(resumeInfo.getAddressName());
        mJobExperienceTv.setText(resumeInfo.getExperienceName());
        mPhoneTv.setText(resumeInfo.getPhone());
        // Only a null email hides the row; an empty string still shows the icon next to blank
        // text.
        if (resumeInfo.getEmail() == null) {
            mIvEmail.setVisibility(View.GONE);
            mTvEmail.setVisibility(View.GONE);
        } else {
            mIvEmail.setVisibility(View.VISIBLE);
            mTvEmail.setVisibility(View.VISIBLE);
            mTvEmail.setText(resumeInfo.getEmail());
        }
        // Glide loads the avatar from the file path and shows the default drawable if loading
        // fails.
        Glide.with(this).load(resumeInfo.getFilePath()).error(R.drawable.morentu).into(mMineHeadImg);

        System.out.println(" resumeInfo.getBirthday()--------------->" + resumeInfo.getBirthday());
        // The birthday is parsed as year and month only, such as 1995-06. A null value, or one
        // that does not begin with that pattern, throws; the exception is caught and the age text
        // is left unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String birthday = resumeInfo.getBirthday();
        try {
            Date date = format.parse(birthday);
            int age = DateUtils.getAge(date);
            mAgeTv.setText(age + "岁");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //自我描述模块设置
    private void setSelfData(AppResumePreviewModel.ResumeInfoBean resumeInfo) {
        // When the description is null, the placeholder text shows in its place.
        if (resumeInfo.getSelfDesc() != null) {
            mSelfExpressionTv.setText(resumeInfo.getSelfDesc().toString());
            mSelfExpressionTv.setVisibility(View.VISIBLE);
            mSelfDescTv.setVisibility(View.GONE);
        } else {
            mSelfExpressionTv.setVisibility(View.GONE);
            mSelfDescTv.setVisibility(View.VISIBLE);
        }
        // With attachments, the list replaces its contents with them and the mLlResumePdf block is
        // hidden; with none, the list is hidden and that block is shown.
        if (resumeInfo.getOptions().size() > 0) {
            mAutoLvOption.setVisibility(View.VISIBLE);
            mLlResumePdf.setVisibility(View.GONE);
            // Clearing before addAll keeps the list equal to the latest options and stops entries
            // from piling up.
            resumeOptionsList.clear();
            resumeOptionsList.addAll(resumeInfo.getOptions());
            mResumeOptionsAdapter.notifyDataSetChanged();
        } else {
            mAutoLvOption.setVisibility(View.GONE);
            mLlResumePdf.setVisibility(View.VISIBLE);
        }
    }

    private void setJobData(AppResumePreviewModel.JobWillBean jobWill) {
        mPositionNameTv.setText(jobWill.getWishPost());
        mPositionTypeTv.setText(jobWill.getTypeName());
        // Salary falls back to the negotiable-salary text both for a real null and for the literal
        // string null.
        if (jobWill.getWishSalaryName() == null || "null".equals(jobWill.getWishSalaryName())) {
            mSalaryTv.setText("面议");
        } else {
            mSalaryTv.setText(jobWill.getWishSalaryName());
        }

        // When the city is missing, the separator view is hidden and the address is set to empty
        // text.
        if (jobWill.getCityAddress() == null) {
            mTvXiexian.setVisibility(View.GONE);
            mWorkAddressTv.setText("");
        } else {
            mTvXiexian.setVisibility(View.VISIBLE);
            mWorkAddressTv.setText(jobWill.getCityAddress());
        }
    }

    //设置学校条的数据
    private void setEduData(List<AppResumePreviewModel.EducationsBean> educations) {
        // Unlike the other section setters, this one clears before copying every entry into the
        // list, while the header text uses only the first entry.
        mEducationsBeen.clear();
        mEducationsBeen.addAll(educations);
        mEduAdapter.notifyDataSetChanged();
        mSchoolName = educations.get(0).getSchoolName();
        mMajor = educations.get(0).getMajor();
        mEducationName = educations.get(0).getEducationName();
        System.out.println("mSchoolName-------->" + mSchoolName);
        mTvUniversity.setMarqueeEnable(true);

        // A single missing field is replaced by its own placeholder and the line stays visible,
        // and if all three are null the placeholder line is hidden. A case with exactly two nulls
        // matches no branch, so the text stays as it was.
        if (mSchoolName == null || mMajor == null || mEducationName == null) {
            if (mSchoolName == null && mMajor != null && mEducationName != null) {
                mTvUniversity.setText("未添加学校" + " / " + mMajor + " / " + mEducationName);
                mTvUniversity.setVisibility(View.VISIBLE);
            } else if (mSchoolName != null && mMajor == null && mEducationName != null) {
                mTvUniversity.setText(mSchoolName + " / 未添加专业" + " / " + mEducationName);
                mTvUniversity.setVisibility(View.VISIBLE);
            } else if (mSchoolName != null && mMajor != null && mEducationName == null) {
                mTvUniversity.setText(mSchoolName + " / " + mMajor + " / 未添加学历");
                mTvUniversity.setVisibility(View.VISIBLE);
            } else if (mSchoolName == null && mMajor == null && mEducationName == null) {
                mTvUniversity.setText("未添加学校" + " / " + "未添加专业" + " / " + "未添加学历");
                mTvUniversity.setVisibility(View.GONE);
            }
        } else {
            mTvUniversity.setText(mSchoolName + " / " + mMajor + " / " + mEducationName);
            mTvUniversity.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Appends without clearing. The list is empty at this point because initData runs only once
     * per activity instance; project and train data are handled the same way.
     */
    private void setWorkData(List<AppResumePreviewModel.WorksBean> works) {
        mWorksBeen.addAll(works);
        mWorkAdapter.notifyDataSetChanged();
    }

    private void setProjectData(List<AppResumePreviewModel.ProjectsBean> projects) {
        mProjectsBeen.addAll(projects);
        mProjectAdapter.notifyDataSetChanged();
    }

    private void setTrainData(List<AppResumePreviewModel.TrainsBean> trains) {
        mTrainsBeen.addAll(trains);
        mTrainAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // The back arrow only finishes the activity.
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitle.setText("简历预览");
    }
}
