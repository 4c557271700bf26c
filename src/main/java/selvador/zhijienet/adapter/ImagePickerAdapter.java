/*
 * Shows the picked images plus a trailing add cell. The adapter works on its own copy of the
 * caller's list. setImages appends an empty ImageItem as the add cell only while the image count
 * is below maxImgCount, and records this in isAdded. getImages uses isAdded to strip that
 * placeholder, and onBindViewHolder uses it to spot the last cell. The result is that callers only
 * ever see real images.
 */
package selvador.zhijienet.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import selvador.zhijienet.R;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked images followed, while fewer than maxImgCount are picked, by an "add" cell.
 * A tap on the add cell reports position -1 (IMAGE_ITEM_ADD), a tap on an image its index.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    public static final int IMAGE_ITEM_ADD = -1;

    private int maxImgCount;
    private Activity mContext;
    private List<ImageItem> mData;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    /**
     * This stays true exactly when the last entry of mData is the placeholder rather than a picked
     * image. Every method that reads mData relies on it.
     */
    private boolean isAdded;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public ImagePickerAdapter(Activity context, ArrayList<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(context);
        // maxImgCount is assigned before setImages because the placeholder decision reads it.
        setImages(data);
    }

    /**
     * Copies the list and appends the add placeholder when there is room for more images.
     */
    public void setImages(ArrayList<ImageItem> data) {
        // Copying keeps the caller's list free of the placeholder. The data must not be null,
        // because the ArrayList copy constructor throws on null.
        mData = new ArrayList<>(data);
        // At this point the count is still just the copied images. With a max of 3, two images
        // give three cells including the add cell, while three images give exactly three cells and
        // no add cell.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * The picked images, without the add placeholder.
     */
    public ArrayList<ImageItem> getImages() {
        if (isAdded) {
            // subList drops the last entry, the placeholder. It is copied into a new list so later
            // changes to either side stay apart.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }
        return new ArrayList<>(mData);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_picker, parent, false);
        return new SelectedPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        final int clickPosition;
        // Only the last cell can be the placeholder, and only when isAdded is true. A full grid
        // binds every cell as an image.
        if (isAdded && position == getItemCount() - 1) {
            holder.ivImg.setImageResource(R.drawable.selector_image_add);
            clickPosition = IMAGE_ITEM_ADD;
        } else {
            Glide.with(mContext).load(mData.get(position).path).placeholder(R.drawable.morentu).into(holder.ivImg);
            // Image cells report their own index, which matches an index in getImages because the
            // placeholder always comes last.
            clickPosition = position;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        public SelectedPicViewHolder(View view) {
            super(view);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
