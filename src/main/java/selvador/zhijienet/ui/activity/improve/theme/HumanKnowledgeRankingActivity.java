/*
 * Shows the ranking for one question category. onCreate reads the category id and title from the
 * launching Intent, builds the list adapter over a shared list, then requests the ranking through
 * Retrofit. On a successful response, rows ranked 1 to 3 fill the podium views and the rest are
 * appended to the list the adapter already holds. The user's own entry fills the personal bar and
 * sets the share description. The share button opens a bottom dialog whose four targets build the
 * same web card from those fields, differing only in platform, and onDestroy cancels the pending
 * call and releases the share API.
 */
package selvador.zhijienet.ui.activity.improve.theme;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.DailScrollview;
import selvador.zhijienet.ui.view.GlideCircleTransformation;
import selvador.zhijienet.ui.view.ListViewForScrollview;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.uimanager.UMListener;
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

/**
 * 人类知识榜排行榜页面
 */
public class HumanKnowledgeRankingActivity extends BaseActivity {
    @BindView(R.id.actionbar_arrow_white)
    ImageView mActionbarArrowWhite;
    @BindView(R.id.actionbar_title_white)
    TextView mActionbarTitleWhite;
    @BindView(R.id.actionbar_share_white)
    ImageView mActionbarShareWhite;
    @BindView(R.id.mine_head_img)
    ImageView mMineHeadImg;
    @BindView(R.id.mine_ranking_tv)
    TextView mMineRankingTv;
    @BindView(R.id.mine_name_tv)
    TextView mMineNameTv;
    @BindView(R.id.mine_score_tv)
    TextView mMineScoreTv;
    @BindView(R.id.ll_mine_score)
    LinearLayout mLlMineScore;
    @BindView(R.id.wushuju_tv)
    TextView mWushujuTv;
    @BindView(R.id.no_position_tv)
    TextView mNoPositionTv;
    @BindView(R.id.show)
    RelativeLayout mShow;
    @BindView(R.id.ranking_line)
    View mRankingLine;
    @BindView(R.id.fristHead_img)
    CircleImageView mFristHeadImg;
    @BindView(R.id.first_name_tv)
    TextView mFirstNameTv;
    @BindView(R.id.first_score_tv)
    TextView mFirstScoreTv;
    @BindView(R.id.second_head_img)
    CircleImageView mSeconeHeadImg;
    @BindView(R.id.second_name_tv)
    TextView mSecondNameTv;
    @BindView(R.id.ll_second_ranking)
    LinearLayout mLlSecondRanking;
    @BindView(R.id.second_score_tv)
    TextView mSecondScoreTv;
    @BindView(R.id.third_head_img)
    CircleImageView mThirdHeadImg;
    @BindView(R.id.third_name_tv)
    TextView mThirdNameTv;
    @BindView(R.id.ll_third_ranking)
    LinearLayout mLlThirdRanking;
    @BindView(R.id.third_score_tv)
    TextView mThirdScoreTv;
    @BindView(R.id.ll_top_three)
    LinearLayout mLlTopThree;
    @BindView(R.id.listview)
    ListViewForScrollview mListview;
    @BindView(R.id.scroll_view)
    DailScrollview mScrollView;
    @BindView(R.id.resume_wushuju)
    ImageView mResumeWushuju;
    @BindView(R.id.first_trophy)
    ImageView mTopTrophy;
    @BindView(R.id.ll_center_nodata)
    LinearLayout mLayCenterNodata;
    @BindView(R.id.iv_center_nodata)
    ImageView mIvCenterNodata;
    @BindView(R.id.tv_center_nodata_tip1)
    TextView mTvCenterNodataTip1;
    @BindView(R.id.tv_center_nodata_tip2)
    TextView mTvCenterNodataTip2;
    @BindView(R.id.rl_bg)
    LinearLayout mRlBg;


    /**
     * Rows ranked below third. The adapter is given this same list object, so setData appends to
     * it and then notifies the adapter instead of replacing it; it must be created before
     * initAdapter runs.
     */
    private List<QueryTopPeopleRankModel.RankListBean> mRankListBeen;

