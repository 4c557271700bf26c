/*
 * Pages a fixed list of prebuilt views in a ViewPager, loading an avatar into each page when it is
 * shown. The page count comes from the view list, and each page's data comes from the map entry
 * whose key equals the page position. No views are created here: the same View objects are added
 * to the container and removed from it as the pager needs them, and each page's key object is the
 * view itself.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GetInterviewGuideTeacherModel;
import selvador.zhijienet.ui.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class GuideViewPagerAdapter extends PagerAdapter {

    private List<View> mImageViews;
    /**
     * Keyed by page position, so key 0 supplies the avatar for the view at index 0. Every position
     * in the view list needs an entry here, because instantiateItem reads the file path from the
     * entry directly.
     */
    private Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> mLectorsBeanMap;
    private Context mContext;

    public GuideViewPagerAdapter(List<View> mImageViews, Map<Integer, GetInterviewGuideTeacherModel.LectorsBean> teacherDatas, Context context) {
        this.mImageViews = mImageViews;
        this.mLectorsBeanMap = teacherDatas;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mImageViews == null ? 0 : mImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the page view itself as
        // the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mImageViews.get(position);
          // Each prebuilt view must contain a CircleImageView with the id teacher.
          CircleImageView imageView = view.findViewById(R.id.teacher);
        GetInterviewGuideTeacherModel.LectorsBean lectorsBean = mLectorsBeanMap.get(position);

        System.out.println("lectorsBean.getFilePath()-------------->"+lectorsBean.getFilePath());

        // An empty or null path loads the default drawable directly, instead of making a request
        // that could only fall back to the same image.
        if (!TextUtils.isEmpty(lectorsBean.getFilePath())) {

            Glide.with(mContext)
                    .load(lectorsBean.getFilePath())
                    .error(R.drawable.morentu)
                    .into(imageView);

        } else {
            Glide.with(mContext)
                    .load(R.drawable.morentu)
                    .error(R.drawable.morentu)
                    .into(imageView);
        }


        // A View can have only one parent, so destroyItem has to remove this same view before the
        // pager can add it again for this position.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = mImageViews.get(position);
        container.removeView(view);
    }
}
