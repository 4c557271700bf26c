/*
 * Shows one question with its image, title and options, lets the user pick a single option, and
 * submits it. onCreate reads the question from an EvalQuestionsBean or a TasksBean, depending on
 * the comResource extra, and hides the submit button once the question is complete. init then
 * binds the title, the image and a vertical list over the shared `list`, and getData fills that
 * list from the server. Only the first entry of `list` is ever read, and its options' status flags
 * carry the choice from the click listener to the submit handler. Submitting disables the button;
 * for comResource 2 it also saves a score and shows a ShareDialog before posting a refresh event
 * and finishing.
 */
package selvador.zhijienet.ui.activity.improve;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.adapter.ImproveTaskDetailAdapter;
import selvador.zhijienet.base.BaseActivity;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.AgreeOrRefuseModel;
import selvador.zhijienet.model.EvalQuestions;
import selvador.zhijienet.model.EvalTask;
import selvador.zhijienet.model.QuesAndOptions;
import selvador.zhijienet.util.RetrofitUtil;
import selvador.zhijienet.util.ToastUtil;
import selvador.zhijienet.util.Utils;
import selvador.zhijienet.widget.RecyclerAdapterWithHF;
import selvador.zhijienet.widget.ShareDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImproveTaskDetailActivity extends BaseActivity {

    @Bind(R.id.lay_back)
    RelativeLayout mLayBack;
    @Bind(R.id.actionbar_arrow)
    ImageView mActionbarArrow;
    @Bind(R.id.image)
    ImageView mImage;
    @Bind(R.id.tv_quetionTitle)
    TextView mTvQuetionTitle;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ok)
    TextView mOk;
    private RecyclerAdapterWithHF mAdapter;
    private ImproveTaskDetailActivity activity;
    private Context context;

    /**
     * Filled only when comResource is not 1; otherwise stays null.
     */
    private EvalTask.TasksBean item2;
    /**
     * Only the exact string "1" hides the submit button; null or any other value leaves it
     * visible.
     */
    public String isComplete;
    private String quesUUID;
    private String quesTItle;
    private String quesRemark;
    private String filePath;
    /**
     * Filled only when comResource is 1.
     */
    private EvalQuestions.EvalQuestionsBean item1;
    private LinearLayoutManager linearLayoutManager;
    private ImproveTaskDetailAdapter adapter;
    private ToastUtil mToastUtil = new ToastUtil();
    private Handler handler = new Handler();
    /**
     * Same instance the adapter was built with, so appending here and calling notifyDataSetChanged
     * is enough to redraw the rows.
     */
    private List<QuesAndOptions.QuesBean> list = new ArrayList<>();
    /**
     * 1 picks the EvalQuestionsBean extra, 2 adds the score-saving step after a successful answer,
     * and the value is also passed to subQuesAnswer; a missing extra gives 0.
     */
    private int comResource = 0;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initStatusBar(getWindow());
        setContentView(R.layout.activity_improve_task_detail);
        ButterKnife.bind(this);
        context = this;
        activity = this;

        // Both extras default to 0 when absent, so a launch without comResource takes the
        // TasksBean path.
        position = getIntent().getIntExtra("position", 0);
        comResource = getIntent().getIntExtra("comResource", 0);
        // The two bean types name their id getter differently (getUuid versus getQuesUUID), so
        // each branch copies the fields into the shared strings the rest of the class reads.
        if (comResource == 1) {
            item1 = (EvalQuestions.EvalQuestionsBean) getIntent().getSerializableExtra("item");
            isComplete = item1.getIsComplete();
            quesUUID = item1.getUuid();
            quesTItle = item1.getQuesTItle();
            quesRemark = item1.getQuesRemark();
            filePath = item1.getFilePath();
        } else {
            item2 = (EvalTask.TasksBean) getIntent().getSerializableExtra("item");
            isComplete = item2.getIsComplete();
            quesUUID = item2.getQuesUUID();
            quesTItle = item2.getQuesTItle();
            quesRemark = item2.getQuesRemark();
            filePath = item2.getFilePath();
        }

        if ("1".equals(isComplete)) {
            mOk.setVisibility(View.GONE);
        } else {
            mOk.setVisibility(View.VISIBLE);
        }

        // init must run first because the getData callback calls adapter.notifyDataSetChanged, and
        // the adapter is created in init.
        init();
        getData();
    }

    private void getData() {
        // The request runs asynchronously; Retrofit on Android delivers the callbacks on the main
        // thread, which the view updates below rely on.
        RetrofitUtil.createHttpApiInstance().getQuesAndOptions(quesUUID).enqueue(new Callback<QuesAndOptions>() {
            @Override
            public void onResponse(Call<QuesAndOptions> call, Response<QuesAndOptions> response) {
                if (response.isSuccessful()) {
                    QuesAndOptions quesAndOptions = response.body();
                    System.out.println("getQuesAndOptions----------------->" + quesAndOptions.toString());
                    // addAll appends, so calling getData a second time would list the options
                    // twice; onCreate calls it once.
                    list.addAll(quesAndOptions.getQues());
                    adapter.notifyDataSetChanged();

                    // The remark comes from the first loaded question rather than the intent's
                    // quesRemark, and it shows only when non-null and non-empty; an unsuccessful
                    // response leaves its visibility as the layout set it.
                    if (list.size() > 0 && (list.get(0).getQuesRemark() != null && !"".equals(list.get(0).getQuesRemark()))) {
                        mTvRemark.setVisibility(View.VISIBLE);
                        mTvRemark.setText("" + list.get(0).getQuesRemark());
                    } else {
                        mTvRemark.setVisibility(View.GONE);
                    }
                }
            }

            // A failure only logs, so `list` stays empty and pressing submit falls into the
            // no-selection toast.
            @Override
            public void onFailure(Call<QuesAndOptions> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void init() {
        mTvQuetionTitle.setText(quesTItle);
        // The same drawable covers both the loading state and a failed or null filePath.
        Glide.with(context).load(filePath).placeholder(R.drawable.infor_morentu).error(R.drawable.infor_morentu).into(mImage);

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ImproveTaskDetailAdapter(activity, list);
        mRecyclerView.setAdapter(adapter);

        // single choice: toggle the tapped option, clear all others
        adapter.setOnItemClickLitener(new ImproveTaskDetailAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Here position is the tapped row's index into the first question's options, not
                // the intent field. Options are matched by name, so two options with the same name
                // toggle together. Example with A, B and C where B is set: tapping B clears B and
                // leaves nothing chosen; tapping C sets C to 1 and clears B.
                QuesAndOptions.QuesBean.OptionsBean options = list.get(0).getOptions().get(position);
                for (int i = 0; i < list.get(0).getOptions().size(); i++) {
                    if (options.getOptionName().equals(list.get(0).getOptions().get(i).getOptionName())) {
                        if (list.get(0).getOptions().get(i).getStatus() == 0) {
                            list.get(0).getOptions().get(i).setStatus(1);
                        } else {
                            list.get(0).getOptions().get(i).setStatus(0);
                        }
                    } else {
                        list.get(0).getOptions().get(i).setStatus(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Consumes only the back key's ACTION_DOWN; every other key returns false without passing
     * through super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // finishAfterTransition exists from API 21, so older devices fall back to a plain
            // finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation") @OnClick({ R.id.lay_back, R.id.ok }) public void onClick(
        View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.ok://答案
                // Local sentinel that shadows the field; -1 means no option has status 1.
                int position = -1;
                if (!list.isEmpty()) {
                    // Takes the first option with status 1, and the click listener keeps at most
                    // one such option.
                    for (int i = 0; i < list.get(0).getOptions().size(); i++) {
                        if (list.get(0).getOptions().get(i).getStatus() == 1) {
                            position = i;
                            break;
                        }
                    }
                }

                // An empty list or no selection shows a toast and returns before the button is
                // disabled, so the user can try again.
                if (position == -1) {
                    ToastUtil toastUtil = new ToastUtil();
                    toastUtil.ToastFalse(activity, "还没有选择哦~");
                    return;
                }
                // Disabled to block a double submit; each failure path below sets it clickable
                // again, while success paths finish the activity.
                mOk.setClickable(false);
                //提交答案
                final QuesAndOptions.QuesBean.OptionsBean bean = list.get(0).getOptions().get(position);
                RetrofitUtil.createHttpApiInstance().subQuesAnswer(bean.getQuesUUID(), bean.getOptionScore(), bean.getOptionNo(), comResource).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {

                            JsonObject jsonObject = response.body();
                            // The server's boolean "subQues" field, not just the HTTP status,
                            // decides whether the answer was stored.
                            Boolean status = jsonObject.get("subQues").getAsBoolean();
                            if (status) {
                                // Only comResource 2 awards a score; any other source refreshes
                                // and closes at once.
                                if (comResource == 2) {
                                    // The score request is sent only after the answer has been
                                    // accepted, so a failure here leaves the answer stored and
                                    // only re-enables the button.
                                    RetrofitUtil.createHttpApiInstance().saveScore("evalTask", "1").enqueue(new Callback<AgreeOrRefuseModel>() {
                                        @Override
                                        public void onResponse(Call<AgreeOrRefuseModel> call,
                                            Response<AgreeOrRefuseModel> response) {
                                            if (response.isSuccessful()) {
                                                AgreeOrRefuseModel agreeOrRefuseModel = response.body();
                                                //保存积分
                                                boolean isSuccess = agreeOrRefuseModel.isSuccess();
                                                if (isSuccess) {
                                                    // The dialog is given the server's scoreNum as its
                                                    // end value.
                                                    final ShareDialog shareDialog = new ShareDialog(context);
                                                    shareDialog.setEndValue(agreeOrRefuseModel.getScoreNum());
                                                    shareDialog.show(R.style.myDialogAnim);
                                                    // Registered before the timed dismiss fires, so the
                                                    // refresh event and finish run whether the user
                                                    // closes the dialog or the timer does.
                                                    shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialog) {
                                                            EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_DATI_REFRESH_DATA, ""));
                                                            finish();
                                                        }
                                                    });
                                                    // Closes the dialog after 2500 ms, which triggers
                                                    // the dismiss listener above.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            shareDialog.dismiss();
                                                        }
                                                    }, 2500);
                                                } else {
                                                    // The answer is stored; a refused score closes as the other sources do.
                                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_DATI_REFRESH_DATA, ""));
                                                    finish();
                                                }
                                            } else {
                                                // An unsuccessful score response re-enables the
                                                // button without a toast, and the activity stays
                                                // open.
                                                mOk.setClickable(true);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<AgreeOrRefuseModel> call, Throwable t) {
                                            t.printStackTrace();
                                            mOk.setClickable(true);
                                        }
                                    });


                                } else {
                                    // Tells listeners to reload the question data before this
                                    // screen closes.
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_DATI_REFRESH_DATA, ""));
                                    finish();
                                }

                            } else {
                                // "subQues" was false: the button is re-enabled and an error toast
                                // is shown.
                                mOk.setClickable(true);
                                mToastUtil.ToastFalse(context, "提交答案失败");
                            }
                        } else {
                            mOk.setClickable(true);
                            mToastUtil.ToastFalse(context, "提交答案失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Network failure only logs and re-enables the button, without a toast.
                        t.printStackTrace();
                        mOk.setClickable(true);
                    }
                });
                break;
        }
    }
}
