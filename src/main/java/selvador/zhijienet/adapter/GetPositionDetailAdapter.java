/*
 * Shows the evaluations of a position. Each row gets a GetPositionDetailHolder, whose annotated
 * fields are filled by the GetPositionDetailAdapter$GetPositionDetailHolder_ViewBinding class.
 * bindView writes the author, time, text, three scores, helpful count and up to three
 * comma-separated tags. It colours the helpful control by the current vote and loads the avatar
 * with Glide. Tapping the helpful area sends the opposite vote through RetrofitUtil. On a
 * successful reply it posts an EventBus refresh event instead of changing the row itself.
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
import selvador.zhijienet.model.QueryPositionDetailModel2;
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

public class GetPositionDetailAdapter extends BasicAdapter<QueryPositionDetailModel2.EvallistBean>{



    public GetPositionDetailAdapter(List<QueryPositionDetailModel2.EvallistBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        // A new holder is built for every call, and the position is not used.
        GetPositionDetailHolder holder = new GetPositionDetailHolder();

        return holder;
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class GetPositionDetailHolder extends BasicHolder<QueryPositionDetailModel2.EvallistBean>{

        /**
         * These ids and types must match position_detail_post_holder and the binding class, or
         * findRequiredViewAsType fails when binding.
         */
        @BindView(R.id.photo_img)
        CircleImageView mPhotoImg;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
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
        @BindView(R.id.score_tv)
        TextView mScoreTv;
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
            // Inflates with the application context and no parent, so the row gets no layout
            // params from the list.
            return View.inflate(ZhiJieNetApp.context, R.layout.position_detail_post_holder,null);
        }

        @Override
        public void bindView(final QueryPositionDetailModel2.EvallistBean appInfo) {

            // The user name is always written first. When getIsView is 1 the name is made visible;
            // any other value overwrites the text with a fixed anonymous label.
            mNameTv.setText(appInfo.getUserName());
            if (appInfo.getIsView() == 1) {//显示用户名

                mNameTv.setVisibility(View.VISIBLE);
            } else {
                mNameTv.setText("匿名用户");
            }

            mTimeTv.setText(appInfo.getEvalTime());
            mJudgeContentTv.setText(appInfo.getEvalContent());
            // Scores 1, 2 and 4 are shown as text, each concatenated with an empty string so the
            // number is not taken as a resource id.
            mScoreTv.setText(appInfo.getScore1()+"");
            mDescribleFitTv.setText(appInfo.getScore2()+"");
            mSelfExpressionTv.setText(appInfo.getScore4()+"");
            // A helpful count of 12 is shown as "(12)".
            mGiveThumbsUpTv.setText("(" + appInfo.getHelpful() + ")");

            System.out.println("appInfo.getIsHelpful()-------------------->"+appInfo.getIsHelpful());
            //    0未操作过赞否1赞 -1踩
            if(appInfo.getIsHelpful().equals("-1")){
                // Only "-1" gets the unliked icon and grey text. Both "0" and "1" get the
                // highlighted icon and text colour.
                mCompanyDianzan.setImageResource(R.drawable.icon_weidianzan);
                mCompanyDetailYouyong.setTextColor(Color.parseColor("#c3bdbd"));
                mGiveThumbsUpTv.setTextColor(Color.parseColor("#c3bdbd"));
            }else{
                mCompanyDianzan.setImageResource(R.drawable.icon_dianzan);
                mCompanyDetailYouyong.setTextColor(Color.parseColor("#FF817E"));
                mGiveThumbsUpTv.setTextColor(Color.parseColor("#FF817E"));
            }
            String tag = appInfo.getTag();
            // Every tag view is reset to visible first, because a reused holder may have hidden
            // some of them for a previous row.
            mLlTag.setVisibility(View.VISIBLE);
            mJudgeTagTv.setVisibility(View.VISIBLE);
            mJudgeTag2Tv.setVisibility(View.VISIBLE);
            mJudgeTag3Tv.setVisibility(View.VISIBLE);

            if(tag.contains(",")){
                // A limit of -1 keeps trailing empty parts, so "a," splits into ["a", ""] and the
                // second tag shows empty text.
                String[] split = tag.split(",", -1);
                if(!"".equals(tag)){
                    mJudgeTagTv.setText(split[0]);
                    // "a,b" gives two parts, filling tags one and two and hiding the third.
                    // "a,b,c,d" fills three tags and leaves "d" unshown.
                    if(split.length>1){
                        mJudgeTag2Tv.setText(split[1]);
                        if(split.length>2){
                            mJudgeTag3Tv.setText(split[2]);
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
            }else {
                // An empty tag hides the whole tag row. Any other tag without a comma fills only
                // the first tag view.
                if("".equals(tag)){
                    mLlTag.setVisibility(View.GONE);
                    mJudgeTagTv.setVisibility(View.GONE);
                    mJudgeTag2Tv.setVisibility(View.GONE);
                    mJudgeTag3Tv.setVisibility(View.GONE);
                }else{
                    mJudgeTagTv.setText(tag);
                    mJudgeTag2Tv.setVisibility(View.GONE);
                    mJudgeTag3Tv.setVisibility(View.GONE);
                }
            }

            // If the avatar URL fails to load, Glide puts the morentu drawable into the image
            // instead.
            Glide.with(ZhiJieNetApp.context).load(appInfo.getAppPic()).error(R.drawable.morentu).into(mPhotoImg);

            // A new listener is set on every bind, so the click always acts on the entry bound
            // most recently to this holder.
            mLayParse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(appInfo.getIsHelpful().equals("-1")){
                        // The vote sent is the opposite of the current one: "-1" is flipped to
                        // "1", and anything else is sent as "-1".
                        RetrofitUtil.createHttpApiInstance().evalIsHelpful(appInfo.getUuid(),"1").enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if(response.isSuccessful()){
                                    JsonObject jsonObject = response.body();
                                    System.out.println("jsonObject------------->"+jsonObject);
                                    // The reply body must hold a boolean "success" field for this
                                    // read to work.
                                    boolean success = jsonObject.get("success").getAsBoolean();
                                    if(success){
                                        // The row is not repainted here. Its new state shows only
                                        // after whoever receives UPDATE_PARSE_REFRESH_DATA reloads
                                        // the data.
                                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_PARSE_REFRESH_DATA,""));
                                    }
                                }
                            }

                            // A network failure does nothing, so the row keeps its old vote
                            // display.
                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {

                            }
                        });
                    }else{
                        // Sends "-1" for a current vote of "0" or "1". The success handling is the
                        // same as in the other branch.
                        RetrofitUtil.createHttpApiInstance().evalIsHelpful(appInfo.getUuid(),"-1").enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if(response.isSuccessful()){
                                    JsonObject jsonObject = response.body();
                                    System.out.println("jsonObject------------->"+jsonObject);
                                    boolean success = jsonObject.get("success").getAsBoolean();
                                    if(success){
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
