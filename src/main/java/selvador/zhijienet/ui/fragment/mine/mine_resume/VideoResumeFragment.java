/*
 * Shows two images that each open another screen: tapping the video image starts
 * VideoResumeEditActivity, and tapping the add image starts VideoResumeAddActivity. Views are
 * bound in onCreateView. Listeners are attached in onActivityCreated, after mContext is set to the
 * host activity.
 */
package selvador.zhijienet.ui.fragment.mine.mine_resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.activity.mine.mine_resume.VideoResumeAddActivity;
import selvador.zhijienet.ui.activity.mine.mine_resume.VideoResumeEditActivity;

import butterknife.ButterKnife;

/**
 * 视频简历
 */
public class VideoResumeFragment extends Fragment {
    ImageView mVideoImg;
    ImageView mAddVideoImg;

    /**
     * Host activity captured in onActivityCreated and used as the Context for both launch intents.
     */
    Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.video_resume_frag, container, false);

        ButterKnife.bind(this, rootView);//初始化
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must be set before initView, because the listeners read mContext when they are
        // tapped.
        mContext = getActivity();
        initUI();
        initView();
    }

    private void initUI() {
    }

    private void initView() {
        mVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VideoResumeEditActivity.class);
                startActivity(intent);
            }
        });
        mAddVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VideoResumeAddActivity.class);
                startActivity(intent);

            }
        });
    }
}
