/*
 * Adds nothing to AngleImageView: each constructor passes straight through, so all drawing
 * behaviour comes from AngleImageView.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView with all four corners rounded (same as {@link AngleImageView}).
 */
public class RoundAngleImageView extends AngleImageView {

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
