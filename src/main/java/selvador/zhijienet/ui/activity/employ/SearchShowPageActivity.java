/*
 * Search entry screen for job listings. It keeps a local history of search terms in a SQLite
 * "records" table, shown in a list with a clear-history footer, and lets the user set a
 * position-type, work-city and salary filter before opening the results screen. onCreate creates
 * the database helper and then runs, in order: initStatus, which loads the history and the salary
 * dictionary (from SPUtil storage or from a network request that then caches it); initView, whose
 * footer creates mClearRecordTv; and initClick, which wires listeners, one of them on that footer
 * view. Position and city codes come back through onActivityResult, the salary code comes from the
 * picker, and the search button sends all three with the term.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.DictBean;
import selvador.zhijienet.constant.Constant;
import selvador.zhijienet.db.SearchRecordSQLiteOpenHelper;
import selvador.zhijienet.helper.PermissionsCheckerHelper;
import selvador.zhijienet.ui.activity.PermissionsActivity;
import selvador.zhijienet.ui.activity.home.GetLocationActivity;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.util.OKhttpManager;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.TrueDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchShowPageActivity extends BaseActivity {


    @BindView(R.id.employ_editText)
    EditText mEmployEditText;
    @BindView(R.id.employ_ll_edit)
    RelativeLayout mEmployLlEdit;
    @BindView(R.id.position_name_tv)
    TextView mPositionNameTv;
    @BindView(R.id.ll_select_post)
    LinearLayout mLlSelectPost;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.ll_work_address)
    LinearLayout mLlWorkAddress;
    @BindView(R.id.salary_tv)
    TextView mSalaryTv;
    @BindView(R.id.ll_wish_salary)
    LinearLayout mLlWishSalary;


    /**
     * Created in onCreate before any query runs; every history read and write goes through this
     * helper.
     */
    private SearchRecordSQLiteOpenHelper mSearchRecordSQLiteOpenHelper;
    /**
     * Last writable database opened by insertData or deleteData. Each of them closes it right
     * away, and onDestroy closes it again if it is still open.
     */
    private SQLiteDatabase mDb;
    /**
     * Cursor currently backing the history list. queryAllData closes the previous one when it
     * swaps in a new one, and onDestroy closes the last one.
     */
    private Cursor mHistoryCursor;
    private TextView mClearRecordTv;
    /**
     * Salary entries grouped under string keys. initStatus puts every entry under the single key
     * held in type, and onSalaryPicker reads keys "0" up to size-1.
     */
    private Map<String, List<DictBean>> salaryMap = new HashMap<>();
    /**
     * Key under which initStatus stores the whole salary list; it matches the first key
     * onSalaryPicker looks up.
     */
    private String type = "0";

    @BindView(R.id.Lv_for_scroll)
    ListViewForScrollview mLvForScroll;
    @BindView(R.id.activity_search_show_page)
    LinearLayout mActivitySearchShowPage;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.actionbar_arrow_return)
    ImageView mActionbarArrowReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化状态栏
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_search_show_page);
        // Binding must happen before the init methods, because they all touch bound views.
        ButterKnife.bind(this);
        //初始化数据
        mSearchRecordSQLiteOpenHelper = new SearchRecordSQLiteOpenHelper(this, "records.db", null, 1);
        // Order matters: initClick sets a listener on mClearRecordTv, which exists only after
        // initView has inflated the footer.
        initStatus();
        initView();
        initWidget();
        initClick();
    }

    /**
     * Position-type codes returned with result 40 from the selection screen; set back to null when
     * that screen returns 50.
     */
    private String mPostCode;
    /**
     * Code of the last salary item picked; stays null until the picker is used, and is then sent
     * as the salary filter.
     */
    private String codeSalary;
    /**
     * City code returned with result 30 from the location screen.
     */
    private String mCityCode;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the location screen and request 20 is the position-type screen; results
        // for any other request code are ignored.
        switch (requestCode) {
            case 10:
                if (resultCode == 30) {
                    String address = data.getStringExtra("location");
                    mCityCode = data.getStringExtra("city_code");
                    mAddressTv.setText(address);
                    mAddressTv.setTextColor(getResources().getColor(R.color.c66));

                }
                break;
            case 20:
                if (resultCode == 40) {
                    String positionNames = data.getStringExtra("position_type_name_multi");
                    mPostCode = data.getStringExtra("WISH_POST_CODE_MULTI");
                    mPositionNameTv.setText(positionNames);
                    mPositionNameTv.setTextColor(getResources().getColor(R.color.c66));
                } else if (resultCode == 50) {
                    mPositionNameTv.setText("未选择");
                    mPostCode = null;
                    mPositionNameTv.setTextColor(getResources().getColor(R.color.text_colorcc));

                }
                break;
        }
    }

    private void initClick() {
        mActionbarArrowReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An empty term still opens the results screen; only the history insert is
                // skipped.
                String trim = mEmployEditText.getText().toString().trim();

                if (!TextUtils.isEmpty(trim)) {
                    // Inserting only when the exact term is absent keeps each term once in
                    // history. The reload with "" matches all rows, so the new term shows at the
                    // top.
                    boolean b = hasData(trim);
                    if (!b) {
                        insertData(trim);
                        queryAllData("");
                    }
                }


                // Any filter never chosen is sent as a null extra.
                Intent intent = new Intent(SearchShowPageActivity.this, SearchResultActivity.class);
                intent.putExtra("search_content", trim);
                //期望职位类型
                intent.putExtra("position_type_name", mPostCode);
                //期望工作薪水
                intent.putExtra("salary", codeSalary);
                //期望工作城市
                intent.putExtra("work_address", mCityCode);

                startActivity(intent);

            }
        });

        mClearRecordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every history row, then requeries so the list shows empty.
                deleteData();
                queryAllData("");
            }
        });

        mLvForScroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The term is read from the row's title view. Only the term is sent; the position,
                // salary and city filters are not passed on this path.
                TextView title = view.findViewById(R.id.title);
                String name = title.getText().toString();
                Intent intent = new Intent(SearchShowPageActivity.this, SearchResultActivity.class);
                intent.putExtra("search_content", name);
                startActivity(intent);
            }
        });

        mLlWishSalary.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The picker opens only when the file-permission check passes; otherwise the tap
                // does nothing further here.
                boolean checkFilePermission = PermissionsCheckerHelper.getInstance().checkFilePermissions(activity, Constant.FILE_PERMISSIONS);
                if (!checkFilePermission) {
                    return;
                }
                onSalaryPicker();
            }
        });

        mLlWorkAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current label is passed on as the preselected city; the placeholder text
                // becomes an empty string.
                String city = mAddressTv.getText().toString();
                if ("未选择".equals(city)){
                    city ="";
                }
                // Without location permissions a confirm dialog comes first. On confirm, the
                // permissions are checked again, and either the permission screen (request 101) or
                // the location screen (request 10) opens.
                if (!PermissionsCheckerHelper.getInstance().havePermissions(SearchShowPageActivity.this, Constant.PERMISSIONS)) {
                    TrueDialog.Builder builder = new TrueDialog.Builder(SearchShowPageActivity.this);
                    // An effectively-final copy is needed so the anonymous dialog listener can
                    // capture the city.
                    String finalCity = city;
                    builder.setMessage("选择工作地点需要获取定位权限,是否授权?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //需要权限
                                    boolean isAllGranted = PermissionsCheckerHelper.getInstance().checkFilePermissions(SearchShowPageActivity.this, Constant.PERMISSIONS);
                                    if(!isAllGranted){
                                        startPermissionsActivity();
                                    } else {
                                        Intent intent = new Intent(SearchShowPageActivity.this, GetLocationActivity.class);
                                        intent.putExtra("city_flag", 2);
                                        intent.putExtra("city_location", finalCity);
                                        startActivityForResult(intent, 10);
                                    }
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                } else {
                    Intent intent = new Intent(SearchShowPageActivity.this, GetLocationActivity.class);
                    intent.putExtra("city_flag", 2);
                    intent.putExtra("city_location", city);
                    startActivityForResult(intent, 10);
                }
            }
        });

        mLlSelectPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Current selection is passed on so the position screen can preselect it; the
                // placeholder becomes an empty string.
                String wishPostMulti = mPositionNameTv.getText().toString();
                if ("未选择".equals(wishPostMulti)){
                    wishPostMulti="";
                }
                Intent intent = new Intent(SearchShowPageActivity.this, SelectPositionTypeActivity.class);
                intent.putExtra("wish_post_multi",wishPostMulti);
                startActivityForResult(intent, 20);
            }
        });
    }

    private void startPermissionsActivity() {
        // Request code 101 has no case in onActivityResult, so returning from the permission
        // screen changes nothing on this screen.
        PermissionsActivity.startActivityForResult(this, 101, Constant.PERMISSIONS);
    }



    /**
     * 月薪选择器
     */
    private void onSalaryPicker() {
        // Does nothing until the salary dictionary is loaded, for example while the network
        // request is still pending.
        if (salaryMap.size() == 0) return;
        final List<DictBean> dictTypes = new ArrayList<DictBean>();
        List<String> idranges = new ArrayList<String>();

        // Flattens the groups in key order "0", "1", …, so dictTypes and idranges stay
        // index-aligned. For example, entries [A, B] under "0" give labels [A, B], and picking
        // index 1 yields B's code.
        for(int i = 0;i<  salaryMap.size();i++){
            List<DictBean> dictTypeList = salaryMap.get(i+"");
            for (DictBean d : dictTypeList) {
                dictTypes.add(d);
                idranges.add(d.getName());
            }
        }

        SinglePicker<String> picker = new SinglePicker<String>(this, idranges);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setTopLineColor(getResources().getColor(R.color.text_color46));
        picker.setPressedTextColor(getResources().getColor(R.color.text_color46));
        picker.setLineColor(getResources().getColor(R.color.text_color46));
        picker.setDividerColor(getResources().getColor(R.color.text_color46));
        picker.setSubmitTextColor(getResources().getColor(R.color.text_color46));
        picker.setCancelTextColor(getResources().getColor(R.color.text_color46));
        picker.setLabelTextColor(getResources().getColor(R.color.text_color46));
        picker.setTextColor(getResources().getColor(R.color.text_color46));

        // Starts on the first salary entry.
        picker.setSelectedIndex(0);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                mSalaryTv.setText(item);
                // The picker index matches dictTypes because both lists were filled in the same
                // loop.
                codeSalary = dictTypes.get(index).getCode();
                System.out.println("codeSalary-------------->" + codeSalary);
            }
        });
        picker.show();


    }

    private void deleteData() {
        // Opens, runs and closes at once, so no writable handle outlives this call.
        mDb = mSearchRecordSQLiteOpenHelper.getWritableDatabase();
        mDb.execSQL("delete from records");
        mDb.close();
    }

    private void queryAllData(String s) {
        // LIKE with % on both sides does a substring match, so s = "" returns every row, newest
        // first by id. id is aliased to _id because CursorAdapter needs that column.
        Cursor cursor = mSearchRecordSQLiteOpenHelper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + s + "%"});

        @SuppressWarnings("deprecation")
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.search_item, cursor, new String[]{"name"}, new int[]{R.id.title}, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        mLvForScroll.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The old cursor is closed only after the new adapter is set, so the list is never left on
        // a closed cursor.
        if (mHistoryCursor != null) {
            mHistoryCursor.close();
        }
        mHistoryCursor = cursor;
    }

    /**
     * 解决点击控件和listview的item等无法收起软键盘问题
     */
    private void initWidget() {
        /**
         * 点击事件的Touch会先于onclick之前执行
         */
        mActivitySearchShowPage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        mEmployEditText.getWindowToken(), 0);
                return true;
            }
        });
    }

    private View getFooterView() {
        // Inflated without a parent. The clear-history view is saved here so initClick can attach
        // its listener.
        View footView = LayoutInflater.from(this).inflate(R.layout.search_foot, null);
        mClearRecordTv = footView.findViewById(R.id.clear_record_tv);
        return footView;
    }

    private void initView() {
        // Background alpha 97 of 255; the text box itself is drawn at 80% opacity.
        mEmployLlEdit.getBackground().setAlpha(97);
        mEmployEditText.setAlpha(0.8f);
        mEmployEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled. Returning false leaves the event
                // unconsumed for the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                        boolean b = hasData(v.getText().toString().trim());
                        if (!b) {
                            insertData(v.getText().toString().trim());
                            queryAllData("");
                        }
                    }
                    Intent intent = new Intent(SearchShowPageActivity.this, SearchResultActivity.class);
                    // Sends the term only, without the filters the search button adds.
                    intent.putExtra("search_content", v.getText().toString().trim());
                    startActivity(intent);
                }
                return false;
            }
        });

        // The footer holds the clear-history control below the history rows.
        mLvForScroll.addFooterView(getFooterView());
    }

    private void insertData(String trim) {
        mDb = mSearchRecordSQLiteOpenHelper.getWritableDatabase();
        // The term is bound as a parameter, so quotes in user input are stored as plain text.
        mDb.execSQL("insert into records(name) values(?)", new Object[]{trim});
        mDb.close();
        System.out.println("========插入数据========");
    }

    private boolean hasData(String trim) {

        //从数据库中查询该数据是否存在
        Cursor cursor = mSearchRecordSQLiteOpenHelper.getReadableDatabase().rawQuery("select id as _id,name from records where name = ?", new String[]{trim});
        boolean exists = cursor.moveToNext();
        cursor.close();
        System.out.println("========判断是否含有该搜索记录========" + exists);
        return exists;
    }

    private void initStatus() {
        // 读取搜索历史记录
        queryAllData("");
        // Cached salary list: each element is a map from code to display name.
        List<Map<String, String>> salaryListMap = SPUtil.getInfo(this, "salary");
        if(salaryListMap != null && salaryListMap.size() != 0){
            salaryListMap = SPUtil.getInfo(this, "salary");
            salaryMap = new HashMap<>();
            List<DictBean> salaryDicts = new ArrayList<>();

            // Each map entry becomes a DictBean with the key as code and the value as name, all
            // collected into one flat list.
            for(int i =0;i < salaryListMap.size();i++){

                Map<String, String> itemMap = salaryListMap.get(i);
                Iterator<Map.Entry<String, String>> incomeiterator = itemMap.entrySet().iterator();
                while (incomeiterator.hasNext()){
                    Map.Entry<String, String> income = incomeiterator.next();
                    DictBean dictBean = new DictBean();
                    dictBean.setName(income.getValue());
                    dictBean.setCode(income.getKey());
                    salaryDicts.add(dictBean);
                }
            }


            // Single key, so salaryMap.size() is 1 and onSalaryPicker reads only key "0".
            salaryMap.put(type,salaryDicts);
        }else {
            // Asynchronous: salaryMap stays empty until requestSuccess finishes, and on failure
            // nothing is loaded.
            OKhttpManager.getAsync("http://api.example/sysCode/getDataDict?code=MQXZ", new OKhttpManager.DataCallBack() {

                // Collects one single-entry code-to-name map per JSON element.
                List<Map<String, String>> salaryList = new ArrayList<>();
                @Override
                public void requestFailure(Call call, IOException e) {

                }

                @Override
                public void requestSuccess(String result) {

                    if (!TextUtils.isEmpty(result)) {
                        JSONArray jsonArray;
                        try {
                            // Expects a JSON array of objects with string fields name and code. A
                            // missing field throws JSONException, caught below before the cache is
                            // touched, so salaryMap and stored data stay as they were.
                            jsonArray = new JSONArray(result);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String name = jsonObject.getString("name");
                                String code = jsonObject.getString("code");

                                HashMap<String, String> mSalaryMap = new HashMap<>();
                                mSalaryMap.put(code, name);
                                salaryList.add(mSalaryMap);

                            }

                            //刷新之前将本地清空

                            SPUtil.removeParam(mContext, "salary");
                            // The list is cached and then read back, so the in-memory map is built
                            // from the same stored form as the cached path in initStatus.
                            SPUtil.saveInfo(mContext, "salary", salaryList);
                            List<Map<String, String>> salaryList2 = SPUtil.getInfo(mContext, "salary");
                            System.out.println("salaryList2------------->" + salaryList2);
                            salaryMap = new HashMap<>();
                            List<DictBean> salaryDicts = new ArrayList<>();

                            for(int i =0;i < salaryList2.size();i++){

                                Map<String, String> itemMap = salaryList2.get(i);
                                Iterator<Map.Entry<String, String>> incomeiterator = itemMap.entrySet().iterator();
                                while (incomeiterator.hasNext()){
                                    Map.Entry<String, String> income = incomeiterator.next();
                                    DictBean dictBean = new DictBean();
                                    dictBean.setName(income.getValue());
                                    dictBean.setCode(income.getKey());
                                    salaryDicts.add(dictBean);
                                }
                            }

                            salaryMap.put(type,salaryDicts);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }



    }

    @Override
    protected void onDestroy() {
        // Releases the database handle and history cursor before the activity is torn down.
        if(mDb != null  && mDb.isOpen()){
            mDb.close();
        }
        if (mHistoryCursor != null) {
            mHistoryCursor.close();
        }

        super.onDestroy();
    }


}
