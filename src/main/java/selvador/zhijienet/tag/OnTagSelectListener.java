/*
 * Listener that receives the parent FlowTagLayout and the selected positions as a list of
 * Integers.
 */
package selvador.zhijienet.tag;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
