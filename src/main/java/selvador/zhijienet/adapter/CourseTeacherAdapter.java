/*
 * Supplies BasicAdapter with the LecListBean list passed to the constructor, and returns a new
 * CourseTeacherViewHolder for every position, so all rows share one holder type.
 */
package selvador.zhijienet.adapter;

import selvador.zhijienet.base.BasicAdapter;
import selvador.zhijienet.base.BasicHolder;
import selvador.zhijienet.holder.CourseTeacherViewHolder;
import selvador.zhijienet.model.QueryAgencyDetailModel;

import java.util.List;

public class CourseTeacherAdapter extends BasicAdapter<QueryAgencyDetailModel.LecListBean>{

    public CourseTeacherAdapter(List<QueryAgencyDetailModel.LecListBean> showItems) {
        super(showItems);
    }

    @Override
    protected BasicHolder createViewHolder(int position) {
        return new CourseTeacherViewHolder();
    }

}
