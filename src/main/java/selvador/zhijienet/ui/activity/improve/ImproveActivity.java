/*
 * Shows the improve tab screen: a title bar with its news slot hidden, three image shortcuts that
 * each open another screen, and a back key that needs two presses within two seconds to leave. On
 * creation it also downloads a code-to-name dictionary, turns it into a list holding a single map,
 * and saves it through SPUtil under the key answer_classification for other screens to read.
 * onCreate binds the views before initView so the listener setup finds them. It also stores the
 * activity and context fields before initData, so the network callback can pass context to SPUtil.
 */
package selvador.zhijienet.ui.activity.improve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.ui.activity.improve.course.CourseListActivity;
import selvador.zhijienet.ui.activity.improve.guide.EmployGuideActivity;
import selvador.zhijienet.ui.activity.improve.theme.MyThemeActivity;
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

public class ImproveActivity extends BaseActivity {

    //时间
    private long exitTime = 0L;
    @BindView(R.id.action_bar_title)
    TextView mActionbarTitle;
    @BindView(R.id.action_bar_news)
    ImageView mActionbarNews;
    @BindView(R.id.rl_news)
    RelativeLayout mRlNews;
    @BindView(R.id.emply_guide_img)
    ImageView mEmployGuideImg;
    @BindView(R.id.find_course)
    ImageView mFindCourse;
    @BindView(R.id.improve_dati)
    ImageView mImproveDati;
    ImproveActivity activity;
    Context context;
    /**
     * Shared by all three click listeners; each one overwrites it with a new Intent before
     * starting its screen.
     */
    Intent intent;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_improve);
        ButterKnife.bind(this);
        activity = this;
        context = this;
        initView();
        initData();
    }

    private void initView() {
        mActionbarTitle.setText("提升");
        // INVISIBLE rather than GONE, so the news slot still takes its space in the action bar
        // layout.
        mRlNews.setVisibility(View.INVISIBLE);
        mImproveDati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(activity,MyThemeActivity.class);
                activity.startActivity(intent);
            }
        });
        mFindCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               intent = new Intent(activity,CourseListActivity.class);
               activity.startActivity(intent);
            }
        });
        mEmployGuideImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intent = new Intent(activity, EmployGuideActivity.class);
                // The guide screen is opened with the extra guide_flag set to 2.
                intent.putExtra("guide_flag",2);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Failures are ignored: nothing is saved and no message is shown, so the dictionary is
        // written only after a successful parse.
        OKhttpManager.getAsync("http://api.example/sysCode/getDataDict?code=DTFL", new OKhttpManager.DataCallBack() {
            @Override
            public void requestFailure(Call call, IOException e) {

            }

            @Override
            public void requestSuccess(String result) {
                JSONArray jsonArray;
                Map<String,String> hashMap = new HashMap<>();
                List<Map<String,String>> mapArrayList = new ArrayList<>();

                try {
                    jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        String name = jsonObject.getString("name");
                        String code = jsonObject.getString("code");
                        // Codes are the keys, so a later entry with the same code replaces the
                        // earlier name; an empty array leaves the map empty, but it is still
                        // wrapped and saved.
                        hashMap.put(code,name);

                    }
                    // Every entry ends up in one map, so the saved list always has exactly one
                    // element; for example, entries (code A, name X) and (code B, name Y) give
                    // [{A=X, B=Y}].
                    mapArrayList.add(hashMap);
                    SPUtil.saveInfo(context,"answer_classification",mapArrayList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the toast. For example, a
            // press at 10,000 ms records that time; a second press at 11,500 ms finishes the
            // activity and ends the process, while one at 12,500 ms shows the toast again and
            // restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(context, "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // The back press is consumed either way; other keys return false without reaching
            // super.onKeyDown.
            return true;
        }
        return false;
    }
}
