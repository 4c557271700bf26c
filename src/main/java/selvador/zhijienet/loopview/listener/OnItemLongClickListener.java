package selvador.zhijienet.loopview.listener;

import android.view.View;

/**
 * Long press on one item of a LoopRotarySwitchView: its index and its view.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(int position, View view);
}
