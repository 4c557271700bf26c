/*
 * Adapter for a teacher's evaluation list. Each createViewHolder call returns a new
 * GuideTeacherJudgeHolder, which inflates and binds one EvallistBean from
 * QueryInterviewTeacherDetailModel; the position argument is ignored.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.GuideTeacherJudgeHolder;
import selvador.zhijienet.model.QueryInterviewTeacherDetailModel;

import java.util.List;

public class GuideTeacherJudgeAdapter extends BasicAdapter<QueryInterviewTeacherDetailModel.EvallistBean> {

    public GuideTeacherJudgeAdapter(List<QueryInterviewTeacherDetailModel.EvallistBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        GuideTeacherJudgeHolder  mHolder = new GuideTeacherJudgeHolder();

        return mHolder;
    }
}
