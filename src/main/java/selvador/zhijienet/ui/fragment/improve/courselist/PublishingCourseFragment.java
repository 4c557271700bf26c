/*
 * Shows an agency's published courses in a two-column grid under a header row of category tags,
 * loading them page by page from HttpApi. The agency id comes from the host activity's intent, the
 * tag names and codes come from getOrgCurTypes, and each course page comes from getCpyPubCurList
 * filtered by the selected tag code. Refresh and load-more requests arrive as MessageEvents
 * through onEvent. Successful course responses and failed requests are answered with a
 * MessageEvent on the default EventBus that tells whether more pages may exist. page, type and
 * mCurList are shared by the tag click, refresh, load-more and response code paths.
 */
package selvador.zhijienet.ui.fragment.improve.courselist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.AgencyPubCourseAdapter;
import selvador.zhijienet.adapter.HotCityAdapter;
import selvador.zhijienet.adapter.PubCourseAdapter;
import selvador.zhijienet.base.BaseFrag;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.GetAgencyCourseClassifyModel;
import selvador.zhijienet.model.QueryAgencyPublishCourseListModel;
import selvador.zhijienet.ui.activity.improve.course.CourseDetailOnlineActivity;
import selvador.zhijienet.ui.view.MyGridView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishingCourseFragment extends BaseFrag implements SwipeRefreshLayout.OnRefreshListener{
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();

    @BindView(R.id.rv_publishcourse)
    RecyclerView mRecyclerView;
    private View mView;
    private String mUuid;
    private List<GetAgencyCourseClassifyModel.CurTypeBean> mCurTypeBeen=new ArrayList<>(); //课程大类
    /**
     * Page number sent with each course request. It starts at 1, goes back to 1 on a tag click or
     * refresh, is incremented by onLoadMore and is stepped back by a failed request.
     */
    private int page=1;
    /**
     * Page size sent to the server. It is also the threshold for the last page: a page with fewer
     * items is treated as the final one.
     */
    private int size=10;
    /**
     * Category code filter for course requests. A tag click sets it to that tag's code, and
     * onRefresh resets it to its initial value.
     */
    private String type="";
    /**
     * Passed to PubCourseAdapter at construction, then cleared and appended in place, with the
     * adapter notified after each change.
     */
    private List<QueryAgencyPublishCourseListModel.CurListBean> mCurList=new ArrayList<>();//发布的课程数据集合
    private List<String> mGridName=new ArrayList<>();//课程大类名称标签
    private List<String> mGridCode=new ArrayList<>();//课程大类Code标签
    private AgencyPubCourseAdapter mCourseAdapter;
    PubCourseAdapter adapter;
    /**
     * Wraps adapter so the header view holding the tag grid sits above the course items.
     */
    RecyclerAdapterWithHF mAdapter;
    @BindView(R.id.tag_gridview)
    MyGridView mTagGridview;
    HotCityAdapter hotCityAdapter;
    Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = View.inflate(getContext(), R.layout.publish_course_frag, null);
        ButterKnife.bind(this, mView);
        // The application context is kept for building the adapters and inflating the header in
        // initView.
        context=getActivity().getApplicationContext();


        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initStatus must run first so mUuid is set before both requests. initView must run before
        // the requests so that adapter and hotCityAdapter exist when their callbacks call
        // notifyDataSetChanged.
        initStatus();
        initView();
        initData();
        initCourseData();


    }

    private void initView() {

        adapter=new PubCourseAdapter(context,mCurList);
        mAdapter=new RecyclerAdapterWithHF(adapter);
        View view= LayoutInflater.from(context).inflate(R.layout.publish_course_flag_header,null);
        mAdapter.addHeader(view);
        mRecyclerView.setAdapter(mAdapter);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // Header rows span both columns and course items take one column each, giving one
        // full-width tag row above a two-column grid of courses.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(mAdapter.getItemViewType(position)== RecyclerAdapterWithHF.TYPE_HEADER){
                    return gridLayoutManager.getSpanCount();
                }else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The grid is looked up inside the header view, replacing the value bound from the
        // fragment layout, so the adapter and click listener go to the grid shown in the header.
        mTagGridview= (MyGridView) view.findViewById(R.id.tag_gridview);
        hotCityAdapter=new HotCityAdapter(getContext(), R.layout.recruit_position_headview_item,mGridName);
        mTagGridview.setAdapter(hotCityAdapter);
        mTagGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setCurType fills mGridName and mGridCode in the same order, so the clicked
                // position indexes the matching code.
                type=mGridCode.get(position);
                view.setSelected(true);
                // Resetting page to 1 makes the response clear mCurList instead of appending to
                // the previous category's courses.
                page=1;
                initCourseData();
            }
        });

        adapter.setOnItemClickLitener(new PubCourseAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mCurList directly. The chosen course's uuid is passed as
                // "course_uuid" to CourseDetailOnlineActivity.
                QueryAgencyPublishCourseListModel.CurListBean curListBean=mCurList.get(position);
                String uuid=curListBean.getUuid();

                Intent intent=new Intent(getContext(),CourseDetailOnlineActivity.class);
                intent.putExtra("course_uuid",uuid);
                startActivity(intent);
            }
        });


    }

    /**
     * Requests page `page` of `size` items for mUuid and type. An empty or null list posts 27 and
     * leaves mCurList untouched, except on page 1 where it is cleared. A short page posts 29 and a
     * full one posts 28; with size 10, a page of 7 items gives 29. On failure page steps back to
     * the last loaded page and 28 is posted.
     */
    private void initCourseData() {
        mHttpApi.getCpyPubCurList(mUuid, type, page, size).enqueue(new Callback<QueryAgencyPublishCourseListModel>() {
            @Override
            public void onResponse(Call<QueryAgencyPublishCourseListModel> call, Response<QueryAgencyPublishCourseListModel> response) {
                // A non-successful HTTP response changes nothing and posts no event.
                if(response.isSuccessful()){
                    QueryAgencyPublishCourseListModel queryAgencyPublishCourseListModel=response.body();
                   if(queryAgencyPublishCourseListModel.getCurList()==null||queryAgencyPublishCourseListModel.getCurList().size()==0){
                       if(page==1){
                           mCurList.clear();
                           adapter.notifyDataSetChanged();
                       }
                       EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_CALLBACK, ""));
                       return;
                   }
                    // On page 1 (a refresh or tag change) the old items are dropped, and later
                    // pages append. For example, page 2 with 10 items after a full page 1 leaves
                    // 20 items.
                    if(page==1){
                        mCurList.clear();
                    }

                    mCurList.addAll(queryAgencyPublishCourseListModel.getCurList());
                    adapter.notifyDataSetChanged();

                    // Exactly size items still counts as possibly more. So with exactly 20 courses
                    // on the server, a third request is needed; it returns empty and posts
                    // REFRESH_CALLBACK.
                    if(queryAgencyPublishCourseListModel.getCurList().size()<size){
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.LOADMORE_FINISH_CALLBACK, ""));
                    }else {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.LOADMORE_CALLBACK, ""));
                    }

                }
            }

            @Override
            public void onFailure(Call<QueryAgencyPublishCourseListModel> call, Throwable t) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. Page 1 is never lowered.
                if(page>1){
                    page--;
                }
                EventBus.getDefault().post(new MessageEvent(MessageEvent.LOADMORE_CALLBACK, ""));
            }
        });
    }

    /**
     * Loads the agency's course categories. A non-null list replaces the tags, while failures or a
     * null list leave the grid as it was.
     */
    private void initData() {
        mHttpApi.getOrgCurTypes(mUuid).enqueue(new Callback<GetAgencyCourseClassifyModel>() {
            @Override
            public void onResponse(Call<GetAgencyCourseClassifyModel> call, Response<GetAgencyCourseClassifyModel> response) {
                if (response.isSuccessful()) {
                    GetAgencyCourseClassifyModel getAgencyCourseClassifyModel=response.body();
                    if(getAgencyCourseClassifyModel.getCurType()!=null){
                        setCurType(getAgencyCourseClassifyModel.getCurType());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAgencyCourseClassifyModel> call, Throwable t) {

            }
        });

    }

    /**
     * 初始化标签
     * @param curType
     */
    private void setCurType(List<GetAgencyCourseClassifyModel.CurTypeBean> curType) {
        // All three lists are cleared before refilling, so a repeated call replaces the tags
        // instead of duplicating them. Names and codes also stay index-aligned for the tag click
        // handler.
        mGridName.clear();
        mGridCode.clear();
        mCurTypeBeen.clear();
        mCurTypeBeen.addAll(curType);

        for(GetAgencyCourseClassifyModel.CurTypeBean curTypeBean:curType){
            String codename=curTypeBean.getName();
            String code=curTypeBean.getCode();
            mGridName.add(codename);
            mGridCode.add(code);
        }
        hotCityAdapter.notifyDataSetChanged();

    }


    /**
     * Reads the agency id from the host activity's intent under "agency_uuid". mUuid stays null if
     * the extra is absent.
     */
    private void initStatus() {
        Intent intent=getActivity().getIntent();
        if(intent!=null){
            mUuid=intent.getStringExtra("agency_uuid");
        }
    }

    /**
     * REFRESH_DATA_CALLBACK and LOADMORE_DATA_CALLBACK are the incoming requests. The answers go
     * back from initCourseData as REFRESH_CALLBACK, LOADMORE_CALLBACK or LOADMORE_FINISH_CALLBACK.
     */
    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (MessageEvent.REFRESH_DATA_CALLBACK == event.getCode()) {
            System.out.println("接收到刷新情求");
            this.onRefresh();
        } else if (MessageEvent.LOADMORE_DATA_CALLBACK == event.getCode()) {
            System.out.println("接收到加载更多情求");
            this.onLoadMore();
        }
    }

    /**
     * A refresh drops the category filter as well as returning to page 1.
     */
    @Override
    public void onRefresh() {
        type="";
        page=1;
        initCourseData();
    }
    /**
     * Requests the next page. initCourseData steps page back again if the request fails.
     */
    public void onLoadMore() {
        page++;
        initCourseData();

    }
}
