/*
 * Shows the delivery record of an application that has been viewed. Header fields (position,
 * company, city, date, logo and salary) come straight from the launching Intent's extras, and the
 * status label is fixed. When a uuid extra is present, a request fetches the record list, and
 * updateData fills one or two timeline rows from it. The second row's container is shown only when
 * a second record exists.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 被查看未收到投递的页面
 */
public class DeliverRecordLookActivity extends BaseActivity {
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.company_logo_img)
    ImageView mCompanyLogoImg;
    @BindView(R.id.all_position)
    TextView mAllPosition;
    @BindView(R.id.all_date)
    TextView mAllDate;
    @BindView(R.id.all_city)
    TextView mAllCity;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.salary_tv)
    TextView mSalaryTv;
    @BindView(R.id.apply_status_tv)
    TextView mApplyStatusTv;
    @BindView(R.id.look_time_tv)
    TextView mLookTimeTv;
    @BindView(R.id.accept_time_tv)
    TextView mAcceptTimeTv;
    @BindView(R.id.look_1_tv)
    TextView mLook1Tv;
    @BindView(R.id.look_2_tv)
    TextView mLook2Tv;
    @BindView(R.id.view1)
    LinearLayout mView1;
   /**
    * Retrofit service for the record request, created per activity instance.
    */
   private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_record_look);
        // Binding must precede init, since every init step writes to the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initWidget();
        initGetData();
        initActionBar();
    }

    private void initGetData() {
        Intent intent = getIntent();
        String postName = intent.getStringExtra("post_name");
        String companyName = intent.getStringExtra("company_name");
        String filePath = intent.getStringExtra("file_path");
        intent.getStringExtra("file_config");

        int salary = intent.getIntExtra("salary",-1);
        String publishTime = intent.getStringExtra("publish_time");
        String city = intent.getStringExtra("company_city");
        String uuid = intent.getStringExtra("uuid");

        // The request starts before the header is filled. Its callback runs later on the main
        // thread, so this order does not change what is shown.
        if (!TextUtils.isEmpty(uuid)){
            initData(uuid);
        }

        // Each pair is written only when both values are non-empty, so one missing value leaves
        // both views with their layout text.
        if (!TextUtils.isEmpty(postName) && !TextUtils.isEmpty(companyName)){
            mAllPosition.setText(postName);
            mCompanyNameTv.setText(companyName);
        }
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(publishTime)){
            mAllCity.setText(city);
            mAllDate.setText(publishTime);
        }

        Glide.with(this)
                .load(filePath)
                .error(R.drawable.morentu)
                .into(mCompanyLogoImg);
        mApplyStatusTv.setText("被查看");
        // 设置薪金范围
        List<Map<String, String>> info = SPUtil.getInfo(this, "salary");
        //设置薪资范围
        if (salary==0) {
            mSalaryTv.setText(R.string.discuss_personally);
        } else {
            // This is the same lookup as the not-suitable screen: the salary code is the map key,
            // and the last non-empty match wins. A missing extra gives -1, which is looked up like
            // any other code.
            for (int i = 0; i < info.size(); i++) {
                String s = info.get(i).get(salary + "");
                if (!TextUtils.isEmpty(s)) {
                    mSalaryTv.setText(s);
                }
            }
        }
    }

    /**
     * Non-2xx responses are ignored, so the timeline keeps its layout text. Failed calls show a
     * short message.
     */
    private void initData(String uuid) {
        mHttpApi.getResumeDelList(uuid)
                .enqueue(new Callback<DeliverRecordModel>() {
                    @Override
                    public void onResponse(Call<DeliverRecordModel> call, Response<DeliverRecordModel> response) {
                        if (response.isSuccessful()){
                            DeliverRecordModel body = response.body();
                            updateData(body);
                        }
                    }

                    @Override
                    public void onFailure(Call<DeliverRecordModel> call, Throwable t) {
                        Toast.makeText(DeliverRecordLookActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Index 0 fills the look row and index 1 the accept row, and later records are ignored. For
     * example, a list of one record sets the look row and hides the second row's container, while
     * an empty list only hides that container.
     */
    private void updateData(DeliverRecordModel body) {
        // 被查被收的数据设置
        if (body == null || body.getRecord() == null) {
            return;
        }
        if (body.getRecord().size() > 0) {
            mLookTimeTv.setText(body.getRecord().get(0).getHandleTime());
            mLook1Tv.setText(body.getRecord().get(0).getHandlerCont());
        }
        if (body.getRecord().size() > 1) {
            mAcceptTimeTv.setText(body.getRecord().get(1).getHandleTime());
            mLook2Tv.setText(body.getRecord().get(1).getHandlerCont());
            // Visibility is set explicitly in both branches, so the container follows the record
            // count whatever the layout's default is.
            mView1.setVisibility(View.VISIBLE);
        } else {
            mView1.setVisibility(View.GONE);
        }
    }

    private void initWidget() {
        Utils.initBlackStatusBar(getWindow());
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
