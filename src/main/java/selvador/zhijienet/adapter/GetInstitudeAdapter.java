/*
 * Backs a ListView or similar AdapterView with a list of UniversitysBean entries. getView inflates
 * the item layout only when no recycled view is offered, and stores the looked-up children in a
 * ViewHolder kept as the view's tag. On every call it sets the entry's name and shows the divider
 * line only when the entry's status is 1.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GetUniversityModel;

import java.util.List;

public class GetInstitudeAdapter extends BaseAdapter{

    private List<GetUniversityModel.UniversitysBean> mUniversitysBeen;
    private Context mContext;
    public GetInstitudeAdapter(List<GetUniversityModel.UniversitysBean> universitysBeen, Context context) {

        mContext = context;
        mUniversitysBeen = universitysBeen;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView asks for no rows.
        return mUniversitysBeen == null ? 0 : mUniversitysBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return mUniversitysBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids are not stable across changes to the list.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(mUniversitysBeen == null) return null;
        ViewHolder holder;
        // A fresh view is inflated and its children are cached in a tag only the first time.
        // Recycled views reuse the tag, which skips the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.institude_item_holder, null);
            holder.mTvInstitude = (TextView) convertView.findViewById(R.id.tv_institude);
            holder.mVLine = (View) convertView.findViewById(R.id.v_line);
            holder.mRoot = (LinearLayout) convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        GetUniversityModel.UniversitysBean appInfo = mUniversitysBeen.get(position);
        holder.mTvInstitude.setText(appInfo.getName());

        // INVISIBLE hides the line but keeps its space, so rows keep the same height whether or
        // not the line shows.
        if (appInfo.getStatus() == 1) {

            holder.mVLine.setVisibility(View.VISIBLE);
        } else {

            holder.mVLine.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public final class ViewHolder {

        public TextView mTvInstitude;
        public View mVLine;
        public LinearLayout mRoot;
    }
}
