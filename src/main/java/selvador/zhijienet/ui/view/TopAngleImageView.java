/*
 * Rounds only the top of a rounded-corner image view: every constructor ends in keepTopCorners,
 * which runs after the parent constructor, so it reads the radii the parent holds by then.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView with only its two top corners rounded (a card's cover image).
 */
public class TopAngleImageView extends AngleImageView {

    public TopAngleImageView(Context context) {
        // Delegates to the two-argument constructor, so keepTopCorners runs once.
        this(context, null);
    }

    public TopAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keepTopCorners();
    }

    public TopAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keepTopCorners();
    }

    private void keepTopCorners() {
        // Passes on the first two inherited radii unchanged and zero for the other two.
        setCornerRadii(mCornerRadii[0], mCornerRadii[1], 0f, 0f);
    }
}
