/*
 * Listener called with the parent FlowTagLayout, the clicked view and its position.
 */
package selvador.zhijienet.tag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
