/*
 * Lets the user pick up to three job-position categories from a three-level tree read from the
 * asset positiontype.json, and returns the chosen names and their codes to the caller. init runs
 * in a fixed order: parse the JSON, build the ParentEntity tree and label-to-code maps, create
 * both adapters, preload any previous selection from the intent, then wire the action bar. The
 * selection list expandItem is shared by the tree adapter, the "selected" list below it and the
 * save handler, so a tap in one view shows up in the other after notifyDataSetChanged. Saving
 * returns result 40 with comma-joined names and codes, or 50 when nothing is selected.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ParentAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.ChildEntity;
import selvador.zhijienet.model.ParentEntity;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//选择职位类别
public class SelectPositionTypeActivity extends BaseActivity
        implements ParentAdapter.OnChildTreeViewClickListener {

    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.all_read)
    TextView mAllRead;
    @BindView(R.id.E_postTypeList)
    ExpandableListView mEPostTypeList;
    @BindView(R.id.activity_select_position_type)
    LinearLayout mActivitySelectPositionType;
    /**
     * Assigned in onCreate before init runs, because initJsonData reads the asset through it.
     */
    Context mContext;
    @BindView(R.id.expan_LV)
    ExpandableListView mExpanLV;

    /**
     * Parsed asset tree; only needed while initDatas builds the entities, which then nulls it.
     */
    private JSONObject mJsonObj;

    /**
     * Level-one labels in JSON order, one slot per entry of "options".
     */
    private String[] mPositinDatas;

    /**
     * Level-one label to its level-two labels, and level-two label to its level-three labels.
     */
    private Map<String, String[]> mPostTwoDatasMap = new HashMap<String, String[]>();
    private Map<String, String[]> mPostThreeDatasMap = new HashMap<String, String[]>();

    /**
     * Label-to-"value" code maps for each level; the level-three map is the one the save handler
     * uses to turn selected names into codes.
     */
    private Map<String, String> mPostTypeOneMap = new HashMap<>();
    private HashMap<String, String> mPostTypeTwoMap = new HashMap<>();
    private HashMap<String, String> mPostTypeThreeMap = new HashMap<>();

    private ArrayList<ParentEntity> parents;

    private ParentAdapter mParentAdapter;

    private ToastUtil mToastUtil;

    /**
     * Current selections by level-three label, at most three; the same list instance is handed to
     * ParentAdapter so its check state reflects it.
     */
    private List<String> expandItem = new ArrayList<>();
    private List<String> groupList = new ArrayList<>();
    /**
     * Backing data for the "selected" list: every entry added here is the expandItem instance
     * itself, so index 0 always sees the live selection.
     */
    private List<List<String>> expandItemList = new ArrayList<>();

    private MyExpandListViewAdapter mExpandListViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.activity_select_position_type);

        ButterKnife.bind(this);

        mContext = SelectPositionTypeActivity.this;

        init();
    }

    private void init() {
        // Order matters: initDatas needs mJsonObj, initAdapter needs parents, and initIntent calls
        // notifyDataSetChanged on the adapter created in initAdapter.
        initJsonData();
        initDatas();
        initAdapter();
        initIntent();
        initView();
        initUI();
    }

    private void initIntent() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // A previous selection arrives as names joined by commas, e.g. "A,B" becomes two
            // entries, while "A" becomes one.
            String data = intent.getStringExtra("wish_post_multi");
            if (!TextUtils.isEmpty(data)) {
                if (data.contains(",")) {
                    String[] split = data.split(",");
                    for (int i = 0; i < split.length; i++) {
                        expandItem.add(split[i]);
                    }
                    expandItemList.add(expandItem);
                    mExpandListViewAdapter.notifyDataSetChanged();
                } else {
                    expandItem.add(data);
                    expandItemList.add(expandItem);
                    mExpandListViewAdapter.notifyDataSetChanged();
                }
                // Opens the selected-items group so restored choices are visible immediately.
                mExpanLV.expandGroup(0);
            }
        }
    }


    private void initUI() {
        // The single group header of the selected list; its child count comes from expandItemList.
        groupList.add("已选职位类别");
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionbarTitle.setText("选择职位类别");

        mAllRead.setText("保存");
        mAllRead.setVisibility(View.VISIBLE);
        mAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins each name and its level-three code with a trailing comma, then cuts at the
                // last comma: selections ["A","B"] with codes "1","2" give "A,B" and "1,2".
                if (expandItem.size() > 0) {
                    String names = "";
                    String code = "";
                    for (int i = 0; i < expandItem.size(); i++) {
                        names += expandItem.get(i) + ",";
                        code += mPostTypeThreeMap.get(expandItem.get(i)) + ",";
                    }

                    int namesEnd = names.lastIndexOf(",");
                    names = names.substring(0, namesEnd);
                    int index = code.lastIndexOf(",");
                    code = code.substring(0, index);

                    Intent intent = new Intent();
                    intent.putExtra("position_type_name_multi", names);
                    intent.putExtra("WISH_POST_CODE_MULTI", code);
                    // 40 means a selection was saved; 50 below means the list was empty.
                    setResult(40, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    setResult(50, intent);
                    finish();
                }
            }
        });
    }

    private void initView() {
        mToastUtil = new ToastUtil();
        // The tree adapter reports leaf taps back to onClickPosition.
        mParentAdapter.setOnChildTreeViewClickListener(this);
    }

    private void initAdapter() {
        // expandItem is passed in so the tree adapter shares the same selection list.
        mParentAdapter = new ParentAdapter(this, parents, expandItem);
        mEPostTypeList.setAdapter(mParentAdapter);
        mExpandListViewAdapter = new MyExpandListViewAdapter(this);
        mExpanLV.setAdapter(mExpandListViewAdapter);
        // Every level-one group starts expanded.
        for (int i = 0; i < parents.size(); i++) {
            mEPostTypeList.expandGroup(i);
        }

    }

    /**
     * Reads the whole asset in one read sized by available() and decodes it as GB2312; any
     * exception leaves an empty string.
     */
    public static String readLocalJson(Context context, String file) {
        InputStream in = null;
        String res = "";
        try {
            in = context.getResources().getAssets().open(file);
            int len = in.available();
            byte[] buffer = new byte[len];
            in.read(buffer);
            res = new String(buffer, "GB2312");
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return res;
    }


    /**
     * 解析数据
     *
     */
    private void initJsonData() {
        // A missing or malformed asset is printed and leaves mJsonObj null.
        try {
                /* 获取assets目录下的positiontype.json文件并解析 */
            String jsonStr = getJson(mContext, "positiontype.json");
            mJsonObj = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates the asset's lines without newline separators, decoding with the platform
     * default charset; on an IOException it returns whatever was read so far.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Walks options → children → children, building one ParentEntity per level-one entry with
     * ChildEntity rows whose names are the level-three labels, and fills the label-to-code maps at
     * each level.
     */
    private void initDatas() {
        parents = new ArrayList<ParentEntity>();
        try {
            // A JSONException anywhere stops the walk and keeps the parents built so far.
            JSONArray jsonArray = mJsonObj.getJSONArray("options");
            mPositinDatas = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
//                取第一层
                JSONObject jsonP = jsonArray.getJSONObject(i);
//               第一层
                ParentEntity parentEntity = new ParentEntity();
                String postTypeOne = jsonP.getString("label");
                parentEntity.setGroupName(postTypeOne);
                parentEntity.setGroupColor(Color.parseColor("#000000"));
                mPostTypeOneMap.put(postTypeOne, jsonP.getString("value"));
                mPositinDatas[i] = postTypeOne;
//              当二级无数据时
                JSONArray jsonCs;
                try {
                    // A level-one entry without "children" is skipped entirely and is not added to
                    // parents, though its label and code are already recorded.
                    jsonCs = jsonP.getJSONArray("children");
                } catch (Exception e) {
                    continue;
                }
                ArrayList<ChildEntity> childs = new ArrayList<>();
                String[] mPostTwoDatas = new String[jsonCs.length()];
                // 当二层有数据时 每个数组放入Map中
                for (int j = 0; j < jsonCs.length(); j++) {
                    JSONObject jsonTypeTwo = jsonCs.getJSONObject(j);

                    ChildEntity childEntity = new ChildEntity();
                    String postTyeTwo = jsonTypeTwo.getString("label");
                    childEntity.setGroupName(postTyeTwo);
                    childEntity.setGroupColor(Color.parseColor("#666666"));

                    mPostTypeTwoMap.put(postTyeTwo, jsonTypeTwo.getString("value"));
                    mPostTwoDatas[j] = postTyeTwo;

                    JSONArray jsonTypeThrees;
                    try {
                        // A level-two entry without "children" is likewise left out of childs,
                        // while its label and code stay in the level-two map.
                        jsonTypeThrees = jsonTypeTwo.getJSONArray("children");
                    } catch (Exception e) {
                        continue;
                    }
                    ArrayList<String> childNames = new ArrayList<>();
                    ArrayList<ChildEntity> childEntity2s = new ArrayList<>();
                    String[] mPostThreeDatas = new String[jsonTypeThrees.length()];
                    //当前二级类别下的所有职位
                    for (int k = 0; k < jsonTypeThrees.length(); k++) {
                        String position = jsonTypeThrees.getJSONObject(k).getString("label");
                        // Keyed by label, so two positions sharing a label keep only the later
                        // code.
                        mPostTypeThreeMap.put(position, jsonTypeThrees.getJSONObject(k).getString("value"));
                        mPostThreeDatas[k] = position;
                        childNames.add(position);
                    }
                    mPostThreeDatasMap.put(postTyeTwo, mPostThreeDatas);
                    childEntity.setChildNames(childNames);
                    childs.add(childEntity);
                }
                mPostTwoDatasMap.put(postTypeOne, mPostTwoDatas);
                parentEntity.setChilds(childs);
                parents.add(parentEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Releases the parsed tree once its contents are copied into the entities and maps.
        mJsonObj = null;
    }

    @Override
    public void onClickPosition(int parentPosition, final int groupPosition,
                                int childPosition, View imageView) {
        // Resolves the tapped leaf to its label through group, row and position, the same indexes
        // the tree adapter uses.
        String childName = parents.get(parentPosition).getChilds().get(groupPosition)
                .getChildNames().get(childPosition);
        if (expandItem != null) {
            // At the limit of three only deselection is allowed: tapping a selected label removes
            // it and a new label shows a toast. Below three a tap toggles the label in or out.
            if (expandItem.size() == 3) {
                if (expandItem.contains(childName)) {
                    imageView.setSelected(false);
                    expandItem.remove(childName);
                } else {
                    mToastUtil.ToastFalse(SelectPositionTypeActivity.this, "最多允许选择3个");
                }

            } else if (expandItem.size() < 3) {
                if (!expandItem.contains(childName)) {
                    imageView.setSelected(true);
                    expandItem.add(childName);
                } else {
                    imageView.setSelected(false);
                    expandItem.remove(childName);
                }
            }
        }
        // Refreshes the selected list so it matches the tree after each tap.
        expandItemList.add(expandItem);
        mExpandListViewAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the selections as one expandable group whose children are the selected labels, each
     * with a delete button.
     */
    private class MyExpandListViewAdapter extends BaseExpandableListAdapter {
        private Context mContext;

        public MyExpandListViewAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns zero until something has been added to expandItemList, e.g. before any tap
            // or restored selection.
            if (expandItemList.size() > 0)
                return expandItemList.get(groupPosition).size();
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            if (expandItemList.size() > 0)
                return expandItemList.get(groupPosition).get(childPosition);
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder;
            if (convertView == null) {
                groupHolder = new GroupHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.expandlist_group, null);
                groupHolder.number = (TextView) convertView.findViewById(R.id.number);
                groupHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow_img);
                convertView.setTag(groupHolder);

            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            // Collapsed shows the down arrow, and expanded shows the up arrow only when something
            // is selected.
            if (!isExpanded) {
                groupHolder.arrow.setImageResource(R.drawable.arrow_xia2);
            } else {
                if (expandItem.size() != 0)
                    groupHolder.arrow.setImageResource(R.drawable.arrow_shang);
            }
            if (expandItemList.size() != 0) {
                // Header badge shows the number of selected labels.
                groupHolder.number.setText("" + expandItemList.get(groupPosition).size());
            }
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder childHolder;
            if (convertView == null) {
                childHolder = new ChildHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.expand_child, null);
                childHolder.content = (TextView) convertView.findViewById(R.id.content_tv);
                childHolder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_img);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();
            }
            childHolder.content.setText(expandItemList.get(groupPosition).get(childPosition));
            // A new listener is set on every bind so it captures this row's current position.
            childHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> list = expandItemList.get(groupPosition);
                    // Removes by index from the shared selection list, then refreshes both
                    // adapters so the tree drops its checkmark too.
                    list.remove(childPosition);
                    mExpandListViewAdapter.notifyDataSetChanged();
                    mParentAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Caches the header's row views in the view tag so recycled rows skip findViewById.
     */
    private class GroupHolder {
        TextView number;
        ImageView arrow;
    }

    /**
     * Caches a selected row's label and delete button for reuse the same way.
     */
    private class ChildHolder {
        TextView content;
        ImageView deleteImg;
    }
}
