/*
 * Shows the list of position invitations fetched from the HTTP API in a pull-to-refresh list, and
 * opens each one in a detail screen chosen by its type. initData runs the request; on success
 * updateData switches between the list and the empty-state background, then hands the items to
 * mHandler. The message code tells mHandler whether to replace the list (0, refresh) or append to
 * it (1, load more) before the adapter is notified. Pull-to-refresh, load more and the refresh
 * event all go through initData. For pending invitations the clicked row's label is remembered so
 * onActivityResult can mark it refused.
 */
package selvador.zhijienet.ui.activity.employ;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.PositionInviteAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.holder.PositionInviteHolder;
import selvador.zhijienet.loadmore.OnLoadMoreListener;
import selvador.zhijienet.model.QueryInterviewInviteModel;
import selvador.zhijienet.ptr.PtrClassicFrameLayout;
import selvador.zhijienet.ptr.PtrDefaultHandler;
import selvador.zhijienet.ptr.PtrFrameLayout;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PositionInvitationActivity extends BaseActivity {

    @BindView(R.id.actionbar_arrow)//标题栏返回页面的箭头
            ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)//标题栏的标题
            TextView mActionbarTitle;
    @BindView(R.id.pull_to_lv_invitation)//listView
            ListView mPullToLvInvitation;
    @BindView(R.id.resume_wushuju)//无数据
            ImageView mResumeWushuju;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    //刷新控件
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Backing data for the list adapter; only mHandler changes it, and each change is followed by
     * notifyDataSetChanged so the ListView redraws.
     */
    private List<QueryInterviewInviteModel.InvitesBean> mInvitesBeen = new ArrayList<>();
    private PositionInviteAdapter mPositionInviteAdapter;
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    /**
     * Invite status of the most recently clicked row; 0 selects the launch path that waits for a
     * result in the item click handler.
     */
    private int mInviteStatus;
    /**
     * Refused label inside the most recently clicked row whose status was 0; onActivityResult
     * writes to it when the detail screen reports a refusal.
     */
    private TextView mRefuse_tv;

    /**
     * Applies fetched items on the thread this Handler was created on. Example: with 3 items
     * shown, a message with what 0 and 5 items leaves 5 rows, while what 1 with 5 items leaves 8.
     * Any other what value skips both branches but still notifies the adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<QueryInterviewInviteModel.InvitesBean> invitesBeen = (List<QueryInterviewInviteModel.InvitesBean>) msg.obj;
            switch (msg.what){
                case 0://刷新
                    // Both modes stop the refresh indicator and turn load more off.
                    mPtrClassicFrameLayout.refreshComplete();
                    mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    mInvitesBeen.clear();
                    mInvitesBeen.addAll(invitesBeen);
                    break;
                case 1://加载更多
                    mPtrClassicFrameLayout.refreshComplete();
                    mPtrClassicFrameLayout.setLoadMoreEnable(false);
                    mInvitesBeen.addAll(invitesBeen);
                    break;
            }
            mPositionInviteAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Separate plain Handler, used only to delay refresh and load-more requests by 500 ms.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_invitation);
        ButterKnife.bind(this);
        init();
    }

    /**
     * initData starts before the adapter exists; the Retrofit callback is delivered later on the
     * main thread, so mPositionInviteAdapter is set by the time mHandler uses it.
     */
    private void init() {
        Utils.initBlackStatusBar(getWindow());
        initData(0);
        initAdapter();
        initActionBar();
        initUI();
    }
    //从发送过来的数据中心中接收过来的
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Reloads in replace mode when the event code matches the meeting refresh code; other
        // events are ignored.
        if (MessageEvent.OPERATE_MEETING_REFRESH_PAGE == event.getCode()) {
            initData(0);
        }
    }

    private void initAdapter() {
        mPositionInviteAdapter = new PositionInviteAdapter(mInvitesBeen);
        mPullToLvInvitation.setAdapter(mPositionInviteAdapter);
    }
    //请求Net获取数据
    private void initData(final int refresh) {
          // A non-2xx response or a network failure only stops the refresh animation.
          mHttpApi.getViewInvite().enqueue(new Callback<QueryInterviewInviteModel>() {
              @Override
              public void onResponse(Call<QueryInterviewInviteModel> call, Response<QueryInterviewInviteModel> response) {
                  //更改数据
                  if (response.isSuccessful()) {
                      QueryInterviewInviteModel body = response.body();
                      // refresh is passed through unchanged, so the response is applied as a
                      // replace (0) or an append (1).
                      updateData(body,refresh);
                  } else {
                      mPtrClassicFrameLayout.refreshComplete();
                  }
              }

              @Override
              public void onFailure(Call<QueryInterviewInviteModel> call, Throwable t) {
                  mPtrClassicFrameLayout.refreshComplete();
              }
          });
    }
    //更新数据
    private void updateData(QueryInterviewInviteModel body,int refresh) {
        // A null list and an empty list both show the empty-state background with the no-data
        // text. Only a non-null list, even an empty one, is forwarded to mHandler, so an empty
        // refresh also clears the old rows.
        if (body.getInvites() != null) {
            if (body.getInvites().size() == 0 ){
                mPtrClassicFrameLayout.setVisibility(View.GONE);
                mRlBg.setVisibility(View.VISIBLE);
                mWushujuTv.setText("还没有数据哦");
                mNoPositionTv.setVisibility(View.INVISIBLE);
            } else {
                mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                mRlBg.setVisibility(View.GONE);
            }
            // msg.what carries the refresh mode so mHandler can choose between replacing and
            // appending.
            Message message = mHandler.obtainMessage();
            message.what = refresh;
            message.obj = body.getInvites();
            mHandler.sendMessage(message);
        } else {
            mPtrClassicFrameLayout.setVisibility(View.GONE);
            mRlBg.setVisibility(View.VISIBLE);
            mWushujuTv.setText("还没有数据哦");
            mNoPositionTv.setVisibility(View.INVISIBLE);
        }

    }
    //点击事件与刷新控件
    private void initUI() {
        //刷新控件
        mPtrClassicFrameLayout.autoRefresh(false);
        //获取数据
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each pull waits 500 ms on handler before reloading in replace mode.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData(0);
                    }
                },500);
            }
        });
        //加载更多数据
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Waits 500 ms, then requests again in append mode, so the fetched items are added
                // after the rows already shown.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData(1);
                    }
                },500);
            }
        });
        mPullToLvInvitation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //根据type判断是实习生还是全职
                String type = mInvitesBeen.get(position).getType();
                String uuid = mInvitesBeen.get(position).getUuid();
                String postUUID = mInvitesBeen.get(position).getPostUUID();
                mInviteStatus = mInvitesBeen.get(position).getInviteStatus();
                if (mInviteStatus == 0) {
                    // The row view's tag must be a PositionInviteHolder; its refuse_tv is kept so
                    // a refusal reported back can be shown on this row.
                    PositionInviteHolder positionInviteHolder = (PositionInviteHolder) view.getTag();
                    View view1 = positionInviteHolder.getView();
                    mRefuse_tv = (TextView) view1.findViewById(R.id.refuse_tv);
                    // Type "2" opens the full-time detail screen with the position id under
                    // fulltime_position_uuid and request code 1. Any other type opens the intern
                    // screen with position_uuid and request code 0. In both cases type must parse
                    // as an int, or parseInt throws NumberFormatException.
                    if ("2".equals(type)) {

                        int mType = Integer.parseInt(type);
                        Intent intent = new Intent(PositionInvitationActivity.this, InterviewInviteDetailActivity.class);
                        intent.putExtra("invite_form_uuid", uuid);
                        intent.putExtra("fulltime_position_uuid", postUUID);
                        intent.putExtra("type", mType);
                        intent.putExtra("invite_Status", mInviteStatus);
                        startActivityForResult(intent, 1);
                    } else {
                        int mType = Integer.parseInt(type);
                        Intent intent = new Intent(PositionInvitationActivity.this, InterviewInviteInternActivity.class);
                        intent.putExtra("invite_form_uuid", uuid);
                        intent.putExtra("position_uuid", postUUID);
                        intent.putExtra("type", mType);
                        intent.putExtra("invite_Status", mInviteStatus);
                        startActivityForResult(intent, 0);
                    }
                } else {
                    // Non-pending invitations open the same screens with the same extras but ask
                    // for no result, so mRefuse_tv is not updated for them.
                    if ("2".equals(type)) {
                        int mType = Integer.parseInt(type);
                        Intent intent = new Intent(PositionInvitationActivity.this, InterviewInviteDetailActivity.class);
                        intent.putExtra("invite_form_uuid", uuid);
                        intent.putExtra("fulltime_position_uuid", postUUID);
                        intent.putExtra("type", mType);
                        intent.putExtra("invite_Status", mInviteStatus);
                        startActivity(intent);
                    } else {
                        int mType = Integer.parseInt(type);
                        Intent intent = new Intent(PositionInvitationActivity.this, InterviewInviteInternActivity.class);
                        intent.putExtra("invite_form_uuid", uuid);
                        intent.putExtra("position_uuid", postUUID);
                        intent.putExtra("type", mType);
                        intent.putExtra("invite_Status", mInviteStatus);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes from the intern screen and 1 from the full-time screen, and both
        // are handled the same way. Result 30 marks the remembered row refused, result 20 changes
        // nothing, and any other code is ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == 20) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else if (resultCode == 30) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Writes to the row view captured at click time; the row is not looked
                            // up again by position.
                            mRefuse_tv.setVisibility(View.VISIBLE);
                            mRefuse_tv.setText("已拒绝");
                        }
                    });
                }
                break;
            case 1:
                if (resultCode == 20) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else if (resultCode == 30) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRefuse_tv.setVisibility(View.VISIBLE);
                            mRefuse_tv.setText("已拒绝");

                        }
                    });
                }
                break;
        }
    }

    //初始化标题栏
    private void initActionBar() {
        // The back arrow closes this screen.
        mActionbarArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionbarTitle.setText("职位邀请");
    }
}
