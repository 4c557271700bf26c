/*
 * Lists the honor entries of a resume, one resume_score_item row per SelfHonorBean. Each row shows
 * the file name and, when a path is set, the image read from that path. Rows are recycled through
 * a ViewHolder kept in each row's tag.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.AppResumePreviewModel;
import selvador.zhijienet.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ResumeAddScoreAdapter extends BaseAdapter {
    private List<AppResumePreviewModel.SelfHonorBean> mSelfAchievementsBeen = new ArrayList<>();
    private Context mContext;

    public ResumeAddScoreAdapter(List<AppResumePreviewModel.SelfHonorBean> selfAchievementsBeen, Context context) {
        this.mSelfAchievementsBeen = selfAchievementsBeen;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mSelfAchievementsBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mSelfAchievementsBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with the context given to the constructor and no parent, so layout
            // parameters on the row root in XML are ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.resume_score_item, null);
            viewHolder.picName = (TextView) convertView.findViewById(R.id.pic_name);
            viewHolder.picImg = (ImageView) convertView.findViewById(R.id.lv_item_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AppResumePreviewModel.SelfHonorBean selfAchievementsBean = mSelfAchievementsBeen.get(position);
        viewHolder.picName.setText(selfAchievementsBean.getFileName());
        // The image is loaded through ImageUtils inside getView on the calling thread, each time
        // the row is bound.
        if (!TextUtils.isEmpty(selfAchievementsBean.getFilePath())) {
            viewHolder.picImg.setImageBitmap(ImageUtils.getBitmapByPath(selfAchievementsBean.getFilePath()));
        } else {
            // Clearing the image on an empty or null path keeps a recycled row from showing the
            // previous entry's picture.
            viewHolder.picImg.setImageDrawable(null);
        }

        return convertView;
    }

    private static class ViewHolder {
        ImageView picImg;
        TextView picName;
    }
}
