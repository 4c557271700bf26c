/*
 * Shows a ranking screen: one network request fetches ranked users plus the current user's own
 * entry. It fills a podium for rows 1 to 3, a scrolling list for every other row, a personal score
 * bar, and an empty-state panel when there is too little data. onCreate must run initStatus before
 * initAdapter and initData, because those two read the list and the API object it creates. The
 * response callback hands the data to setData, which splits it between setTopThreeData and the
 * adapter's backing list. The share text in shareDescri is written by those response paths and
 * read later by the four share handlers that the action-bar share button installs in a bottom
 * dialog.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.AnswerRankingAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.QueryTopPeopleRankModel;
import selvador.zhijienet.ui.view.DailScrollview;
import selvador.zhijienet.ui.view.GlideCircleTransformation;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.uimanager.UMListener;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopPeopleRankingActivity extends BaseActivity {
    /**
     * Backing list handed by reference to the adapter in initAdapter; setData appends only rows
     * ranked below third, and the adapter shows them after notifyDataSetChanged. It is created in
     * initStatus, so it is null before that runs.
     */
    private List<QueryTopPeopleRankModel.RankListBean> mRankListBeen;
    private AnswerRankingAdapter mRankingAdapter;
    private HttpApi mHttpApi;
    /**
     * Title used for every shared web card, whichever platform is picked.
     */
    private String shareTitle = "达人榜排行";
    /**
     * mAppUUID is read from preferences and placed in the share link. shareDescri stays null until
     * a response path sets it, so a share tapped before then passes null as the description.
     */
    private String mAppUUID, shareDescri;
    /**
     * Views below are bound by ButterKnife in onCreate and are null before bind runs.
     */
    @BindView(R.id.activity_top_people_ranking)
    RelativeLayout mActivityTopPeopleRanking;
    @BindView(R.id.rank_head_bg)
    ImageView mFristHeadImg;
    @BindView(R.id.second_head_img)
    ImageView mSeconeHeadImg;
    @BindView(R.id.third_head_img)
    ImageView mThirdHeadImg;
    @BindView(R.id.first_tv)
    TextView mFirstScoreTv;
    @BindView(R.id.second_score_tv)
    TextView mSecondScoreTv;
    @BindView(R.id.third_score_tv)
    TextView mThirdScoreTv;
    @BindView(R.id.listview)
    ListViewForScrollview mListview;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.mine_head_img)
    ImageView mMineHeadImg;
    @BindView(R.id.mine_name_tv)
    TextView mMineNameTv;
    @BindView(R.id.mine_ranking_tv)
    TextView mMineRankingTv;
    @BindView(R.id.mine_score_tv)
    TextView mMineScoreTv;
    @BindView(R.id.first_name_tv)
    TextView mFirstNameTv;
    @BindView(R.id.second_name_tv)
    TextView mSecondNameTv;
    @BindView(R.id.third_name_tv)
    TextView mThirdNameTv;
    @BindView(R.id.actionbar_arrow_white)
    ImageView mActionbarArrowWhite;
    @BindView(R.id.actionbar_title_white)
    TextView mActionbarTitleWhite;
    @BindView(R.id.actionbar_share_white)
    ImageView mActionbarShareWhite;
    @BindView(R.id.ll_second_ranking)
    LinearLayout mLlSecondRanking;
    @BindView(R.id.ll_first_ranking)
    LinearLayout mLlFirstRanking;
    @BindView(R.id.ll_third_ranking)
    LinearLayout mLlThirdRanking;
    @BindView(R.id.top_trophy)
    ImageView mTopTrophy;
    @BindView(R.id.scroll_view)
    DailScrollview mScrollView;
    @BindView(R.id.ll_top_three)
    LinearLayout mLlTopThree;
    @BindView(R.id.ranking_line)
    View mRankingLine;
    @BindView(R.id.ll_mine_score)
    LinearLayout mLlMineScore;
    /**
     * Head image path from preferences, used as the share thumbnail; a null or empty value falls
     * back to the app's launch image.
     */
    private String mImage;
    /**
     * Kept so onDestroy can cancel the request if it is still pending.
     */
    private Call<QueryTopPeopleRankModel> mRankCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_top_people_ranking);
        ButterKnife.bind(this);
        //6.0以上需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 123 is matched again in onRequestPermissionsResult.
            int REQUEST_EXTERNAL_STORAGE = 123;
            String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            //permission.WRITE_EXTERNAL_STORAGE表示sd卡
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous, so onCreate carries on and the ranking loads
                // whether or not the user grants storage access.
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }
        // Must come before initAdapter and initData: it creates mRankListBeen and mHttpApi. Moving
        // it later would hand a null list to the adapter and throw when the request is built.
        initStatus();

        initAdapter();
        // Only starts the request; results arrive later through the callback, so init below runs
        // while the views still show their layout defaults.
        initData();
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same request code as the storage request made in onCreate.
        if (requestCode == 123) {
            if (grantResults.length >= 1) {
                //读写内存权限
                int writeResult = grantResults[0];
            }
        }
    }

    private void initAdapter() {
        // The adapter gets the same list object that setData fills later; assigning a new list to
        // mRankListBeen would disconnect it from the adapter.
        mRankingAdapter = new AnswerRankingAdapter(this, mRankListBeen);
        mListview.setAdapter(mRankingAdapter);
    }

    private void initData() {
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the view updates inside need no extra thread switch.
        mRankCall = mHttpApi.getOneTypeRank();
        mRankCall
                .enqueue(new Callback<QueryTopPeopleRankModel>() {
                    @Override
                    public void onResponse(Call<QueryTopPeopleRankModel> call, Response<QueryTopPeopleRankModel> response) {
                        // Only HTTP success codes are handled; other codes leave the layout as
                        // inflated.
                        if (response.isSuccessful()) {
                            QueryTopPeopleRankModel queryTopPeopleRankModel = response.body();
                            // A body with a non-null rank list goes to setData even when that list
                            // is empty; a missing body or list falls to the no-data branch.
                            if (queryTopPeopleRankModel != null && queryTopPeopleRankModel.getRankList() != null)
                                setData(queryTopPeopleRankModel.getRankList(), queryTopPeopleRankModel.getOwn());
                            else {
                                //没有数据
                                mRankingLine.setVisibility(View.GONE);
                                // INVISIBLE rather than GONE keeps the podium's space in the
                                // layout.
                                mLlTopThree.setVisibility(View.INVISIBLE);
                                // Generic invitation text, since there is no rank to quote.
                                shareDescri = "我在”示例应用”中参加了每日答题，你也来试试吧~";
                                setNoData();
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<QueryTopPeopleRankModel> call, Throwable t) {

                    }
                });
    }

    private void setData(List<QueryTopPeopleRankModel.RankListBean> rankList, QueryTopPeopleRankModel.OwnBean own) {
        // Three or fewer rows all fit on the podium, so the list is swapped for the empty-state
        // panel. Example: rows ranked 1 and 2 only leave the list hidden and fill the first and
        // second places.
        if (rankList.size() <= 3) {
            setNoData();
            setTopThreeData(rankList, own);
        } else {
            setTopThreeData(rankList, own);
            // Filtering is by rowno, not by position, so rows ranked 1 to 3 are skipped wherever
            // they sit. Example: five rows numbered 1 to 5 add only rows 4 and 5 to the list.
            for (int i = 0; i < rankList.size(); i++) {
                if (rankList.get(i).getRowno() != 1 && rankList.get(i).getRowno() != 2 && rankList.get(i).getRowno() != 3) {
                    LogUtil.e("rank", "rank =" + rankList.get(i).getRowno());
                    mRankListBeen.add(rankList.get(i));
                }
            }
            // Needed because the adapter reads the shared list; without it the appended rows would
            // not be drawn.
            mRankingAdapter.notifyDataSetChanged();
        }

    }

    private void setTopThreeData(List<QueryTopPeopleRankModel.RankListBean> rankList, QueryTopPeopleRankModel.OwnBean own) {
        // An empty list skips the loop below, so the three podium slots are hidden here instead.
        if (rankList.isEmpty()) {
            mLlFirstRanking.setVisibility(View.INVISIBLE);
            mLlSecondRanking.setVisibility(View.INVISIBLE);
            mLlThirdRanking.setVisibility(View.INVISIBLE);
        }
        // Each slot is filled by matching rowno, so the order of the list does not matter; if two
        // rows share a rowno, the later one is what stays shown.
        for (int i = 0; i < rankList.size(); i++) {
            if (rankList.get(i).getRowno() == 1) {
                mFirstScoreTv.setText(String.valueOf(rankList.get(i).getSumScore()));
                mFirstNameTv.setText(rankList.get(i).getUserName());
                // Glide shows the default image while loading and on error, and crops the head to
                // a circle.
                Glide.with(this)
                        .load(rankList.get(i).getFilePath())
                        .error(R.drawable.morentu)
                        .placeholder(R.drawable.morentu)
                        .bitmapTransform(new GlideCircleTransformation(this))
                        .into(mFristHeadImg);
            }
            // The branch depends only on list size, so every pass takes the same one. Example: two
            // rows ranked 1 and 2 fill first and second through the size-2 branch, which also
            // hides the third slot on each pass.
            if (rankList.size() >= 3) {
                if (rankList.get(i).getRowno() == 2) {
                    mSecondNameTv.setText(rankList.get(i).getUserName());
                    mSecondScoreTv.setText(String.valueOf(rankList.get(i).getSumScore()));
                    Glide.with(this)
                            .load(rankList.get(i).getFilePath())
                            .error(R.drawable.morentu)
                            .placeholder(R.drawable.morentu)
                            .bitmapTransform(new GlideCircleTransformation(this))
                            .into(mSeconeHeadImg);
                }
                if (rankList.get(i).getRowno() == 3) {
                    mThirdNameTv.setText(rankList.get(i).getUserName());
                    mThirdScoreTv.setText(String.valueOf(rankList.get(i).getSumScore()));
                    Glide.with(this)
                            .load(rankList.get(i).getFilePath())
                            .error(R.drawable.morentu)
                            .placeholder(R.drawable.morentu)
                            .bitmapTransform(new GlideCircleTransformation(this))
                            .into(mThirdHeadImg);
                }
            } else if (rankList.size() == 2) {
                if (rankList.get(i).getRowno() == 2) {
                    mSecondNameTv.setText(rankList.get(i).getUserName());
                    mSecondScoreTv.setText(String.valueOf(rankList.get(i).getSumScore()));
                    Glide.with(this)
                            .load(rankList.get(i).getFilePath())
                            .error(R.drawable.morentu)
                            .placeholder(R.drawable.morentu)
                            .bitmapTransform(new GlideCircleTransformation(this))
                            .into(mSeconeHeadImg);
                }
                mLlThirdRanking.setVisibility(View.INVISIBLE);

            } else if (rankList.size() == 1) {
                // With one row only the first slot keeps its visibility; that row is filled by the
                // rowno 1 check above only if its rowno is 1.
                mLlSecondRanking.setVisibility(View.INVISIBLE);
                mLlThirdRanking.setVisibility(View.INVISIBLE);

            } else {
                mLlFirstRanking.setVisibility(View.INVISIBLE);
                mLlSecondRanking.setVisibility(View.INVISIBLE);
                mLlThirdRanking.setVisibility(View.INVISIBLE);
            }

        }
        // The own entry counts only when it carries a uuid; otherwise the personal bar is removed
        // and the generic share text is used.
        if (own != null && own.getUuid() != null) {
            mMineNameTv.setText(own.getUserName());
            int ownRank = own.getRowno();
            // Example: an own rowno of 7 puts 7 into the sentence used as the share description.
            shareDescri = "我在每日答题达人排行榜中排名为第" + ownRank + "名";
            mMineRankingTv.setText(String.valueOf(own.getRowno()));
            mMineScoreTv.setText(String.valueOf(own.getSumScore()));
            Glide.with(this)
                    .load(own.getFilePath())
                    .error(R.drawable.morentu)
                    .placeholder(R.drawable.morentu)
                    .bitmapTransform(new GlideCircleTransformation(this))
                    .into(mMineHeadImg);
        } else {
            mLlMineScore.setVisibility(View.GONE);
            shareDescri = "我在”示例应用”中参加了每日答题，你也来试试吧~";
        }
    }

    /**
     * Shows the empty-state panel in place of the list; called both when the response has no data
     * and when every row fits on the podium.
     */
    private void setNoData() {
        mListview.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mResumeWushuju.setImageResource(R.drawable.answer_no_data_page);
        mWushujuTv.setText("无敌是多么寂寞");
        mNoPositionTv.setText("赶紧分享给好友一起来答题吧~");
    }

    private void initStatus() {
        mHttpApi = RetrofitUtil.createHttpApiInstance();//创建网络请求
        mRankListBeen = new ArrayList<>();
        // Both values may be absent; only mImage is checked for null or empty before use.
        mAppUUID = SPUtil.getString(this, "appUUID");
        mImage = SPUtil.getString(this, "resumeHead");
    }

    private void init() {
        mActionbarTitleWhite.setText("达人榜排行");
        // Forces the scroll view to the top when the screen opens.
        mScrollView.scrollTo(0, 0);
    }

    @OnClick({R.id.actionbar_arrow_white, R.id.actionbar_share_white})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow_white://返回
                finish();
                break;
            case R.id.actionbar_share_white: {//点击ActionBar的右按钮的弹窗
                // A new dialog is built on every tap, and the handlers below close over this
                // instance.
                View share = LayoutInflater.from(TopPeopleRankingActivity.this).inflate(R.layout.share_dialog, null);
                final Dialog shareDialog = new Dialog(TopPeopleRankingActivity.this, R.style.customDialog);
                shareDialog.setContentView(share);
                // The window attributes are changed after show; setAttributes applies them to the
                // already shown window.
                shareDialog.show();
                LinearLayout ll_circles_friends = (LinearLayout) share.findViewById(R.id.ll_circles_friends);
                LinearLayout ll_wechat = (LinearLayout) share.findViewById(R.id.ll_wechat);
                final LinearLayout ll_QQ_space = (LinearLayout) share.findViewById(R.id.ll_QQ_space);
                LinearLayout ll_QQ = (LinearLayout) share.findViewById(R.id.ll_QQ);
                ImageView cancel = (ImageView) share.findViewById(R.id.cancel_img);     //点击取消按钮关闭弹窗
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareDialog.dismiss();
                    }
                });
                //微信
                ll_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The thumbnail falls back to the launch image when no head path was
                        // saved.
                        UMImage image;
                        if (mImage == null || mImage.equals("")) {
                            image = new UMImage(TopPeopleRankingActivity.this, R.mipmap.app_start);
                        } else {
                            image = new UMImage(TopPeopleRankingActivity.this, mImage);
                        }
                        // The link carries the app uuid and the phone type as query values; the
                        // shareObjUuid value is left empty.
                        String s = "http://portal.rank-share.example/H5/others/rankingList.html?shareObjUuid=" + "&appUUID=" + mAppUUID + "&phoneType=Android";
                        UMWeb umWeb = new UMWeb(s);
                        umWeb.setTitle(shareTitle);
                        umWeb.setThumb(image);
                        umWeb.setDescription(shareDescri);

                        // UMListener receives the share outcome. The dialog is dismissed right
                        // after the share starts, which also restores the activity's opacity
                        // through the dismiss listener.
                        new ShareAction(TopPeopleRankingActivity.this)
                                .setCallback(new UMListener(TopPeopleRankingActivity.this, "2", "shareDif"))
                                .setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb).share();
                        shareDialog.dismiss();
                    }
                });
                //朋友圈
                ll_circles_friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same card as the WeChat handler; only the target platform differs.
                        UMImage image;
                        if (mImage == null || mImage.equals("")) {
                            image = new UMImage(TopPeopleRankingActivity.this, R.mipmap.app_start);
                        } else {
                            image = new UMImage(TopPeopleRankingActivity.this, mImage);
                        }
                        String s = "http://portal.rank-share.example/H5/others/rankingList.html?shareObjUuid=" + "&appUUID=" + mAppUUID + "&phoneType=Android";
                        UMWeb umWeb = new UMWeb(s);
                        umWeb.setTitle(shareTitle);
                        umWeb.setThumb(image);
                        umWeb.setDescription(shareDescri);

                        new ShareAction(TopPeopleRankingActivity.this)
                                .setCallback(new UMListener(TopPeopleRankingActivity.this, "2", "shareDif"))
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umWeb).share();
                        shareDialog.dismiss();
                    }
                });
                //QQ
                ll_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same card again, sent to QQ.
                        UMImage image;
                        if (mImage == null || mImage.equals("")) {
                            image = new UMImage(TopPeopleRankingActivity.this, R.mipmap.app_start);
                        } else {
                            image = new UMImage(TopPeopleRankingActivity.this, mImage);
                        }
                        String s = "http://portal.rank-share.example/H5/others/rankingList.html?shareObjUuid=" + "&appUUID=" + mAppUUID + "&phoneType=Android";
                        UMWeb umWeb = new UMWeb(s);
                        umWeb.setTitle(shareTitle);
                        umWeb.setThumb(image);
                        umWeb.setDescription(shareDescri);

                        new ShareAction(TopPeopleRankingActivity.this)
                                .setCallback(new UMListener(TopPeopleRankingActivity.this, "2", "shareDif"))
                                .setPlatform(SHARE_MEDIA.QQ).withMedia(umWeb).share();
                        shareDialog.dismiss();
                    }
                });
                //QQ空间
                ll_QQ_space.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same card again, sent to QQ Zone.
                        UMImage image;
                        if (mImage == null || mImage.equals("")) {
                            image = new UMImage(TopPeopleRankingActivity.this, R.mipmap.app_start);
                        } else {
                            image = new UMImage(TopPeopleRankingActivity.this, mImage);
                        }
                        String s = "http://portal.rank-share.example/H5/others/rankingList.html?shareObjUuid=" + "&appUUID=" + mAppUUID + "&phoneType=Android";
                        UMWeb umWeb = new UMWeb(s);
                        umWeb.setTitle(shareTitle);
                        umWeb.setThumb(image);
                        umWeb.setDescription(shareDescri);

                        new ShareAction(TopPeopleRankingActivity.this)
                                .setCallback(new UMListener(TopPeopleRankingActivity.this, "2", "shareDif"))
                                .setPlatform(SHARE_MEDIA.QZONE).withMedia(umWeb).share();
                        shareDialog.dismiss();
                    }
                });
                //透明
                Window shareDialogWindow = shareDialog.getWindow();
                View decorView = shareDialogWindow.getDecorView();
                // Removing the decor padding and setting full width with bottom gravity makes the
                // dialog span the screen edge to edge along the bottom.
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = shareDialogWindow.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                shareDialogWindow.setAttributes(params);
                WindowManager.LayoutParams activityParams = getWindow().getAttributes();
                // Dims the activity while the dialog is open; the dismiss listener sets alpha back
                // to 1.0.
                activityParams.alpha = 0.7f;
                getWindow().setAttributes(activityParams);
                // Restoring alpha here covers every way the dialog closes, whether by the cancel
                // image, any share option, or the back key.
                shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //当Dialog消失是调用的方法
                        Window window = getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.alpha = 1.0f;
                        window.setAttributes(params);
                        dialog.dismiss();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the share SDK receives the outcome from the platform app it
        // launched.
        UMShareAPI.get(TopPeopleRankingActivity.this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // Releases the share SDK resources tied to this activity.
        UMShareAPI.get(TopPeopleRankingActivity.this).release();
        // Cancelling stops a late response from updating views of a destroyed activity; the
        // cancelled call ends in onFailure, which has no body.
        if (mRankCall != null) {
            mRankCall.cancel();
        }
        super.onDestroy();
    }
}
