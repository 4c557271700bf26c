/*
 * Inflates the layout for the offline delivery records screen and returns it as the view, with no
 * further wiring.
 */
package selvador.zhijienet.ui.fragment.employ;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selvador.zhijienet.R;

/**
 * 离线投递记录
 */

public class DeliverRecordOfflineFragment extends Fragment {

    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with no parent, so the container's layout params are not applied
        // to its root view.
        mView = View.inflate(getContext(), R.layout.activity_deliver_record_offline, null);
        return mView;
    }

}
