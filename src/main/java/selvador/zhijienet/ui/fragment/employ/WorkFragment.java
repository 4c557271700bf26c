/*
 * Shows a pull-to-refresh list of recommended job offers and opens a detail screen for the tapped
 * one. After the view is inflated and bound, onViewCreated wires the list listeners and then
 * starts three independent asynchronous requests. Two of them fetch code/name dictionaries for
 * salary and education and save them through SPUtil under "salary" and "edu". The third fetches a
 * page of offers through Retrofit. Offers build up in mOfferListBeen, which the adapter displays
 * and the click listener indexes. The requests can finish in any order, and only the offer request
 * touches the list view.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetRecommendPositionAdapter;
import selvador.zhijienet.model.DataModel;
import selvador.zhijienet.model.GetRecommendPositionModel;
import selvador.zhijienet.ui.activity.employ.PositionDetailFulltimeActivity;
import selvador.zhijienet.ui.view.MyListView;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkFragment extends Fragment {

    /**
     * Offer category. It is sent as the first argument of the offer request and also passed to the
     * detail screen as a string, for example "2".
     */
    private int type = 2;
    /**
     * Backing list for the adapter. Each loaded page is appended to it, pull refresh clears it,
     * and the click listener indexes it by row position.
     */
    private List<GetRecommendPositionModel.OfferListBean> mOfferListBeen=new ArrayList<>();
    private GetRecommendPositionAdapter mAdapter;
    private View mView;
    /**
     * Each entry is a one-pair map from code to name, one per dictionary item in response order.
     * The whole list is saved after parsing.
     */
    private List<Map<String, String>> mSalaryList=new ArrayList<>();
    private List<Map<String, String>> mEduList=new ArrayList<>();
    /**
     * With page 1 and size 10, initData asks for the first ten offers. Nothing in this class
     * changes either value.
     */
    private int page=1;
    private int size=10;
    private HashMap<String,String> mSalaryMap;
    private DataModel mDataModel;
    private HashMap<String,String> mEduMap;

    @BindView(R.id.lv_work_position)
    MyListView mLvWorkPosition;


    public WorkFragment() {
        // Required empty public constructor
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first because it installs listeners on mLvWorkPosition, which was
        // bound in onCreateView. The three requests after it are asynchronous and do not wait for
        // one another.
        initView();
        initSalary();
        initDictionary();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView=View.inflate(getContext(),R.layout.employ_work_frag,null);
        // Fills the @BindView field mLvWorkPosition from the inflated layout, and onViewCreated
        // relies on this having happened.
        ButterKnife.bind(this,mView);
        return mView;
    }



    private void initData(){
        // With the initial values this asks for category 2, page 1, size 10. The callback arrives
        // later, so the list stays empty until then.
        RetrofitUtil.createHttpApiInstance().getOfferPostListSize(type,page,size).enqueue(new Callback<GetRecommendPositionModel>() {
            @Override
            public void onResponse(Call<GetRecommendPositionModel> call, Response<GetRecommendPositionModel> response) {
                // A non-2xx response has no parsed body, so the error body text is logged and a
                // toast is shown instead.
                if (response.isSuccessful()){
                    GetRecommendPositionModel getRecommendPositionModel=response.body();
                    updatePositonModel(getRecommendPositionModel);

                }else {
                    try {
                        LogUtil.d("tag",response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Utils.showToast(getContext(),"返回结果错误");
                }
            }

            @Override
            public void onFailure(Call<GetRecommendPositionModel> call, Throwable t) {
                // Falls back to toString() when getMessage() is null, so the toast always receives
                // some text.
                Utils.showToast(getContext(),t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });

    }
    private void initSalary(){
        // A new client is created per call and sends a plain GET. The body must be a JSON array of
        // objects, each with string fields name and code.
        OkHttpClient okHttpClient=new OkHttpClient();
        Request request=new Request.Builder().url("http://dict.example/sysCode/getDataDict?code=MQXZ").build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Utils.showToast(getContext(),e.getMessage().toString());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // A non-2xx response is not parsed. It is only closed below.
                if (response.isSuccessful()){
                    ResponseBody body=response.body();
                    try {
                        String result=body.string();
                        JSONArray mArray=new JSONArray(result);
                        // For example, [{"name":"A","code":"1"},{"name":"B","code":"2"}] appends
                        // {1=A} and then {2=B} to mSalaryList, each in its own new map.
                        for (int i = 0; i <mArray.length(); i++) {
                            JSONObject jsonObject=(JSONObject)mArray.get(i);
                            String name=jsonObject.getString("name");
                            String code=jsonObject.getString("code");
                            mDataModel=new DataModel();
                            mSalaryMap=new HashMap<>();
                            mDataModel.setName(name);
                            mDataModel.setCode(code);
                            mSalaryMap.put(code,name);
                            mSalaryList.add(mSalaryMap);
                        }
                        // Saving happens only after every item has parsed. If an item lacks name
                        // or code, getString throws JSONException, nothing is saved, and the items
                        // already appended stay in mSalaryList.
                        SPUtil.saveInfo(getContext(),"salary",mSalaryList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }



                }
                // Reached on both the success and non-success paths, including after a caught
                // JSONException, so the response is released.
                response.close();
            }
        });

    }
    /**
     * Same flow as initSalary, but for the education dictionary. Parsed pairs go into mEduList and
     * are saved under "edu".
     */
    private void initDictionary(){
        OkHttpClient okHttpClient=new OkHttpClient();
        Request request=new Request.Builder().url("http://dict.example/sysCode/getDataDict?code=XL").build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Utils.showToast(getContext(),e.getMessage().toString());
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                if (response.isSuccessful()){
                    ResponseBody body=response.body();
                    try {
                        String result=body.string();
                        JSONArray mArray=new JSONArray(result);
                        for (int i = 0; i <mArray.length(); i++) {
                            JSONObject jsonObject=(JSONObject)mArray.get(i);
                            String name=jsonObject.getString("name");
                            String code=jsonObject.getString("code");
                            mDataModel=new DataModel();
                            mEduMap=new HashMap<>();
                            mDataModel.setName(name);
                            mDataModel.setCode(code);
                            mEduMap.put(code,name);
                            mEduList.add(mEduMap);
                        }
                        SPUtil.saveInfo(getContext(),"edu",mEduList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                response.close();
            }
        });

    }

    private void initView() {
        mLvWorkPosition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), PositionDetailFulltimeActivity.class);
                // Shadows the field with the fragment's int type turned into a string, so 2
                // becomes "2".
                String type = WorkFragment.this.type + "";
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                // The tapped position indexes mOfferListBeen directly, so the offer at that index
                // supplies all three extras.
                bundle.putString("company_uuid", mOfferListBeen.get(position).getCpyUUID());//公司id
                bundle.putString("company_name", mOfferListBeen.get(position).getName());//公司名称
                bundle.putString("fulltime_position_uuid", mOfferListBeen.get(position).getUuid());//职位id
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        mLvWorkPosition.setOnRefreshListener(new MyListView.OnRefreshListener() {
            @Override
            public void onPullRefresh() {
                // After 1.5 s this clears the loaded offers, redraws the list empty and ends the
                // pull-refresh state.
                mLvWorkPosition.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOfferListBeen.clear();
                        // mAdapter is created only in updatePositonModel, so it stays null until
                        // a page has loaded.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        mLvWorkPosition.completeRefresh();
                    }
                }, 1500);
            }

            @Override
            public void onLoadingMore() {
                // After 1.5 s this redraws the current data and ends the loading state through
                // completeRefresh, leaving the list unchanged.
                mLvWorkPosition.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        mLvWorkPosition.completeRefresh();
                    }
                }, 1500);
            }
        });
    }

    private void updatePositonModel(GetRecommendPositionModel getRecommendPositionModel) {
        // A null offer list leaves everything unchanged. Otherwise the page is appended and a new
        // adapter over the combined list is set on the view for each load.
        if (getRecommendPositionModel.getOfferList()!= null){
            mOfferListBeen.addAll(getRecommendPositionModel.getOfferList());
            mAdapter = new GetRecommendPositionAdapter(mOfferListBeen);
            mLvWorkPosition.setAdapter(mAdapter);
        }

    }




}
