/*
 * Lets the user search a name-filtered dictionary list and returns the chosen entry's code and
 * name to the caller. Start-up reads extras from the launching intent, may load a university list,
 * and starts searches. Typing or pressing the search key also calls searchData, which sends
 * codeEdu and the current searchName to the server. Results pass through mHandler, which refills
 * the shared mMajorBeen list in place so the adapter shows them. Tapping a row returns that entry
 * with result code 50 and closes the screen.
 */
package selvador.zhijienet.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetInstitudeAdapter;
import selvador.zhijienet.adapter.GetMajorAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.DictBean;
import selvador.zhijienet.model.GetUniversityModel;
import selvador.zhijienet.ui.view.EditTextWithDel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectInstitudeActivity extends BaseActivity {

    @BindView(R.id.arrow_img)
    ImageView mArrowImg;
    @BindView(R.id.find_search)
    ImageView mFindSearch;
    @BindView(R.id.find_editText)
    EditTextWithDel mFindEditText;
    @BindView(R.id.Rl_edit)
    RelativeLayout mRlEdit;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.lv_right_major)
    ListView mLvRightMajor;

    private GetInstitudeAdapter mInstitudeAdapter;
    private GetMajorAdapter mMajorAdapter;
    /**
     * Backing list shared with mMajorAdapter; it is only changed in place (clear/addAll), so the
     * adapter and the item-click lookup by position always read the same object.
     */
    private List<DictBean> mMajorBeen = new ArrayList<>();
    /**
     * Held so anonymous listeners can pass the activity as a context.
     */
    private SelectInstitudeActivity mActivity;
    private String mUuid;

    HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Dictionary category sent with every search as a string; it stays -1 when the intent has no
     * codeEdu extra, and typed searches still send "-1" in that case.
     */
    private int codeEdu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_institude);
        ButterKnife.bind(this);

        mActivity = this;
        init();
    }

    /**
     * The adapter is created before initData starts any search, because the message handler calls
     * notifyDataSetChanged on it.
     */
    private void init() {
        Utils.initBlackStatusBar(getWindow());
        initAdapter();
        initData();
        initView();
    }

    private void initAdapter() {

        mMajorAdapter = new GetMajorAdapter(mMajorBeen);
        mLvRightMajor.setAdapter(mMajorAdapter);
    }

    private void initView() {
        //监听edittext的输入
        mFindEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Every edit, including clearing the box, sends a new search, and clearing sends an
            // empty name; since each keystroke issues a request, replies can arrive out of order,
            // which the check in searchData handles.
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()==0){
                    searchName = "";
                    searchData();
                    return;
                }
                searchName = mFindEditText.getText().toString();
                searchData();
            }
        });

        //搜索键
        mFindEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME null, send and done actions, or a hardware Enter key-down; any
                // other action is also reported as consumed, because the method always returns
                // true.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    Utils.hidejianpan(mActivity);
                    searchName = mFindEditText.getText().toString();
                    // An empty box shows a prompt toast but still searches with an empty name.
                    if (searchName.length() == 0) {
                        mToastUtil.ToastFalse(mActivity, "请输入专业名称");
                        searchName = "";
                        searchData();
                    } else {
                        searchData();
                    }

                }
                return true;
            }
        });
        mLvRightMajor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // position indexes mMajorBeen directly, which holds because the adapter was built
                // on that same list.
                String uuid = mMajorBeen.get(position).getCode();
                String name = mMajorBeen.get(position).getName();
                //点击item直接返回选择的结果
                Intent intent = new Intent();
                intent.putExtra("major_uuid", uuid);
                intent.putExtra("major_name", name);
                // The caller receives result code 50 with major_uuid (the entry's code) and
                // major_name; closing through the arrow sets no result, so the caller gets the
                // default cancelled result.
                setResult(50, intent);
                finish();

            }
        });


        mArrowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE rather than GONE keeps the save text's space in the layout.
        mSaveTv.setVisibility(View.INVISIBLE);
    }

    private void initData() {


        // Up to three start-up triggers can fire: a codeEdu other than -1, a non-empty
        // institude_uuid, and, after the network call, a non-empty university list. All start the
        // same search, so with an unchanged searchName every reply passes the staleness check and
        // sets the list.
        Intent intent = getIntent();
        if (intent != null) {
            String university_uuid = intent.getStringExtra("university_uuid");
            String institude_uuid = intent.getStringExtra("institude_uuid");

           // -1 is the default used when the extra is absent, and it disables the start-up search
           // below.
           codeEdu  = getIntent().getIntExtra("codeEdu",-1);
            if (codeEdu != -1){
                searchData();

            }

            if (!TextUtils.isEmpty(university_uuid)) {
                initInstitudeData(university_uuid);

            }
            if (!TextUtils.isEmpty(institude_uuid)) {
                searchData();

            }
        }

    }

    private void initInstitudeData(String uuid) {
        // Queries with the university uuid and two empty strings; an unsuccessful HTTP status
        // shows a toast, and a transport failure shows the exception message, falling back to
        // toString when the message is null.
        mHttpApi.searchUniversity(uuid, "", "").enqueue(new Callback<GetUniversityModel>() {
            @Override
            public void onResponse(Call<GetUniversityModel> call, Response<GetUniversityModel> response) {
               if(response.isSuccessful()){
                   GetUniversityModel universityModel = response.body();
                   updateInstitudeData(universityModel);
               }else {
                   Utils.showToast(SelectInstitudeActivity.this,"返回结果错误");
               }

            }

            @Override
            public void onFailure(Call<GetUniversityModel> call, Throwable t) {
                Utils.showToast(SelectInstitudeActivity.this,t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    /**
     * Posts the university list as message 1, then calls searchData only when the list is
     * non-empty; the saved "position" only decides which entry's uuid is read.
     */
    private void updateInstitudeData(GetUniversityModel universityModel) {
        if (universityModel.getUniversitys() != null) {
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.obj = universityModel.getUniversitys();
            mHandler.sendMessage(message);


            int position = SPUtil.getInt(this, "position");
            // A position of 0 or one out of range, for example 5 with a 3-item list, goes to the
            // else branch, which reads entry 0.
            if(position>0 && position < universityModel.getUniversitys().size()){
                List<GetUniversityModel.UniversitysBean> universitys = universityModel.getUniversitys();
                if (universityModel.getUniversitys().size() > 0) {
                   String  uuid = universitys.get(position).getUuid();
                    searchData();
                }

            }else {
                List<GetUniversityModel.UniversitysBean> universitys = universityModel.getUniversitys();
                if (universityModel.getUniversitys().size() > 0) {
                    String  uuid = universitys.get(0).getUuid();
                    searchData();
                }
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch the adapter; only what 2 is acted on, replacing the list contents with
     * msg.obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://刷新专业列表
                    List<DictBean> majors = (List<DictBean>) msg.obj;
                    mMajorBeen.clear();
                    mMajorBeen.addAll(majors);
                    mMajorAdapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }
    };


    private String searchName = "";

    private void searchData() {

        // Every call starts a new request. Only a response for the current search text sets the
        // list.
        final String name = searchName;
        // name keeps the text this request was sent for, and it is compared with searchName when
        // the reply arrives. For example, typing "a" and then "ab" sends two requests; if the "a"
        // reply comes last, "a" differs from "ab" and that reply is dropped.
        RetrofitUtil.createHttpApiInstance().getDataDictByName(String.valueOf(codeEdu),searchName).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
               if(response.isSuccessful() && name.equals(searchName)){
                   Gson gson = new Gson();
                   // Gson returns null for a null body, and updateMajorData then skips it.
                   List<DictBean> retList = gson.fromJson(response.body(), new TypeToken<List<DictBean>>() {}.getType());
                   System.out.println("retList------------->"+(retList == null ? 0 : retList.size()));
                   updateMajorData( retList);
               }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // Failures are only logged, so the list keeps its previous contents.
                t.printStackTrace();
            }
        });
    }

    /**
     * A null result leaves the list unchanged; any non-null list, even an empty one, is posted as
     * message 2 and replaces the contents.
     */
    private void updateMajorData(List<DictBean> retList) {

        if (retList != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = 2;
            msg.obj = retList;
            mHandler.sendMessage(msg);
        }
    }


}
