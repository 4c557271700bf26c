/*
 * Shows the improve screen as one pull-to-refresh vertical list of news items, under a header that
 * holds four shortcut areas and a horizontal strip of matches. init builds both lists and must run
 * before getData, because mRecyclerview1, the empty-state views and both adapters are only found
 * or created there. getData refills the lists the adapters were built on and then notifies them;
 * it runs at creation, after a pull refresh and on four kinds of MessageEvent. initData separately
 * fetches and caches the code-to-name dictionary, but only when none is saved yet.
 */
package selvador.zhijienet.ui.activity.improve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ImproveBufuAdapter;
import selvador.zhijienet.adapter.ZixunAllAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.GameListBean;
import selvador.zhijienet.model.QueryInfoTypeListModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BufuSaishiListActivity;
import selvador.zhijienet.ui.activity.home.bufulaizhan.BufusaishiDetailActivity;
import selvador.zhijienet.ui.activity.improve.theme.MyThemeActivity;
import selvador.zhijienet.ui.activity.information.FindInformationActivity;
import selvador.zhijienet.ui.activity.information.InformationDetailActivity;
import selvador.zhijienet.ui.activity.playcard.PlayCardActivity;
import selvador.zhijienet.ui.view.HorizontalRecyclerView;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImproveActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Not bound by annotation: it lives inside the header layout, so init looks it up after
     * inflating the header.
     */
    HorizontalRecyclerView mRecyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView mRecyclerview2;
    @BindView(R.id.ptrFrameLayout)
    PtrClassicFrameLayout mPtrFrameLayout;
    /**
     * Created with the activity and used to delay the reload after a pull refresh.
     */
    Handler handler = new Handler();
    Context context;
    ImproveBufuAdapter adapter1;
    /**
     * Read from SPUtil in onCreate and sent unchanged with every match request, longitude first.
     */
    String mCurrentLat, mCurrentLon;
    /**
     * Backing list shared with adapter1; getData changes it in place so the adapter shows the new
     * items after notifyDataSetChanged.
     */
    List<GameListBean.MatchsBean> list = new ArrayList<>();
    /**
     * Page number for the match request, only ever set to 1 in this class; size1 is the page size
     * for both requests.
     */
    int page1 = 1;
    int size1 = 5;
    ImproveActivity2 activity;
    LinearLayoutManager linearLayoutManager1;
    LinearLayoutManager linearLayoutManager2;

    ImageView mImproveDati;
    ImageView mImproveDaka;

    LinearLayout mLayBufuAll, mLayZixunAll;
    RecyclerAdapterWithHF mAdapter;
    TextView mTvWusaishi;
    LinearLayout mRlWusaishi;

    ZixunAllAdapter adapter2;

    /**
     * Backing list shared with adapter2, also read by position in its item click listener.
     */
    List<QueryInfoTypeListModel.InforListBean> inforList = new ArrayList<>();

    String mREGISTRATION_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_improve2);
        ButterKnife.bind(this);
        context = this;
        activity = this;
        // All three values must be loaded before getData, which passes them as request parameters.
        mCurrentLat = SPUtil.getString(this, "mCurrentLat");
        mCurrentLon = SPUtil.getString(context, "mCurrentLon");
        mREGISTRATION_id = SPUtil.getString(activity, "REGISTRATION_ID");
        init();
        initData();
        getData();
    }

    /**
     * Empty state for the match strip only: it hides the horizontal list and shows the placeholder
     * text, while the news list stays visible.
     */
    private void showhide() {
        mRlWusaishi.setVisibility(View.VISIBLE);
        mRecyclerview1.setVisibility(View.GONE);
        mTvWusaishi.setText("暂无数据~");
    }

    private void showlist() {
        mRecyclerview1.setVisibility(View.VISIBLE);
        mRlWusaishi.setVisibility(View.GONE);
    }


    /**
     * The two requests run independently. Each one ends the refresh indicator when it returns,
     * successfully or not, so the first to return stops it.
     */
    private void getData() {
        //取补赛事
        RetrofitUtil.createHttpApiInstance().getMatchs(mCurrentLon, mCurrentLat,
                page1,size1,"").enqueue(new Callback<GameListBean>() {
            @Override
            public void onResponse(Call<GameListBean> call, Response<GameListBean> response) {

                if (response.isSuccessful()) {
                    GameListBean gameListBean = response.body();
                    // A null or empty match list hides the strip but leaves the earlier items in
                    // list untouched.
                    if (gameListBean.getMatchs() == null || gameListBean.getMatchs().size() == 0) {
                        showhide();
                        mPtrFrameLayout.refreshComplete();
                        return;
                    }
                    // Only the first page replaces the old items; because page1 is always 1 here,
                    // every non-empty response replaces the strip's contents rather than appending
                    // to them.
                    if (page1 == 1) {
                        list.clear();
                    }
                    list.addAll(gameListBean.getMatchs());
                    adapter1.notifyDataSetChanged();
                    mPtrFrameLayout.refreshComplete();
                    // Needed to undo an earlier showhide when matches come back after an empty
                    // response.
                    showlist();
                } else {
                    mPtrFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<GameListBean> call, Throwable t) {
                mPtrFrameLayout.refreshComplete();
            }
        });


        //取资讯
        RetrofitUtil.createHttpApiInstance().getOfferInforList(size1,mREGISTRATION_id).enqueue(new Callback<QueryInfoTypeListModel>() {
            @Override
            public void onResponse(Call<QueryInfoTypeListModel> call, Response<QueryInfoTypeListModel> response) {
                if (response.isSuccessful()){
                    QueryInfoTypeListModel queryInfoTypeListModel = response.body();
                    // A null list keeps the previous news items; an empty list passes this check,
                    // so inforList is cleared and the news list ends up empty.
                    if (queryInfoTypeListModel.getInforList() == null ){
                        mPtrFrameLayout.refreshComplete();
                        return;
                    }
                    inforList.clear();
                    inforList.addAll(queryInfoTypeListModel.getInforList());
                    adapter2.notifyDataSetChanged();
                    mPtrFrameLayout.refreshComplete();

                } else {
                    mPtrFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<QueryInfoTypeListModel> call, Throwable t) {
                mPtrFrameLayout.refreshComplete();
            }
        });

    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Any of these four event codes resets to the first page and reloads both the match strip
        // and the news list.
        if ((MessageEvent.CREATE_SAISHI_REFRESH_DATA == event.getCode()) || (MessageEvent.SAICHENGSHEZHI_REFRESH_DATA == event.getCode()) || (MessageEvent.GONGBU_RESULT_REFRESH_DATA == event.getCode()) || ((MessageEvent.BIFENTIANBAO_REFRESH_DATA == event.getCode()))) {
            page1 = 1;
            getData();

        }
    }
    private void initData() {
        // The download is skipped when a dictionary is already saved. A successful parse always
        // saves a one-element list, so even an empty result counts as saved and is not fetched
        // again.
        List<Map<String, String>> answer_classification = SPUtil.getInfo(activity, "answer_classification");
        if (answer_classification == null || answer_classification.size() == 0) {
            // Same download and stored format as the improve tab: one map of code to name, wrapped
            // in a one-element list.
            OKhttpManager.getAsync("http://api.example/sysCode/getDataDict?code=DTFL", new OKhttpManager.DataCallBack() {
                @Override
                public void requestFailure(okhttp3.Call call, IOException e) {

                }

                @Override
                public void requestSuccess(String result) {
                    JSONArray jsonArray;
                    Map<String, String> hashMap = new HashMap<>();
                    List<Map<String, String>> mapArrayList = new ArrayList<>();

                    try {
                        jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            String name = jsonObject.getString("name");
                            String code = jsonObject.getString("code");
                            hashMap.put(code, name);

                        }
                        mapArrayList.add(hashMap);
                        SPUtil.saveInfo(context, "answer_classification", mapArrayList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    private void init() {
        linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview2.setLayoutManager(linearLayoutManager2);
        adapter2 = new ZixunAllAdapter(context, inforList);
        // The header wrapper sits between the RecyclerView and adapter2, so the header inflated
        // below scrolls together with the news items.
        mAdapter = new RecyclerAdapterWithHF(adapter2);
        mRecyclerview2.setAdapter(mAdapter);
        adapter2.setOnItemClickLitener(new ZixunAllAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as an index into inforList.
                QueryInfoTypeListModel.InforListBean info = inforList.get(position);

                Intent intent = new Intent(activity, InformationDetailActivity.class);
                if (info == null) {
                    return;
                }
                intent.putExtra("infor_tag", info.getTag());
                intent.putExtra("infor_uuid", info.getUuid());
                intent.putExtra("infor_type", info.getInfoType());
                startActivity(intent);
            }
        });
        // Inflated without a parent, then added as the wrapper's header; every header view below
        // is looked up in this view, not in the activity layout.
        View header2 = LayoutInflater.from(context).inflate(R.layout.improve_header2, null);
        mAdapter.addHeader(header2);
        mImproveDati = header2.findViewById(R.id.improve_dati);
        mImproveDaka = header2.findViewById(R.id.improve_daka);

        mLayBufuAll = header2.findViewById(R.id.lay_bufu_all);
        mRecyclerview1 = header2.findViewById(R.id.recyclerview1);
        mLayZixunAll = header2.findViewById(R.id.lay_zixun_all);

        mTvWusaishi = header2.findViewById(R.id.tv_wusaishi);
        mRlWusaishi = header2.findViewById(R.id.rl_wusaishi);

        // All four header areas share the activity's onClick, which chooses what to open by view
        // id.
        mLayBufuAll.setOnClickListener(this);
        mLayZixunAll.setOnClickListener(this);
        mImproveDati.setOnClickListener(this);
        mImproveDaka.setOnClickListener(this);

        linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview1.setLayoutManager(linearLayoutManager1);
        adapter1 = new ImproveBufuAdapter(context, list);
        mRecyclerview1.setAdapter(adapter1);
        adapter1.setOnItemClickLitener(new ImproveBufuAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen receives only the match uuid, under matchUUID.
                GameListBean.MatchsBean matchsBean = list.get(position);
                    Intent intent = new Intent(activity, BufusaishiDetailActivity.class);
                    intent.putExtra("matchUUID", matchsBean.getUuid());
                    startActivity(intent);

            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Waits 500 ms before resetting to page 1 and reloading; the refresh indicator
                // stays until a getData callback calls refreshComplete.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page1 = 1;
                        getData();
                    }
                }, 500);
            }
        });
        // Only pull-down refresh is used; the list never loads further pages.
        mPtrFrameLayout.setLoadMoreEnable(false);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed in the switch do nothing.
        switch (v.getId()) {
            case R.id.lay_bufu_all:
                Intent intent = new Intent(activity, BufuSaishiListActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_zixun_all:
                Intent intent2 = new Intent(activity, FindInformationActivity.class);
                // The news list screen is opened with hometozixun set to 1.
                intent2.putExtra("hometozixun",1);
                startActivity(intent2);
                break;
            case R.id.improve_dati:
                Intent intent3 = new Intent(activity, MyThemeActivity.class);
                startActivity(intent3);
                break;
            case R.id.improve_daka:
                Intent intent4 = new Intent(activity, PlayCardActivity.class);
                startActivity(intent4);
                break;
        }
    }
}
