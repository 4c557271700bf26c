/*
 * Callback that answers, for an int position, whether that position counts as selected.
 */
package selvador.zhijienet.tag;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
