/*
 * Extends the course detail tab with agency, place and class-count fields. getLayoutId swaps in a
 * different layout, which the inherited onCreateView inflates, so that layout must also contain
 * the base ids; this class then finds its three extra views. When the detail arrives, the base
 * setDetailData fills summary and introduction before the extra fields are set.
 */
package selvador.zhijienet.ui.fragment.improve.courselist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.QueryCourseDetailModel;

/**
 * "Detail" tab of an offline course: besides summary, introduction and lecturers it shows the
 * agency, the place and the number of classes.
 */
public class CourseDetailOfflineImproveFragment extends CourseDetailOnlineImproveFragment {

    /**
     * Extra views filled from the course detail; found after the inherited inflation.
     */
    TextView mAgencyNameTv;
    TextView mAddressTv;
    TextView mClassesNumTv;

    /**
     * Read by the base onCreateView, so the offline layout is the one inflated.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detail_offline_improve;
    }

    /**
     * super must run first: it inflates the layout these lookups search.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mAgencyNameTv = (TextView) view.findViewById(R.id.tv_agency_name);
        mAddressTv = (TextView) view.findViewById(R.id.tv_course_address);
        mClassesNumTv = (TextView) view.findViewById(R.id.tv_classes_num);
        return view;
    }

    /**
     * Base fields are set first, then the three offline ones.
     */
    @Override
    protected void setDetailData(QueryCourseDetailModel.CurDetailBean curDetail) {
        super.setDetailData(curDetail);
        mAgencyNameTv.setText(curDetail.getName());
        // A city of "A" with a null district yields "A"; both null yield "".
        mAddressTv.setText(join(curDetail.getCity(), curDetail.getDistrict()));
        // The class count is shown followed by a fixed suffix.
        mClassesNumTv.setText(curDetail.getClassesNum() + "课时");
    }

    /**
     * Concatenates the two parts without a separator, skipping either one when it is null.
     */
    private static String join(String city, String district) {
        StringBuilder builder = new StringBuilder();
        if (city != null) {
            builder.append(city);
        }
        if (district != null) {
            builder.append(district);
        }
        return builder.toString();
    }
}
