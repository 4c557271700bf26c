/*
 * Fills one evaluation row with the reviewer's name or a fixed label, the time, the text, three
 * scores, the helpful count and vote state, up to three tags and an avatar. It also sets a click
 * handler on the helpful area that sends the opposite vote for this evaluation to the server
 * through RetrofitUtil. The row itself is not changed after a vote. On a reported success the
 * handler posts an EventBus refresh event, and whatever receives it has to reload the data before
 * the new state appears. View fields come from PositionInviteDetailHolder_ViewBinding and must be
 * bound before bindView.
 */
package selvador.zhijienet.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.QueryinterviewInviteDetailModel;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.RetrofitUtil;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PositionInviteDetailHolder extends BasicHolder<QueryinterviewInviteDetailModel.EvallistBean> {


    CircleImageView mPhotoImg;
    TextView mNameTv;
    TextView mTimeTv;
    TextView mScoreTv;
    TextView mDescribleFitTv;
    TextView mSelfExpressionTv;
    TextView mJudgeTagTv;
    TextView mJudgeTag2Tv;
    TextView mJudgeTag3Tv;
    TextView mJudgeContentTv;
    ImageView mCompanyDianzan;
    TextView mCompanyDetailYouyong;
    TextView mGiveThumbsUpTv;
    LinearLayout mLayParse;

    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.position_detail_post_holder, null);
        return view;
    }

    @Override
    public void bindView(final QueryinterviewInviteDetailModel.EvallistBean appInfo) {
        mNameTv.setText(appInfo.getUserName());
        // An isView of 1 keeps the user name set just above. Any other value overwrites it with a
        // fixed label, so the real name is not shown.
        if (appInfo.getIsView() == 1) {
            mNameTv.setVisibility(View.VISIBLE);
        } else {
            mNameTv.setText("匿名用户");
        }
        mTimeTv.setText(appInfo.getEvalTime());
        mJudgeContentTv.setText(appInfo.getEvalContent());
        // Each int score is joined with an empty string because TextView.setText(int) would read a
        // bare int as a resource id, not as text.
        mScoreTv.setText(appInfo.getScore1() + "");
        mDescribleFitTv.setText(appInfo.getScore2() + "");
        mSelfExpressionTv.setText(appInfo.getScore4() + "");
        // The helpful count appears in brackets, so 12 shows as "(12)".
        mGiveThumbsUpTv.setText("(" + appInfo.getHelpful() + ")");
        System.out.println("appInfo.getIsHelpful()-------------------->" + appInfo.getIsHelpful());
        // An isHelpful of "-1" selects the grey look with icon_weidianzan. Any other value, "1"
        // included, selects icon_dianzan with #FF817E text. The same test decides which vote the
        // click handler below sends, and getIsHelpful must not be null because equals is called on
        // it.
        if (appInfo.getIsHelpful().equals("-1")) {
            mCompanyDianzan.setImageResource(R.drawable.icon_weidianzan);
            mCompanyDetailYouyong.setTextColor(Color.parseColor("#c3bdbd"));
            mGiveThumbsUpTv.setTextColor(Color.parseColor("#c3bdbd"));
        } else {
            mCompanyDianzan.setImageResource(R.drawable.icon_dianzan);
            mCompanyDetailYouyong.setTextColor(Color.parseColor("#FF817E"));
            mGiveThumbsUpTv.setTextColor(Color.parseColor("#FF817E"));
        }
        // Tags come as a comma-separated list; show up to three of them
        String[] s = appInfo.getTag().split(",", -1);
        // An empty tag string splits to [""] and hides all three tags. "a" removes tags 2 and 3
        // with GONE. "a,b" hides tag 3 with INVISIBLE, so its space stays. "a,b,c,d" shows
        // only the first three tags.
        if (!"".equals(s[0])) {
            mJudgeTagTv.setText(s[0]);
            mJudgeTagTv.setVisibility(View.VISIBLE);
            // split with limit -1 keeps trailing empty parts, so "a," gives ["a", ""]. It passes
            // this test and shows an empty second tag.
            if (s.length > 1) {
                mJudgeTag2Tv.setText(s[1]);
                mJudgeTag2Tv.setVisibility(View.VISIBLE);
                if (s.length >= 3) {
                    mJudgeTag3Tv.setText(s[2]);
                    mJudgeTag3Tv.setVisibility(View.VISIBLE);
                } else {
                    mJudgeTag3Tv.setVisibility(View.INVISIBLE);
                }
            } else {
                mJudgeTag2Tv.setVisibility(View.GONE);
                mJudgeTag3Tv.setVisibility(View.GONE);
            }
        } else {
            mJudgeTagTv.setVisibility(View.GONE);
            mJudgeTag2Tv.setVisibility(View.GONE);
            mJudgeTag3Tv.setVisibility(View.GONE);
        }

        // The avatar loads asynchronously, and if the load fails the morentu drawable is shown.
        Glide.with(ZhiJieNetApp.context)
                .load(appInfo.getAppPic())
                .error(R.drawable.morentu)
                .into(mPhotoImg);

        // Toggle the "helpful" vote for this evaluation
        mLayParse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener replaces any earlier handler, so after a rebind a tap uses
                // the newly bound appInfo. The vote is chosen from that captured bean, which
                // nothing here updates, so the row reflects a new state only after a refresh
                // rebinds it.
                if (appInfo.getIsHelpful().equals("-1")) {
                    RetrofitUtil.createHttpApiInstance()
                            .evalIsHelpful(appInfo.getUuid(), "1")
                            .enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    // The event is posted only when the HTTP status is successful
                                    // and the JSON body's "success" field is true. Any other
                                    // outcome leaves the screen as it is.
                                    if (response.isSuccessful()) {
                                        JsonObject body = response.body();
                                        System.out.println("jsonObject------------->" + body);
                                        boolean success = body.get("success").getAsBoolean();
                                        if (success) {
                                            EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_PARSE_REFRESH_PAGE, ""));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                }
                            });
                } else {
                    RetrofitUtil.createHttpApiInstance()
                            .evalIsHelpful(appInfo.getUuid(), "-1")
                            .enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    // Handled the same way as the "1" vote above, with a refresh
                                    // only on a reported success.
                                    if (response.isSuccessful()) {
                                        JsonObject body = response.body();
                                        System.out.println("jsonObject------------->" + body);
                                        boolean success = body.get("success").getAsBoolean();
                                        if (success) {
                                            EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_PARSE_REFRESH_PAGE, ""));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                }
                            });
                }

            }
        });
    }
}
