/*
 * Lists DeliverRecordModel.RecordBean steps as a vertical timeline using data binding, with each
 * row a DeliverRecordItemBinding held in a BaseViewHolder. Binding sets the connecting line and
 * the outer margins by the row's place in the list. It then picks an icon from the step's handler
 * text and fills in the title and time. An optional click listener, set through
 * setOnItemClickLitener, is attached to rows as they bind.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selvador.zhijienet.R;
import selvador.zhijienet.base.BaseViewHolder;
import selvador.zhijienet.databinding.DeliverRecordItemBinding;
import selvador.zhijienet.model.DeliverRecordModel;
import selvador.zhijienet.util.DensityUtil;

import java.util.List;

public class DeliverRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<DeliverRecordModel.RecordBean> mDatas;

    public DeliverRecordAdapter(Context context,List<DeliverRecordModel.RecordBean> mDatas)
    {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                         int i) {

        // DataBindingUtil returns the generated binding class. onBindViewHolder casts
        // BaseViewHolder.binding back to DeliverRecordItemBinding, so this layout and that cast
        // must match.
        DeliverRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup
                .getContext()), R.layout.deliver_record_item, viewGroup, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        DeliverRecordItemBinding binding = (DeliverRecordItemBinding) baseViewHolder.binding;
        DeliverRecordModel.RecordBean entity = mDatas.get(position);
        // Margins are written back through setLayoutParams because recycled rows keep earlier
        // values. For three items: row 0 hides the line and gets a 20dp top margin; row 1 shows
        // the line with a top margin of 0; row 2 shows the line, keeps its current top margin and
        // gets a 20dp bottom margin below. A single item takes only the first branch, plus the
        // bottom margin.
        if (position==0){
            binding.verticalLine.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)binding.getRoot().getLayoutParams();
            layoutParams.topMargin = DensityUtil.dp2px(context,20);
            binding.getRoot().setLayoutParams(layoutParams);
        }else if (position==mDatas.size()-1&&position!=0){
            binding.verticalLine.setVisibility(View.VISIBLE);
        }else {
            binding.verticalLine.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)binding.getRoot().getLayoutParams();
            layoutParams.topMargin = 0;
            binding.getRoot().setLayoutParams(layoutParams);
        }

        if (position==mDatas.size()-1){
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)binding.getRoot().getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(context,20);
            binding.getRoot().setLayoutParams(layoutParams);
        }

        // getHandlerCont() must be non-null, since equals is called on it. Each of five fixed
        // texts selects its own icon; any other text leaves whatever image the layout or a
        // recycled row already had.
        if (entity.getHandlerCont().equals("简历被标记为不合适")){
            binding.image.setImageResource(R.drawable.icon_buheshi);
        }else if (entity.getHandlerCont().equals("企业向你发送面试邀请")){
            binding.image.setImageResource(R.drawable.icon_mianshiyaoqing);
        }else if (entity.getHandlerCont().equals("企业查看了你的简历")){
            binding.image.setImageResource(R.drawable.icon_chakan);
        }else if (entity.getHandlerCont().equals("已成功接收你的简历")){
            binding.image.setImageResource(R.drawable.icon_jieshou);
        }else if (entity.getHandlerCont().equals("面试通过")){
            binding.image.setImageResource(R.drawable.icon_wanchengmianshi);
        }
        binding.title.setText(entity.getHandlerCont());
        binding.time.setText(entity.getHandleTime());

        // Rows bound while no listener is set get no click handler, and each handler reports the
        // position captured when its row was bound.
        if (mOnItemClickLitener!=null){
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(baseViewHolder.itemView, position);
                }
            });
        }
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }

}