    /**
     * Category title from the "scan_ques_title" extra; shown in the action bar and used in both
     * shareTitle and the ranked share description.
     */
    private String mTitle;
    /**
     * Category id from the "one_type" extra; sent as the ranking query and again as the
     * shareObjUuid parameter of the share link.
     */
    private String mOneType;
    private String shareTitle;
    /**
     * Set only inside the response handling, either to a fixed invitation text or to a sentence
     * with the user's rank; until a response is handled it holds null.
     */
    private String shareDescri;
    private AnswerRankingAdapter mRankingAdapter;
    private HttpApi mHttpApi;
    /**
     * Read from preferences under "appUUID" and appended to the share link.
     */
    private String mAppUUID;
    /**
     * Avatar URL read from preferences under "resumeHead"; used as the share thumbnail when
     * non-empty.
     */
    private String mImage;
    /**
     * Kept so onDestroy can cancel the request if the page closes before it completes.
     */
    private Call<QueryTopPeopleRankModel> mRankCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_human_knowledge_ranking);
        ButterKnife.bind(this);
        // Order matters: initStatus creates mHttpApi and mRankListBeen, which initAdapter and
        // initData read, so running it later would pass a null list to the adapter and call
        // through a null API instance.
        initStatus();
        initAdapter();
        initData();
        init();
    }

    private void initAdapter() {
        // The list is still empty here; rows appear only after setData appends to it and calls
        // notifyDataSetChanged.
        mRankingAdapter = new AnswerRankingAdapter(this, mRankListBeen);
        mListview.setAdapter(mRankingAdapter);
    }


    private void initData() {

        // The call is stored in a field before enqueueing so it can be cancelled from onDestroy.
        mRankCall = mHttpApi.getOneTypeRank(mOneType);
        mRankCall.enqueue(new Callback<QueryTopPeopleRankModel>() {
            @Override
            public void onResponse(Call<QueryTopPeopleRankModel> call, Response<QueryTopPeopleRankModel> response) {
                // A non-2xx response is ignored, leaving the layout in its inflated state with
                // shareDescri still null.
                if (response.isSuccessful()) {
                    QueryTopPeopleRankModel body = response.body();
                    // A body that is null or has a null rank list is treated as no ranking at all:
                    // the divider and podium are hidden and the generic invitation text becomes
                    // the share description.
                    if (body != null && body.getRankList() != null) {
                        setData(body.getRankList(), body.getOwn());
                    } else {

                        mRankingLine.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE keeps the podium's space in the layout while
                        // hiding its contents.
                        mLlTopThree.setVisibility(View.INVISIBLE);
                        shareDescri = "我在”学海园”中参加了每日答题，你也来试试吧~";
                        setNoData();
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryTopPeopleRankModel> call, Throwable t) {
            }
        });

    }


    private void setNoData() {
        // Hides the whole ranking area and shows the background placeholder, with its image and
        // two tip lines, in its place.
        mShow.setVisibility(View.GONE);
        mRlBg.setVisibility(View.VISIBLE);
        mResumeWushuju.setImageResource(R.drawable.answer_no_data_page);
        mWushujuTv.setText("无敌是多么寂寞");
        mNoPositionTv.setText("赶紧分享给好友一起来答题吧~");
    }

    private void setData(List<QueryTopPeopleRankModel.RankListBean> rankList, QueryTopPeopleRankModel.OwnBean own) {
        // With an empty list the no-data page is shown, but setTopThreeData still runs: its row
        // loop does nothing, yet it fills or hides the user's own bar from own.
        if (rankList.size() <= 0) {
            //全部为空时
            setNoData();
            setTopThreeData(rankList, own);
        } else {
            //列表有数据时，前三名之外的放入列表
            setTopThreeData(rankList, own);
            for (int i = 0; i < rankList.size(); i++) {
                // Filtering is by each row's rowno, not by its position, so server order does not
                // matter. For rows with rowno 1 to 5, only the rows ranked 4 and 5 are appended.
                if (rankList.get(i).getRowno() != 1 && rankList.get(i).getRowno() != 2 && rankList.get(i).getRowno() != 3) {
                    mRankListBeen.add(rankList.get(i));
                }
            }
            // If every row was in the top three, for example three rows ranked 1, 2 and 3, the
            // list stays empty and the centre placeholder replaces the list view.
            if (mRankListBeen.size() == 0) {
                setCenterNoData();
            } else {
                setCenterHasData();
                mRankingAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * 排行榜列表为空
     */
    private void setCenterNoData() {
        // Swaps the list view for an in-page placeholder, unlike setNoData, which hides the whole
        // ranking area.
        mListview.setVisibility(View.GONE);
        mLayCenterNodata.setVisibility(View.VISIBLE);
        mIvCenterNodata.setImageResource(R.drawable.answer_no_data_page);
        mTvCenterNodataTip1.setText("无敌是多么寂寞");
        mTvCenterNodataTip2.setText("赶紧分享给好友一起来答题吧~");
    }

    /**
     * 排行榜列表有数据
     */
    private void setCenterHasData() {
        mListview.setVisibility(View.VISIBLE);
        mLayCenterNodata.setVisibility(View.GONE);
    }


    /**
     * Walks every row and places ranks 1 to 3 by rowno. Rank 1 is filled whenever present. Ranks 2
     * and 3 depend on the list size: three or more rows fill both; exactly two rows fill second
     * and hide third; fewer hide both.
     */
    private void setTopThreeData(List<QueryTopPeopleRankModel.RankListBean> rankList, QueryTopPeopleRankModel.OwnBean own) {

        for (int i = 0; i < rankList.size(); i++) {
            if (rankList.get(i).getRowno() == 1) {
                mFirstScoreTv.setText(String.valueOf(rankList.get(i).getSumScore()));
                mFirstNameTv.setText(rankList.get(i).getUserName());
                // Loads the avatar URL through Glide with a fallback drawable on error and applies
                // GlideCircleTransformation before display.
                Glide.with(this)
                        .load(rankList.get(i).getFilePath())
                        .error(R.drawable.morentu)
                        .bitmapTransform(new GlideCircleTransformation(this))
                        .into(mFristHeadImg);
            }
            // Size is checked on every iteration, so the visibility choice follows the total row
            // count, not the current row. For example, with two rows ranked 1 and 2, the second
            // slot is filled and the third is made invisible on each pass.
            if (rankList.size() >= 3) {
                if (rankList.get(i).getRowno() == 2) {
                    mSecondNameTv.setText(rankList.get(i).getUserName());
                    mSecondScoreTv.setText(String.valueOf(rankList.get(i).getSumScore()));
                    Glide.with(this)
                            .load(rankList.get(i).getFilePath())
                            .error(R.drawable.morentu)
                            .bitmapTransform(new GlideCircleTransformation(this))
                            .into(mSeconeHeadImg);
                }
                if (rankList.get(i).getRowno() == 3) {
                    mThirdNameTv.setText(rankList.get(i).getUserName());
                    mThirdScoreTv.setText(String.valueOf(rankList.get(i).getSumScore()));
                    Glide.with(this)
                            .load(rankList.get(i).getFilePath())
                            .error(R.drawable.morentu)
                            .bitmapTransform(new GlideCircleTransformation(this))
                            .into(mThirdHeadImg);
                }
            } else if (rankList.size() == 2) {
                if (rankList.get(i).getRowno() == 2) {
                    mSecondNameTv.setText(rankList.get(i).getUserName());
                    mSecondScoreTv.setText(String.valueOf(rankList.get(i).getSumScore()));
                    // This branch also sets the fallback as a placeholder, so the default image
                    // shows while the avatar loads.
                    Glide.with(this)
                            .load(rankList.get(i).getFilePath())
                            .error(R.drawable.morentu)
                            .placeholder(R.drawable.morentu)
                            .bitmapTransform(new GlideCircleTransformation(this))
                            .into(mSeconeHeadImg);
                }
                mLlThirdRanking.setVisibility(View.INVISIBLE);
            } else {
                mLlSecondRanking.setVisibility(View.INVISIBLE);
                mLlThirdRanking.setVisibility(View.INVISIBLE);
            }
        }
        //我的情况下
        if (own != null) {
            // A non-null own entry with a null uuid is treated as the user not being on the board:
            // the personal bar is hidden and the generic invitation text is used for sharing.
            if (own.getUuid() == null) {
                mLlMineScore.setVisibility(View.GONE);
                shareDescri = "我在”学海园”中参加了每日答题，你也来试试吧~";
            } else {
                mLlMineScore.setVisibility(View.VISIBLE);
                mMineNameTv.setText(own.getUserName());
                int rowRank = own.getRowno();
                // For example, with a title and rowno 7, the description becomes the ranking
                // sentence ending in the rank 7 followed by the ranking suffix; this text is what
                // the share card shows.
                shareDescri = "我在每日答题" + mTitle + "排行榜中排名为" + "第" + rowRank + "名";
                mMineRankingTv.setText(String.valueOf(own.getRowno()));
                mMineScoreTv.setText(String.valueOf(own.getSumScore()));
                Glide.with(this)
                        .load(own.getFilePath())
                        .error(R.drawable.morentu)
                        .placeholder(R.drawable.morentu)
                        .bitmapTransform(new GlideCircleTransformation(this))
                        .into(mMineHeadImg);
            }
        } else {
            // No own entry at all hides the personal bar but leaves shareDescri unchanged.
            mLlMineScore.setVisibility(View.GONE);
        }

    }

    private void initStatus() {
        Intent intent = getIntent();
        // Missing extras leave mOneType and mTitle null; the request and the share link then carry
        // null. String concatenation in init and in the share link turns that null into the
        // literal text null.
        if (intent != null) {
            mOneType = intent.getStringExtra("one_type");
            mTitle = intent.getStringExtra("scan_ques_title");
        }
        // Creates the API instance only if none exists; on a fresh activity the field is always
        // null here.
        if (mHttpApi == null) {
            mHttpApi = RetrofitUtil.createHttpApiInstance();
        }
        // Must run before initAdapter, which hands this list to the adapter.
        mRankListBeen = new ArrayList<>();
        // Both preference values are read once at creation, so changes made elsewhere while this
        // page is open are not picked up for sharing.
        mAppUUID = SPUtil.getString(HumanKnowledgeRankingActivity.this, "appUUID");
        mImage = SPUtil.getString(HumanKnowledgeRankingActivity.this, "resumeHead");
    }

    private void init() {
        // Computed once, before any response, from the title extra. For a title T, the share title
        // is T followed by the ranking suffix.
        shareTitle = mTitle + "排行榜";
        mActionbarTitleWhite.setText(mTitle);
        // Puts the outer scroll view at its top when the page opens.
        mScrollView.smoothScrollTo(0, 0);

    }

    /**
     * ButterKnife routes both action-bar views here: the arrow closes the page, and the share icon
     * builds and shows the share dialog.
     */
    @OnClick({R.id.actionbar_arrow_white, R.id.actionbar_share_white})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow_white:
                finish();
                break;
            case R.id.actionbar_share_white:
                View shareView = LayoutInflater.from(HumanKnowledgeRankingActivity.this)
                        .inflate(R.layout.share_dialog, null);
                // The dialog is shown before its buttons get listeners; this works because no
                // click can arrive until this method returns.
                final Dialog dialog = new Dialog(HumanKnowledgeRankingActivity.this, R.style.customDialog);
                dialog.setContentView(shareView);
                dialog.show();
                LinearLayout ll_circles_friends = (LinearLayout) shareView.findViewById(R.id.ll_circles_friends);
                LinearLayout ll_wechat = (LinearLayout) shareView.findViewById(R.id.ll_wechat);
                LinearLayout ll_QQ_space = (LinearLayout) shareView.findViewById(R.id.ll_QQ_space);
                LinearLayout ll_QQ = (LinearLayout) shareView.findViewById(R.id.ll_QQ);
                // The close image only dismisses; the dismiss listener set below then restores the
                // page's full opacity.
                ImageView cancel = (ImageView) shareView.findViewById(R.id.cancel_img);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Each of the four share handlers builds the same card: stored avatar URL as the
                // thumbnail when non-empty, otherwise the app_start mipmap. The link carries
                // mOneType, mAppUUID and phoneType=Android. The handlers differ only in the
                // SHARE_MEDIA constant.
                ll_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //分享的图片链接
                        UMImage image = null;
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(HumanKnowledgeRankingActivity.this, mImage);
                        } else {
                            image = new UMImage(HumanKnowledgeRankingActivity.this, R.mipmap.app_start);
                        }

                        // Values are joined into the query string as they are; a null mOneType or
                        // mAppUUID becomes the text null in the link.
                        String url = "http://portal.rankshare.example/H5/others/rankingList.html?shareObjUuid=" + mOneType
                                + "&appUUID=" + mAppUUID + "&phoneType=Android";
                        UMWeb web = new UMWeb(url);
                        web.setTitle(shareTitle);//标题
                        web.setThumb(image);//缩略图
                        // Reads shareDescri at tap time, so it reflects whatever the response
                        // handling last set.
                        web.setDescription(shareDescri);//描述
                        // Starts the share with UMListener as the result callback, then closes the
                        // dialog, which triggers the alpha reset.
                        new ShareAction(HumanKnowledgeRankingActivity.this).setCallback(new UMListener(HumanKnowledgeRankingActivity.this, "2", "shareDif"))
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();
                    }
                });
                // Same card as the handler above; only the platform constant differs
                // (WEIXIN_CIRCLE).
                ll_circles_friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //分享的图片链接
                        UMImage image = null;
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(HumanKnowledgeRankingActivity.this, mImage);
                        } else {
                            image = new UMImage(HumanKnowledgeRankingActivity.this, R.mipmap.app_start);
                        }

                        String url = "http://portal.rankshare.example/H5/others/rankingList.html?shareObjUuid=" + mOneType
                                + "&appUUID=" + mAppUUID + "&phoneType=Android";
                        UMWeb web = new UMWeb(url);
                        web.setTitle(shareTitle);//标题
                        web.setThumb(image);//缩略图
                        web.setDescription(shareDescri);//描述
                        new ShareAction(HumanKnowledgeRankingActivity.this).setCallback(new UMListener(HumanKnowledgeRankingActivity.this, "2", "shareDif"))
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();
                    }
                });
                // Same card again; only the platform constant differs (QQ).
                ll_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //分享的图片链接
                        UMImage image = null;
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(HumanKnowledgeRankingActivity.this, mImage);
                        } else {
                            image = new UMImage(HumanKnowledgeRankingActivity.this, R.mipmap.app_start);
                        }

                        String url = "http://portal.rankshare.example/H5/others/rankingList.html?shareObjUuid=" + mOneType
                                + "&appUUID=" + mAppUUID + "&phoneType=Android";
                        UMWeb web = new UMWeb(url);
                        web.setTitle(shareTitle);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(shareDescri);//描述
                        new ShareAction(HumanKnowledgeRankingActivity.this).setCallback(new UMListener(HumanKnowledgeRankingActivity.this, "2", "shareDif"))
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();
                    }
                });
                // Same card again; only the platform constant differs (QZONE).
                ll_QQ_space.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //分享的图片链接
                        UMImage image = null;
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(HumanKnowledgeRankingActivity.this, mImage);
                        } else {
                            image = new UMImage(HumanKnowledgeRankingActivity.this, R.mipmap.app_start);
                        }

                        String url = "http://portal.rankshare.example/H5/others/rankingList.html?shareObjUuid=" + mOneType
                                + "&appUUID=" + mAppUUID + "&phoneType=Android";
                        UMWeb web = new UMWeb(url);
                        web.setTitle(shareTitle);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(shareDescri);//描述
                        new ShareAction(HumanKnowledgeRankingActivity.this).setCallback(new UMListener(HumanKnowledgeRankingActivity.this, "2", "shareDif"))
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();
                    }
                });
                // Width and position go to the dialog's window. The 0.7 alpha goes to the
                // activity's window, so it dims the page behind the dialog.
                Window dialogWindow = dialog.getWindow();
                // Clears the decor view's padding so the MATCH_PARENT width set below can reach
                // the screen edges.
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
                //设置窗口宽度、位置
                dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogParams.gravity = Gravity.BOTTOM;
                // Changed attributes take effect only once written back to the window.
                dialogWindow.setAttributes(dialogParams);

                Window window = getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 0.7f;

                window.setAttributes(layoutParams);
                // Runs on every dismissal, whether from a share button, the close image or a
                // system dismissal, so the page never stays dimmed after the dialog closes.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        Window window = getWindow();

                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.alpha = 1f;

                        window.setAttributes(layoutParams);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can process what the launched sharing apps
        // return.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the share SDK's hold on this activity when the page is destroyed.
        UMShareAPI.get(this).release();
        if (mRankCall != null) {
            // Cancelling makes Retrofit deliver onFailure, which does nothing, so no view is
            // touched after the activity is gone.
            mRankCall.cancel();
        }
        super.onDestroy();

    }
}
