/*
 * A fragment that only shows a static layout, inflated with no parent, so the container passed to
 * onCreateView supplies no layout params.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selvador.zhijienet.R;

public class OffLineFragment extends Fragment {


    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = View.inflate(getContext(), R.layout.my_schedule_offline_course_frag, null);
        return mView;
    }
}
