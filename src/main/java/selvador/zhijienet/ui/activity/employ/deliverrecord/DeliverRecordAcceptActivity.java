/*
 * Shows the details of one job application that is in the submitted state. onCreate inflates the
 * layout and binds the views. init then sets the status bar and fills the header from the
 * launching intent's extras. When a "uuid" extra is present, it also requests the application's
 * record list, so that the first record's handler text and time can be filled in once the
 * asynchronous response arrives. The action bar's arrow closes the screen.
 */
package selvador.zhijienet.ui.activity.employ.deliverrecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.DeliverRecordModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 投递记录---已投递
 * */
public class DeliverRecordAcceptActivity extends BaseActivity {

    TextView mAcceptContent;
    TextView mActionbarTitle;
    ImageView mActionbarArrow;
    ImageView mCompanyLogoImg;
    TextView mStatusTv;
    TextView mPositionNameTv;
    TextView mPublishTimeTv;
    TextView mCityTv;
    TextView mSalaryTv;
    TextView mCompanyNameTv;
    TextView mAcceptTimeTv;
    LinearLayout mActivityDeliverRecordAccept;

    /**
     * One HttpApi instance per activity, used for the record request started from initGetData.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_record_accept);
        // Binding must come before init, because every step in init writes to the bound view
        // fields, which stay null until then.
        ButterKnife.bind(this);

        init();
    }

    private void initStatus() {
        Utils.initBlackStatusBar(getWindow());
    }

    private void init() {
        initStatus();
        initGetData();
        initActionBar();
    }

    private void initGetData() {
        Intent intent = getIntent();
        if (intent != null) {
            String uuid = intent.getStringExtra("uuid");
            String companyCity = intent.getStringExtra("company_city");
            String companyName = intent.getStringExtra("company_name");
            String fileName = intent.getStringExtra("file_path");
            intent.getStringExtra("file_config");
            String postName = intent.getStringExtra("post_name");
            // -1 is returned when the extra is absent, and that value then reaches the salary
            // lookup below as the key "-1".
            int salary = intent.getIntExtra("salary", -1);
            String publishTime = intent.getStringExtra("publish_time");
            mCompanyNameTv.setText(companyName);
            mCityTv.setText(companyCity);
            Glide.with(this).load(fileName).error(R.drawable.morentu).into(mCompanyLogoImg);
            mStatusTv.setText("投递成功");
            // The salary strings come from shared preferences as a list of maps keyed by the
            // salary code as text.
            List<Map<String, String>> info = SPUtil.getInfo(this, "salary");
            // Both texts are set only when both extras are non-empty, so one missing value leaves
            // both views at their layout defaults.
            if (!TextUtils.isEmpty(postName) && !TextUtils.isEmpty(publishTime)) {
                mPositionNameTv.setText(postName);
                mPublishTimeTv.setText(publishTime);
            }

            // Code 0 gets a fixed string resource instead of a lookup.
            if (salary == 0) {
                mSalaryTv.setText(R.string.discuss_personally);
            } else {
                // Every map is searched, and each non-empty hit overwrites the previous text, so
                // the last map holding the key wins. For salary 3 the key is "3", and if no map
                // has it the view keeps its layout text.
                for (int i = 0; i < info.size(); i++) {
                    String s = info.get(i).get(salary + "");
                    if (!TextUtils.isEmpty(s)) {
                        mSalaryTv.setText(s);
                    }
                }
            }

            // Without a uuid no request is made, and the accept content and time stay as the
            // layout set them.
            if (!TextUtils.isEmpty(uuid)) {
                initData(uuid);
            }
        }
    }

    private void initData(String uuid) {
        mHttpApi.getResumeDelList(uuid).enqueue(new Callback<DeliverRecordModel>() {
            @Override
            public void onResponse(Call<DeliverRecordModel> call, Response<DeliverRecordModel> response) {
                // Non-successful responses change nothing on screen; only failures that reach
                // onFailure show the toast.
                if (response.isSuccessful()) {
                    DeliverRecordModel body = response.body();
                    updateData(body);
                }
            }

            @Override
            public void onFailure(Call<DeliverRecordModel> call, Throwable t) {
                Toast.makeText(DeliverRecordAcceptActivity.this, "投递记录加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns early on a missing body or record list, and an empty list also changes nothing;
     * otherwise only the first record's content and time are displayed.
     */
    private void updateData(DeliverRecordModel body) {
        if (body == null || body.getRecord() == null) {
            return;
        }
        if (body.getRecord().size() != 0) {
            mAcceptContent.setText(body.getRecord().get(0).getHandlerCont());
            mAcceptTimeTv.setText(body.getRecord().get(0).getHandleTime());
        }

    }


    private void initActionBar() {
        mActionbarTitle.setText("投递记录");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
