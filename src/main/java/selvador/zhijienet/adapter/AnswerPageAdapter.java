/*
 * Builds one ViewPager page per quiz question and submits a tapped answer. instantiateItem
 * inflates the page and writes the zero-padded question index, the total count and the title. It
 * then lists options A–D in a RecyclerView driven by AnswerPageChildAdapter. Tapping an option
 * calls saveQues, which sends the question uuid and option id through HttpApi. When a successful
 * reply carries the question, setData swaps the page from the choices to the answer panel.
 * mHttpApi is shared by all pages: destroyItem sets it to null and saveQues creates a new one when
 * it finds it null.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.bean.AnswerPageChildBean;
import selvador.zhijienet.bean.MessageEvent;
import selvador.zhijienet.model.QueryQuestionListModel;
import selvador.zhijienet.model.SubmitSingleAnswerModel;
import selvador.zhijienet.uimanager.HttpApi;
import selvador.zhijienet.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * desc   答题页面的adapter
 */

public class AnswerPageAdapter extends PagerAdapter {

    private Context mContext;
    private List<QueryQuestionListModel.QuesListBean> mQuesListBeen;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Created with the adapter, cleared in destroyItem and recreated on demand in saveQues.
     */
    private HttpApi mHttpApi = RetrofitUtil.createHttpApiInstance();
    private int posi;

    public AnswerPageAdapter(Context context, List<QueryQuestionListModel.QuesListBean> quesListBeanList) {
        this.mContext = context;
        // The question list is kept by reference; page count and contents follow it.
        this.mQuesListBeen = quesListBeanList;
    }

