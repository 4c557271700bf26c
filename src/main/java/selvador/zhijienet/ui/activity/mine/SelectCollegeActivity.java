/*
 * Lets the user search universities by name and hands the chosen one back to the caller. The list
 * view's adapter wraps mSchoolModels, so each search response is copied into that same list and
 * the adapter is notified. Typing, the keyboard action key and the search icon all go through
 * searchData, which cancels any request still running before it sends a new one. Tapping a row
 * ends the screen with RESULT_OK and that row's code and name.
 */
package selvador.zhijienet.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetCityAdapter;
import selvador.zhijienet.adapter.GetCollegeadapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.DictBean;
import selvador.zhijienet.ui.view.EditTextWithDel;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCollegeActivity extends BaseActivity {
    @BindView(R.id.arrow_img)
    ImageView mArrowImg;
    @BindView(R.id.find_search)
    ImageView mFindSearch;
    /**
     * Holds this activity for the listeners, where this refers to the anonymous class instead.
     */
    private SelectCollegeActivity activity;
    @BindView(R.id.find_editText)
    EditTextWithDel mFindEditText;
    @BindView(R.id.Rl_edit)
    RelativeLayout mRlEdit;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.lv_right_school)
    ListView mLvRightSchool;
    @BindView(R.id.activity_select_college)
    LinearLayout mActivitySelectCollege;
    private GetCityAdapter mGetCityAdapter;
    private GetCollegeadapter mGetCollegeadapter;

    /**
     * Shared with the adapter and indexed by the row click listener, so the code only ever changes
     * it in place.
     */
    private List<DictBean> mSchoolModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_college);
        ButterKnife.bind(this);
        activity = this;
        init();
    }

    private void init() {
        Utils.initBlackStatusBar(this.getWindow());
        initAdapter();
        // Sends a request with an empty name as soon as the screen opens, before anything is
        // typed.
        searchData("");
        initUI();
        initView();
    }

    private void initAdapter() {
        mGetCollegeadapter = new GetCollegeadapter(mSchoolModels);
        mLvRightSchool.setAdapter(mGetCollegeadapter);
    }

    private void initUI() {
        mFindEditText.setHint("输入大学名称");
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        mSaveTv.setVisibility(View.INVISIBLE);
        mArrowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mFindEditText.addTextChangedListener(new TextWatcher() {
            //编辑框内容改变前的回调
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //编辑框内容改变时的回调
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //编辑框内容改变后的回调
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request, and clearing the field sends one with an empty name.
                // Each new request cancels the previous one, so the list follows the latest text.
                if (s.length() == 0) {
                    // The field tracks the last text searched; an emptied box resets it to an
                    // empty name.
                    collegeName = "";
                    searchData(collegeName);
                } else {
                    collegeName = mFindEditText.getText().toString();
                    searchData(collegeName);
                }
            }
        });

        mFindEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Matches the IME action codes NULL, SEND and DONE, or a hardware Enter key-down.
                // event is null when an IME action triggers the callback, hence the check before
                // reading it.
                if (keyCode == EditorInfo.IME_NULL || keyCode == EditorInfo.IME_ACTION_SEND
                        || keyCode == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    Utils.hidejianpan(activity);
                    collegeName = mFindEditText.getText().toString();
                    // Unlike the search icon, an empty box here still sends a request, with an
                    // empty name, after the toast.
                    if (collegeName.length() == 0) {
                        mToastUtil.ToastFalse(activity, "请输大学名称");
                        collegeName = "";
                        searchData(collegeName);
                    } else {
                        searchData(collegeName);
                    }
                }
                // return true 系统搜索键下的默认行为将不执行,需要自己设置其他业务逻辑
                return true;
            }
        });

        mLvRightSchool.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mSchoolModels directly because the adapter was built on this
                // same list.
                String uuid = mSchoolModels.get(position).getCode();
                String name = mSchoolModels.get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("university_uuid", uuid);
                intent.putExtra("university_name", name);
                // The two extras travel in the result that finish() delivers to the activity that
                // started this one for a result.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initRight(String code) {
        RetrofitUtil.createHttpApiInstance()
                .getDataDictByName("UNIVERSITY", collegeName)
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            List<DictBean> retList = gson.fromJson(response.body(), new TypeToken<List<DictBean>>() {
                            }.getType());
                            System.out.println("retList------------->" + retList.size());
                            updateData(retList);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    private void updateData(List<DictBean> universitys) {
        // A null list leaves the current rows on screen, while an empty list clears them. Clearing
        // and refilling in place keeps the adapter's reference to the list valid.
        if (universitys != null) {
            mSchoolModels.clear();
            mSchoolModels.addAll(universitys);
            mGetCollegeadapter.notifyDataSetChanged();
        }
    }

    private void searchData(String collegeName) {
        // Retrofit reports a cancelled call through onFailure, not onResponse, so a slow earlier
        // reply cannot overwrite newer results.
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        // The parameter shadows the collegeName field, and the value passed in is what gets sent.
        mSearchCall = RetrofitUtil.createHttpApiInstance()
                .getDataDictByName("UNIVERSITY", collegeName);
        mSearchCall.enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            List<DictBean> retList = gson.fromJson(response.body(), new TypeToken<List<DictBean>>() {
                            }.getType());
                            System.out.println("retList------------->" + retList.size());
                            updateData(retList);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        // A failed or cancelled request only prints its stack trace; the list
                        // keeps its previous rows.
                        t.printStackTrace();
                    }
                });
    }

    private String collegeName = "";
    private String cityCode = "";
    /**
     * Latest search call, kept so the next search can cancel it; it is null until the first
     * search.
     */
    private Call<JsonArray> mSearchCall;

    @OnClick(R.id.find_search)
    public void onClick() {
        Utils.hidejianpan(activity);
        String s = mFindEditText.getText().toString();
        // An empty box only shows the toast and sends nothing, so the list keeps its rows. A
        // non-empty text is searched directly, without updating the collegeName field.
        if (s.length() == 0) {
            mToastUtil.ToastFalse(activity, "请输大学名称");
        } else {
            searchData(s);
        }
    }
}
