/*
 * Shows the user's resume screen: a back arrow that finishes the activity, a title, a preview
 * button, and a tab strip linked to a ViewPager holding one video resume fragment. onCreate
 * inflates the layout and binds the views before initFragment and initTitle use them. Pressing
 * preview while the tab position stored at setup is 0 requests the app user info over Retrofit.
 * When the user has a resume UUID, it opens ResumePreviewActivity with that UUID under the key
 * "resumeUUID"; otherwise a toast asks the user to edit personal information first.
 */
package selvador.zhijienet.ui.activity.mine.mine_resume;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.FragmentShowAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.model.GetAppUserInfoModel;
import selvador.zhijienet.ui.fragment.mine.mine_resume.VideoResumeFragment;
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

public class MineResumeActivity extends BaseActivity {

    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mAllRead;
    TabLayout mTabMineResume;
    ViewPager mMineResumeVp;
    private ToastUtil mToastUtil;
    /**
     * Set once after the pager is attached and read by the preview handler; nothing here updates
     * it when the user switches tabs later.
     */
    private int mSelectedTabPosition;
    private List<FragmentBean> mItems = new ArrayList<FragmentBean>();

    private boolean isResume = false;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private OnlineResumeActivity mOnlineResumeActivity = new OnlineResumeActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mine_resume_frag);

        // Binding must come before initFragment and initTitle, which use the bound views; initUI
        // runs first so mToastUtil exists before any network callback shows a toast.
        ButterKnife.bind(this);
        initUI();
        initFragment();
        initTitle();
        initView();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_OK) {
            mOnlineResumeActivity.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void initUI() {
        Utils.initBlackStatusBar(getWindow());
        mToastUtil = new ToastUtil();
    }

    private void initFragment() {
        String[] fragTabTitle = Utils.getStringArray(R.array.mine_resume_tab);

        // The size check keeps a repeated call from adding a second fragment. The title comes from
        // index 1, so the string array needs at least two entries. With this single page the tab
        // strip selects position 0, which routes preview to getResumeUUID.
        if (mItems.size() == 0) {
            mItems.add(new FragmentBean(new VideoResumeFragment(), fragTabTitle[1]));
        }
        FragmentShowAdapter fragAdapter = new FragmentShowAdapter(getSupportFragmentManager(), mItems);
        mMineResumeVp.setAdapter(fragAdapter);
        mTabMineResume.setupWithViewPager(mMineResumeVp);
        mSelectedTabPosition = mTabMineResume.getSelectedTabPosition();
    }

    private void initView() {

    }

    private void initTitle() {
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineResumeActivity.this.finish();
            }
        });
        mActionbarTitle.setText("我的简历");
        mAllRead.setText("预览");
        mAllRead.setVisibility(View.VISIBLE);
        mAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedTabPosition == 0) {
                    getResumeUUID();
                }
                if (mSelectedTabPosition == 1) {
                    
                }
            }
        });
    }

    /**
     * The result arrives later through enqueue's callback. A non-successful HTTP response shows
     * nothing. A missing user, or a null or empty UUID (TextUtils.isEmpty covers both), shows the
     * same toast. Only a non-empty UUID starts the preview.
     */
    private void getResumeUUID() {
        mHttpApi.getAppUserInfo().enqueue(new Callback<GetAppUserInfoModel>() {
            @Override
            public void onResponse(Call<GetAppUserInfoModel> call, Response<GetAppUserInfoModel> response) {
                if (response.isSuccessful()) {
                    GetAppUserInfoModel appUserInfoModel = response.body();
                    if (appUserInfoModel.getAppUser() != null) {
                        if (TextUtils.isEmpty(appUserInfoModel.getAppUser().getResumeUUID())) {
                            mToastUtil.ToastFalse(MineResumeActivity.this, "请先编辑个人信息");
                        } else {
                            Intent intent = new Intent(MineResumeActivity.this, ResumePreviewActivity.class);
                            intent.putExtra("resumeUUID", appUserInfoModel.getAppUser().getResumeUUID());
                            startActivity(intent);
                        }
                    } else {
                        mToastUtil.ToastFalse(MineResumeActivity.this, "请先编辑个人信息");
                    }

                }
            }

            @Override
            public void onFailure(Call<GetAppUserInfoModel> call, Throwable t) {
                // Retrofit calls this for transport errors such as a lost connection, not for HTTP
                // error codes, which go to onResponse instead.
                mToastUtil.ToastFalse(MineResumeActivity.this, "网络请求失败，请稍后重试");
            }
        });
    }

}
