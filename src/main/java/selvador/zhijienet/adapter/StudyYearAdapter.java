/*
 * Shows a list of study-year values as text rows and reports the chosen one as a string. Each
 * row's view carries its Number as a tag, set in onBindViewHolder. The click listener added in
 * onCreateViewHolder routes to onClick, which hands the tag's text to the listener set through
 * setOnItemClickListener.
 */
package selvador.zhijienet.adapter;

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

public class StudyYearAdapter extends RecyclerView.Adapter<StudyYearAdapter.ViewHolder>
{
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private final LayoutInflater mLayoutInflater;

    /**
     * Rows displayed; after construction it is always the list built in init.
     */
    private List<? extends Number> mItemList;
    private List<Integer> mArrayList;


    public StudyYearAdapter(Context context, List<? extends Number> itemList)
    {
        mLayoutInflater = LayoutInflater.from(context);
        mItemList = itemList;
        init();
    }

    private void init()
    {
        mArrayList = new ArrayList<Integer>(Arrays.asList(R.mipmap.ic_launcher, R.mipmap.ic_launcher,
                R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher
               , R.mipmap.ic_launcher, R.mipmap.ic_launcher
               , R.mipmap.ic_launcher, R.mipmap.ic_launcher,  R.mipmap.ic_launcher
               , R.mipmap.ic_launcher,  R.mipmap.ic_launcher,  R.mipmap.ic_launcher,  R.mipmap.ic_launcher
                ,R.mipmap.ic_launcher));

        // Replaces the list passed to the constructor with nine values from 1 to 5 in steps of
        // 0.5. Integers print as "3" and the halves as "3.5", whether they are Double or Float.
        mItemList = new ArrayList<Number>(Arrays.asList(1, 1.5, 2, 2.5f, 3, 3.5, 4, 4.5, 5));
    }


    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView mTxt;

        public ViewHolder(View itemView)
        {
            super(itemView);
        }

    }

    @Override
    public StudyYearAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View view;
        view = mLayoutInflater.inflate(R.layout.born_year_item, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mTxt = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
        // Attached once per view; the value comes from the tag at click time, so it follows
        // whatever row the view is currently bound to.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                StudyYearAdapter.this.onClick(v);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(StudyYearAdapter.ViewHolder holder, int position)
    {
        holder.mTxt.setText("" + mItemList.get(position));
        // The tag is what onClick reports, so it must be set on every bind for recycled views.
        holder.itemView.setTag(mItemList.get(position));

    }

    @Override
    public int getItemCount()
    {
        return mItemList.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }

    /**
     * With no listener set, clicks are ignored; a view without a tag reports null.
     */
    public void onClick(View v)
    {
        if (mOnItemClickListener != null)
        {
            // the item tag is a Number, so pass its text form
            Object tag = v.getTag();
            mOnItemClickListener.onItemClick(v, tag != null ? tag.toString() : null);
        }

    }


    public interface OnRecyclerViewItemClickListener
    {

        void onItemClick(View view, String s);

    }


}
