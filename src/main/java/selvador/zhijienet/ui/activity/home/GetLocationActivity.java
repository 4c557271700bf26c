/*
 * Shows a screen where the user picks a city and hands the choice back to the caller. onCreate
 * first checks Constant.PERMISSIONS and, if any is missing, waits for PermissionsActivity (request
 * 101) before running init. init builds the list and the hot-city header, starts the Retrofit city
 * download and then wires the listeners. The download result reaches the UI thread through
 * mHandler, which fills mCityModels and looks up codes for the current city name. The save button
 * returns the name and the two codes with result code 30 and stores the name in SPUtil.
 */
package selvador.zhijienet.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.GetAllCityAdapter;
import selvador.zhijienet.adapter.SortAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.model.GetCityModel;
import selvador.zhijienet.ui.activity.PermissionsActivity;
import selvador.zhijienet.ui.view.MyGridView;
import selvador.zhijienet.ui.view.PinyinComparator;
import selvador.zhijienet.ui.view.PinyinUtils;
import selvador.zhijienet.ui.view.SideBar;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetLocationActivity extends BaseActivity {

	@BindView(R.id.lv_city) ListView mLvCity;
	@BindView(R.id.sbar_character) SideBar mSbarCharacter;
	@BindView(R.id.dialog) TextView mDialog;
	@BindView(R.id.selection_city) TextView mSelectionCity;
	@BindView(R.id.ll_main) LinearLayout mLlMain;
	@BindView(R.id.actionbar_arrow) ImageView mActionbarArrow;
	@BindView(R.id.actionbar_title) TextView mActionbarTitle;
	@BindView(R.id.all_read) TextView mAllRead;

	private Context context;
	private String mCity;
	private SortAdapter mSortAdapter;
	private JSONObject mJsonObj;
	private List<GetCityModel.CitysBean> mCityModels = new ArrayList<>();
	private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
	/**
	 * Runs on the main looper, so the list adapter is only touched from the UI thread. Message
	 * what 1 carries the downloaded city list posted by updateCityData.
	 */
	private Handler mHandler = new Handler(){

		@Override public void handleMessage(Message msg) {
			switch (msg.what){
				case 1:

					List<GetCityModel.CitysBean> citysBeen = (List<GetCityModel.CitysBean>) msg.obj;
					mCityModels.clear();
					mCityModels.addAll(citysBeen);
					mSortAdapter.updateListView(citysBeen);

					// Finds the codes for the preselected city. An exact match wins unless it is
					// missing or at index 0; then the name is retried with its trailing 市 added or
					// removed. For example, "深圳" not found becomes "深圳市", and a hit at index 3
					// sets both codes from element 3.
					String cityName = mCity ;
					int position ;
					for (int i = 0; i < mCityModels.size(); i++) {
						citysList.add(mCityModels.get(i).getName());
					}

					position = citysList.indexOf(cityName);
					if (position == -1 || position == 0) {

						if (!cityName.contains("市")) {
							cityName += "市";
						} else {
							cityName = cityName.substring(0, cityName.lastIndexOf("市"));
						}

						position = citysList.indexOf(cityName);
						if (position != -1 && position != 0) {
							mParentCode = mCityModels.get(position).getParentCode();
							mCityCode = mCityModels.get(position).getCode();
						}
					} else {

						mParentCode = mCityModels.get(position).getParentCode();
						mCityCode = mCityModels.get(position).getCode();

					}

					break;
			}
		}
	};

	/**
	 * Province names in JSON order, filled by initDatas.
	 */
	private String[] mProvinceDatas;

	// 所有省
	private Map<String, String> mCitysMap = new HashMap<>();
	private Map<String, String> mParMap = new HashMap<>();

	private ToastUtil mToast;
	private GetAllCityAdapter mCityAdapter;
	private MyGridView mGv_hot_city;
	private ArrayList<String> mHotCity;
	/**
	 * Header mode from the "city_flag" extra: 2 uses the R.array.selcet_city hot list, any other
	 * value uses R.array.city.
	 */
	private int mFlag;
	private String mParentCode;
	private String mCityCode;
	/**
	 * Names in the order of mCityModels, so an index here addresses the same element there.
	 */
	private List<String> citysList =new ArrayList<>();
	private String mName;
	/**
	 * Highlighted cell in the hot-city grid, or -1 for none.
	 */
	private int mPosi;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_location);
		ButterKnife.bind(this);
		context = GetLocationActivity.this;
		if (!PermissionsCheckerHelper.getInstance().havePermissions(GetLocationActivity.this, Constant.PERMISSIONS)) {
			startPermissionsActivity();
		} else {
			init();
		}
	}

	/**
	 * The order matters: initGetData creates mSortAdapter and mGv_hot_city, which initData's
	 * callback and initView's listeners use.
	 */
	private void init() {
		initWidget();
		initGetData();
		initData();
		initView();
		initEvent();
	}
	private void startPermissionsActivity() {
		PermissionsActivity.startActivityForResult(GetLocationActivity.this, 101, Constant.PERMISSIONS);
	}
	/**
	 * Request 101 comes from startPermissionsActivity; on a grant the screen is built here,
	 * because onCreate skipped init.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode ==101) {
			if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
				finish();
			} else {
				init();
			}
		}

	}

	/**
	 * Takes the city from the "city_location" extra, or else from the saved "city_location_home"
	 * value, before building the header, because the header uses it to pick the highlighted cell.
	 */
	private void initGetData() {
		Intent intent = getIntent();
		if (intent!=null){
			mFlag = intent.getIntExtra("city_flag", -1);
			if(!TextUtils.isEmpty(intent.getStringExtra("city_location"))) {
				mCity = intent.getStringExtra("city_location");
			}else {
				mCity = SPUtil.getString(context, "city_location_home");
			}
			mSelectionCity.setText(mCity);
		}

		if (mFlag==2){
			initSelectUI();
		}else if (mFlag==1){
			initUI();
		}else {
			initUI();
		}

	}

	private void initWidget() {
		Utils.initBlackStatusBar(GetLocationActivity.this.getWindow());
		mToast = new ToastUtil();
	}

	private void initSelectUI() {
		mSortAdapter = new SortAdapter(GetLocationActivity.this, mCityModels);
		Collections.sort(mCityModels, new PinyinComparator());
		mLvCity.addHeaderView(initSelectHeadView());
		mLvCity.setAdapter(mSortAdapter);
	}

	/**
	 * Builds the hot-city header for flag 2 from R.array.selcet_city. When mCity is the empty
	 * string, the saved home city is highlighted instead.
	 */
	private View initSelectHeadView() {
		View location_head_view = LayoutInflater.from(this).inflate(R.layout.location_head_view, null);
		mGv_hot_city = (MyGridView) location_head_view.findViewById(R.id.gv_hot_city);
		String[] city = getResources().getStringArray(R.array.selcet_city);
		mHotCity = new ArrayList<String>();
		for (int i = 0; i < city.length; i++) {
			mHotCity.add(city[i]);
		}
		mPosi = -1;
		if (!"".equals(mCity)) {
			if (mHotCity.contains(mCity)) {
				mPosi = mHotCity.indexOf(mCity);
			}
		} else {
			if ((mHotCity.contains(SPUtil.getString(context, "city_location_home")))) {
				mPosi = mHotCity.indexOf(SPUtil.getString(context, "city_location_home"));
			}
		}

		mCityAdapter = new GetAllCityAdapter(this, mHotCity, mPosi);
		mGv_hot_city.setAdapter(mCityAdapter);

		return location_head_view;
	}


	private void initEvent() {

		mAllRead.setText("保存");
		mAllRead.setVisibility(View.VISIBLE);
		mActionbarTitle.setText("请选择城市");
		mActionbarArrow.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});

		// Rejects "全国" with a toast. Otherwise the result carries the codes even when no item set
		// them, and "location" is set in the result only for a non-empty name.
		mAllRead.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				Intent data = new Intent();
				if("全国".equals(mCity)){
					//提示请选择市
					mToast.ToastFalse(GetLocationActivity.this,"请选择具体城市");
				}else{
					if (!TextUtils.isEmpty(mCity)) {
						data.putExtra("location", mCity);
						SPUtil.put(GetLocationActivity.this, "city_location_home", mCity);
					}
					data.putExtra("province_code", mParentCode);
					data.putExtra("city_code", mCityCode);
					GetLocationActivity.this.setResult(30, data);
					SPUtil.put(GetLocationActivity.this, "location", mCity);
					GetLocationActivity.this.finish();
				}
			}
		});
	}

	private void initUI() {
		mSortAdapter = new SortAdapter(GetLocationActivity.this, mCityModels);
		Collections.sort(mCityModels, new PinyinComparator());
		mLvCity.addHeaderView(initHeadView());
		mLvCity.setAdapter(mSortAdapter);
	}

	/**
	 * Hands the list to mHandler rather than touching views directly; a null list is ignored.
	 */
	private void updateCityData(List<GetCityModel.CitysBean> citys) {
		if (citys!=null){
			Message message = mHandler.obtainMessage();
			message.what =1;
			message.obj = citys;
			mHandler.sendMessage(message);
		}
	}


	private void initData() {

		final List<GetCityModel.CitysBean> citysBeanList =new ArrayList<GetCityModel.CitysBean>();
		final ArrayList<String> indexString = new ArrayList<>();
		// Enqueued asynchronously, so the list stays empty until onResponse posts the data.
		mHttpApi.getAllCitys().enqueue(new Callback<GetCityModel>() {

			@Override public void onResponse(Call<GetCityModel> call, Response<GetCityModel> response) {

				if (response.isSuccessful()){
					GetCityModel body = response.body();
					System.out.println("body--------------->"+body);
					List<GetCityModel.CitysBean> citys = body.getCitys();
					GetCityModel.CitysBean citysBean = new GetCityModel.CitysBean();
					// Collects the side-bar letters: only a firstSpell that is a single uppercase
					// A–Z letter is kept, each letter once, then sorted.
					for (int i = 0; i < citys.size(); i++) {
						String firstSpell = citys.get(i).getFirstSpell();
						citysBean.setName(citys.get(i).getName());
						if (firstSpell.matches("[A-Z]")){
							citysBean.setFirstSpell(firstSpell);
							if (!indexString.contains(firstSpell)) {
								indexString.add(firstSpell);
							}
						}
						citysBeanList.add(citysBean);
					}
					// The handler receives the list from the response body, not citysBeanList.
					updateCityData(citys);
					Collections.sort(indexString);
					mSbarCharacter.setIndexText(indexString);
				}

			}

			@Override public void onFailure(Call<GetCityModel> call, Throwable t) {
				// On a network failure only a toast is shown, and the list stays empty.
				mToast.ToastFalse(GetLocationActivity.this, "城市列表加载失败，请检查网络");



			}
		});
	}



	/**
	 * 读取assets中的citys.json，解析为mJsonObj
	 */
	private void initJsonData() {
		try {
			StringBuffer sb = new StringBuffer();
			InputStream is = getClass().getClassLoader().getResourceAsStream(
					"assets/" + "citys.json");

			byte[] buf = new byte[1024];
			int len;
			while ((len = is.read(buf)) != -1) {
				sb.append(new String(buf, 0, len, "UTF-8"));
			}
			is.close();
			mJsonObj = new JSONObject(sb.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * 从mJsonObj中逐个获取citys，完成后释放内存mJsonObj
	 */

	private void initDatas() {
		final List<GetCityModel.CitysBean> citysBeanList = new ArrayList<>();
		final ArrayList<String> indexString = new ArrayList<>();
		try {
			JSONArray jsonArray = mJsonObj.getJSONArray("citys");
			mProvinceDatas = new String[jsonArray.length()];
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonP = jsonArray.getJSONObject(i);// 每个省的json对象
				String province = jsonP.getString("name");// 省名字
				String index = jsonP.getString("firstSpell");
				mCitysMap.put(province, jsonP.getString("code"));
				mParMap.put(province, jsonP.getString("parentCode"));
				indexString.add(index);
				mProvinceDatas[i] = province;
				if (!indexString.contains(index)) {
					indexString.add(index);
				}
				LogUtil.d("province", province + jsonP.getString("name"));
			}
			updateCityData(citysBeanList);
			Collections.sort(indexString);
			mSbarCharacter.setIndexText(indexString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mJsonObj = null;
	}



	private void initView() {

		mSbarCharacter.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// The list's first row is the header, so the adapter's section position is shifted
				// by one before scrolling.
				int position = mSortAdapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					mLvCity.setSelection(position + 1);
				}
			}
		});

		mLvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the header view
				if (position < 1) {
					return;
				}
				// The position includes the header row, so index position - 1 is the element of
				// mCityModels that was tapped.
				mCity = mCityModels.get(position - 1).getName();
				mParentCode = mCityModels.get(position - 1).getParentCode();
				mCityCode = mCityModels.get(position - 1).getCode();
				LogUtil.d("code", mParentCode + "a" + mCityCode);
				mSelectionCity.setText(mCity);
				// Resets the hot-grid highlight by rebuilding its adapter: no cell for flag 2,
				// otherwise cell 0.
				if (mFlag == 2) {
					mPosi = -1;
					mCityAdapter = new GetAllCityAdapter(GetLocationActivity.this, mHotCity, mPosi);
					mGv_hot_city.setAdapter(mCityAdapter);
				} else {
					mPosi = 0;
					mCityAdapter = new GetAllCityAdapter(GetLocationActivity.this, mHotCity, mPosi);
					mGv_hot_city.setAdapter(mCityAdapter);
				}

			}
		});

		// Selecting a hot city rebuilds the grid adapter so that the tapped cell is highlighted.
		mGv_hot_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				mCity = mHotCity.get(position);
				LogUtil.d("position =", "" + position);
				mCityAdapter = new GetAllCityAdapter(GetLocationActivity.this, mHotCity, position);
				mGv_hot_city.setAdapter(mCityAdapter);
				// With flag 1 only the name changes and the codes keep their earlier values. Other
				// flags set fixed codes for grid positions 0–7; a higher position keeps the
				// previous codes.
				if (mFlag == 1) {
					mSelectionCity.setText(mCity);
				} else {

					if(position==0){
						mParentCode="110000";
						mCityCode = "110100";
					}else if(position==1){
						mParentCode="310000";
						mCityCode = "310100";
					}else if(position==2){
						mParentCode="440000";
						mCityCode = "440300";
					}else if(position==3){
						mParentCode="440000";
						mCityCode = "440100";
					}else if(position==4){
						mParentCode="330000";
						mCityCode = "330100";
					}else if(position==5){
						mParentCode="320000";
						mCityCode = "320100";
					}else if(position==6){
						mParentCode="420000";
						mCityCode = "420100";
					}else if(position==7){
						mParentCode="510000";
						mCityCode = "510100";
					}

					mSelectionCity.setText(mCity);
				}

			}
		});
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 *
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		List<GetCityModel.CitysBean> filterDateList = new ArrayList<GetCityModel.CitysBean>();

		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = mCityModels;
		} else {
			filterDateList.clear();
			for (GetCityModel.CitysBean citysBean : mCityModels) {
				String name = citysBean.getName();
				if (name.toUpperCase().indexOf(filterStr.toUpperCase()) != -1 || PinyinUtils.getPingYin(name).toUpperCase().startsWith(filterStr.toUpperCase())) {
					filterDateList.add(citysBean);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, new PinyinComparator());
		mSortAdapter.updateListView(filterDateList);
	}



	/**
	 * Same as initSelectHeadView but reads R.array.city and highlights mCity only, with no
	 * fallback to the saved city.
	 */
	private View initHeadView() {

		View location_head_view = LayoutInflater.from(this).inflate(R.layout.location_head_view, null);
		mGv_hot_city = (MyGridView) location_head_view.findViewById(R.id.gv_hot_city);

		String[] city = getResources().getStringArray(R.array.city);
		mHotCity = new ArrayList<String>();
		for (int i = 0; i < city.length; i++) {
			mHotCity.add(city[i]);
		}
		mPosi = -1;
		if (mHotCity.contains(mCity)) {
			mPosi = mHotCity.indexOf(mCity);
		}

		mCityAdapter = new GetAllCityAdapter(this, mHotCity, mPosi);
		mGv_hot_city.setAdapter(mCityAdapter);

		return location_head_view;
	}




}
