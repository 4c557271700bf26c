/*
 * Shows a list of integers in a RecyclerView, one per row, and highlights the row whose position
 * equals the index given to the constructor. The highlighted row is set as selected with 17 sp
 * text, and every other row gets 15 sp. Each row's view carries its bound position as a tag, and
 * the adapter itself is every row's click listener: it reads that tag back and hands the view and
 * position to the registered listener. The highlight is fixed at construction, since selectIndex
 * is only written there.
 */
package selvador.zhijienet.ui.fragment.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selvador.zhijienet.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> implements View.OnClickListener {
    private final LayoutInflater mLayoutInflater;
    private List<Integer> mArrayList;
    /**
     * The empty list is replaced by the constructor, which keeps the caller's list reference, so
     * the count and text follow that list.
     */
    private List<Integer> mItemList = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * A value that matches no position, such as -1, highlights no row.
     */
    private int selectIndex;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTxt;

        public ViewHolder(View view) {
            super(view);
            mTxt = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
        }
    }

    public GalleryAdapter(Context context, List<Integer> arrayList, int posi) {
        mLayoutInflater = LayoutInflater.from(context);
        mItemList = arrayList;
        selectIndex=posi;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag was set to an Integer by onBindViewHolder, so the cast and unboxing hold;
            // with no listener set the click is ignored.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    private void init() {
        mArrayList = new ArrayList<Integer>(Arrays.asList(R.mipmap.ic_launcher, R.mipmap.ic_launcher,
                R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
                R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
                R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher));

        mItemList = new ArrayList<Integer>(Arrays.asList(1970, 1971, 1972, 1973, 1974, 1975, 1976, 1977, 1978, 1979
                , 1980, 1981, 1982, 1983, 1984, 1985, 1986, 1987, 1988, 1989, 1990, 1991, 1992, 1993, 1994, 1995,
                1996, 1997, 1998, 1999, 2000, 2001, 2002, 2003, 2004, 2005, 2006, 2007, 2008, 2009, 2010,
                2011, 2012, 2013, 2014, 2015, 2016, 2017));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.born_year_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener instance, the adapter, is shared by all rows, so the position has to come
        // from the tag rather than from the holder.
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Appending "" passes a string; setText with a bare int would look the number up as a
        // string resource id.
        holder.mTxt.setText(mItemList.get(position) + "");
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        // Both branches set selected state and size because recycled holders keep the state of the
        // row they last showed.
        if(selectIndex==position) {
            holder.mTxt.setSelected(true);
            holder.mTxt.setTextSize(17.0f);
        }else {
            holder.mTxt.setSelected(false);
            holder.mTxt.setTextSize(15.0f);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int posi);
    }
}
