package selvador.zhijienet.bean;

import selvador.zhijienet.ui.view.CircleImageView;

/**
 * One avatar for the circle menu: the view showing it and the image path it was loaded from.
 */
public class CircleImageTarget {

    private CircleImageView circleImageView;
    private String path;

    public CircleImageView getCircleImageView() {
        return circleImageView;
    }

    public void setCircleImageView(CircleImageView circleImageView) {
        this.circleImageView = circleImageView;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
