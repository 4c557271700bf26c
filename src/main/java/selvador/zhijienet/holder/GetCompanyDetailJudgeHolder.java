/*
 * Renders one company review row and handles its helpful vote. bindView fills the avatar, the
 * author (anonymous when isView is 0), time, text, helpful count and state, up to three tags and
 * three scores. Tapping the vote area sends the opposite vote state through evalIsHelpful. On a
 * reported success it posts UPDATE_PARSE_REFRESH_DATA on the default EventBus, and the row changes
 * only when a subscriber reloads the data and binds again.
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
import selvador.zhijienet.model.GetCompanyDetailModel;
import selvador.zhijienet.util.RetrofitUtil;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCompanyDetailJudgeHolder extends BasicHolder<GetCompanyDetailModel.EvallistBean> {
    ImageView mUserPhotoImg;
    TextView mUserNameTv;
    TextView mPublishTimeTv;
    TextView mScoreTv;
    TextView mJudgeTagTv;
    TextView mJudgeContentTv;
    ImageView mCompanyDianzan;
    TextView mJudgeTag3Tv;
    TextView mDescribleFitTv;
    TextView mSelfExpressionTv;
    LinearLayout mLayDianzan;
    TextView mGiveThumbsUpTv;
    TextView mJudgeTag2Tv;
    TextView mCompanyDetailYouyong;
    @Override
    protected View createHolderView() {
        View view = View.inflate(ZhiJieNetApp.context, R.layout.company_detail_judge_item_holder, null);
        return view;
    }

    @Override
    public void bindView(final GetCompanyDetailModel.EvallistBean appInfo) {
        // No placeholder is set here, so only a failed load falls back to the default picture.
        Glide.with(ZhiJieNetApp.context).load(appInfo.getAppPic()).error(R.drawable.morentu).into(mUserPhotoImg);
        // An isView of 0 shows the label for an anonymous user instead of the name; any other
        // value shows the name.
        if(appInfo.getIsView() == 0){
            mUserNameTv.setText("匿名用户");
        }else{
            mUserNameTv.setText(appInfo.getUserName());
        }

        mPublishTimeTv.setText(appInfo.getEvalTime());
        mJudgeContentTv.setText(appInfo.getEvalContent());
        // The count is wrapped in parentheses, e.g. 12 becomes "(12)".
        mGiveThumbsUpTv.setText("("+appInfo.getHelpful()+")");
        System.out.println("appInfo.getIsHelpful()-------------------->"+appInfo.getIsHelpful());
        // The state is a string: "-1" means not yet marked helpful and gets the grey icon and
        // text; any other value gets the highlighted icon and colour.
        if(appInfo.getIsHelpful().equals("-1")){
            mCompanyDianzan.setImageResource(R.drawable.icon_weidianzan);
            mCompanyDetailYouyong.setTextColor(Color.parseColor("#c3bdbd"));
            mGiveThumbsUpTv.setTextColor(Color.parseColor("#c3bdbd"));
        }else{
            mCompanyDianzan.setImageResource(R.drawable.icon_dianzan);
            mCompanyDetailYouyong.setTextColor(Color.parseColor("#FF817E"));
            mGiveThumbsUpTv.setTextColor(Color.parseColor("#FF817E"));
        }

        String tag = appInfo.getTag();
        // A limit of -1 keeps trailing empty pieces, so "a,b," yields three pieces and the third
        // tag view is shown with empty text.
        String[]  tags=tag.split(",", -1);
        // An empty tag still splits into one empty piece, so it is tested separately and hides all
        // three tag views.
        if(!"".equals(tag)){
            mJudgeTagTv.setText(tags[0]);
            mJudgeTagTv.setVisibility(View.VISIBLE);
            // Each further tag view is shown only when enough pieces exist, and each unused one is
            // set GONE, so tags from an earlier bind do not linger.
            if(tags.length>1){
                mJudgeTag2Tv.setText(tags[1]);
                mJudgeTag2Tv.setVisibility(View.VISIBLE);
                if(tags.length>2){
                    mJudgeTag3Tv.setText(tags[2]);
                    mJudgeTag3Tv.setVisibility(View.VISIBLE);
                }else{
                    mJudgeTag3Tv.setVisibility(View.GONE);
                }
            }else{
                mJudgeTagTv.setVisibility(View.VISIBLE);
                mJudgeTag2Tv.setVisibility(View.GONE);
                mJudgeTag3Tv.setVisibility(View.GONE);
            }
        }else{
            mJudgeTagTv.setVisibility(View.GONE);
            mJudgeTag2Tv.setVisibility(View.GONE);
            mJudgeTag3Tv.setVisibility(View.GONE);
        }

        // Concatenating with an empty string turns each score into text before it is set.
        mScoreTv.setText(""+appInfo.getScore1());
        mDescribleFitTv.setText(""+appInfo.getScore2());
        mSelfExpressionTv.setText(""+appInfo.getScore4());

        // Toggle the "helpful" vote, then ask listeners to refresh the count
        mLayDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // appInfo is captured at bind time, so the vote uses the review bound most
                // recently; each bind replaces the earlier listener.
                if(appInfo.getIsHelpful().equals("-1")){
                    // Not yet marked helpful, so the request sends "1" to mark it.
                    RetrofitUtil.createHttpApiInstance().evalIsHelpful(appInfo.getUuid(),"1").enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                JsonObject jsonObject = response.body();
                                System.out.println("jsonObject------------->"+jsonObject);
                                // The body must carry a boolean "success" field; only a true value
                                // triggers the refresh event.
                                if (jsonObject.get("success").getAsBoolean()) {
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_PARSE_REFRESH_DATA, ""));
                                }
                            }
                        }
                        // A failed request posts nothing, so the row keeps its current count and
                        // icon.
                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {

                        }
                    });
                }else{
                    // Already marked, so "-1" is sent to withdraw the vote; the response handling
                    // mirrors the branch above.
                    RetrofitUtil.createHttpApiInstance().evalIsHelpful(appInfo.getUuid(),"-1").enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                JsonObject jsonObject = response.body();
                                System.out.println("jsonObject------------->"+jsonObject);
                                if (jsonObject.get("success").getAsBoolean()) {
                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_PARSE_REFRESH_DATA, ""));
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
