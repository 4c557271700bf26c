/*
 * Collects a new user's profile in three stacked panels inside one activity. The first panel takes
 * gender and birth year, the second takes university, institute and major picked through child
 * activities, and the third takes an education level. Each next button checks its panel and posts
 * that step to HttpApi as step 1, 2 or 3. A successful first step opens MTabActivty and finishes
 * this activity, a successful second step switches to the third panel, and a successful third step
 * opens MTabActivty without finishing. Startup reads intent extras and starts asynchronous
 * dictionary requests: two replies are cached through SPUtil, and two fill the name-to-code maps
 * that the education clicks read.
 */
package selvador.zhijienet.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetCityAdapter;
import selvador.zhijienet.adapter.SelectBornAdapter;
import selvador.zhijienet.adapter.StudyYearAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.AppUserInfoModel;
import selvador.zhijienet.model.DataModel;
import selvador.zhijienet.model.GetCityModel;
import selvador.zhijienet.model.GetUniversityModel;
import selvador.zhijienet.ui.activity.MTabActivty;
import selvador.zhijienet.ui.activity.mine.SelectCollegeActivity;
import selvador.zhijienet.ui.activity.mine.SelectInstitudeActivity;
import selvador.zhijienet.ui.fragment.mine.GalleryAdapter;
import selvador.zhijienet.ui.view.HorizontialListView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.ImageUtils;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectInformationActivity extends BaseActivity {
    @BindView(R.id.activity_splash)
    LinearLayout mActivitySplash;
    @BindView(R.id.id_first_listview)
    HorizontialListView mIdFirstRecyclerview;
    @BindView(R.id.id_second_recyclerview)
    RecyclerView mIdSecondRecyclerview;
    @BindView(R.id.college_name_et)
    TextView mCollegeNameEt;
    @BindView(R.id.institude_name_et)
    TextView mInstitudeNameEt;
    @BindView(R.id.major_name_et)
    TextView mMajorNameEt;
    @BindView(R.id.undergraduate_img)
    ImageView mUndergraduateImg;
    @BindView(R.id.undergraduate_tv)
    TextView mUndergraduateTv;
    @BindView(R.id.ll_undergraduate)
    LinearLayout mLlUndergraduate;
    @BindView(R.id.junior_college_img)
    ImageView mJuniorCollegeImg;
    @BindView(R.id.junior_college_tv)
    TextView mJuniorCollegeTv;
    @BindView(R.id.ll_junior_college)
    LinearLayout mLlJuniorCollege;
    @BindView(R.id.higher_vocational_school_img)
    ImageView mHigherVocationalSchoolImg;
    @BindView(R.id.higher_vocational_school_tv)
    TextView mHigherVocationalSchoolTv;
    @BindView(R.id.ll_higher_vocational)
    LinearLayout mLlHigherVocational;
    @BindView(R.id.secondary_specialized_school_img)
    ImageView mSecondarySpecializedSchoolImg;
    @BindView(R.id.secondary_specialized_tv)
    TextView mSecondarySpecializedTv;
    @BindView(R.id.secondary_specialized_ll)
    LinearLayout mSecondarySpecializedLl;
    @BindView(R.id.graduate_student_img)
    ImageView mGraduateStudentImg;
    @BindView(R.id.graduate_student_tv)
    TextView mGraduateStudentTv;
    @BindView(R.id.ll_graduate_student)
    LinearLayout mLlGraduateStudent;
    @BindView(R.id.graduate_student_above_img)
    ImageView mGraduateStudentAboveImg;
    @BindView(R.id.graduate_student_above_tv)
    TextView mGraduateStudentAboveTv;
    @BindView(R.id.ll_graduate_student_above)
    LinearLayout mLlGraduateStudentAbove;
    @BindView(R.id.first_next_step)
    Button mFirstNextStep;
    @BindView(R.id.ll_first_view)
    LinearLayout mFirstViewLl;
    @BindView(R.id.return_arrow)
    ImageView mSecondReturnArrow;
    @BindView(R.id.mine_head_img)
    ImageView mMineHeadImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.boy_tv)
    TextView mBoyTv;
    @BindView(R.id.girl_tv)
    TextView mGirlTv;
    @BindView(R.id.second_next_step)
    Button mSecondNextStep;
    @BindView(R.id.ll_second_view)
    LinearLayout mSecondViewLl;
    @BindView(R.id.third_return_arrow)
    ImageView mThirdReturnArrow;
    @BindView(R.id.id_third_recyclerview)
    RecyclerView mIdThirdRecyclerview;
    @BindView(R.id.ll_third_view)
    LinearLayout mThirdViewLl;
    @BindView(R.id.next_step)
    Button mNextStep;
    private ToastUtil mToastUtil;
    /**
     * Passed to StudyYearAdapter when the third panel is shown; it is not assigned anywhere in
     * this class.
     */
    private List<Integer> mItems;
    /**
     * Birth-year choices built by initWidget: 1970 through 2017, so index i holds 1970 + i.
     */
    private ArrayList<Integer> mItemList;
    private String mFilePath;
    /**
     * Static, so this flag outlives any single instance of the activity. It only flips in the
     * gender clicks, and nothing in this class reads it to decide the outcome.
     */
    private static boolean GIRL = true;
    /**
     * Gender code sent to whoAreYou: 1 after the boy view is chosen, 2 after the girl view, and 0
     * before either. It is static, so a later instance starts with the last value, but
     * initSecondView re-derives it from the view state before sending.
     */
    private static int GENDER = 0;
    private String mUserName;
    private GalleryAdapter mGalleryAdapter;
    private SelectBornAdapter mSelectBornAdapter;
    public static int select_item = -1;
    /**
     * Retrofit service built once per instance and used for all three profile steps.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private String mAppUUID;
    private LinearLayoutManager mManager;
    private StudyYearAdapter mStudyYearAdapter;
    private String mMajorName;
    private String mCollegeName;
    private String mInstitudeName;
    private String mPhone;
    private String mSurePasw;
    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Stays empty in this class and is only declared for the city and school popup state.
     */
    private List<GetCityModel.CitysBean> mCityModels = new ArrayList<>();
    private GetCityAdapter mGetCityAdapter;
    private ListView mLvLeftCity;
    private ListView mLvRightSchool;
    private PopupWindow mUniPopupWindow;
    private List<GetUniversityModel.UniversitysBean> mSchoolModels;
    Context mContext;
    /**
     * These three request codes must match the case labels 1, 2 and 3 in onActivityResult.
     */
    private int REQUEST_UNIVERSITY = 1;
    private int REQUEST_INSTITUDE = 2;
    private int REQUEST_MAJOR = 3;
    private DataModel mDataModel;
    /**
     * Education label to dictionary code, filled by initEducation. It is empty until the XL reply
     * is parsed, so a lookup made before then returns null.
     */
    private Map<String, String> mEduMap = new HashMap<>();
    private List<Map<String, String>> mEdu;
    private List<Map<String, String>> mSchYear;
    /**
     * Study-length label (such as "4") to school-year code, filled by initSchYear. It stays empty
     * until the XNZ reply arrives, and schoolYear turns a missing entry into 0.
     */
    private Map<String, String> mYearMap = new HashMap<>();
    /**
     * Education code from the last level the user tapped. It is static, so it can carry over to a
     * new instance, and it stays null if the dictionary lacked the label.
     */
    private static String EDUCATION;
    private static int SCHYEAR;
    private List<Map<String, String>> mKnowledgeList = new ArrayList<>();
    private HashMap<String, String> mKnowledgeMap;
    private List<Map<String, String>> mHoppyList = new ArrayList<>();
    private HashMap<String, String> mHoppyMap;
    /**
     * UUID of the institute returned by the institute picker, forwarded as an extra when the major
     * picker is opened.
     */
    private String mInstitudeUUID;
    /**
     * Chosen birth year. 0 means the user has not tapped a year, and initSecondView refuses to
     * continue while it is 0.
     */
    private int mYear = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_information);
        // Binding must happen before init, because initData and initGender write to bound views.
        ButterKnife.bind(this);
        mContext = this;
        init();

    }


    /**
     * The order matters. initWidget builds mItemList before initAdapter hands it to the adapter,
     * and initData reads mFilePath before initGender uses it. The four network calls only enqueue
     * work, so their replies arrive later in any order.
     */
    private void init() {
        initWidget();
        initData();
        initDic();
        initGender();
        initAdapter();
        initView();
        initEducation();
        initSchYear();
    }

    private void initAdapter() {
        // Passes -1 where the item click listener later passes the tapped position.
        mSelectBornAdapter = new SelectBornAdapter(this, mItemList, -1);
        mIdFirstRecyclerview.setAdapter(mSelectBornAdapter);
        // Positions the list near index 25 (the year 1995) without setting mYear. The user still
        // has to tap a year before the first step will proceed.
        mIdFirstRecyclerview.setSelection(25);
        mIdFirstRecyclerview.scrollTo(20);
    }


    private void initWidget() {
        Utils.initBlackStatusBar(getWindow());
        mToastUtil = new ToastUtil();
        mItemList = new ArrayList<>();
        // The upper bound is exclusive, so this yields 48 years, 1970 through 2017.
        for (int i = 1970; i < 2018; i++) {
            mItemList.add(i);
        }
    }


    /**
     * Starts fetching two dictionaries whose raw JSON replies are stored under the keys
     * "knowledge" and "hoppy". Failures are ignored, so after a failed request the cached entry is
     * simply not written.
     */
    private void initDic() {
        OKhttpManager.getAsync("http://appclient.example/sysCode/getDataDict?code=GZZS", new OKhttpManager.DataCallBack() {

            @Override
            public void requestFailure(Call call, IOException e) {

            }

            @Override
            public void requestSuccess(String result) {
                SPUtil.saveInfoToJson(mContext, "knowledge", result);
            }
        });


        OKhttpManager.getAsync("http://appclient.example/sysCode/getDataDict?code=XQAH", new OKhttpManager.DataCallBack() {

            @Override
            public void requestFailure(Call call, IOException e) {

            }

            @Override
            public void requestSuccess(String result) {
                SPUtil.saveInfoToJson(mContext, "hoppy", result);
            }
        });

    }

    /**
     * Builds mYearMap from the XNZ dictionary. OkHttp runs these callbacks off the main thread,
     * after init has returned.
     */
    private void initSchYear() {
        OkHttpClient okHttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .url("http://appclient.example/sysCode/getDataDict?code=XNZ")
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Utils.showToast(CollectInformationActivity.this, e.getMessage().toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    mDataModel = new DataModel();
                    // A fresh map replaces the old one only for a successful response. A failed or
                    // unsuccessful call leaves the previous, possibly empty, map in place.
                    mYearMap = new HashMap<>();

                    try {
                        // The body is expected to be a JSON array of objects with "name" and
                        // "code". A malformed element throws JSONException, which ends the loop
                        // and keeps the entries added so far. A duplicate name keeps the last
                        // code.
                        JSONArray jsonArray = new JSONArray(responseBody.string());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            String name = jsonObject.getString("name");
                            String code = jsonObject.getString("code");
                            mYearMap.put(name, code);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }


    /**
     * Same pattern as initSchYear, but it fills mEduMap from the XL dictionary so the education
     * clicks can turn a visible label into a code.
     */
    private void initEducation() {
        OkHttpClient okHttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .url("http://appclient.example/sysCode/getDataDict?code=XL")
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Utils.showToast(CollectInformationActivity.this, e.getMessage().toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    mDataModel = new DataModel();
                    mEduMap = new HashMap<>();
                    try {
                        JSONArray jsonArray = new JSONArray(responseBody.string());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            String name = jsonObject.getString("name");
                            String code = jsonObject.getString("code");
                            mEduMap.put(name, code);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });


    }

    private void initGender() {
        // A missing or empty file path leaves the head image at its layout default.
        if (!TextUtils.isEmpty(mFilePath)) {
            mMineHeadImg.setImageBitmap(ImageUtils.getBitmapByPath(mFilePath));
        }
        // Both gender views start unselected, and initSecondView relies on that to require an
        // explicit choice.
        mBoyTv.setSelected(false);
        mGirlTv.setSelected(false);
    }

    private void initData() {
        // Missing extras become null. A null user name is shown as empty text and is later sent
        // unchanged to whoAreYou.
        Intent intent = CollectInformationActivity.this.getIntent();
        if (null != intent) {
            mAppUUID = intent.getStringExtra("appUUID");
            mFilePath = intent.getStringExtra("file_path");
            mUserName = intent.getStringExtra("userName");
            mPhone = intent.getStringExtra("phone");
            mNameTv.setText(mUserName);
            mSurePasw = intent.getStringExtra("password");

        }
    }

    private void initView() {

        // Each tap rebuilds the adapter with the tapped position as the highlighted item and
        // records the year. For example, a tap at position 25 sets mYear to 1970 + 25 = 1995.
        mIdFirstRecyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //position为我们点击的item的位置
                mSelectBornAdapter = new SelectBornAdapter(CollectInformationActivity.this, mItemList, position);
                mIdFirstRecyclerview.setAdapter(mSelectBornAdapter);
                mIdFirstRecyclerview.scrollTo(position);
                mYear = mItemList.get(position);
                LogUtil.d("year", position + "a" + mYear);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case handles one request code and only acts on the result code its child activity
        // returns (30, 40 or 50). Any other result code, including a cancel, leaves the field as
        // it was.
        switch (requestCode) {
            case 1:
                if (resultCode == 30) {
                    String university_name = data.getStringExtra("university_name");
                    mCollegeNameEt.setText(university_name);
                }
                break;
            case 2:
                if (resultCode == 40) {
                    String institude_name = data.getStringExtra("institude_name");
                    // The institute UUID is kept so the major picker can be scoped to this
                    // institute.
                    mInstitudeUUID = data.getStringExtra("institude_uuid");
                    mInstitudeNameEt.setText(institude_name);
                }
                break;
            case 3:
                if (resultCode == 50) {
                    String major_name = data.getStringExtra("major_name");
                    mMajorNameEt.setText(major_name);
                }
                break;
        }
    }

    @OnClick({R.id.boy_tv, R.id.girl_tv, R.id.undergraduate_img, R.id.junior_college_img, R.id.higher_vocational_school_img, R.id.secondary_specialized_school_img, R.id.graduate_student_img, R.id.graduate_student_above_img, R.id.first_next_step, R.id.second_return_arrow, R.id.second_next_step, R.id.third_return_arrow, R.id.next_step, R.id.college_name_et, R.id.institude_name_et, R.id.major_name_et, R.id.secondary_specialized_ll, R.id.ll_graduate_student, R.id.ll_graduate_student_above, R.id.ll_higher_vocational, R.id.ll_junior_college, R.id.ll_undergraduate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.boy_tv:
                // Both branches select boy and set GENDER to 1; they differ only in which value
                // GIRL takes. The girl case mirrors this with GENDER 2.
                if (!GIRL) {
                    GENDER = 1;
                    mBoyTv.setSelected(true);
                    mGirlTv.setSelected(false);
                    GIRL = true;
                } else {
                    GENDER = 1;
                    mBoyTv.setSelected(true);
                    mGirlTv.setSelected(false);
                    GIRL = false;
                }
                break;
            case R.id.girl_tv:
                if (GIRL) {
                    GENDER = 2;
                    mGirlTv.setSelected(true);
                    mBoyTv.setSelected(false);
                    GIRL = false;
                } else {
                    GENDER = 2;
                    mGirlTv.setSelected(true);
                    mBoyTv.setSelected(false);
                    GIRL = true;
                }
                break;
            case R.id.first_next_step:
                initSecondView();
                break;
            case R.id.second_return_arrow:
                mFirstViewLl.setVisibility(View.VISIBLE);
                mSecondViewLl.setVisibility(View.GONE);
                break;
            case R.id.second_next_step:
                initThirdView();
                break;
            case R.id.third_return_arrow:
                mSecondViewLl.setVisibility(View.VISIBLE);
                mThirdViewLl.setVisibility(View.INVISIBLE);
                break;
            case R.id.next_step:
                // Sends whatever level was last tapped. The static EDUCATION is checked for null
                // inside yourEducation.
                yourEducation(EDUCATION, SCHYEAR);
                break;
            case R.id.college_name_et:
                Intent intent = new Intent(this, SelectCollegeActivity.class);
                startActivityForResult(intent, REQUEST_UNIVERSITY);
                break;
            case R.id.institude_name_et:
                // The pickers are gated in order, so the institute picker needs a university name
                // on screen and the major picker needs an institute name.
                if (TextUtils.isEmpty(mCollegeNameEt.getText().toString())) {
                    Utils.showToast(this, "请先输入大学名称");
                } else {
                    intent = new Intent(this, SelectInstitudeActivity.class);
                    startActivityForResult(intent, REQUEST_INSTITUDE);
                }
                break;
            case R.id.major_name_et:
                if (TextUtils.isEmpty(mInstitudeNameEt.getText().toString())) {
                    Utils.showToast(this, "请先输入学院名称");
                } else {
                    // The major is picked through SelectInstitudeActivity with the stored
                    // institute UUID as an extra. Its result comes back under REQUEST_MAJOR, which
                    // is case 3.
                    intent = new Intent(this, SelectInstitudeActivity.class);
                    intent.putExtra("institude_uuid", mInstitudeUUID);
                    startActivityForResult(intent, REQUEST_MAJOR);
                }
                break;
            // Each level case selects only its own image, then maps a fixed label to a code
            // through mEduMap and a fixed study length through schoolYear. For example, with this
            // case the study length "1.5" gives the XNZ code stored under that name, or 0 if the
            // dictionary has not arrived.
            case R.id.secondary_specialized_ll:
                mSecondarySpecializedSchoolImg.setSelected(true);
                mHigherVocationalSchoolImg.setSelected(false);
                mJuniorCollegeImg.setSelected(false);
                mUndergraduateImg.setSelected(false);
                mGraduateStudentImg.setSelected(false);
                mGraduateStudentAboveImg.setSelected(false);
                EDUCATION = mEduMap.get("中专");
                SCHYEAR = schoolYear("1.5");
                break;
            case R.id.ll_graduate_student:
                mSecondarySpecializedSchoolImg.setSelected(false);
                mHigherVocationalSchoolImg.setSelected(false);
                mJuniorCollegeImg.setSelected(false);
                mUndergraduateImg.setSelected(false);
                mGraduateStudentImg.setSelected(true);
                mGraduateStudentAboveImg.setSelected(false);
                EDUCATION = mEduMap.get("硕士研究生");
                SCHYEAR = schoolYear("5");
                break;
            case R.id.ll_graduate_student_above:
                mSecondarySpecializedSchoolImg.setSelected(false);
                mHigherVocationalSchoolImg.setSelected(false);
                mJuniorCollegeImg.setSelected(false);
                mUndergraduateImg.setSelected(false);
                mGraduateStudentImg.setSelected(false);
                mGraduateStudentAboveImg.setSelected(true);
                EDUCATION = mEduMap.get("博士研究生");
                SCHYEAR = schoolYear("5");
                break;
            case R.id.ll_higher_vocational:
                mSecondarySpecializedSchoolImg.setSelected(false);
                mHigherVocationalSchoolImg.setSelected(true);
                mJuniorCollegeImg.setSelected(false);
                mUndergraduateImg.setSelected(false);
                mGraduateStudentImg.setSelected(false);
                mGraduateStudentAboveImg.setSelected(false);
                EDUCATION = mEduMap.get("高职");
                SCHYEAR = schoolYear("2.5");
                break;
            case R.id.ll_junior_college:
                mSecondarySpecializedSchoolImg.setSelected(false);
                mHigherVocationalSchoolImg.setSelected(false);
                mJuniorCollegeImg.setSelected(true);
                mUndergraduateImg.setSelected(false);
                mGraduateStudentImg.setSelected(false);
                mGraduateStudentAboveImg.setSelected(false);
                EDUCATION = mEduMap.get("大专");
                SCHYEAR = schoolYear("3");
                break;
            case R.id.ll_undergraduate:
                mSecondarySpecializedSchoolImg.setSelected(false);
                mHigherVocationalSchoolImg.setSelected(false);
                mJuniorCollegeImg.setSelected(false);
                mUndergraduateImg.setSelected(true);
                mGraduateStudentImg.setSelected(false);
                mGraduateStudentAboveImg.setSelected(false);
                EDUCATION = mEduMap.get("本科");
                SCHYEAR = schoolYear("4");
                break;
            default:
                break;
        }
    }

    /**
     * The school-year code for a length of study, 0 while the XNZ dictionary hasn't arrived.
     */
    private int schoolYear(String years) {
        // Integer.parseInt throws NumberFormatException if the dictionary code for this length is
        // not an integer.
        String code = mYearMap.get(years);
        return code == null ? 0 : Integer.parseInt(code);
    }

    /**
     * Step 3 of the profile. The null check reads the static EDUCATION, which is the same value
     * onClick passes in. On success this stores appUUID through SPUtil and opens MTabActivty, but
     * unlike whoAreYou it does not finish this activity.
     */
    private void yourEducation(final String education, int schYear) {
        if (EDUCATION == null) {
            Utils.showToast(this, "请先选择学历");
        } else {
            mHttpApi.yourEducation(mAppUUID, 3, education, schYear).enqueue(new retrofit2.Callback<AppUserInfoModel>() {
                @Override
                public void onResponse(retrofit2.Call<AppUserInfoModel> call, retrofit2.Response<AppUserInfoModel> response) {
                    if (response.isSuccessful()) {
                        AppUserInfoModel body = response.body();
                        // A response that is successful but reports failure shows no message and
                        // keeps the user on this panel.
                        if (body.isSuccess()) {
                            Utils.showToast(CollectInformationActivity.this, body.getMsg().toString());
                            Intent intent = new Intent(CollectInformationActivity.this, MTabActivty.class);
                            intent.putExtra("appUUID", mAppUUID);
                            SPUtil.put(mContext, "appUUID", mAppUUID);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    } else {
                        Utils.showToast(CollectInformationActivity.this, "返回结果错误");
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<AppUserInfoModel> call, Throwable t) {
                    Utils.showToast(CollectInformationActivity.this, "返回结果错误");
                }
            });
        }
    }


    /**
     * Step 2 of the profile. Only a reply that reports success moves the user on, by hiding the
     * first two panels, showing the third and attaching a horizontal StudyYearAdapter. A network
     * failure is silent and leaves the second panel on screen.
     */
    private void yourCollege(final String university, final String academy, final String major, int schYear) {
        mHttpApi.yourCollege(mAppUUID, 2, university, academy, major, schYear).enqueue(new retrofit2.Callback<AppUserInfoModel>() {
            @Override
            public void onResponse(retrofit2.Call<AppUserInfoModel> call, retrofit2.Response<AppUserInfoModel> response) {
                if (response.isSuccessful()) {
                    AppUserInfoModel body = response.body();
                    if (body.isSuccess()) {
                        Utils.showToast(CollectInformationActivity.this, body.getMsg().toString());
                        mFirstViewLl.setVisibility(View.GONE);
                        mSecondViewLl.setVisibility(View.GONE);
                        mThirdViewLl.setVisibility(View.VISIBLE);
                        mManager = new LinearLayoutManager(CollectInformationActivity.this);
                        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mIdThirdRecyclerview.setLayoutManager(mManager);
                        mStudyYearAdapter = new StudyYearAdapter(CollectInformationActivity.this, mItems);
                        mIdThirdRecyclerview.setAdapter(mStudyYearAdapter);
                    }
                } else {
                    Utils.showToast(CollectInformationActivity.this, "返回结果错误");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AppUserInfoModel> call, Throwable t) {

            }
        });
    }


    /**
     * Step 1 of the profile. On success it stores the name, sex and, when born is nonzero, the
     * year with a "年" suffix (1995 becomes "1995年"). It also stores appUUID, phone and password,
     * passes the same values as extras to MTabActivty and finishes this activity.
     */
    private void whoAreYou(final String userName, final int sex, final int born) {
        mHttpApi.whoAreYou(mAppUUID, 1, userName, sex, born).enqueue(new retrofit2.Callback<AppUserInfoModel>() {
            @Override
            public void onResponse(retrofit2.Call<AppUserInfoModel> call, retrofit2.Response<AppUserInfoModel> response) {

                // mContext is assigned in onCreate and is not cleared in this class, so the else
                // branch that cancels the call is reached only if it is null.
                if (CollectInformationActivity.this.mContext != null) {
                    if (response.isSuccessful()) {
                        AppUserInfoModel body = response.body();
                        if (body.isSuccess()) {
                            SPUtil.put(CollectInformationActivity.this, "original_name", userName);
                            if (born != 0) {
                                String s = born + "年";
                                SPUtil.put(CollectInformationActivity.this, "original_born", s);
                            }
                            SPUtil.put(CollectInformationActivity.this, "original_sex", sex);
                            Intent intent = new Intent(CollectInformationActivity.this, MTabActivty.class);
                            intent.putExtra("appUUID", mAppUUID);
                            intent.putExtra("phone", mPhone);
                            intent.putExtra("password", mSurePasw);
                            SPUtil.put(mContext, "appUUID", mAppUUID);
                            SPUtil.put(mContext, "phone", mPhone);
                            SPUtil.put(mContext, "password", mSurePasw);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    }
                }else {
                    call.cancel();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<AppUserInfoModel> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the three picker fields and reports the first one that is empty, in the order
     * university, institute, major. Only when all three are filled does it send step 2, with the
     * fixed school year 2017.
     */
    private void initThirdView() {
        mMajorName = mMajorNameEt.getText().toString();
        mCollegeName = mCollegeNameEt.getText().toString();
        mInstitudeName = mInstitudeNameEt.getText().toString();
        if (TextUtils.isEmpty(mCollegeName)) {
            Utils.showToast(this, "请输入您的大学名称");
        } else if (TextUtils.isEmpty(mInstitudeName)) {
            Utils.showToast(this, "请输入您的学院名称");
        } else if (TextUtils.isEmpty(mMajorName)) {
            Utils.showToast(this, "请输入您的专业名称");
        } else {
            yourCollege(mCollegeName, mInstitudeName, mMajorName, 2017);
        }
    }

    /**
     * GENDER is re-derived from the view state, so its static value from earlier clicks does not
     * matter here. The checks then require one selected gender and a tapped year before step 1 is
     * sent. For example, with girl selected and 1995 tapped, this calls whoAreYou(name, 2, 1995).
     */
    private void initSecondView() {
        if (mGirlTv.isSelected()) {
            GENDER = 2;
        } else if (mBoyTv.isSelected()) {
            GENDER = 1;
        }
        if ((mGirlTv.isSelected() == false) && (mBoyTv.isSelected() == false)) {
            mToastUtil.ToastFalse(this, "请先选择您的性别");
        } else {
            if (mYear == 0) {
                mToastUtil.ToastFalse(this, "请选择你的出生年");
            } else {
                whoAreYou(mUserName, GENDER, mYear);
            }
        }
    }


}
