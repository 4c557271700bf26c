/*
 * Shows the knowledge-category screen. One grid always offers eight fixed categories, and a second
 * grid lists the categories the server reports as being played. The label, server code and icon of
 * each category are kept in three maps keyed by grid position 0–7. The saved
 * "answer_classification" entries are flattened into oneTypeMap, which turns a server type code
 * into a display name. onCreate binds the views and builds the maps and adapters. Each onResume
 * then refetches the playing list and refills the list that the second adapter already holds. Taps
 * in either grid open VariousKnowledgeActivity with a type code and a name.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ImproveKnowledgeAdapter;
import selvador.zhijienet.adapter.ImprovePlayKnowledgeAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.PlayThemeListModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MyThemeActivity extends BaseActivity {


    /**
     * These view fields are package-visible so that MyThemeActivity_ViewBinding can assign them
     * when ButterKnife.bind runs.
     */
    ImageView mActionbarArrowWhite;
    ImageView mActionbarRankingWhite;
    ImageView mActionbaCollectWhite;
    RelativeLayout mDatiRlBg;
    GridView mGridview;
    LinearLayout mLlPlaying;
    GridView mPalyGridview;
    /**
     * The raw list of maps read from SPUtil under "answer_classification"; it is only used to
     * build oneTypeMap.
     */
    private List<Map<String, String>> mInfo;
    private ImprovePlayKnowledgeAdapter mPlayKnowledgeAdapter;
    private HttpApi mHttpApi;
    private Map<Integer, Integer> mImageMap;
    private Map<Integer, String> mTextMap;
    /**
     * The list handed to mPlayKnowledgeAdapter; setData replaces its contents in place, so this
     * reference must never be reassigned after initAdapter.
     */
    private List<PlayThemeListModel.PlayListBean> mPlayListBeen;
    /**
     * Maps a type code to a display name; it is built by merging every map in mInfo.
     */
    private Map<String, String> oneTypeMap;
    /**
     * Grid position to server type code, e.g. 0 to "scienceK"; its values are read back with a
     * cast to String.
     */
    private Map<Object, Object> mCodeMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.frag_mytheme_layout);
        // Views must be bound before init(), because initUI and initAdapter call methods on the
        // bound fields.
        ButterKnife.bind(this);
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the playing
        // section is refreshed whenever the user comes back to this screen.
        initData();
    }

    /**
     * The order matters: initWidget creates the maps and the list that initUI's listeners and
     * initAdapter's adapters use.
     */
    private void init() {
        initWidget();
        initUI();
        initAdapter();


    }


    private void initAdapter() {
        // The fixed grid is built from mImageMap and mTextMap alone; both must already hold
        // entries 0–7 at this point.
        ImproveKnowledgeAdapter adapter = new ImproveKnowledgeAdapter(this, mImageMap, mTextMap);
        mGridview.setAdapter(adapter);

        // mPlayListBeen is still empty here; it only fills once initData's response arrives.
        mPlayKnowledgeAdapter = new ImprovePlayKnowledgeAdapter(this, mPlayListBeen, mImageMap, mTextMap, oneTypeMap);
        mPalyGridview.setAdapter(mPlayKnowledgeAdapter);
    }

    private void initWidget() {
        mHttpApi = RetrofitUtil.createHttpApiInstance();

        mInfo = SPUtil.getInfo(this, "answer_classification");
        mPlayListBeen = new ArrayList<>();


        mImageMap = new HashMap<>();
        mTextMap = new HashMap<>();
        mCodeMap = new HashMap<>();

        oneTypeMap = new HashMap<>();
        // Flattens the maps into one: if two maps share a key, the later map's value overwrites
        // the earlier one.
        for (int i = 0; i < mInfo.size(); i++) {
            Map<String, String> stringMap = mInfo.get(i);
            for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                oneTypeMap.put(key, value);

            }
        }

        // Positions in mTextMap, mCodeMap and mImageMap must stay aligned. Position 3, for
        // example, is the fourth label, "lifeK" and icon_shenghuo together.
        mTextMap.clear();
        mTextMap.put(0, "科学知识");
        mTextMap.put(1, "自然知识");
        mTextMap.put(2, "人物知识");
        mTextMap.put(3, "生活知识");
        mTextMap.put(4, "社会知识");
        mTextMap.put(5, "文艺知识");
        mTextMap.put(6, "历史知识");
        mTextMap.put(7, "体育知识");

        mCodeMap.clear();
        mCodeMap.put(0, "scienceK");
        mCodeMap.put(1, "natureK");
        mCodeMap.put(2, "characterK");
        mCodeMap.put(3, "lifeK");
        mCodeMap.put(4, "sociatyK");
        mCodeMap.put(5, "artK");
        mCodeMap.put(6, "historyK");
        mCodeMap.put(7, "sportK");





        mImageMap.clear();
        mImageMap.put(0, R.drawable.icon_keji);
        mImageMap.put(1, R.drawable.icon_ziran);
        mImageMap.put(2, R.drawable.icon_renwu);
        mImageMap.put(3, R.drawable.icon_shenghuo);
        mImageMap.put(4, R.drawable.icon_shehui);
        mImageMap.put(5, R.drawable.icon_wenyi);
        mImageMap.put(6, R.drawable.icon_lishi);
        mImageMap.put(7, R.drawable.icon_tiyu);


    }


    private void initData() {
        // The request is asynchronous; with Retrofit on Android the callbacks run on the main
        // thread, which is why they can change view visibility directly.
        mHttpApi.getPlayThemeList().enqueue(new retrofit2.Callback<PlayThemeListModel>() {
            @Override
            public void onResponse(Call<PlayThemeListModel> call, Response<PlayThemeListModel> response) {
                if (response.isSuccessful()) {
                    PlayThemeListModel playListModel = response.body();
                    // A null body, a null list or an empty list all hide the playing section; only
                    // a non-empty list fills and shows it.
                    if (playListModel != null && playListModel.getPlayList() != null && playListModel.getPlayList().size() > 0) {
                        setData(playListModel.getPlayList());
                        mLlPlaying.setVisibility(View.VISIBLE);
                    } else {
                        mLlPlaying.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<PlayThemeListModel> call, Throwable t) {

            }
        });
    }

    private void setData(List<PlayThemeListModel.PlayListBean> playList) {
        // Clears and refills the list instead of replacing it, so the adapter created in
        // initAdapter keeps working with the same instance.
        mPlayListBeen.clear();
        mPlayListBeen.addAll(playList);
        mPlayKnowledgeAdapter.notifyDataSetChanged();
    }

    private void initUI() {
        mActionbarArrowWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionbaCollectWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(MyThemeActivity.this, CollectQuestionActivity.class);
            }
        });
        mActionbarRankingWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startActivity(MyThemeActivity.this, TopPeopleRankingActivity.class);
            }
        });

        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the fixed grid sends the code and label at the same position. Tapping
                // position 0, for example, sends "scienceK" as one_type together with the first
                // label.
                String s = (String) mCodeMap.get(position);
                String name = mTextMap.get(position);
                Intent intent= new Intent(MyThemeActivity.this,VariousKnowledgeActivity.class);
                intent.putExtra("one_type",s);
                intent.putExtra("knowledge_name",name);
                startActivity(intent);
            }
        });

        mPalyGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the playing grid reads the tapped bean's one-type code and looks up its
                // name in oneTypeMap; if the code is not a key there, knowledge_name is sent as
                // null.
                PlayThemeListModel.PlayListBean playListBean = mPlayListBeen.get(position);
                String s = playListBean.getOneType();
                String s1 = oneTypeMap.get(s);
                Intent intent= new Intent(MyThemeActivity.this,VariousKnowledgeActivity.class);
                intent.putExtra("one_type",s);
                intent.putExtra("knowledge_name",s1);
                startActivity(intent);

            }
        });


    }

}
