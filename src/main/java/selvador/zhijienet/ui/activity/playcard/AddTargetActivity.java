/*
 * Loads target classifications from the HTTP API and shows them in an expandable list, with one
 * group per classification and its children beneath it. Tapping a child opens
 * TargetDetailActivity. mClassifysBeen is the single list that setData refills and that the inner
 * adapter reads for every count, item and row view. onCreate must call initStatus before initData,
 * since the request uses mHttpApi and the response is copied into mClassifysBeen. The group click
 * handler restyles the tapped row before the list toggles it, and onRestart fetches the data
 * again.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GetTargetClassifyModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTargetActivity extends AppCompatActivity implements ExpandableListView.OnGroupExpandListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupCollapseListener {
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.listview)
    ExpandableListView mListview;
    private PopupWindow mJobPopupWindow;
    private int mScreenW;
    private int mScreenH;
    private AddTargetAdapter mTargetAdapter;
    private HttpApi mHttpApi;
    /**
     * Created once in initStatus and afterwards only cleared and refilled, so the adapter always
     * reads the same instance.
     */
    private List<GetTargetClassifyModel.ClassifysBean> mClassifysBeen;
    /**
     * Marker images for group rows, indexed by group position; initView fills it with five
     * entries.
     */
    private List<Integer> mBackgroundColor;
    /**
     * Background shapes for collapsed group rows, indexed by group position; initView also fills
     * it with five entries.
     */
    private List<Integer> mBackColor;
    private List<GetTargetClassifyModel.ClassifysBean.ChildrenBean> mChildrenBeen;
    private int index = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initBlackStatusBar(getWindow());
        setContentView(R.layout.add_target_frag);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenW = dm.widthPixels;
        mScreenH = dm.heightPixels;
        initStatus();
        initData();
        initAdapter();
        initView();
        initTitle();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the classifications again each time the activity returns from being stopped;
        // setData then replaces the shown list.
        initData();
    }

    private void initAdapter() {
        mTargetAdapter = new AddTargetAdapter();
        mListview.setAdapter(mTargetAdapter);
        // A null indicator hides the default expand arrow; the group rows use their own image
        // views instead.
        mListview.setGroupIndicator(null);
    }
    private void initData() {
        // The call is asynchronous. The list changes only when a response is successful and has a
        // non-null body; any other outcome leaves the current contents as they were.
        mHttpApi.getTargetClassifys().enqueue(new Callback<GetTargetClassifyModel>() {
            @Override
            public void onResponse(Call<GetTargetClassifyModel> call, Response<GetTargetClassifyModel> response) {
                if (response.isSuccessful()){
                    GetTargetClassifyModel body = response.body();
                    if (body != null) {
                        setData(body.getClassifys());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTargetClassifyModel> call, Throwable t) {

            }
        });
    }
    private void setData(List<GetTargetClassifyModel.ClassifysBean> classifys) {
        // Clearing before adding replaces rather than appends, so a refetch from onRestart does
        // not duplicate groups; notifyDataSetChanged then redraws from the updated list.
        if (mClassifysBeen != null &&mClassifysBeen.size() > 0){
            mClassifysBeen.clear();
        }
        mClassifysBeen.addAll(classifys);
        mTargetAdapter.notifyDataSetChanged();
    }
    private void initStatus() {
        //网络请求实例化
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mClassifysBeen = new ArrayList<>();
        mBackgroundColor = new ArrayList<>();
        mBackColor = new ArrayList<>();
        mChildrenBeen = new ArrayList<>();
    }

    private void initTitle() {
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTargetActivity.this.finish();
            }
        });
        mActionbarTitle.setText("添加目标");
    }
    private void initView() {
        mBackgroundColor.add(R.drawable.daka_cheng);
        mBackgroundColor.add(R.drawable.daka_hong);
        mBackgroundColor.add(R.drawable.daka_zi);
        mBackgroundColor.add(R.drawable.daka_lan);
        mBackgroundColor.add(R.drawable.daka_lv);
        mBackColor.add(R.drawable.graduate_job_shape);
        mBackColor.add(R.drawable.business_shape);
        mBackColor.add(R.drawable.abroad_shape);
        mBackColor.add(R.drawable.exam_shape);
        mBackColor.add(R.drawable.improve_shape);
        // The activity itself handles all four list events.
        mListview.setOnGroupClickListener(this);//Group点击监听
        mListview.setOnGroupExpandListener(this);
        mListview.setOnChildClickListener(this);
        mListview.setOnGroupCollapseListener(this);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        LogUtil.d("tag ","groupexpand ="+groupPosition);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        String value = mClassifysBeen.get(groupPosition).getValue();
        Intent intent = new Intent(this,TargetDetailActivity.class);
        intent.putExtra("target_uuid",value);
        intent.putExtra("target_item",childPosition);
        intent.putExtra("target_title",mClassifysBeen.get(groupPosition).getLabel());
        startActivity(intent);
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
         //注意：这里传入的view是指组item布局
                LinearLayout ll_graduate_job = (LinearLayout) v.findViewById(R.id.ll_graduate_job);
                TextView graduate_tv = (TextView) v.findViewById(R.id.graduate_tv);
                ImageView color_yellow_img = (ImageView) v.findViewById(R.id.color_yellow_img);

                //先来判断当前分组有没有被展开
                if (parent.isGroupExpanded(groupPosition)) {
                    ll_graduate_job.setBackgroundDrawable(getResources().getDrawable(R.drawable.fangkuang));//展开
                    graduate_tv.setTextColor(Color.parseColor("#333333"));
                    color_yellow_img.setVisibility(View.VISIBLE);
                } else {
                    // only the first groups have a background shape
                    if (groupPosition < mBackColor.size()) {
                        ll_graduate_job.setBackgroundDrawable(getResources().getDrawable(mBackColor.get(groupPosition)));//关闭
                    }
                    // Padding is set after the background because setting a drawable that has
                    // padding replaces the view's own padding. The values are pixels: 12 left and
                    // right, 6 top and bottom.
                    ll_graduate_job.setPadding(12,6,12,6);
                    graduate_tv.setTextColor(Color.parseColor("#ffffff"));
                    color_yellow_img.setVisibility(View.INVISIBLE);
                }
        return false;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }
    /**
     * Reads straight from mClassifysBeen, so it shows whatever setData last stored; groups are
     * ClassifysBean items and children come from each group's getChildren() list.
     */
    class AddTargetAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mClassifysBeen.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mClassifysBeen.get(groupPosition).getChildren().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mClassifysBeen.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mClassifysBeen.get(groupPosition).getChildren().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions, so an id names a slot in the list rather than a particular
            // classification.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition,  boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            GroupHolder holder;
            // Inflates add_target_item only when no recycled view is offered and keeps its holder
            // in the tag, so later calls reuse the bound views without another lookup.
            if (convertView == null){
                convertView = LayoutInflater.from(AddTargetActivity.this).inflate(R.layout.add_target_item,null);
                holder = new GroupHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (GroupHolder) convertView.getTag();
            }
            GetTargetClassifyModel.ClassifysBean classifysBean = mClassifysBeen.get(groupPosition);
            holder.mGraduateTv.setText(classifysBean.getLabel());
            // The default image shows while loading and also replaces a failed load.
            Glide.with(AddTargetActivity.this).load(classifysBean.getFilePath()).error(R.drawable.morentu)
                    .placeholder(R.drawable.morentu).into(holder.mJobImg);
            // Only the first five groups get a colour marker, to match the five entries in
            // mBackgroundColor. Later rows show no marker.
            if (groupPosition < 5){
                holder.mColorYellowImg.setImageResource(mBackgroundColor.get(groupPosition));
            }else {
                // Clearing is needed because the row may be recycled from an earlier group that
                // showed a marker.
                holder.mColorYellowImg.setImageDrawable(null);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            ChildHolder holder;
            // Same holder reuse as the group rows, but with the popwindow_item layout.
            if (convertView == null){
                convertView = LayoutInflater.from(AddTargetActivity.this).inflate(R.layout.popwindow_item,null);
                holder = new ChildHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ChildHolder) convertView.getTag();
            }
           GetTargetClassifyModel.ClassifysBean.ChildrenBean childrenBean = mClassifysBeen.get(groupPosition).getChildren().get(childPosition);
           holder.mContentTv.setText(childrenBean.getLabel());
            // Only the string "1" shows the tag; any other value, null included, hides it.
            // INVISIBLE still reserves the tag's space in the row.
            if ("1".equals(childrenBean.getIsClassify())){
                holder.mIsClassify.setVisibility(View.VISIBLE);
            }else {
                holder.mIsClassify.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Holds a group row's views, which ButterKnife fills from the row passed to the
         * constructor.
         */
        class GroupHolder {
            @BindView(R.id.job_img)
            ImageView mJobImg;
            @BindView(R.id.graduate_tv)
            TextView mGraduateTv;
            @BindView(R.id.color_yellow_img)
            ImageView mColorYellowImg;
            @BindView(R.id.ll_graduate_job)
            LinearLayout mLlGraduateJob;
            GroupHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
        /**
         * Holds a child row's label and classify tag, bound the same way as the group holder.
         */
        class ChildHolder {
            @BindView(R.id.content_tv)
            TextView mContentTv;
            @BindView(R.id.isClassify)
            TextView mIsClassify;

            ChildHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }
}
