/*
 * Shows a map at the device's location and lets the user pick a place, then returns that place's
 * address and coordinates to the caller. Location fixes reach MyLocationListenner, which moves the
 * location marker and, while dingwei is true, fills the address texts and coordinates; the first
 * fix also centres the map and fills poiInfoList through reverseCode. A map or POI tap clears
 * dingwei, drops a red marker and reverse-geocodes the point into the texts; a pick from
 * MapSearchActivity does the same through onActivityResult. The orientation sensor, registered in
 * onResume and removed in onStop, only turns the marker's heading. onClick on at_once_guide_tv
 * returns the shown address and mCurrentLat/mCurrentLon with RESULT_OK.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.ui.activity.PermissionsActivity;
import selvador.zhijienet.util.Utils;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Refers to the same view as mBmapView, since both come from R.id.bmapView. onDestroy sets it
     * to null, and the location listener checks for that before handling a fix.
     */
    private MapView mMapView = null;
    private BaiduMap mBaiduMap;

    /**
     * 用户位置准确度
     */
    private float mCurrentAccracy;

    /**
     * These fields are filled by ButterKnife.bind in onCreate through MapActivity_ViewBinding,
     * which needs them non-private.
     */
    ImageView mActionbarArrow;
    TextView mActionbarTitle;
    TextView mTvPosition;
    TextView mTvAdress;
    TextView mAtOnceGuideTv;
    MapView mBmapView;
    LinearLayout mLayPosition;

    /**
     * 定位相关
     */
    private LocationClient mLocClient;
    /**
     * Registered with mLocClient in initView, so it receives every location fix.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;
    private MyLocationData locData;
    private SensorManager mSensorManager;
    /**
     * The previous orientation reading. onSensorChanged compares each new reading with it and
     * ignores changes of 1 degree or less.
     */
    private Double lastX = 0.0;
    /**
     * Heading in whole degrees, truncated from the sensor reading. Every MyLocationData this class
     * builds uses it.
     */
    private int mCurrentDirection = 0;
    /**
     * These are the coordinates at_once_guide_tv sends back. Fixes set them while dingwei holds,
     * and a map or POI tap or the search result also sets them; they stay 0.0 until one of these
     * happens.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Only the first fix centres the map and fills poiInfoList. Later fixes update the location
     * marker and, while dingwei holds, the coordinates and the texts.
     */
    boolean isFirstLoc = true; // 是否首次定位

    /**
     * While true, each location fix overwrites the two address texts and mCurrentLat and
     * mCurrentLon. A map tap sets it false.
     */
    boolean dingwei = true;
    /**
     * The last fix's address and location description, copied into the two texts by the listener's
     * Runnable and by handler.
     */
    String addrStr;
    String buildingName;
    /**
     * POIs from the latest reverse geocode, sent to MapSearchActivity as the "list" extra.
     * reverseCode on the first fix and each tap's reply replace it.
     */
    List<PoiInfo> poiInfoList = new ArrayList<>();
    /**
     * Created during construction, so it runs on the main thread; each message copies addrStr and
     * buildingName into the texts.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mTvAdress.setText(addrStr);
            mTvPosition.setText(buildingName);
        }
    };

    /**
     * Checked in onCreate. If the check fails, PermissionsActivity opens with request code 101.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_map);
        // Binding comes before initView because the tap and location callbacks set up there write
        // to the bound text views.
        ButterKnife.bind(this);
        mMapView = (MapView) findViewById(R.id.bmapView);

        // initView runs whether or not the check passed, so location setup starts even while
        // permissions are being requested.
        boolean checkFilePermissions = PermissionsCheckerHelper.getInstance().checkFilePermissions(this, PERMISSIONS);
        if (!checkFilePermissions) {
            startPermissionsActivity();
        }

        initView();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, 101,
                PERMISSIONS);
    }



    /**
     * Configures the map layer and tap handling, then starts location updates. If no
     * LocationClient can be built, the map still works for taps but no fixes arrive.
     */
    private void initView() {


        // 获取传感器管理服务
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        mBaiduMap = mMapView.getMap();
        // 开启交通图
        mBaiduMap.setTrafficEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.fight_fanwei_icon);

        //定位显示的图标颜色透明
        int mAccuracyCircleFillColor = getResources().getColor(R.color.translant);
        // Fill and stroke use the same transparent colour, so no accuracy circle shows around the
        // marker.
        int mAccuracyCircleStrokeColor = getResources().getColor(R.color.translant); //定位圈颜色 透明

        //设置定位的样式
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                mCurrentMode, true, null, mAccuracyCircleFillColor, mAccuracyCircleStrokeColor
        ));

        //显示定位位置
        mBaiduMap.setMyLocationEnabled(true);


        //设置地图点击事件监听


        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // A tap on a labelled POI is handled like a plain tap at the POI's position: it
            // replaces the current coordinates, sets the same marker and runs the same reverse
            // geocode.
            @Override
            public void onMapPoiClick(MapPoi poi) {
                System.out.println("----onMapPoiClick-----");
                com.baidu.mapapi.model.LatLng point = poi.getPosition();

                //不再用定位结果更新地址
                dingwei = false;

                //点击的这个点的坐标
                mCurrentLat = point.latitude;
                mCurrentLon = point.longitude;

                // 先清除图层
                mBaiduMap.clear();
                // 经纬度
                LatLng llA = new LatLng(point.latitude,point.longitude);

                // 图标
                BitmapDescriptor bdA = BitmapDescriptorFactory
                        .fromResource(R.drawable.dingwei_red);
                // 生成Marker
                MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA);

                // 添加到地图
                mBaiduMap.addOverlay(ooA);

                // 声明GeoCoder检索实例
                final GeoCoder mSearch = GeoCoder.newInstance();
                // 设置geo检索监听者
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        // Each tap gets its own GeoCoder. Its reply overwrites poiInfoList and
                        // both texts, so after two quick taps the reply that arrives last decides
                        // what is shown.
                        poiInfoList = reverseGeoCodeResult.getPoiList();
                        if (poiInfoList != null && !poiInfoList.isEmpty()){

                        }
                        String addr = reverseGeoCodeResult.getAddress();
                        mTvAdress.setText(addr);
                        String locationDescribe = reverseGeoCodeResult.getSematicDescription();
                        mTvPosition.setText(locationDescribe);
                        // Each coder is used for a single request, so it is destroyed as soon as
                        // its reply is handled.
                        mSearch.destroy();
                    }
                });

                // 构建ReverseGeoCodeOption，设置原始坐标点
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(point);


                // The request goes out only after the listener is attached, so the reply has a
                // handler.
                mSearch.reverseGeoCode(reverseGeoCodeOption);
            }

            // A tap on a spot with no POI follows the same steps, using the tapped point.
            @Override
            public void onMapClick(com.baidu.mapapi.model.LatLng point) {
                System.out.println("----onMapClick-----");
                //不再用定位结果更新地址
                dingwei = false;

                //点击的这个点的坐标
                mCurrentLat = point.latitude;
                mCurrentLon = point.longitude;

                // 先清除图层
                mBaiduMap.clear();
                // 经纬度
                LatLng llA = new LatLng(point.latitude,point.longitude);

                // 图标
                BitmapDescriptor bdA = BitmapDescriptorFactory
                        .fromResource(R.drawable.dingwei_red);
                // 生成Marker
                MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA);

                // 添加到地图
                mBaiduMap.addOverlay(ooA);

                // 声明GeoCoder检索实例
                final GeoCoder mSearch = GeoCoder.newInstance();
                // 设置geo检索监听者
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        poiInfoList = reverseGeoCodeResult.getPoiList();
                        if (poiInfoList != null && !poiInfoList.isEmpty()){

                        }
                        String addr = reverseGeoCodeResult.getAddress();
                        mTvAdress.setText(addr);
                        String locationDescribe = reverseGeoCodeResult.getSematicDescription();
                        mTvPosition.setText(locationDescribe);
                        mSearch.destroy();
                    }
                });

                // 构建ReverseGeoCodeOption，设置原始坐标点
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(point);


                mSearch.reverseGeoCode(reverseGeoCodeOption);
            }
        });



        // 定位初始化
        LocationClient.setAgreePrivacy(true);
        // The constructor is wrapped in try/catch. If it throws, mLocClient stays null and the
        // check below ends setup before any listener or option is applied.
        try {
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocClient == null) { return;}
        mLocClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Fixes arrive as bd09ll latitude and longitude. The map's LatLng uses these values
        // directly, and they are what at_once_guide_tv returns until a tap or a search pick replaces them.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix about every 2000 ms; while dingwei holds, each one overwrites the current coordinates.
        option.setScanSpan(2000); //间隔时间

        // Together with the location description, this makes each fix carry getAddrStr and
        // getLocationDescribe for the two texts.
        option.setIsNeedAddress(true);

        option.setIsNeedLocationDescribe(true); // 返回的定位结果包含位置语义描述
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocClient.setLocOption(option);
        // start begins the periodic fixes, and requestLocation asks for one now rather than
        // waiting for the first interval.
        mLocClient.start();
        mLocClient.requestLocation();
    }

    /**
     * Any fix arriving after onDestroy is dropped, because mMapView is null by then.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;

            // The Runnable reads addrStr and buildingName when it runs, so it shows whichever fix
            // was stored last.
            if (dingwei) {
                String buildingStr = location.getLocationDescribe();
                buildingName = buildingStr;
                addrStr = location.getAddrStr();
                MapActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvAdress.setText(addrStr);
                        mTvPosition.setText(buildingName);
                    }
                });
            }

            // Set only while dingwei is true, so a tapped point keeps its coordinates.
            if (dingwei) {
                mCurrentLat = location.getLatitude();
                mCurrentLon = location.getLongitude();
            }
            // Each fix that gets this far moves the location marker to the device's real position,
            // even after a tap. Only mCurrentLat and mCurrentLon keep the tapped point.
            mCurrentAccracy = location.getRadius();
            // The heading comes from the last sensor reading, so position and direction travel
            // together in one MyLocationData.
            locData = new MyLocationData.Builder().accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);



            // For example, a first fix at 39.9, 116.4 centres the map there at zoom 18 and starts
            // a POI lookup for that point. Later fixes skip this block.
            if (isFirstLoc) {
                isFirstLoc = false;


                // 定位到当前中心点
                //当前经纬度
                LatLng cenpt = new LatLng(location.getLatitude(), location.getLongitude());
                // This lookup only fills poiInfoList; the texts were already set from the fix
                // above.
                reverseCode(cenpt);

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(cenpt).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            }


        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

        public void onConnectHotSpotMessage(String p0, int p1) {

        }
    }

    /**
     * Reverse-geocodes cenpt only to store the nearby POIs for the search screen, then destroys
     * its GeoCoder once the reply arrives.
     */
    private void reverseCode(LatLng cenpt) {
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(cenpt);
        // 声明GeoCoder检索实例
        final GeoCoder mSearch = GeoCoder.newInstance();
        // 设置geo检索监听者
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                poiInfoList = reverseGeoCodeResult.getPoiList();
                mSearch.destroy();
            }
        });

        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // For the orientation sensor registered in onResume, values[DATA_X] is the azimuth in
        // degrees.
        double x = event.values[SensorManager.DATA_X];

        // For example, with lastX at 10.0, a reading of 10.8 differs by 0.8 and is ignored, while
        // 11.5 differs by 1.5 and sets the heading to 11. Before the first fix locData is null, so
        // nothing is drawn.
        if (Math.abs(x - lastX) > 1.0 && locData != null) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder().accuracy(locData.accuracy)
                    .direction(mCurrentDirection).latitude(locData.latitude)
                    .longitude(locData.longitude).build();
            // This keeps the location marker at the last fix and only turns its heading.
            mBaiduMap.setMyLocationData(locData);
        }

        // lastX follows every reading, so the threshold compares consecutive readings, not the
        // heading last drawn.
        lastX = x;
    }



    /**
     * Pairs with the registration in onResume.
     */
    @Override
    protected void onStop() {
        // 取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    /**
     * Location updates stop before the map is torn down. Nulling mMapView makes any late fix
     * return early in the listener.
     */
    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * The MapView has to receive the activity's pause and resume, and onResume also registers the
     * orientation sensor again.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // 为系统的方向传感器注册监听器
        mSensorManager.registerListener(this,
                mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * MapActivity_ViewBinding wires the back arrow, at_once_guide_tv and lay_position to this
     * method, and the switch picks the action by id.
     */
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.actionbar_arrow:
                finish();
                break;
            case R.id.at_once_guide_tv:
                Intent mIntent = new Intent();
                // Coordinates go out as strings, so 39.915 becomes "39.915". The address is
                // whatever text is shown at that moment, whichever source set it.
                mIntent.putExtra("matchAddress", mTvAdress.getText().toString());
                mIntent.putExtra("longitude", String.valueOf(mCurrentLon));
                mIntent.putExtra("latitude", String.valueOf(mCurrentLat));
                // 设置结果，并进行传送
                this.setResult(RESULT_OK, mIntent);
                finish();
                break;
            case R.id.lay_position:
                // Location stops before the search opens, and nothing in this class starts it
                // again, so fixes no longer overwrite the texts after the user returns.
                if (mLocClient != null && mLocClient.isStarted()) {
                    mLocClient.stop();
                }
                Intent intent = new Intent(this, MapSearchActivity.class);
                Bundle bundle = new Bundle();
                // Sends the POIs from the latest reverse geocode, so the search screen starts from
                // the places around the last looked-up point.
                bundle.putSerializable("list", (Serializable) poiInfoList);
                intent.putExtras(bundle);
                // onActivityResult matches this request code, 11118.
                startActivityForResult(intent, 11118);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 11118 with data is handled. Other codes, including 101
        // from the permission screen, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11118) {
                if (data == null) {
                    return;
                }
                String matchAddress = data.getStringExtra("matchAddress");
                // A missing extra gives 0.0. These values place the marker and become mCurrentLat
                // and mCurrentLon.
                Double longitude = data.getDoubleExtra("longitude", 0.0);
                // These coordinates come in as doubles, unlike the strings this screen sends back.
                Double latitude = data.getDoubleExtra("latitude", 0.0);
                mCurrentLat = latitude;
                mCurrentLon = longitude;
                String name = data.getStringExtra("name");
                mTvPosition.setText(name);
                mTvAdress.setText(matchAddress);
                // 先清除图层
                mBaiduMap.clear();

                // 图标
                BitmapDescriptor bdA = BitmapDescriptorFactory
                        .fromResource(R.drawable.dingwei_red);
                // Uses the same red icon as a tap. The map was cleared just before, so this is the
                // only marker.
                LatLng llA = new LatLng(latitude, longitude);
                // 生成Marker
                MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA);
                // 添加到地图
                mBaiduMap.addOverlay(ooA);
            }
        }
    }
}
