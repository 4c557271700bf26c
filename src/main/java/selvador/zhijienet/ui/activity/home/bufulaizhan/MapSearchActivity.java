/*
 * Lets the user pick a place from a list of points of interest. The list starts from a list passed
 * in by the caller and is replaced by a Baidu nearby search around a location. That location comes
 * from geocoding the city text shown in the location field joined with the typed keyword. Typing,
 * the keyboard action key and the search button all go through getGeoPointBystr, then
 * searchNeayBy, and results arrive in onGetPoiResult. The flag `already` holds back
 * typing-triggered searches while one is pending and is set back to true on the result, no-match
 * and failure paths. Tapping a row returns that place's address, name and coordinates to the
 * caller with RESULT_OK.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.MapSearchAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.ui.activity.home.GetLocationActivity;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as the POI search listener; only onGetPoiResult does any work, and the detail
 * and indoor callbacks are left empty.
 */
public class MapSearchActivity extends BaseActivity implements OnGetPoiSearchResultListener {


    @BindView(R.id.lay_show)
    LinearLayout mLayShow;

    @BindView(R.id.lay_tip)
    LinearLayout mLayTip;

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    MapSearchActivity activity;
    Context context;

    /**
     * Backing data for the adapter created in initView; results are written into this list in
     * place and then followed by notifyDataSetChanged, so the list object itself must not be
     * replaced.
     */
    List<PoiInfo> poiInfoList = new ArrayList<>();
    @BindView(R.id.search_line)
    RelativeLayout mTitleLayout;
    @BindView(R.id.lay_location)
    LinearLayout mLayLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.didianjiantou)
    ImageView mDidianjiantou;
    @BindView(R.id.et_searchtext_edit)
    EditText mEtSearchtextEdit;
    @BindView(R.id.delete)
    RelativeLayout mSearchDeleteLay;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.sousuoll)
    RelativeLayout mSousuoll;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.lay_ok)
    LinearLayout mLayOk;

    LinearLayoutManager linearLayoutManager;
    MapSearchAdapter adapter;
    String searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_map_search);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        activity = this;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry an extras bundle; the "list" entry inside it may be
        // absent.
        List<PoiInfo> list = (List<PoiInfo>) bundle.getSerializable("list");
        if(list != null)
            poiInfoList.addAll(list);
        else {
            // With no starting list, the results area is hidden and the tip panel shows whatever
            // text the layout gives it.
            mLayShow.setVisibility(View.GONE);
            mLayTip.setVisibility(View.VISIBLE);
        }

        initView();

    }

    /**
     * Destroys any previous PoiSearch before creating a new one, so only one search object holds
     * this activity as listener and a newer request supersedes an older one.
     */
    private void searchNeayBy(String keyword, GeoPoint geoPoint) {

        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.keyword(keyword);
        // GeoPoint stores microdegrees, so dividing by 1E6 converts back to degrees, e.g. 39904200
        // becomes 39.9042.
        poiNearbySearchOption.location(new LatLng(geoPoint.getLatitudeE6()/1E6,geoPoint.getLongitudeE6()/1E6));
        poiNearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);
        poiNearbySearchOption.radius(2000); // 检索半径，单位是米
        poiNearbySearchOption.pageCapacity(15);// 每页15条
        mPoiSearch.searchNearby(poiNearbySearchOption);// 发起附近检索请求
    }

    /**
     * True when a typing-triggered search may start; afterTextChanged clears it and the result or
     * failure handlers set it again.
     */
    boolean already = true;

    PoiSearch mPoiSearch;

    /**
     * Releases the search object before the activity is torn down so no callback reaches a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        super.onDestroy();
    }

    /**
     * Runs the platform Geocoder synchronously on the calling thread, asks for at most one match,
     * and turns it into a GeoPoint for the nearby search; a null argument does nothing and leaves
     * `already` unchanged.
     */
    public void getGeoPointBystr(String add){
        if(add!=null){
            Geocoder geocoder = new Geocoder(activity, Locale.CHINA);
            try {
                List<Address> listAddresses = geocoder.getFromLocationName(add, 1);
                if(listAddresses != null && !listAddresses.isEmpty()){
                    Address addressTemp = listAddresses.get(0);
                    // Scaling by 1E6 and casting to int truncates to microdegrees, e.g. 31.2304
                    // becomes 31230400.
                    double dLat = addressTemp.getLatitude()*1E6;//纬度
                    double dLon = addressTemp.getLongitude()*1E6;//经度

                    GeoPoint pt=new GeoPoint((int) dLat,(int) dLon);
                    // The nearby search uses only the edit text as keyword; the city part of the
                    // geocoded string serves only to place the search centre.
                    searchNeayBy(mEtSearchtextEdit.getText().toString(),pt);
                }else{
                    // No geocoder match: re-arm typing searches and show the empty-result tip.
                    already = true;
                    mLayShow.setVisibility(View.GONE);
                    mLayTip.setVisibility(View.VISIBLE);
                    mTvTip.setText("暂无搜索结果");
                }
            } catch (IOException e) {
                e.printStackTrace();
                already = true;
                mLayShow.setVisibility(View.GONE);
                mLayTip.setVisibility(View.VISIBLE);
                mTvTip.setText("暂无搜索结果");
            }
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {

        // A null result or RESULT_NOT_FOUND hides the list without clearing it, so the earlier
        // entries reappear if a later search succeeds with an empty list.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            already = true;
            mLayShow.setVisibility(View.GONE);
            mLayTip.setVisibility(View.VISIBLE);
            mTvTip.setText("暂无搜索结果");
            return;
        }
        // Any other error code still shows the list area but leaves its contents unchanged, so an
        // earlier result set stays on screen.
        mLayShow.setVisibility(View.VISIBLE);
        mLayTip.setVisibility(View.GONE);
        already = true;
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0 ) {
                // The list is replaced only when the search succeeded and returned at least one
                // place.
                poiInfoList.clear();
                poiInfoList.addAll(poiResult.getAllPoi());
                adapter.notifyDataSetChanged();
                already = true;
            }
        }
    }






    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
    /**
     * Request 11119 is the city picker started from lay_location; only result code 30 carries a
     * new city, which then prefixes every later geocoding query.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 11119:

                if (resultCode==30) {
                    String name = data.getStringExtra("location");
                    mTvLocation.setText(name);
                }


                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        // The initial city comes from shared preferences under "city_location_home".
        mTvLocation.setText(SPUtil.getString(context,"city_location_home"));
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MapSearchAdapter(context,poiInfoList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new MapSearchAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes poiInfoList directly, so the list must match what the
                // adapter is showing.
                PoiInfo poiInfo = poiInfoList.get(position);

                Intent mIntent = new Intent();
                // The caller reads these four extras; coordinates are doubles in degrees taken
                // from the POI's LatLng.
                mIntent.putExtra("matchAddress", poiInfo.address);
                mIntent.putExtra("name", poiInfo.name);
                mIntent.putExtra("longitude", poiInfo.location.longitude);
                mIntent.putExtra("latitude", poiInfo.location.latitude);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });

        mEtSearchtextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A search starts only when `already` is true; characters typed while a search is
                // pending start nothing until the next edit after it completes, or an explicit
                // search.
                if(s.length() > 0){
                    if(already){
                        already = false;
                        searchText = mEtSearchtextEdit.getText().toString();
                        getGeoPointBystr(mTvLocation.getText().toString()+searchText);
                    }
                }else{
                    // Clearing the field shows a prompt but does not touch `already`.
                    mLayShow.setVisibility(View.GONE);
                    mLayTip.setVisibility(View.VISIBLE);
                    mTvTip.setText("请输入搜索地点");
                }
            }
        });

        mEtSearchtextEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // UNSPECIFIED, SEND, DONE or an Enter key-down all start a search, and the event
                // is always consumed; this path ignores `already`, so it can start a search while
                // another is pending.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //关闭键盘
                    Utils.hidejianpan(activity);
                    searchText = mEtSearchtextEdit.getText().toString();
                    // An empty field only shows a toast and starts no search.
                    if (searchText.length() ==0) {
                        mToastUtil.ToastFalse(activity,"请输入搜索地点");
                    } else {
                        getGeoPointBystr(mTvLocation.getText().toString()+ searchText);
                    }

                }
                return true;
            }
        });
    }


    /**
     * Click handler for the location row, the search icon and the OK row; lay_ok just closes the
     * screen without returning a result.
     */
    @OnClick({R.id.lay_location, R.id.search,R.id.lay_ok})
    public void onClick(View view) {
        int i = view.getId();
        switch (i) {
            case R.id.lay_location:
                // Opens the city picker with city_flag 1 and the currently shown city; the answer
                // arrives in onActivityResult under 11119.
                Intent intent = new Intent(activity, GetLocationActivity.class);
                intent.putExtra("city_flag", 1);
                intent.putExtra("city_location",mTvLocation.getText().toString());
                startActivityForResult(intent, 11119);
                break;
            case R.id.tv_ok:
            case R.id.lay_ok:
                finish();
                break;
            // The search icon behaves like the keyboard action: it hides the keyboard, rejects
            // empty text, and otherwise geocodes city plus keyword regardless of `already`.
            case R.id.search:
                 Utils.hidejianpan(this);
                searchText = mEtSearchtextEdit.getText().toString();
                if(searchText.length() ==0){
                    mToastUtil.ToastFalse(activity,"请输入搜索地点");
                    return;
                }
                getGeoPointBystr(mTvLocation.getText().toString()+searchText);
                break;
            default:
                break;


        }
    }
}
