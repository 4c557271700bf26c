/*
 * Drives a fixed three-section course list. getItemViewType maps positions 0, 1 and 2 to the
 * recommended, hot and newest sections, onCreateViewHolder inflates each section's layout, and
 * onBindViewHolder dispatches on holder class to a per-section bind method. Every section reads
 * the single RecimmendCourseListModel given to the constructor: the recommended and hot holders
 * build horizontal adapters over its lists when created, while the newest section's
 * GridCourseAdapter reads its more-course list on every call. Course taps in all three sections
 * take a uuid from that model and open the online course detail screen through launchActivity.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.QueryMoreCourseListModel;
import selvador.zhijienet.model.RecimmendCourseListModel;
import selvador.zhijienet.ui.activity.improve.course.CommendCourseActivity;
import selvador.zhijienet.ui.activity.improve.course.CourseDetailOnlineActivity;
import selvador.zhijienet.ui.activity.improve.course.HotCourseActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.OnlineResumeActivity;
import selvador.zhijienet.ui.view.GlideRoundTransformation;
import selvador.zhijienet.ui.view.NoScrollGridView;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

/**
 * 推荐课程adapter
 */
public class RecommendCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by all sections; bind methods and GridCourseAdapter null-check it before reading, so
     * a null model leaves the recommended and hot sections as inflated and the grid empty.
     */
    private Context mContext;
    private RecimmendCourseListModel mCourseListModel;

    //本版本 模块顺序前后固定
    private static final int TYPE2 = 1;//推荐课程
    /**
     * Type ids start at 1 and follow section order; getItemViewType, onCreateViewHolder and
     * getSpanSize all switch on them.
     */
    private static final int TYPE3 = 2;//热门课程
    private static final int TYPE4 = 3;//最新课程
    private static final int TYPE5 = 4;
    public RecommendCourseAdapter(Context context, RecimmendCourseListModel mCourseListModel) {
        mContext = context;
        this.mCourseListModel = mCourseListModel;
    }

    /**
     * TYPE4 and TYPE5 inflate the same more_course_layout but get different holder classes, and
     * onBindViewHolder picks the bind method by that class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE2:
                return new ViewHolderTwo(LayoutInflater.from(mContext).inflate(R.layout.recommend_with_data_layout, viewGroup, false));
            case TYPE3:
                return new ViewHolderThree(LayoutInflater.from(mContext).inflate(R.layout.hot_course_layout, viewGroup, false));
            case TYPE4:
                return new ViewHolderFour(LayoutInflater.from(mContext).inflate(R.layout.more_course_layout, viewGroup, false));
            case TYPE5:
                return new ViewHolderFive(LayoutInflater.from(mContext).inflate(R.layout.more_course_layout, viewGroup, false));
        }
        return null;
    }

    /**
     * Dispatches by holder class rather than by view type, so each holder class has to stay paired
     * with one type in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolderTwo) {
            bindTypeTwo((ViewHolderTwo) viewHolder,position);
        } else if (viewHolder instanceof ViewHolderThree) {
            bindTypeThree((ViewHolderThree) viewHolder,position);
        } else if (viewHolder instanceof ViewHolderFour) {
            bindTypeFour((ViewHolderFour) viewHolder,position);
        } else if (viewHolder instanceof ViewHolderFive) {
            bindTypeFive((ViewHolderFive) viewHolder,position);
        }
    }

    private void bindTypeFive(ViewHolderFive viewHolder, int position) {

    }

    /**
     * Hides the look-more row and attaches a new GridCourseAdapter on every bind; because that
     * adapter reads the model at draw time, a rebind shows the current more-course list. The
     * listener's position parameter is the tapped cell index, shadowing the section position, and
     * indexes the same list the grid draws from.
     */
    private void bindTypeFour(final ViewHolderFour viewHolder, int position) {
        viewHolder.mLl_look_more.setVisibility(View.INVISIBLE);
        GridCourseAdapter courseAdapter = new GridCourseAdapter();
        viewHolder.mGridview.setAdapter(courseAdapter);
        viewHolder.mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              String course_UUID= mCourseListModel.getMoreCurList().get(position).getUuid();
              launchActivity(course_UUID,CourseDetailOnlineActivity.class);
            }
        });
    }

    /**
     * Shows the horizontal hot list when the model's hot list has items, otherwise the no-data
     * row; a null model changes nothing. The look-more row gets its listener only in the non-empty
     * branch.
     */
    private void bindTypeThree(ViewHolderThree viewHolder, int position) {
        if (mCourseListModel != null) {
            if (mCourseListModel.getHotCurList() != null && mCourseListModel.getHotCurList().size() > 0) {
                viewHolder.recyclerview.setVisibility(View.VISIBLE);
                viewHolder.nodata.setVisibility(View.GONE);
                viewHolder.mLl_look_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HotCourseActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                // The adapter exists only if the hot list was non-null when the holder was built;
                // otherwise the refresh is skipped.
                if (viewHolder.adapter != null) {
                    viewHolder.adapter.notifyDataSetChanged();
                }
            } else {
                viewHolder.nodata.setVisibility(View.VISIBLE);
                viewHolder.recyclerview.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Chooses one of three states for the recommended section. When isJobWill is "0", the
     * background image replaces the list and opens the online resume screen. Otherwise a non-empty
     * recommended list shows the list and an enabled look-more row, and an empty or null list
     * shows only the no-data row. Each branch sets all four views, so a recycled holder keeps
     * nothing from an earlier state.
     */
    private void bindTypeTwo(final ViewHolderTwo viewHolder, int position) {
        if (mCourseListModel != null) {
            if (mCourseListModel.getIsJobWill()!=null&&"0".equals(mCourseListModel.getIsJobWill())) {
                viewHolder.recyclerview.setVisibility(View.GONE);
                viewHolder.mRecommend_bg_img.setVisibility(View.VISIBLE);
                viewHolder.nodata.setVisibility(View.GONE);
                viewHolder.mLl_look_more.setVisibility(View.GONE);
                viewHolder.mLl_look_more.setEnabled(false);
                viewHolder.mRecommend_bg_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.startActivity(mContext, OnlineResumeActivity.class);
                    }
                });
            } else {
                if (mCourseListModel.getRecomCurList() != null && mCourseListModel.getRecomCurList().size() > 0) {
                    viewHolder.nodata.setVisibility(View.GONE);
                    viewHolder.recyclerview.setVisibility(View.VISIBLE);
                    viewHolder.mRecommend_bg_img.setVisibility(View.GONE);
                    viewHolder.mLl_look_more.setVisibility(View.VISIBLE);
                    viewHolder.mLl_look_more.setEnabled(true);
                    viewHolder.mLl_look_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(mContext, CommendCourseActivity.class);
                            mContext.startActivity(intent);
                        }
                    });

                    // Refreshes the adapter built in the holder constructor; it is null when the
                    // recommended list was null at that time, and then no refresh happens.
                    if (viewHolder.adapter != null) {
                        viewHolder.adapter.notifyDataSetChanged();
                    }
                } else {
                    viewHolder.nodata.setVisibility(View.VISIBLE);
                    viewHolder.recyclerview.setVisibility(View.GONE);
                    viewHolder.mRecommend_bg_img.setVisibility(View.GONE);
                    viewHolder.mLl_look_more.setVisibility(View.GONE);
                    viewHolder.mLl_look_more.setEnabled(false);
                }
            }
        }
    }

    /**
     * All course taps go through here; the uuid travels in the extra "course_uuid", so the target
     * activity has to read it under that key.
     */
    private void launchActivity(String course_UUID, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(mContext, activityClass);
        intent.putExtra("course_uuid", course_UUID);
        mContext.startActivity(intent);
    }

    /**
     * Always three sections whatever the model holds. Empty data makes the recommended and hot
     * sections fall back to their no-data rows and leaves the grid with no cells.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Position 0 is recommended, 1 hot, 2 newest; any other position maps to TYPE5.
     */
    @Override
    public int getItemViewType(int position) {
        if (position==0) {
            return TYPE2;
        } else if (position==1) {
            return TYPE3;
        } else if (position==2) {
            return TYPE4;
        } else  {
            return TYPE5;
        }
    }


    private class ViewHolderOne extends RecyclerView.ViewHolder {

        public ViewHolderOne(View itemView) {
            super(itemView);
        }
    }

    /**************************************【2】在线课程推荐――有数据 **********************************************************/
    private class ViewHolderTwo extends RecyclerView.ViewHolder {
        LinearLayout nodata;
        RecyclerView recyclerview;
        LinearLayoutManager linearLayoutManager;
        CourseCommAdapter adapter;
        private final ImageView mRecommend_bg_img;
        private final LinearLayout mLl_look_more;

        /**
         * Finds the section views and lays the list out horizontally. The CourseCommAdapter is
         * built once here over the model's recommended list, so later binds only call
         * notifyDataSetChanged on it. The click callback reads the list from the model again at
         * the tapped position to get the course uuid.
         */
        public ViewHolderTwo(View inflate) {
            super(inflate);
            nodata = (LinearLayout) inflate.findViewById(R.id.lay_nodata);
            mLl_look_more = (LinearLayout) inflate.findViewById(R.id.ll_look_more);
            mRecommend_bg_img = (ImageView) inflate.findViewById(R.id.recommend_bg_img);
            recyclerview = (RecyclerView) inflate.findViewById(R.id.recyclerview);
            linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview.setLayoutManager(linearLayoutManager);
            if (mCourseListModel != null && mCourseListModel.getRecomCurList() != null) {
                adapter = new CourseCommAdapter(mContext, mCourseListModel.getRecomCurList());
                recyclerview.setAdapter(adapter);
                adapter.setOnItemClickLitener(new CourseCommAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        String course_UUID=mCourseListModel.getRecomCurList().get(position).getUuid();
                        launchActivity(course_UUID,CourseDetailOnlineActivity.class);
                    }
                });
            }
        }
    }
    /**************************************【3】热门推荐 **********************************************************/
    private class ViewHolderThree extends RecyclerView.ViewHolder {
        LinearLayout nodata;
        RecyclerView recyclerview;
        LinearLayoutManager linearLayoutManager;
        CourseRemenAdapter adapter;
        private final LinearLayout mLl_look_more;

        /**
         * Same setup as the recommended holder, with a CourseRemenAdapter over the hot list; the
         * adapter stays null when the model or its hot list is null at creation.
         */
        public ViewHolderThree(View inflate) {
            super(inflate);
            nodata = (LinearLayout) inflate.findViewById(R.id.lay_nodata);
            mLl_look_more = (LinearLayout) inflate.findViewById(R.id.ll_look_more);
            recyclerview = (RecyclerView) inflate.findViewById(R.id.recyclerview);
            linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview.setLayoutManager(linearLayoutManager);
            if (mCourseListModel != null && mCourseListModel.getHotCurList()!=null) {
                adapter = new CourseRemenAdapter(mContext, mCourseListModel.getHotCurList());
                recyclerview.setAdapter(adapter);
                adapter.setOnItemClickLitener(new CourseRemenAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                       String course_UUID= mCourseListModel.getHotCurList().get(position).getUuid();
                        launchActivity(course_UUID,CourseDetailOnlineActivity.class);

                    }
                });
            }
        }
    }


    /**************************************【4】最新课程的九宫格 **********************************************************/
    private class ViewHolderFour extends RecyclerView.ViewHolder {

        private final NoScrollGridView mGridview;
        private final LinearLayout mLl_look_more;
        /**
         * Only finds the grid and the look-more row; bindTypeFour attaches the grid adapter on
         * each bind.
         */
        public ViewHolderFour(View inflate) {
            super(inflate);
            mGridview = (NoScrollGridView) inflate.findViewById(R.id.gridview);
            mLl_look_more = (LinearLayout) inflate.findViewById(R.id.ll_look_more);

        }
    }

    /**
     * Feeds the newest section's NoScrollGridView from the model's more-course list, so its count
     * follows that list's current size.
     */
    class GridCourseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Returning 0 for a null model or list keeps getView from running, since getView reads
            // the list without these checks.
            if (mCourseListModel == null || mCourseListModel.getMoreCurList()==null) {
                return 0;
            }
            return mCourseListModel.getMoreCurList().size();
        }

        @Override
        public Object getItem(int position) {
            if (mCourseListModel == null || mCourseListModel.getMoreCurList()==null) {
                return null;
            }
            return mCourseListModel.getMoreCurList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the recycled cell's holder from its tag, or inflates grid_course_more_item and
         * binds a new holder. It then fills the name, price, modality tag, learner count and cover
         * from the bean at this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewGridHolder viewGridHolder = null;
            if (convertView == null) {
                // With a null parent, the layout_* attributes on the item's root are ignored.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_course_more_item, null);
                viewGridHolder = new ViewGridHolder(convertView);
                convertView.setTag(viewGridHolder);
            } else {
                viewGridHolder = (ViewGridHolder) convertView.getTag();
            }
            QueryMoreCourseListModel.MoreCurListBean moreCurListBean = mCourseListModel.getMoreCurList().get(position);
            viewGridHolder.mCourseName.setText(moreCurListBean.getCurName());
            // A price of 99 shows as "￥99".
            viewGridHolder.mCoursePrice.setText("￥" + moreCurListBean.getCurPrice());
            // Only an exact "线上" modality gets biaoqian_xianshang; any other value, null included,
            // gets biaoqian_xianxia.
            if ("线上".equals(moreCurListBean.getModality())) {
                viewGridHolder.mImgType.setImageResource(R.drawable.biaoqian_xianshang);
            } else {
                viewGridHolder.mImgType.setImageResource(R.drawable.biaoqian_xianxia);
            }
            // A buy count of 120 shows as "120人学习".
            viewGridHolder.mStudyNumberTv.setText((moreCurListBean.getBuyCount())+"人学习");
            // infor_morentu serves as both placeholder and error image, and the cover goes through
            // GlideRoundTransformation with argument 4. dontAnimate stops the crossfade when
            // recycled cells get a new image.
            Glide.with( mContext)
                    .load(moreCurListBean.getCurPic())
                    .error(R.drawable.infor_morentu)
                    .placeholder(R.drawable.infor_morentu)
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .bitmapTransform(new GlideRoundTransformation(mContext, 4))
                    .into(viewGridHolder.mCourseLogoImg);

            return convertView;
        }

        /**
         * The generated ViewBinding class fills these fields through ButterKnife.bind; every
         * annotated id must exist in grid_course_more_item or binding throws.
         */
        class ViewGridHolder {
            @BindView(R.id.course_logo_img)
            ImageView mCourseLogoImg;
            @BindView(R.id.img_type)
            ImageView mImgType;
            @BindView(R.id.course_name)
            TextView mCourseName;
            @BindView(R.id.study_number_tv)
            TextView mStudyNumberTv;
            @BindView(R.id.course_price)
            TextView mCoursePrice;
            @BindView(R.id.ll_course_detail_offline)
            LinearLayout mLlCourseDetailOffline;

            ViewGridHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    private class ViewHolderFive extends RecyclerView.ViewHolder {

        public ViewHolderFive(View inflate) {
            super(inflate);
        }
    }

    /**
     * Gives span widths for a host grid: each of the three sections takes 10 and TYPE5 takes 5,
     * half a section's width. Unknown types get 0.
     */
    public int getSpanSize(int pos) {
        int viewType = getItemViewType(pos);
        switch (viewType) {
            case TYPE2:
                return 10;
            case TYPE3:
                return 10;
            case TYPE4:
                return 10;
            case TYPE5:
                return 5;
            default:
                return 0;
        }
    }
}
