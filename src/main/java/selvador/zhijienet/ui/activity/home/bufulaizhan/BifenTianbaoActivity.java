/*
 * Lets the user enter scores for one round of a match in a list, then choose in a three-button
 * dialog how to keep them. onCreate reads the schedule item and its crops bean from the intent and
 * loads any locally saved scores for the match UUID. init() then builds the RecyclerView adapter
 * from the item's crops and those saved scores. saveData() either sends the adapter's score
 * strings to the server or replaces the local copy. After a successful send it deletes the local
 * copy, posts an EventBus refresh event and opens the next screen.
 */
package selvador.zhijienet.ui.activity.home.bufulaizhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ScoreAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.database.DBService;
import selvador.zhijienet.model.GameSchedulesBean;
import selvador.zhijienet.model.ScoreBean;
import selvador.zhijienet.util.KeyBoardListener;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.QuedingbifenDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BifenTianbaoActivity extends BaseActivity {

    /**
     * Same object as context, kept as an activity reference for toasts, intents and the null check
     * in the network callbacks.
     */
    BifenTianbaoActivity activity;
    Context context;
    @BindView(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @BindView(R.id.actionbar_title)
    TextView mActionbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sure)
    LinearLayout mSure;
    QuedingbifenDialog selfDialog;
    @BindView(R.id.tv_jilun)
    TextView mTvJilun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives a black status bar, then hides the navigation bar in immersive mode. The window's
        // attributes are edited and set back so the flags take effect.
        Utils.initBlackStatusBar(getWindow());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        setContentView(R.layout.activity_score);
        // Must follow setContentView, otherwise the @BindView fields cannot be found and
        // mActionbarTitle below would be null.
        ButterKnife.bind(this);
        mKeyBoardListener = new KeyBoardListener(BifenTianbaoActivity.this);
        mKeyBoardListener.init();
        activity = this;
        context = this;
        mActionbarTitle.setText("设置比分");
        // Both extras come from the caller. itemcropsBean is dereferenced on the next lines, so it
        // must be present; item's crops are read in init().
        item = (GameSchedulesBean.SchsBean) getIntent().getSerializableExtra("item");
        itemcropsBean = (GameSchedulesBean.SchsBean.CropsBean) getIntent().getSerializableExtra("itemcropsBean");
        mTvJilun.setText("第" + itemcropsBean.getTurn() + "轮");
        matchUUID = itemcropsBean.getMatchUUID();
        // Loaded before init(), which checks scores.size(), so getScore must return a non-null
        // list.
        scores = DBService.getScore(context, matchUUID);
        init();
    }

    GameSchedulesBean.SchsBean item;
    GameSchedulesBean.SchsBean.CropsBean itemcropsBean;
    KeyBoardListener mKeyBoardListener;
    String matchUUID;
    List<ScoreBean> scores;
    List<GameSchedulesBean.SchsBean.CropsBean> list = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    private void init() {
        list.addAll(item.getCrops());
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//默认是 垂直列表，可横竖切换
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ScoreAdapter(context, list);
        // Saved scores are only handed to the adapter when some exist, so a match with no local
        // copy starts with blank entries.
        if (scores.size() > 0) {
            adapter.setData(scores);
        }
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    ScoreAdapter adapter;

    @OnClick({R.id.actionbar_arrow,
            R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_arrow://返回键
                finish();
                break;
            case R.id.sure://确定
                // Logs the two strings that saveData later sends as the score and schedule
                // parameters.
                System.out.println("adapter.getString()=============" + adapter.getString());
                System.out.println("adapter.getscheduleUUIDString()=============" + adapter.getscheduleUUIDString());
                selfDialog = new QuedingbifenDialog(this);
                // Dims the activity behind the dialog to half strength.
                WindowManager.LayoutParams p = selfDialog.getWindow().getAttributes();
                getResources().getDisplayMetrics();
                p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                p.dimAmount = 0.5f;
                selfDialog.getWindow().setAttributes(p);
                // The buttons map out of numeric order: yes sends type 1, no saves locally as type
                // 3, next sends type 2. Each one dismisses the dialog before saving.
                selfDialog.setYesOnclickListener(new QuedingbifenDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();
                        saveData(1);
                    }
                });
                selfDialog.setNoOnclickListener(new QuedingbifenDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                        saveData(3);
                    }
                });
                selfDialog.setNextOnclickListener(new QuedingbifenDialog.onNextOnclickListener() {
                    @Override
                    public void onNextOnclick() {
                        selfDialog.dismiss();
                        saveData(2);
                    }
                });
                selfDialog.show();
                break;
        }
    }

    /**
     * @param type 1直接封版
     *             2 不封版
     *             3保存
     */
    private void saveData(final int type) {
        if (type == 1) {
            // A score string containing the text "null" counts as an unfilled team score. A toast
            // is shown and nothing is sent.
            if (adapter.getString().contains("null")) {
                mToastUtil.ToastFalse(activity, "请填写战队比分");
                return;
            }
            showLoadingdialog();
            // Sends the schedule UUIDs, this match's UUID and the scores. Type 2 sends the same
            // request with an empty match UUID instead.
            RetrofitUtil.createHttpApiInstance().writeScheduleScore(adapter.getscheduleUUIDString(), itemcropsBean.getMatchUUID(), adapter.getString()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    dismissLoadingdialog();
                    // Guards the callback against a cleared activity reference by cancelling the
                    // call and doing no UI work.
                    if (activity == null) {
                        call.cancel();
                        return;
                    }
                    // A response with a non-success HTTP status only closes the loading dialog; no
                    // toast is shown and the screen stays open.
                    if (response.isSuccessful()) {
                        // Expects a JSON body with a boolean "success" field. The local draft is
                        // removed only once the server accepts the scores.
                        if (response.body().get("success").getAsBoolean()) {
                            DBService.deleteScore(context, matchUUID);
                            // Type 1 posts the result-refresh event, opens the result settings
                            // screen for the same match UUID, and closes this screen.
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.GONGBU_RESULT_REFRESH_DATA, ""));
                            Intent it = new Intent(activity, BisaiJieguoShezhiActivity.class);
                            it.putExtra("matchUUID", itemcropsBean.getMatchUUID());
                            startActivity(it);
                            finish();
                        } else {
                            mToastUtil.ToastFalse(activity, "生成比分失败");
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dismissLoadingdialog();
                    mToastUtil.ToastFalse(activity, "生成比分失败");
                }
            });

        } else if (type == 2) {
            if (adapter.getString().contains("null")) {
                mToastUtil.ToastFalse(activity, "请填写战队比分");
                return;
            }
            showLoadingdialog();
            // Same validation and request as type 1, except the match UUID argument is an empty
            // string.
            RetrofitUtil.createHttpApiInstance().writeScheduleScore(adapter.getscheduleUUIDString(), "", adapter.getString()).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    dismissLoadingdialog();
                    if (activity == null) {
                        call.cancel();
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (response.body().get("success").getAsBoolean()) {
                            DBService.deleteScore(context, matchUUID);
                            // Type 2 posts a different refresh event and opens the schedule screen
                            // instead of the result screen.
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.BIFENTIANBAO_REFRESH_DATA, ""));
                            Intent it = new Intent(activity, SaichenghezhiActivity.class);
                            it.putExtra("matchUUID", itemcropsBean.getMatchUUID());
                            startActivity(it);
                            finish();
                        } else {
                            mToastUtil.ToastFalse(activity, "生成比分失败");
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dismissLoadingdialog();
                    mToastUtil.ToastFalse(activity, "生成比分失败");
                }
            });
        } else {
            // Local saving checks getString2() rather than getString(), so its rule for what
            // counts as filled may differ from the send paths.
            if (adapter.getString2().contains("null")) {
                mToastUtil.ToastFalse(activity, "请填写战队比分");
                return;
            }
            // The adapter's current score rows become the list that replaces this match's stored
            // scores.
            List<ScoreBean> data = adapter.getList();
            // Deleting before saving means this match's stored scores become this list, not this
            // list added to older rows.
            DBService.deleteScore(context, matchUUID);
            // Saving stays on this screen: nothing is sent to the server, no event is posted and
            // the activity does not finish.
            DBService.saveScore(context, matchUUID, data);
            dismissLoadingdialog();
        }

    }
}
