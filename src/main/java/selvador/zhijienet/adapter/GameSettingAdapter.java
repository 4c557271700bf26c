/*
 * Builds an editable list of match pairings. Each normal row pairs the entries at the same index
 * in list_left and list_right, and one footer row after them calls activity.addData(). Each row's
 * match time and venue are stored in map_time and map_address by position: a TimeSelector dialog
 * fills the time, a TextWatcher on the venue field fills the venue, and both are read back
 * whenever rows are rebound. getJson reads both lists and these maps to check every row that names
 * a team and to turn the complete rows into a JSON array carrying the activity's matchUUID.
 * Binding indexes list_right by list_left's positions and getJson indexes list_left by
 * list_right's, so the two lists must be kept the same length.
 */
package selvador.zhijienet.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvador.zhijienet.R;
import selvador.zhijienet.model.ZhanduiCardBean;
import selvador.zhijienet.ui.activity.home.bufulaizhan.SaichenghezhiActivity;
import selvador.zhijienet.ui.view.CircleImageView;
import selvador.zhijienet.util.DateUtils;
import selvador.zhijienet.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;

public class GameSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;
    SaichenghezhiActivity activity;
    List<ZhanduiCardBean.CorpsBean> list_left;
    List<ZhanduiCardBean.CorpsBean> list_right;
    private OnItemClickLitener mOnItemClickLitener;
    private OnItemLongClickLitener mOnItemLongClickLitener;
    /**
     * View type codes returned by getItemViewType and passed to the ViewHolder constructor; the
     * footer code only has to differ from 0.
     */
    private int NORMAL_TYPE = 0;
    private int FOOT_TYPE = 1111;
    /**
     * Keyed by adapter position, not by team, so stored time and venue stay with a row index when
     * entries are added or rebound.
     */
    Map<Integer, String> map_time = new HashMap<>();
    Map<Integer, String> map_address = new HashMap<>();
    /**
     * Upper bound for the time picker, computed once when the adapter is built.
     */
    String timeEnd;
    ToastUtil mToastUtil;

    public GameSettingAdapter(SaichenghezhiActivity activity, List<ZhanduiCardBean.CorpsBean> list_left,
                              List<ZhanduiCardBean.CorpsBean> list_right) {
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.list_left = list_left;
        this.list_right = list_right;
        timeEnd = DateUtils.getNextYearEnd();
        mToastUtil = new ToastUtil();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnItemLongClickLitener(OnItemLongClickLitener mOnItemLongClickLitener) {
        this.mOnItemLongClickLitener = mOnItemLongClickLitener;
    }

    // 判断当前item是否是FootView
    public int getItemViewType(int position) {
        // The footer sits one past the last pair: with 3 pairs, positions 0 to 2 are normal rows
        // and 3 is the footer.
        if (position == list_left.size()) {
            return FOOT_TYPE;
        }
        return NORMAL_TYPE;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list_left still yields one row.
        return list_left.size() + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both layouts are inflated on every call, and only the one matching the view type is
        // used.
        View view = mInflater.inflate(R.layout.game_setting_item, viewGroup, false);
        View foot_view = mInflater.inflate(R.layout.foot_view, viewGroup, false);
        // The type decides which child views the holder looks up; a footer holder has only
        // lay_add, and all its other fields stay null.
        if (i == FOOT_TYPE) {
            return new ViewHolder(foot_view, FOOT_TYPE);
        }
        return new ViewHolder(view, NORMAL_TYPE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        if (getItemViewType(position) == FOOT_TYPE) {
            // The footer only asks the activity to add data; the adapter's lists are not changed
            // here.
            viewHolder.lay_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.addData();
                }
            });
        } else {

            ZhanduiCardBean.CorpsBean entityLeft = list_left.get(position);
            ZhanduiCardBean.CorpsBean entityRight = list_right.get(position);

            // Only an empty string counts as an unfilled slot here, which hides the name block and
            // shows the placeholder image; getJson also treats null as unfilled.
            if (!"".equals(entityLeft.getCorpsName())) {
                viewHolder.name1.setText(entityLeft.getCorpsName());
                viewHolder.lay1.setVisibility(View.VISIBLE);
                // The first head's app image is loaded; a team with no heads gets the default
                // drawable.
                if (entityLeft.getHeads().size() > 0) {
                    Glide.with(activity).load(entityLeft.getHeads().get(0).getAppHead()).into(viewHolder.left_head);
                } else {
                    Glide.with(activity).load(R.drawable.morentu).into(viewHolder.left_head);
                }
            } else {
                viewHolder.lay1.setVisibility(View.GONE);
                viewHolder.left_head.setImageResource(R.drawable.fight_setting_normal);
            }
            if (!"".equals(entityRight.getCorpsName())) {
                viewHolder.name2.setText(entityRight.getCorpsName());
                viewHolder.lay2.setVisibility(View.VISIBLE);
                if (entityRight.getHeads().size() > 0) {
                    Glide.with(activity).load(entityRight.getHeads().get(0).getAppHead()).into(viewHolder.right_head);
                } else {
                    Glide.with(activity).load(R.drawable.morentu).into(viewHolder.right_head);
                }
            } else {
                viewHolder.lay2.setVisibility(View.GONE);
                viewHolder.right_head.setImageResource(R.drawable.fight_setting_normal);
            }

            // Time and venue are restored only when both sides of the pair are filled.
            if (!"".equals(entityRight.getCorpsName()) && !"".equals(entityLeft.getCorpsName())) {

                // A holder is reused across positions, so the null check keeps a single watcher on
                // its EditText instead of stacking a new one on each bind.
                if (viewHolder.watcher_A == null) {
                    viewHolder.watcher_A = new TextSwitcher_A(viewHolder);
                    viewHolder.tv_adress.addTextChangedListener(viewHolder.watcher_A);
                }
                // The tag must be set before setText below, because setText fires the watcher,
                // which saves the text under the tag's position; with the old tag, the restored
                // text would be written to the previous row.
                viewHolder.tv_adress.setTag(position);
                if (map_address.get(position) != null && !"".equals(map_address.get(position))) {
                    viewHolder.tv_adress.setText(map_address.get(position));
                } else {
                    // Clearing the field also triggers the watcher, which stores "" for this
                    // position.
                    viewHolder.tv_adress.setText("");
                }

                if (map_time.get(position) != null && !"".equals(map_time.get(position))) {
                    viewHolder.tv_time.setText(map_time.get(position));
                } else {
                    viewHolder.tv_time.setText("");
                }
            } else {
                // An incomplete pair loses its saved time and venue: with a single pair both maps
                // are cleared entirely, otherwise only this position's entries are reset to "".
                if (list_left.size() == 1) {
                    map_time.clear();
                    map_address.clear();
                } else {
                    map_time.put(position, "");
                    map_address.put(position, "");
                }
            }

            viewHolder.college1.setText(entityLeft.getUniversityName());
            viewHolder.college2.setText(entityRight.getUniversityName());

            if (!"".equals(entityRight.getCorpsName()) && !"".equals(entityLeft.getCorpsName())) {
                // The show block holds the time and venue controls, so they appear only for a
                // complete pair.
                viewHolder.show.setVisibility(View.VISIBLE);
            } else {
                viewHolder.show.setVisibility(View.GONE);
            }

            // The picker starts at the current time in "yyyy-MM-dd HH:mm" form and ends at
            // timeEnd; the chosen value is saved for the captured position and a full refresh
            // rebinds tv_time from map_time.
            viewHolder.lay_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String date = df.format(new Date());
                    TimeSelector timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            map_time.put(position, time);
                            GameSettingAdapter.this.notifyDataSetChanged();
                        }
                    }, date, timeEnd);
                    timeSelector.show();
                }
            });


            //条目点击事件
            if (null != mOnItemClickLitener) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, position);

                    }
                });
            }
            //条目长按事件
            if (null != mOnItemLongClickLitener) {
                viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemLongClickLitener.onItemLongClick(viewHolder.itemView, position);
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Not static, because the constructor reads the adapter's NORMAL_TYPE and FOOT_TYPE instance
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name1, name2;
        TextView college1, college2;
        public CircleImageView left_head, right_head;
        TextView tv_time;
        EditText tv_adress;
        TextSwitcher_A watcher_A;
        RelativeLayout lay_college,lay_college2,lay_add,lay_address;
        LinearLayout lay1, lay2, show, lay_time, lay_name, lay_name2;

        /**
         * This constructor looks up no child views, so every field stays null.
         */
        public ViewHolder(View view) {
            super(view);
        }

        public ViewHolder(View view, int type) {
            super(view);
            if (type == NORMAL_TYPE) {

                left_head = (CircleImageView) view.findViewById(R.id.left_head);
                lay_name = (LinearLayout) view.findViewById(R.id.lay_name);
                name1 = (TextView) view.findViewById(R.id.name1);
                lay_college = (RelativeLayout) view.findViewById(R.id.lay_college);
                college1 = (TextView) view.findViewById(R.id.college1);
                lay_name2 = (LinearLayout) view.findViewById(R.id.lay_name2);
                name2 = (TextView) view.findViewById(R.id.name2);
                lay_college2 = (RelativeLayout) view.findViewById(R.id.lay_college2);
                college2 = (TextView) view.findViewById(R.id.college2);
                right_head = (CircleImageView) view.findViewById(R.id.right_head);
                show = (LinearLayout) view.findViewById(R.id.show);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
                tv_adress = (EditText) view.findViewById(R.id.tv_adress);
                lay1 = (LinearLayout) view.findViewById(R.id.lay1);
                lay2 = (LinearLayout) view.findViewById(R.id.lay2);
                lay_time = (LinearLayout) view.findViewById(R.id.lay_time);
                lay_address = (RelativeLayout) view.findViewById(R.id.lay_address);
            } else if (type == FOOT_TYPE) {
                lay_add = (RelativeLayout)view.findViewById(R.id.lay_add);
            }

        }
    }

    /**
     * Called by TextSwitcher_A on each edit, so map_address always holds the latest venue text for
     * that position.
     */
    public void SaveEdit_A(int position,String string) {
        map_address.put(position,string);
    }

    /**
     * Returns "" when list_right is empty or when a check fails (after showing a toast), and
     * otherwise returns the array text. If no row names a team, the result is "[]". Rows where
     * neither side is named are skipped. Checks run row by row and stop at the first failure: one
     * side missing, then the time, then the venue. For example, rows [A vs B, time t, venue s] and
     * [empty vs empty] give one object holding A's and B's uuids, matchUUID, t and s.
     */
    public String getJson() {
        JsonArray jsonArray = new JsonArray();
        if (list_right.size() == 0) {
            return "";
        }
        if (list_right.size() >= 1) {
            for (int i = 0; i < list_right.size(); i++) {
                if ((list_left.get(i).getCorpsName() != null && !"".equals(list_left.get(i).getCorpsName())) ||
                        (list_right.get(i).getCorpsName() != null && !"".equals(list_right.get(i).getCorpsName()))) {

                    // True when exactly one side has a non-null, non-empty name, that is, a
                    // half-filled pair.
                    if (((list_left.get(i).getCorpsName() == null || "".equals(list_left.get(i).getCorpsName())) &&
                            (!(list_right.get(i).getCorpsName() == null || "".equals(list_right.get(i).getCorpsName()))))
                            ||
                            ((!(list_left.get(i).getCorpsName() == null || "".equals(list_left.get(i).getCorpsName()))) &&
                                    ((list_right.get(i).getCorpsName() == null || "".equals(list_right.get(i).getCorpsName()))))) {
                        mToastUtil.ToastFalse(activity,"请添加对战队伍");
                        return "";
                    }

                    // Time and venue are looked up by the same index i used for the rows, which
                    // matches the position keys written during binding.
                    if (map_time.get(i) == null || "".equals(map_time.get(i))) {
                        mToastUtil.ToastFalse(activity,"请设置比赛时间");
                        return "";
                    }
                    if (map_address.get(i) == null || "".equals(map_address.get(i))) {
                        mToastUtil.ToastFalse(activity,"请设置比赛地点");
                        return "";
                    }
                    JsonObject obj = new JsonObject();
                    obj.addProperty("corpsAUUID", list_left.get(i).getUuid());
                    obj.addProperty("corpsBUUID", list_right.get(i).getUuid());
                    obj.addProperty("matchUUID", activity.matchUUID);
                    obj.addProperty("startTime", map_time.get(i));
                    obj.addProperty("site", map_address.get(i));
                    jsonArray.add(obj);
                }
            }
        }
        return jsonArray.toString();
    }

    public interface OnItemClickLitener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickLitener {
        void onItemLongClick(View v, int position);
    }

    /**
     * Creates a Handler on the calling thread's looper and posts the refresh, so the footer and
     * full-list notifications run later rather than inside the current call.
     */
    private void specialUpdate() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(getItemCount() - 1);
                GameSettingAdapter.this.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    /**
     * Same deferred refresh as above, but it first notifies the given position instead of the
     * footer.
     */
    private void specialUpdate(final int pos) {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(pos);
                GameSettingAdapter.this.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    /**
     * Saves venue edits back into map_address; only afterTextChanged does any work.
     */
    class TextSwitcher_A implements TextWatcher {
        private ViewHolder mHolder;

        public TextSwitcher_A(ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The tag holds the Integer position set during binding, so its string form parses
            // back to the row index being edited.
            if (null != s)
                SaveEdit_A(Integer.parseInt(mHolder.tv_adress.getTag()
                        .toString()), s.toString());
        }
    }
}
