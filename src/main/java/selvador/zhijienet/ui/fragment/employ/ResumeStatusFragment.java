/*
 * An activity, not a fragment, that shows the resume-status screen: a five-tab ViewPager whose
 * pages include ResumeInterviewFragment and ResumeJudgeFragment. onCreate binds the views and then
 * runs init. init fetches the interview-tag dictionary into preferences through SPUtil, builds the
 * pager pages and their tabs, and wires the back arrow and title. The dictionary fetch is
 * asynchronous and independent of the pager.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.FragmentShowAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.FragmentBean;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeStatusFragment extends BaseActivity {
    TabLayout mTabLFindFragmentPager;
    ViewPager mResumeVPAc;
    private View mView;
    /**
     * Tab titles in pager order. stringArray[i] labels the i-th fragment added in initData, so
     * both orders must change together.
     */
    String[] stringArray = new String[]{"全部", "被查看", "面试", "不合适", "评价"};
    private List<FragmentBean> mBeanList = new ArrayList<>();
    private HashMap<String, String> mIterviewTagMap;
    Context mContext;
    ImageView mActionbarArrow;
    TextView mActionbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.resume_status_frag);
        ButterKnife.bind(this);
        mContext = this;
        // init runs after the bind and after mContext is set, because the dictionary callback
        // saves through mContext.
        init();

    }

    private void init() {
        Utils.initBlackStatusBar(getWindow());
        initDic();
        initData();
        initActionBar();
    }

    /**
     * Builds a list of single-entry maps from the JSON array, one code→name pair per element. For
     * example, [{"code":"a","name":"X"},{"code":"b","name":"Y"}] becomes [{a=X},{b=Y}] and is
     * saved under "interview_tag". On request failure nothing is saved.
     */
    private void initDic() {
        //网络请求，保存筛选字典数据
        String url = "http://appclient.example/sysCode/getDataDict?code=interviewTag";
        OKhttpManager.getAsync(url, new OKhttpManager.DataCallBack() {
            //面试标签
            public List<Map<String, String>> mIterviewTagList = new ArrayList<>();

            @Override
            public void requestFailure(Call call, IOException e) {

            }

            @Override
            public void requestSuccess(String result) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        String name = jsonObject.getString("name");
                        String code = jsonObject.getString("code");
                        // A new map for each element gives every list entry exactly one key. The
                        // field ends up holding only the last pair.
                        mIterviewTagMap = new HashMap<>();
                        mIterviewTagMap.put(code, name);
                        mIterviewTagList.add(mIterviewTagMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits outside the try block, so a partial list is still saved after a
                // JSONException. An error on the third element stores the first two pairs.
                SPUtil.saveInfo(mContext, "interview_tag", mIterviewTagList);
            }
        });
    }

    private void initActionBar() {
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbarTitle.setText("简历状态");
    }

    private void initData() {
        // Pages are created only once per activity instance, because the list is filled only when
        // it is empty.
        if (mBeanList.size() == 0) {
            mBeanList.add(new FragmentBean(new AllRusumeFragment(), stringArray[0]));
            mBeanList.add(new FragmentBean(new ResumeByLookFragment(), stringArray[1]));
            mBeanList.add(new FragmentBean(new ResumeInterviewFragment(), stringArray[2]));
            mBeanList.add(new FragmentBean(new NoFitFragment(), stringArray[3]));
            mBeanList.add(new FragmentBean(new ResumeJudgeFragment(), stringArray[4]));
        }
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction();
        FragmentShowAdapter fragmentShowAdapter = new FragmentShowAdapter(fm, mBeanList);
        // The tabs are built from the pager's adapter, so setAdapter must come before
        // setupWithViewPager.
        mResumeVPAc.setAdapter(fragmentShowAdapter);
        mTabLFindFragmentPager.setupWithViewPager(mResumeVPAc);
    }
}