    /**
     * item 点击时间接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getCount() {
        return mQuesListBeen.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own root view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false returns the page root itself, which is then added by
        // hand; attaching during inflation would return the container instead.
        View parent = LayoutInflater.from(mContext).inflate(R.layout.answer_item, container, false);
        container.addView(parent);
        TextView question_number = (TextView) parent.findViewById(R.id.question_number);
        TextView question_index = (TextView) parent.findViewById(R.id.question_index_tv);
        TextView question_title = (TextView) parent.findViewById(R.id.question_title);
        RecyclerView child = (RecyclerView) parent.findViewById(R.id.child);
        QueryQuestionListModel.QuesListBean quesListBean = mQuesListBeen.get(position);
        String uuid = quesListBean.getUuid();
        // Posts MessageEvent(3) only when the page built is the pager's current page and its own
        // question is collected; neighbour pages built in advance post nothing.
        if (position == ((ViewPager) container).getCurrentItem() && 1 == quesListBean.getIsCollect()) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.FIRST_ANSWER_QUESTION_ISCOLLECTED));
        }
        //判断下标是不是两位以及以上，确定是否加0
        if (position + 1 >= 10) {
            question_index.setText("" + (position + 1));
        } else {
            // Position 0 shows "01"; position 9, the tenth question, takes the branch above and
            // shows "10".
            question_index.setText("0" + (position + 1));
        }
        question_number.setText("" + mQuesListBeen.size());
        // Titles of 36 characters or more are shrunk to 13sp to fit.
        if (quesListBean.getQuesName().length() >= 36) {
            question_title.setTextSize(13);
        }
        parent.setTag(position);
        question_title.setText(quesListBean.getQuesName());

        // Ids 1–4 stand for options A–D and are sent as optionId, the same scale setData uses
        // for rightKey.
        ArrayList<AnswerPageChildBean> options = new ArrayList<>();
        AnswerPageChildBean bean = new AnswerPageChildBean();
        bean.setTitle(quesListBean.getA());
        bean.setId(1);
        bean.setUuid(uuid);
        options.add(bean);

        bean = new AnswerPageChildBean();
        bean.setTitle(quesListBean.getB());
        bean.setId(2);
        bean.setUuid(uuid);
        options.add(bean);

        bean = new AnswerPageChildBean();
        bean.setTitle(quesListBean.getC());
        bean.setId(3);
        bean.setUuid(uuid);
        options.add(bean);


        AnswerPageChildBean bean1 = new AnswerPageChildBean();
        bean1.setTitle(quesListBean.getD());
        bean1.setId(4);
        bean1.setUuid(uuid);
        options.add(bean1);

        // One RecyclerView per page holds the four options, stacked vertically.
        child.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        child.setLayoutManager(manager);
        AnswerPageChildAdapter adapter = new AnswerPageChildAdapter(mContext, options);
        child.setAdapter(adapter);
        // The listener captures this page's options and root view, so each tap submits the right
        // question and the reply updates the right page.
        adapter.setOnItemClickLitener(new AnswerPageChildAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int pos) {
                AnswerPageChildBean bean = options.get(pos);
                saveQues(bean.getId(), bean.getUuid(), parent);
            }
        });

        return parent;
    }

    /**
     * Submits one answer asynchronously. Failures are ignored, and a reply is used only when it is
     * successful and carries a non-null question.
     */
    private void saveQues(final int optionId, String uuid, final View view) {
        if (mHttpApi == null) {
            mHttpApi = RetrofitUtil.createHttpApiInstance();
        }
        mHttpApi.saveQuesOption(uuid, optionId).enqueue(new Callback<SubmitSingleAnswerModel>() {
            @Override
            public void onResponse(Call<SubmitSingleAnswerModel> call, Response<SubmitSingleAnswerModel> response) {
                if (mContext != null) {
                    if (response.isSuccessful()) {
                        if (mContext != null) {
                            SubmitSingleAnswerModel body = response.body();
                            if (body.getQues() != null) {
                                // The chosen option is passed on so that a wrong answer can show
                                // what the user picked.
                                setData(body.getQues(), view, optionId);
                            }
                        }
                    }
                } else {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<SubmitSingleAnswerModel> call, Throwable t) {
            }
        });
    }

    /**
     * 设置布局显示的数据
     *
     * @param ques
     * @param view
     * @param selectedOption 1的时候代表A 2代表B
     */
    private void setData(SubmitSingleAnswerModel.QuesBean ques, View view, int selectedOption) {
        LinearLayout ll_select = (LinearLayout) view.findViewById(R.id.ll_select);
        LinearLayout ll_answer = (LinearLayout) view.findViewById(R.id.ll_answer);
        LinearLayout ll_false = (LinearLayout) view.findViewById(R.id.ll_false);
        TextView true__letters = (TextView) view.findViewById(R.id.true__letters_tv);
        TextView true_content = (TextView) view.findViewById(R.id.true_content);
        TextView false_letters = (TextView) view.findViewById(R.id.false_letters_tv);
        TextView false_content = (TextView) view.findViewById(R.id.false_content_tv);
        TextView answer_analysis = (TextView) view.findViewById(R.id.answer_analysis_tv);
        ll_select.setVisibility(View.GONE);
        ll_answer.setVisibility(View.VISIBLE);
        int rightKey = ques.getRightKey();
        if (1 == rightKey) {
            true__letters.setText("A");
            true_content.setText(ques.getA());
        } else if (2 == rightKey) {
            true__letters.setText("B");
            true_content.setText(ques.getB());
        } else if (3 == rightKey) {
            true__letters.setText("C");
            true_content.setText(ques.getC());
        } else if (4 == rightKey) {
            true__letters.setText("D");
            true_content.setText(ques.getD());
        }
        if (1 == ques.getIsRight()) {
            // INVISIBLE keeps the wrong-answer row's space in the layout instead of collapsing it.
            ll_false.setVisibility(View.INVISIBLE);
        } else {
            if (1 == selectedOption) {
                false_letters.setText("A");
                false_content.setText(ques.getA());
            } else if (2 == selectedOption) {
                false_letters.setText("B");
                false_content.setText(ques.getB());
            } else if (3 == selectedOption) {
                false_letters.setText("C");
                false_content.setText(ques.getC());
            } else if (4 == selectedOption) {
                false_letters.setText("D");
                false_content.setText(ques.getD());
            }
        }
        answer_analysis.setText(ques.getQuesaAnalyze());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (mHttpApi != null) {
            mHttpApi = null;
        }
    }
}
