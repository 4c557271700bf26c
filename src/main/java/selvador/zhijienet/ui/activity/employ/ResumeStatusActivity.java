/*
 * Hosts the resume status screen: five fragments in a ViewPager with one TabLayout tab each, plus
 * a title bar whose arrow closes the screen. On creation it also fetches the interview tag
 * dictionary asynchronously and stores it through SPUtil under the key interview_tag. The pager
 * setup does not wait for that request.
 */
package selvador.zhijienet.ui.activity.employ;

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
import selvador.zhijienet.ui.fragment.employ.AllRusumeFragment;
import selvador.zhijienet.ui.fragment.employ.NoFitFragment;
import selvador.zhijienet.ui.fragment.employ.ResumeByLookFragment;
import selvador.zhijienet.ui.fragment.employ.ResumeInterviewFragment;
import selvador.zhijienet.ui.fragment.employ.ResumeJudgeFragment;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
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

public class ResumeStatusActivity extends BaseActivity {
    @BindView(R.id.actionbar_arrow)//标题栏返回页面的箭头
            ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)//标题栏的标题
            TextView mActionbarTitle;
    @BindView(R.id.resume_VP_ac)
    ViewPager mResumeVPAc;
    @BindView(R.id.tabL_FindFragment_pager)
    TabLayout mTabLFindFragmentPager;
    private View mView;
    /**
     * Pages in tab order; they are filled only when the list is empty, so calling initData again
     * reuses the same fragment instances instead of adding duplicates.
     */
    private List<FragmentBean> mBeanList = new ArrayList<>();
    /**
     * Tab titles, matched to mBeanList entries by index.
     */
    String[] stringArray = {
            "全部", "被查看", "面试", "不合适", "评价"
    };
    /**
     * Holds only the map built for the last dictionary entry; the full list is the one saved
     * through SPUtil.
     */
    private HashMap<String, String> mIterviewTagMap;
    /**
     * The activity itself, used as the Context inside the anonymous HTTP callback, where this
     * refers to the callback.
     */
    private ResumeStatusActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏颜色
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_resume_status);
        ButterKnife.bind(this);
        mActivity = this;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //状态栏颜色
        Utils.initBlackStatusBar(getWindow());
        //面试标签字典
        initDic();
        //初始化ViewPager的数据
        initData();
        //初始化标题栏
        initActionBar();

    }
    /**
     * 字典表信息
     *
     */
    private void initDic() {
        // A failed request is ignored and nothing is saved.
        OKhttpManager.getAsync("http://appclient.example/sysCode/getDataDict?code=interviewTag", new OKhttpManager.DataCallBack() {
            @Override
            public void requestFailure(Call call, IOException e) {

            }

            @Override
            public void requestSuccess(String result) {
                // Each array element becomes its own single-entry map of code to name, in server
                // order. Example: two entries give a list of two maps with one key each. A missing
                // name or code raises JSONException, which stops the loop but keeps the entries
                // parsed so far.
                List<Map<String, String>> mIterviewTagList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        String name = jsonObject.getString("name");
                        String code = jsonObject.getString("code");
                        mIterviewTagMap = new HashMap<>();
                        mIterviewTagMap.put(code, name);
                        mIterviewTagList.add(mIterviewTagMap);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a parse error, so a malformed response saves an empty or partial
                // list.
                SPUtil.saveInfo(mActivity, "interview_tag", mIterviewTagList);
            }
        });
    }
    /**
     * 初始化标题栏
     */
    private void initActionBar() {
        //点击事件
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回
                finish();
            }
        });
        //标题栏文字
        mActionbarTitle.setText("简历状态");
    }
    //初始化数据
    private void initData() {
        if (mBeanList.size() == 0) {
            mBeanList.add(new FragmentBean(new AllRusumeFragment(), stringArray[0]));
            mBeanList.add(new FragmentBean(new ResumeByLookFragment(), stringArray[1]));
            mBeanList.add(new FragmentBean(new ResumeInterviewFragment(), stringArray[2]));
            mBeanList.add(new FragmentBean(new NoFitFragment(), stringArray[3]));
            mBeanList.add(new FragmentBean(new ResumeJudgeFragment(), stringArray[4]));
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.beginTransaction();
        FragmentShowAdapter fragmentShowAdapter = new FragmentShowAdapter(supportFragmentManager, mBeanList);
        // Setting the adapter first lets setupWithViewPager below create one tab per page right
        // away, titled by the adapter's page titles.
        mResumeVPAc.setAdapter(fragmentShowAdapter);
        //复用ViewPager的指示器
        mTabLFindFragmentPager.setupWithViewPager(mResumeVPAc);
    }
}
