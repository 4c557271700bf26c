/*
 * Shows one row per match, each with the two teams' names, school names and flag images, plus a
 * pair of editable score fields whose text is kept per row position. Text watchers attached in
 * onCreateViewHolder copy every edit into map_a and map_b, keyed by the position stored in the
 * field's tag. onBindViewHolder writes the map text, or a draft from setData, back into the
 * fields. The caller reads the entered scores through getString, getString2 or getList, and the
 * match ids in row order through getscheduleUUIDString.
 */
package selvador.zhijienet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.GameSchedulesBean;
import selvador.zhijienet.model.ScoreBean;
import selvador.zhijienet.ui.view.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    LayoutInflater mInflater;
    /**
     * Match rows, held by reference; getItemCount and every string builder walk it by index, so
     * the keys in both maps are indexes into this list.
     */
    List<GameSchedulesBean.SchsBean.CropsBean> mDatas;
    Context context;
    /**
     * Drafts given through setData; consulted in onBindViewHolder only while neither map holds
     * text for that position.
     */
    List<ScoreBean> data;

    /**
     * Raw text of each row's side A field, keyed by adapter position; a cleared field is kept as
     * an empty string, not removed.
     */
    Map<Integer, String> map_a = new HashMap<>();
    Map<Integer, String> map_b = new HashMap<>();

    //RecyclerView的数据源，并在构造方法里面完成对组建的初始化
    public ScoreAdapter(Context context, List<GameSchedulesBean.SchsBean.CropsBean> data){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = data;
    }

    //RecyclerView的条目数
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //创建ViewHolder的，用于管理组建
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.bifentianbao_item2, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.name_a = (TextView) view.findViewById(R.id.name_a);
        viewHolder.name_b = (TextView) view.findViewById(R.id.name_b);

        viewHolder.tv_college_a = (TextView) view.findViewById(R.id.tv_college_a);
        viewHolder.tv_college_b = (TextView) view.findViewById(R.id.tv_college_b);

        viewHolder.head_a = (CircleImageView) view.findViewById(R.id.head_a);
        viewHolder.head_b = (CircleImageView) view.findViewById(R.id.head_b);

        viewHolder.et_a = (EditText) view.findViewById(R.id.et_a);
        viewHolder.et_b = (EditText) view.findViewById(R.id.et_b);

        // Each holder gets its watchers once, here; because they look up the row through the tag,
        // they keep working after the holder is rebound to another position.
        viewHolder.et_a.addTextChangedListener(new TextSwitcher_A(viewHolder));
        viewHolder.et_b.addTextChangedListener(new TextSwitcher_B(viewHolder));
        return viewHolder;
    }

    //把数据写到ViewHolder中
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        GameSchedulesBean.SchsBean.CropsBean entity = mDatas.get(position);

        viewHolder.name_a.setText(entity.getCorpsNameA());
        viewHolder.name_b.setText(entity.getCorpsNameB());

        viewHolder.tv_college_a.setText(entity.getSchNameA());
        viewHolder.tv_college_b.setText(entity.getSchNameB());

        Glide.with(context).load(entity.getWarFlagA()).into(viewHolder.head_a);
        Glide.with(context).load(entity.getWarFlagB()).into(viewHolder.head_b);

        // The watchers, added once per holder, read the row from the tag, not from a captured
        // position. Each edit is therefore stored under the row the holder is showing when the edit happens.
        viewHolder.et_a.setTag(position);

        viewHolder.et_b.setTag(position);

        // Restore this row's typed scores, or the saved draft on its first bind, so recycled
        // fields show no other row's text. The setText calls fire the watchers, which write the
        // restored text back into the maps. If several entries in data share a position, the last one wins.
        String saved_a = map_a.get(position);
        String saved_b = map_b.get(position);
        // The draft is looked up only when both maps lack this position, which stops happening
        // after the first bind, because the setText calls below put at least an empty string into
        // each map.
        if (data != null && saved_a == null && saved_b == null) {
            for (int i = 0; i < data.size(); i++) {
                if (position == data.get(i).getPosition()) {
                    saved_a = data.get(i).getScore_a();
                    saved_b = data.get(i).getScore_b();
                }
            }
        }
        viewHolder.et_a.setText(saved_a == null ? "" : saved_a);
        viewHolder.et_b.setText(saved_b == null ? "" : saved_b);

        //如果我们设置了Item的点击事件的话，回调该监听事件
        if(mOnItemClickLitener != null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, passed to the listener together
                    // with the row view.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }
    //定义ViewHolder，管理项目中组件对象
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView name_a,name_b;
        TextView tv_college_a,tv_college_b;
        CircleImageView head_a,head_b;

        EditText et_a,et_b;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    //定义Item监听内部接口
    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }

    //定义一个接口的实例
    private OnItemClickLitener mOnItemClickLitener;
    //暴露set方法，添加Item的点击事件
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }



    /**
     * Only afterTextChanged acts: it parses the Integer tag back from its text form and stores the
     * whole field text under that row in map_a.
     */
    class TextSwitcher_A implements TextWatcher {
        private ViewHolder mHolder;

        public TextSwitcher_A(ViewHolder holder) {
            this.mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null) {
                SaveEdit_A(Integer.parseInt(mHolder.et_a.getTag().toString()),editable.toString());
            }
        }
    }

    /**
     * Same as TextSwitcher_A but for the side B field, storing into map_b.
     */
    class TextSwitcher_B implements TextWatcher {
        private ViewHolder mHolder;

        public TextSwitcher_B(ViewHolder holder) {
            this.mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null) {
                SaveEdit_B(Integer.parseInt(mHolder.et_b.getTag().toString()),editable.toString());
            }
        }
    }

    /**
     * Overwrites any earlier text for the row; callable directly as well as from the watchers.
     */
    public void SaveEdit_A(int i, String s) {
        map_a.put(i, s);
    }

    public void SaveEdit_B(int i, String s) {
        map_b.put(i, s);
    }

    /**
     * Emits one entry per row in list order: "a:b" when both sides have non-blank text, followed
     * by a comma unless it is the last row; otherwise "null" with no comma after it. For two rows
     * with scores 3 and 1, then both blank, i=0 adds "3:1," and i=1 adds "null", giving
     * "3:1,null".
     */
    public String getString() {
        StringBuffer str = new StringBuffer();

        for (int i = 0; i<mDatas.size(); i++) {
            if (map_a.get(i) != null && !"".equals(map_a.get(i).trim()) && map_b.get(i) != null && !"".equals(map_b.get(i).trim())) {
                str.append(map_a.get(i)+":"+map_b.get(i));

                //最后一个位置不加","
                if (i<mDatas.size()-1) {
                    str.append(",");
                }

            }else {
                str.append("null");
            }
        }
        return str.toString();
    }

    /**
     * Like getString, except that "null" is added only for a row with exactly one side filled, and
     * a row with both sides blank adds nothing. With rows (3,1), (2,blank) and (blank,blank), i=0
     * adds "3:1,", i=1 adds "null" and i=2 adds nothing, giving "3:1,null".
     */
    public String getString2() {
        StringBuffer str = new StringBuffer();

        for (int i = 0; i<mDatas.size(); i++) {
            if (map_a.get(i) != null && !"".equals(map_a.get(i).trim()) && map_b.get(i) != null && !"".equals(map_b.get(i).trim())) {
                str.append(map_a.get(i)+":"+map_b.get(i));

                //最后一个位置不加","
                if (i<mDatas.size()-1) {
                    str.append(",");
                }

            }else if ((map_a.get(i) != null && !"".equals(map_a.get(i).trim()) && (map_b.get(i) == null || "".equals(map_b.get(i).trim()))) || ((map_a.get(i) == null || "".equals(map_a.get(i).trim())) && map_b.get(i) != null && !"".equals(map_b.get(i).trim()))) {
                str.append("null");
            }
        }

        return str.toString();
    }


    /**
     * Builds one ScoreBean per key of map_a, so score_b is null where map_b has no entry for that
     * key; the list follows HashMap key order rather than a promised row order.
     */
    public List<ScoreBean> getList() {
        List<ScoreBean> list = new ArrayList<>();
        // map_a  map_b 的key是一样的
        for(Iterator<Integer> it = this.map_a.keySet().iterator(); it.hasNext(); ) {
            int key;
            key = it.next();
            ScoreBean scoreBean = new ScoreBean();
            scoreBean.setPosition(key);
            scoreBean.setScore_a(map_a.get(key));
            scoreBean.setScore_b(map_b.get(key));

            list.add(scoreBean);
        }
        return list;
    }

    public List<ScoreBean> getData() {
        return data;
    }

    /**
     * Call before rows are bound; a draft only fills a row whose fields have not yet been bound or
     * edited.
     */
    public void setData(List<ScoreBean> list) {
        this.data = list;
    }


    /**
     * Joins the uuid of each row in list order with commas and no trailing comma, for example
     * "u1,u2"; an empty list gives an empty string.
     */
    public String getscheduleUUIDString() {
        StringBuffer str = new StringBuffer();

        for (int i = 0; i<mDatas.size(); i++) {
            str.append(mDatas.get(i).getUuid());

            //最后一个位置不加","
            if (i<mDatas.size()-1) {
                str.append(",");
            }
        }
        return str.toString();
    }

}
