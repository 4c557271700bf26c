/*
 * Shows the check-in page for one target and lets the user check in for today or share the target.
 * onCreate binds the views, then init reads the intent extras and builds the API client before
 * initData fetches the target's details asynchronously. setData fills the counters, marks the
 * check-in as done when isSign is 1, and passes the member avatars to a new GridAdapter. Tapping
 * the check-in image runs playcard, which posts saveSign and on success locks the button and
 * fetches the details again. onClick handles the back arrow, the detail link and a bottom share
 * dialog whose link is built from the UUIDs that setData stored.
 */
package selvador.zhijienet.ui.activity.playcard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.QueryTargetUserDetailModel;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.ui.view.GlideCircleTransformation;
import selvador.zhijienet.ui.view.MyGridView;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.uimanager.UMListener;
import selvador.zhijienet.util.LogUtil;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.SPUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.NoDoubleClickListener;

import butterknife.ButterKnife;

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

public class PlayCradPageActivity extends BaseActivity {

    ImageView mActionbarArrowWhite;
    TextView mActionbarTitleWhite;
    TextView mJoinTimeTv;
    TextView mContinuityTv;
    TextView mTotalNumber;
    TextView mPeopleNumberTv;
    TextView mPeopleTypeTv;
    TextView mContentTv;
    TextView mDakamingxi;
    MyGridView mGridview;
    ImageView mPlayCardPicture;
    TextView mPlayCardTv;
    RelativeLayout mRlPlayCardMingxi;
    ImageView mShareImg;
    private HttpApi mHttpApi;
    /**
     * Target contact UUID taken from the "target_contact_uuid" extra; getTargetUserSign and
     * saveSign both send it.
     */
    private String mUuid;
    private String mTitle;
    private String mClaDetails;
    private String mImage;
    private ToastUtil mToastUtil;
    /**
     * mAppUUID, mContactUUID and mTargetUUID are set only in setData, so they stay null until the
     * first successful details response arrives.
     */
    private String mAppUUID;
    /**
     * Created once in initStatus and refilled in place by setGridData; every GridAdapter gets this
     * same instance.
     */
    private List<QueryTargetUserDetailModel.TargetPerHeadBean> mFilePathList;
    private String mContactUUID;
    private String mTargetUUID;
    /**
     * Cell view cached for position 0 by GridAdapter.getView; isFirstZero true means the next
     * position-0 request must bind a cell and cache it again.
     */
    private View zeroView;
    private boolean isFirstZero = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.play_no_card_frag);
        // Views must be bound before init runs, because setData and initUI write to them.
        ButterKnife.bind(this);
        init();
    }

    /**
     * The order matters: initStatus creates mHttpApi and reads mUuid, which initData needs, and
     * initUI needs mTitle.
     */
    private void init() {
        initStatus();
        initData();
        initUI();
    }

    private void initData() {
        Call<QueryTargetUserDetailModel> call = mHttpApi.getTargetUserSign(mUuid);
        call.enqueue(new Callback<QueryTargetUserDetailModel>() {
            @Override
            public void onResponse(Call<QueryTargetUserDetailModel> call, Response<QueryTargetUserDetailModel> response) {
                // A non-2xx reply, a null body or a network failure leaves the page as it is, with
                // no message shown.
                if (response.isSuccessful()) {
                    QueryTargetUserDetailModel queryTargetUserDetailModel = response.body();
                    if (queryTargetUserDetailModel != null) {
                        setData(queryTargetUserDetailModel);
                    }

                }
            }

            @Override
            public void onFailure(Call<QueryTargetUserDetailModel> call, Throwable t) {

            }
        });

    }

    private void setData(QueryTargetUserDetailModel body) {
        mContactUUID = body.getUUID(); //相关Uuid
        mTargetUUID = body.getTargetUUID(); //目标Uuid
        mClaDetails = body.getClaDetails();
        mAppUUID = body.getAppUserUUID();
        // Appending "" turns each count into a String, so setText(CharSequence) is called and not
        // setText(int), which would read the number as a resource id.
        mJoinTimeTv.setText(body.getJoinDayNum() + "");
        mContinuityTv.setText(body.getContinueSignDay() + "");
        mTotalNumber.setText(body.getTotalSignNum() + "");
        mPeopleNumberTv.setText(body.getTotalClock() + "");
        mPeopleTypeTv.setText("人正在" + body.getClaName() + "打卡");
        mContentTv.setText(body.getClaDetails());
        //1打卡
        int isSign = body.getIsSign();
        // Any value other than 1 leaves the button enabled. This is the same locked state that
        // playcard sets after a check-in succeeds.
        if (1 == isSign) {
            mPlayCardPicture.setImageResource(R.drawable.button_dakachenggong);
            mPlayCardPicture.setEnabled(false);
            mPlayCardTv.setText("今日已打" + "1" + "/" + "1");
            mPlayCardTv.setEnabled(false);
        }
        List<QueryTargetUserDetailModel.TargetPerHeadBean> targetPerHead = body.getTargetPerHead();
        setGridData(targetPerHead);

    }

    /**
     * Copies the avatars into the shared mFilePathList and resets isFirstZero, so the new adapter
     * caches a new cell for position 0 instead of returning one from the previous grid.
     */
    private void setGridData(List<QueryTargetUserDetailModel.TargetPerHeadBean> targetPerHead) {
        if (mFilePathList != null && mFilePathList.size() > 0) {
            mFilePathList.clear();
        }
        for (QueryTargetUserDetailModel.TargetPerHeadBean targetPerHeadBean : targetPerHead) {

            mFilePathList.add(targetPerHeadBean);
        }
        isFirstZero = true;
        // A new adapter is set on every refresh, including the one that playcard triggers after a
        // check-in.
        GridAdapter gridAdapter = new GridAdapter(mFilePathList);
        mGridview.setAdapter(gridAdapter);


    }

    private void initStatus() {
        Intent intent = getIntent();
        if (intent != null) {
            mUuid = intent.getStringExtra("target_contact_uuid");
            mTitle = intent.getStringExtra("target_title");
        }
        // Each activity instance gets its own API client, toast helper and avatar list.
        mHttpApi = RetrofitUtil.createHttpApiInstance();
        mToastUtil = new ToastUtil();
        // Stored avatar path, used as the share thumbnail when it is not empty.
        mImage = SPUtil.getString(this, "resumeHead");
        mFilePathList = new ArrayList<>();
    }

    private void initUI() {
        mActionbarTitleWhite.setText(mTitle);
        // Only this listener starts a check-in; the wrapper delivers taps through onNoDoubleClick.
        mPlayCardPicture.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                playcard();
            }
        });

    }

    /**
     * Handles three view ids: back finishes the activity, the detail row opens
     * PlayCardDetailActivity, and the share icon opens the share dialog. Other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow_white:
                finish();
                break;
            case R.id.rl_play_card_mingxi:
                Intent intent = new Intent(this, PlayCardDetailActivity.class);
                // mContactUUID is passed under the key "target_uuid", not mUuid.
                intent.putExtra("target_uuid", mContactUUID);
                startActivity(intent);
                break;
            case R.id.share_img:
                // Each of the four entries builds the same web link with the same title, thumbnail
                // and description. Only the SHARE_MEDIA platform differs.
                View shareView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
                final Dialog dialog = new Dialog(this, R.style.customDialog);
                dialog.setContentView(shareView);
                dialog.show();
                LinearLayout ll_circles_friends = (LinearLayout) shareView.findViewById(R.id.ll_circles_friends);
                LinearLayout ll_wechat = (LinearLayout) shareView.findViewById(R.id.ll_wechat);
                LinearLayout ll_QQ_space = (LinearLayout) shareView.findViewById(R.id.ll_QQ_space);
                LinearLayout ll_QQ = (LinearLayout) shareView.findViewById(R.id.ll_QQ);
                ImageView cancel = (ImageView) shareView.findViewById(R.id.cancel_img);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // 微信
                ll_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image;
                        // The thumbnail uses mImage when it is non-null and non-empty, and falls
                        // back to the app_start mipmap otherwise.
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(PlayCradPageActivity.this, mImage);
                        } else {
                            image = new UMImage(PlayCradPageActivity.this, R.mipmap.app_start);
                        }
                        // The link carries mTargetUUID and mAppUUID. Both come from the details
                        // response, not from the intent.
                        UMWeb web = new UMWeb("http://portal.share-site.example/H5/others/target.html?shareObjUuid=" + mTargetUUID + "&appUUID=" + mAppUUID + "&phoneType=Android");
                        web.setTitle(mTitle);
                        web.setThumb(image);
                        web.setDescription(mClaDetails);
                        new ShareAction(PlayCradPageActivity.this).setCallback(new UMListener(PlayCradPageActivity.this, "1", "shareDif"))
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .share();
                        // Dismissing the dialog runs the OnDismissListener below, which restores
                        // the activity window's alpha.
                        dialog.dismiss();
                    }
                });
                // 朋友圈
                ll_circles_friends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image;
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(PlayCradPageActivity.this, mImage);
                        } else {
                            image = new UMImage(PlayCradPageActivity.this, R.mipmap.app_start);
                        }
                        UMWeb web = new UMWeb("http://portal.share-site.example/H5/others/target.html?shareObjUuid=" + mTargetUUID + "&appUUID=" + mAppUUID + "&phoneType=Android");
                        web.setTitle(mTitle);
                        web.setThumb(image);
                        web.setDescription(mClaDetails);
                        new ShareAction(PlayCradPageActivity.this).setCallback(new UMListener(PlayCradPageActivity.this, "1", "shareDif"))
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();
                    }
                });
                //QQ
                ll_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image;
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(PlayCradPageActivity.this, mImage);
                        } else {
                            image = new UMImage(PlayCradPageActivity.this, R.mipmap.app_start);
                        }
                        UMWeb web = new UMWeb("http://portal.share-site.example/H5/others/target.html?shareObjUuid=" + mTargetUUID + "&appUUID=" + mAppUUID + "&phoneType=Android");
                        web.setTitle(mTitle);
                        web.setThumb(image);
                        web.setDescription(mClaDetails);
                        new ShareAction(PlayCradPageActivity.this).setCallback(new UMListener(PlayCradPageActivity.this, "1", "shareDif"))
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();

                    }
                });
                //Qzone 空间
                ll_QQ_space.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMImage image;
                        if (mImage != null && !mImage.equals("")) {
                            image = new UMImage(PlayCradPageActivity.this, mImage);
                        } else {
                            image = new UMImage(PlayCradPageActivity.this, R.mipmap.app_start);
                        }
                        UMWeb web = new UMWeb("http://portal.share-site.example/H5/others/target.html?shareObjUuid=" + mTargetUUID + "&appUUID=" + mAppUUID + "&phoneType=Android");
                        web.setTitle(mTitle);
                        web.setThumb(image);
                        web.setDescription(mClaDetails);
                        new ShareAction(PlayCradPageActivity.this).setCallback(new UMListener(PlayCradPageActivity.this, "1", "shareDif"))
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(web)
                                .share();
                        dialog.dismiss();

                    }
                });
                // The dialog's window fills the width and sits at the bottom. While the share
                // dialog is open, the activity's own window is drawn at 0.7 alpha.
                Window window = dialog.getWindow();

                // With zero decor padding, the MATCH_PARENT width reaches both screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.gravity = Gravity.BOTTOM;
                window.setAttributes(wl);
                WindowManager.LayoutParams activityWl = getWindow().getAttributes();
                activityWl.alpha = 0.7f;
                getWindow().setAttributes(activityWl);
                // Every dismissal puts the activity window back at alpha 1, whether it comes from
                // cancel, a share entry or back.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Window window = getWindow();
                        WindowManager.LayoutParams wl = window.getAttributes();
                        wl.alpha = 1f;
                        window.setAttributes(wl);
                        dialog.dismiss();
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Posts the check-in for mUuid. A successful body locks the button, then initData reloads the
     * counters and avatars so the new totals appear.
     */
    private void playcard() {
        Call<AgreeOrRefuseModel> call = mHttpApi.saveSign(mUuid);
        call.enqueue(new Callback<AgreeOrRefuseModel>() {
            @Override
            public void onResponse(Call<AgreeOrRefuseModel> call, Response<AgreeOrRefuseModel> response) {
                if (response.isSuccessful()) {
                    AgreeOrRefuseModel body = response.body();
                    // An HTTP-level success with isSuccess false shows the failure toast. A
                    // non-2xx reply shows nothing.
                    if (body.isSuccess()) {
                        mPlayCardPicture.setImageResource(R.drawable.button_dakachenggong);
                        mPlayCardPicture.setEnabled(false);
                        mPlayCardTv.setText("今日已打" + "1" + "/" + "1");
                        mPlayCardTv.setEnabled(false);
                        initData();
                    } else {
                        mToastUtil.ToastFalse(PlayCradPageActivity.this, "打卡操作失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {
                mToastUtil.ToastFalse(PlayCradPageActivity.this, "打卡操作失败");
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result on to UMShareAPI so the share library gets the result of the
        // screen it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity's UMShareAPI state after the activity is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Holds the list reference itself rather than a copy. Clearing mFilePathList in setGridData
     * therefore also changes the data of an adapter that is still attached.
     */
    class GridAdapter extends BaseAdapter {
        private List<QueryTargetUserDetailModel.TargetPerHeadBean> mTargetPerHeadBeen;

        public GridAdapter(List<QueryTargetUserDetailModel.TargetPerHeadBean> mFilePathList) {
            this.mTargetPerHeadBeen = mFilePathList;
        }

        @Override
        public int getCount() {
            return mTargetPerHeadBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return mTargetPerHeadBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the id, so ids are not stable across refreshes.
            return position;
        }

        /**
         * Worked trace: getView(0, null) inflates cell A, caches it as zeroView and sets
         * isFirstZero to false. Another getView(0, …) returns A without loading the image again.
         * If the grid later recycles A for position 5, getView(5, A) sets isFirstZero to true and
         * rebinds A to item 5. The next getView(0, …) then binds a cell and caches it as zeroView.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 第0项只加载一次，之后复用缓存的视图
            if (position != 0 && convertView != null && convertView == zeroView) {
                isFirstZero = true;
            }
            if (position == 0 && isFirstZero == false) {
                return zeroView;
            }
            ViewHolder viewHolder;
            // A new cell gets its holder stored as the tag. A recycled cell reuses that holder, so
            // getTag always returns a ViewHolder.
            if (convertView == null) {
                convertView = LayoutInflater.from(PlayCradPageActivity.this).inflate(R.layout.play_card_page_grid_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // filePath is only logged here; Glide below reads the path from the list again.
            String filePath = mTargetPerHeadBeen.get(position).getFilePath();
            LogUtil.d("tag", "cardpage = " + filePath + "position" + position);
            if (position == 0 && isFirstZero == true) {
                zeroView = convertView;
                isFirstZero = false;
            }
            // Loads the avatar into the holder's view with a circle transform. If the load fails,
            // it shows the morentu drawable instead.
            Glide.with(PlayCradPageActivity.this)
                    .load(mTargetPerHeadBeen.get(position).getFilePath())
                    .error(R.drawable.morentu)
                    .bitmapTransform(new GlideCircleTransformation(PlayCradPageActivity.this))
                    .skipMemoryCache(false)
                    .into(viewHolder.mLayers);
            return convertView;
        }

        /**
         * ButterKnife fills mLayers from R.id.layers in the cell view when the holder is created.
         */
        class ViewHolder {
            CircleImageView mLayers;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
