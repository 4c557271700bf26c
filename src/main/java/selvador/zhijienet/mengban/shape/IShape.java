/*
 * Declares a single draw call that renders a shape for a ViewTarget onto a Canvas.
 */
package selvador.zhijienet.mengban.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import selvador.zhijienet.mengban.target.ViewTarget;

/**
 * 绘制形状
 */

public interface IShape {
    void draw(Canvas canvas, Paint paint, ViewTarget target, int padding);
}
