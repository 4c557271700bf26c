/*
 * Shows resume score entries as a list, each row an image decoded from the entry's file path
 * beside its file name. Rows are inflated from the application context only when no recycled view
 * is given, and their views are cached in a ViewHolder kept as the tag. The list passed to the
 * constructor is the only data source, read by position in getCount, getItem and getView.
 */
package selvador.zhijienet.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.application.ZhiJieNetApp;
import selvador.zhijienet.model.QueryResumeScoreListModel;
import selvador.zhijienet.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ResumeScoreAdapter extends BaseAdapter {
    private List<QueryResumeScoreListModel.SelfHonorBean> mSelfHonorBeen = new ArrayList<>();
    private List<Bitmap> mBitmaps = new ArrayList<>();

    /**
     * The list is kept as passed and must be non-null, since every list method reads it directly.
     */
    public ResumeScoreAdapter(List<QueryResumeScoreListModel.SelfHonorBean> selfHonorBeen) {
        mSelfHonorBeen = selfHonorBeen;
    }

    @Override
    public int getCount() {
        return mSelfHonorBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mSelfHonorBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflation and findViewById happen only for new rows; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(ZhiJieNetApp.context).inflate(R.layout.score_item, null);
            viewHolder.lvItemImg = (ImageView) convertView.findViewById(R.id.lv_item_img);
            viewHolder.mPicName = (TextView) convertView.findViewById(R.id.pic_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        QueryResumeScoreListModel.SelfHonorBean selfHonorBean = mSelfHonorBeen.get(position);
        // Rows with a null or empty file path show no image and no name.
        if(! TextUtils.isEmpty(selfHonorBean.getFilePath())){
            // The bitmap is decoded through ImageUtils every time the row is bound; nothing here
            // caches it.
            viewHolder.lvItemImg.setImageBitmap(ImageUtils.getBitmapByPath(selfHonorBean.getFilePath()));
            viewHolder.mPicName.setText(selfHonorBean.getFileName());
        } else {
            // Clearing both views keeps a recycled row from still showing the image and name of
            // the entry it last displayed.
            viewHolder.lvItemImg.setImageDrawable(null);
            viewHolder.mPicName.setText("");
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView lvItemImg;
        TextView mPicName;
    }
}
