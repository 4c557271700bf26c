/*
 * Shows a paged list of questions for one category (one_type) and one subcategory (two_type). The
 * category, subcategory, title and a completion value come from the launching intent. The first
 * page of 10 is loaded on creation, and each tap on the footer requests the next page and appends
 * it to the list the adapter shows. The answer button opens either the score screen or the
 * start-answer screen, depending on the completion value, and forwards the category extras to it.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ScanQuesAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.GetScanAnswerListModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuesScanActivity extends BaseActivity {


    RelativeLayout mActivityPoliticsHuman;
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    ListView mListview;
    TextView mAnswerTv;
    private String mOneType;
    private String mTwoType;
    private String mTitle;
    private HttpApi mHttpApi;
    private List<GetScanAnswerListModel.ScanQuesBean> mScanQuesBeen;
    /**
     * page is 1-based and always names the page most recently requested; the footer raises it and
     * a failed request lowers it again.
     */
    private int page = 1;
    private int size = 10;
    private ScanQuesAdapter mAdapter;
    private ToastUtil mToastUtil;
    private int mComplete;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initStatus creates the API client and the list, init adds the header
        // and footer, initAdapter attaches the list, and initData needs the client.
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_politics_human);
        ButterKnife.bind(this);
        initStatus();
        init();
        initAdapter();
        initData();
    }

    private void initAdapter() {
        mAdapter = new ScanQuesAdapter(this, mScanQuesBeen);
        // setAdapter runs only after init() has added the header and footer; older Android
        // versions reject addHeaderView once an adapter is set.
        mListview.setAdapter(mAdapter);
    }

    private void initData() {
        mHttpApi.getScanQues(mOneType, mTwoType, page, size).enqueue(new Callback<GetScanAnswerListModel>() {
            @Override
            public void onResponse(Call<GetScanAnswerListModel> call, Response<GetScanAnswerListModel> response) {
                if (response.isSuccessful()) {
                    GetScanAnswerListModel scanAnswerListModel = response.body();
                    if (scanAnswerListModel != null && scanAnswerListModel.getScanQues() != null) {
                        setScanQuesData(scanAnswerListModel.getScanQues());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetScanAnswerListModel> call, Throwable t) {
                // Rolls page back after a failed load so the next footer tap requests the same
                // page again. For example, if page 3 fails, page drops to 2 and the next tap asks
                // for 3 once more; page 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
                mToastUtil.ToastTrue(QuesScanActivity.this, "加载失败，请重试");
            }
        });
    }

    private void setScanQuesData(List<GetScanAnswerListModel.ScanQuesBean> scanQues) {
        // Pages are appended, never replaced. An empty page leaves the list as it is and only
        // shows the toast.
        if (scanQues.size() > 0) {
            mScanQuesBeen.addAll(scanQues);
            mAdapter.notifyDataSetChanged();
        } else {
            mToastUtil.ToastTrue(this, "已经没有更多数据啦~");

        }

    }

    private void initStatus() {
        Intent intent = getIntent();
        if (intent != null) {
            mOneType = intent.getStringExtra("one_type");
            mTwoType = intent.getStringExtra("two_type");
            mTitle = intent.getStringExtra("scan_ques_title");
            // A missing extra leaves mComplete at -1, which the answer button treats the same as
            // any value other than 100.
            mComplete = intent.getIntExtra("ques_complete", -1);

        }
        if (mHttpApi == null) {
            mHttpApi = RetrofitUtil.createHttpApiInstance();
        }
        mScanQuesBeen = new ArrayList<>();


    }

    private void init() {
        initUI();
        initView();
    }

    private void initUI() {
        mToastUtil = new ToastUtil();

        // Both the header and the footer are inflated with a null parent, so the layout parameters
        // of their root views are not applied.
        mListview.addHeaderView(getHeaderView());
        mListview.addFooterView(getFootView());
    }

    private View getFootView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.scan_ques_bottom_layout, null);
        TextView mLookMoreTv = (TextView) inflate.findViewById(R.id.look_more_tv);
        mLookMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next page before fetching; initData reads the updated page value.
                page += 1;
                initData();
            }
        });
        return inflate;
    }

    private View getHeaderView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.scan_ques_layout, null);
        return inflate;
    }


    private void initView() {
        mActionbarTitle.setText(mTitle);
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAnswerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completion value of exactly 100 leads to the score screen; every other
                // value starts answering.
                if (mComplete == 100) {
                    startClass(AnswerQuestionScoreActivity.class);

                } else {
                    startClass(StartAnswerActivity.class);

                }
            }
        });


    }

    /**
     * Forwards the category, subcategory and title, but not mComplete, to the launched screen.
     */
    private void startClass(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);

        intent.putExtra("one_type", mOneType);
        intent.putExtra("two_type", mTwoType);
        intent.putExtra("scan_ques_title",mTitle);
        startActivity(intent);
    }
}
