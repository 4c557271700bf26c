/*
 * Shows the evaluations of a position as list rows, each with reviewer, time, three scores, up to
 * three tags and a helpful count, and lets the user toggle a helpful mark. The adapter creates one
 * holder per row. The holder inflates position_detail_post_holder, its @BindView fields are filled
 * by the companion ViewBinding, and bindView fills them from an EvallistBean. A click on the
 * helpful area sends the opposite state to the server, and on a successful reply it posts an
 * EventBus UPDATE_PARSE_REFRESH_DATA event. The row itself is never changed here, so the new state
 * appears only after whoever handles that event reloads the data.
 */
package selvador.zhijienet.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.QueryPositionDetailModel;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.RetrofitUtil;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPositionDetailFullTimeAdapter extends BasicAdapter<QueryPositionDetailModel.EvallistBean>{
    public GetPositionDetailFullTimeAdapter(List<QueryPositionDetailModel.EvallistBean> showItems) {
        super(showItems);
    }

    /**
     * Returns a new holder on every call; the position does not change the holder type.
     */
    @Override
    protected BasicHolder createViewHolder(int position) {
        GetPositionDetailFullTimeHolder  mHolder = new GetPositionDetailFullTimeHolder();

        return mHolder;
    }

    public class GetPositionDetailFullTimeHolder extends BasicHolder<QueryPositionDetailModel.EvallistBean> {


        @BindView(R.id.photo_img)
        CircleImageView mPhotoImg;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.score_tv)
        TextView mScoreTv;
        @BindView(R.id.judge_tag_tv)
        TextView mJudgeTagTv;
        @BindView(R.id.judge_content_tv)
        TextView mJudgeContentTv;
        @BindView(R.id.company_dianzan)
        ImageView mCompanyDianzan;
        @BindView(R.id.company_detail_youyong)
        TextView mCompanyDetailYouyong;
        @BindView(R.id.give_thumbs_up_tv)
        TextView mGiveThumbsUpTv;
        @BindView(R.id.describle_fit_tv)
        TextView mDescribleFitTv;
        @BindView(R.id.self_expression_tv)
        TextView mSelfExpressionTv;
        @BindView(R.id.judge_tag2_tv)
        TextView mJudgeTag2Tv;
        @BindView(R.id.judge_tag3_tv)
        TextView mJudgeTag3Tv;
        @BindView(R.id.ll_tag)
        LinearLayout mLlTag;
        @BindView(R.id.lay_parse)
        LinearLayout mLayParse;

        @Override
        protected View createHolderView() {
            // Inflating with a null parent means layout_* attributes on the layout's root are not
            // resolved against a parent; the application context is used for inflation.
            return  View.inflate(ZhiJieNetApp.context, R.layout.position_detail_post_holder,null);
        }

        @Override
        public void bindView(final QueryPositionDetailModel.EvallistBean appInfo) {
            // Only isView equal to 1 reveals the reviewer name; any other value shows the
            // anonymous label 匿名用户.
            if (appInfo.getIsView()==1){
                mNameTv.setText(appInfo.getUserName());
            }else {
                mNameTv.setText("匿名用户");
            }

            mTimeTv.setText(appInfo.getEvalTime());
            mJudgeContentTv.setText(appInfo.getEvalContent());
            // Concatenating with an empty string turns each score into text, so setText never
            // receives a number it could take as a resource id.
            mScoreTv.setText(""+appInfo.getScore1());
            mDescribleFitTv.setText(""+appInfo.getScore2());
            mSelfExpressionTv.setText(""+appInfo.getScore4());

            String tag = appInfo.getTag();
            // Each bind first makes the tag container and all three tag views visible, so which
            // views end up hidden depends only on the current item and not on what an earlier bind
            // hid.
            mLlTag.setVisibility(View.VISIBLE);
            mJudgeTagTv.setVisibility(View.VISIBLE);
            mJudgeTag2Tv.setVisibility(View.VISIBLE);
            mJudgeTag3Tv.setVisibility(View.VISIBLE);

            // Cases: 'a,b' shows a and b and hides the third; 'a,b,c,d' shows a, b and c and drops
            // d; a tag without a comma, such as 'a', fills only the first view; an empty tag hides
            // the container as well.
            if (tag.contains(",")){
                // The -1 limit keeps trailing empty parts, so "a," yields "a" and an empty second
                // tag, and "," yields two empty parts rather than none.
                String[] split = tag.split(",", -1);
                // Only the first part decides whether any tag shows. ',b' hides all three views
                // but leaves the container visible, while 'a,,c' shows a, an empty second view,
                // and c.
                if (!"".equals(split[0])){

                    mJudgeTagTv.setText(split[0]);

                    if (split.length > 1){

                        mJudgeTag2Tv.setText(split[1]);
                        if (split.length > 2){
                            mJudgeTag3Tv.setText(split[2]);
                        }else {
                            mJudgeTag3Tv.setVisibility(View.GONE);
                        }

                    }else {
                        mJudgeTag2Tv.setVisibility(View.GONE);
                        mJudgeTag3Tv.setVisibility(View.GONE);
                    }

                }else {
                    mJudgeTagTv.setVisibility(View.GONE);
                    mJudgeTag2Tv.setVisibility(View.GONE);
                    mJudgeTag3Tv.setVisibility(View.GONE);
                }

            }else {

                if ("".equals(tag)){
                    mLlTag.setVisibility(View.GONE);
                    mJudgeTagTv.setVisibility(View.GONE);
                    mJudgeTag2Tv.setVisibility(View.GONE);
                    mJudgeTag3Tv.setVisibility(View.GONE);
                }else {
                    mJudgeTagTv.setText(tag);
                    mJudgeTag2Tv.setVisibility(View.GONE);
                    mJudgeTag3Tv.setVisibility(View.GONE);
                }


            }

            // The helpful count is wrapped in parentheses, so 5 is shown as '(5)'.
            mGiveThumbsUpTv.setText("("+appInfo.getHelpful()+")");

            // Only the exact string '-1' counts as not marked and gets the grey icon and text; any
            // other value shows the marked icon and colour.
            if (appInfo.getIsHelpful().equals("-1")){
                mCompanyDianzan.setImageResource(R.drawable.icon_weidianzan);
                mCompanyDetailYouyong.setTextColor(Color.parseColor("#c3bdbd"));
                mGiveThumbsUpTv.setTextColor(Color.parseColor("#c3bdbd"));
            }else {
                mCompanyDianzan.setImageResource(R.drawable.icon_dianzan);
                mCompanyDetailYouyong.setTextColor(Color.parseColor("#FF817E"));
                mGiveThumbsUpTv.setTextColor(Color.parseColor("#FF817E"));
            }

            Glide.with(ZhiJieNetApp.context)
                    .load(appInfo.getAppPic())
                    .error(R.drawable.morentu)
                    .into(mPhotoImg);

            // The handler captures this bind's item and sends the opposite of its isHelpful value:
            // '-1' sends '1', and anything else sends '-1'.
            mLayParse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appInfo.getIsHelpful().equals("-1")){
                        // enqueue runs the request off the calling thread, and Retrofit delivers
                        // the callback on the Android main thread.
                        RetrofitUtil.createHttpApiInstance().evalIsHelpful(appInfo.getUuid(),"1")
                                .enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (response.isSuccessful()){
                                            JsonObject jsonObject = response.body();
                                            System.out.println("jsonObject------------->"+jsonObject);

                                            // A refresh is posted only for a successful HTTP
                                            // response whose body has success set to true; an
                                            // error status or a false flag posts nothing.
                                            if (jsonObject.get("success").getAsBoolean()){
                                                System.out.println("jsonObject------------->"+jsonObject);

                                                // The event carries an empty payload, so showing the
                                                // new helpful state depends entirely on whatever
                                                // subscribes to it.
                                                EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_PARSE_REFRESH_DATA,""));
                                            }
                                        }
                                    }

                                    // A network failure is ignored, which leaves the row unchanged
                                    // and gives the user no feedback.
                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {

                                    }
                                });


                    }else {
                        // Uses the same request and success handling as the branch above, but
                        // clears the mark by sending '-1'.
                        RetrofitUtil.createHttpApiInstance().evalIsHelpful(appInfo.getUuid(),"-1")
                                .enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (response.isSuccessful()){
                                            JsonObject jsonObject = response.body();
                                            if (jsonObject.get("success").getAsBoolean()){

                                                EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_PARSE_REFRESH_DATA,""));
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
}
