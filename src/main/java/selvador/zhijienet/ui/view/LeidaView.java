/*
 * Draws a five-icon radar chart: a white outline polygon with spokes, a dashed polygon of
 * avg_list/max_list ratios, a filled area of avg_point_list/max_list ratios, then titles, vertex
 * rings and icons. Callers must call setTitles first, because it sets dataCount and getPoint
 * divides the circle by titles.size(). The value lists are then supplied, ending with setMax_list,
 * which calls invalidate to trigger onDraw. Each value list must hold at least as many numeric
 * strings as titles. Geometry comes from the screen width, not the measured view size.
 */
package selvador.zhijienet.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import selvador.zhijienet.R;
import selvador.zhijienet.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class LeidaView extends View {
    Context mContext;
    private Paint mainPaint;
    private Paint huangPaint;
    private Paint scorePaint;
    private Paint titlePaint;
    private Paint valuePaint;
    private Paint circlePaint;
    private Paint circleFillPaint;
    //雷达图半径
    private float radius;
    //中心X坐标
    private int centerX;
    //中心Y坐标
    private int centerY;
    //各维度标题
    List<String> titles = new ArrayList<>();
    /**
     * Numerators for the dashed polygon, one numeric string per title, divided by the matching
     * max_list entry.
     */
    List<String> avg_list = new ArrayList<>();
    /**
     * Numerators for the filled area, paired index by index with max_list.
     */
    List<String> avg_point_list = new ArrayList<>();
    /**
     * Denominators shared by both value polygons; a ratio of 1 reaches the outer polygon.
     */
    List<String> max_list = new ArrayList<>();
    //数据个数
    private int dataCount;
    //每个蛛丝之间的夹角
    private float radian;
    //雷达图到数字之间的距离
    private int radarMargin = DensityUtils.dp2px(getContext(), 50);//50dp
    //总分字体大小
    private int scoreSize = DensityUtils.dp2px(getContext(), 28);
    //各维度文字大小
    private int titleSize = DensityUtils.dp2px(getContext(), 13);
    /**
     * drawIcon walks the icons, up to the number of titles, and reads titles.get(i) for each.
     */
    int[] icons = new int[]{R.drawable.icon_zwgl, R.drawable.icon_jcsz,R.drawable.icon_gznl,R.drawable.icon_whsy,R.drawable.icon_zysy};

    //半径
    private float titleradius;
    //半径
    private float iconradius;

    /**
     * Screen pixel sizes read once in the constructor; radius and centre are derived from
     * screenWidth.
     */
    private int screenWidth; // 屏幕宽度（像素）
    private int screenHeight; // 屏幕高度（像素）

    private int mWidth;
    private int mHeight;

    /**
     * Delegates to the three-argument constructor, where paints and geometry are set up.
     */
    public LeidaView(Context context) {
        this(context,null);
        mContext=context;

    }
    public LeidaView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext=context;

    }
    public LeidaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mContext=context;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 屏幕宽度（像素）
        screenWidth = metrics.widthPixels;
        // 屏幕高度（像素）
        screenHeight = metrics.heightPixels;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // On a 1080 px wide screen, radius is 270 and the centre is (540, 540), whatever size
        // onMeasure later picks.
        radius = screenWidth/4;
        centerY = screenWidth / 2;
        centerX =  centerY;
        // Titles sit 20dp and icons 30dp beyond the outer polygon; getTitlePoint and getIconPoint
        // add per-position nudges on top.
        titleradius = radius+DensityUtils.dp2px(mContext,20);
        iconradius = radius+DensityUtils.dp2px(mContext,30);
        titles.clear();
        avg_list.clear();
        avg_point_list.clear();
        max_list.clear();
        init();


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY covers fixed sizes and match_parent; wrap_content or unspecified falls back to
        // 300dp by 400dp.
        if (widthMode == MeasureSpec.EXACTLY) { //match_parent , accurate
            mWidth = widthSize;
        } else {
            mWidth = DensityUtils.dp2px(mContext,300);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            mHeight = DensityUtils.dp2px(mContext,400);
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Stores the caller's list, not a copy; dataCount bounds every drawing loop, so titles must be
     * set before the first draw.
     */
    public void setTitles(List<String> title_s) {
        this.titles = title_s;
        dataCount = title_s.size();
        radian = (float) (Math.PI * 2 / dataCount);

    }
    public void setAvg_list(List<String> avglist) {
        this.avg_list = avglist;
    }
    public void setAvg_point_list(List<String> avg_pointlist) {
        this.avg_point_list = avg_pointlist;
    }
    /**
     * Sets the last list needed and requests a redraw, so it should be called after the other
     * setters.
     */
    public void setMax_list(List<String> maxlist) {
        this.max_list = maxlist;
        invalidate();
    }


    private void init() {
        //小圆圈画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(2.5F);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAlpha(100);
        circlePaint.setStyle(Paint.Style.STROKE);
        //小圆圈填充画笔
        circleFillPaint = new Paint();
        circleFillPaint.setAntiAlias(true);
        circleFillPaint.setStrokeWidth(1F);
        // Fill for the vertex dots, drawn inside the white rings of circlePaint.
        circleFillPaint.setColor(Color.parseColor("#FFA086"));
        circleFillPaint.setStyle(Paint.Style.FILL);
        //主要用于雷达图
        mainPaint = new Paint();
        mainPaint.setAntiAlias(true);
        mainPaint.setStrokeWidth(2.5F);
        mainPaint.setColor(Color.WHITE);
        mainPaint.setAlpha(100);
        mainPaint.setStyle(Paint.Style.STROKE);

        //主要用于黄圈
        huangPaint = new Paint();
        huangPaint.setAntiAlias(true);
        huangPaint.setStrokeWidth(3F);
        // Dashes of 18 px alternate with gaps of 10 px, starting 1 px into the pattern.
        PathEffect effects = new DashPathEffect(new float[]{18, 10, 18, 10}, 1);
        huangPaint.setPathEffect(effects);
        huangPaint.setColor(Color.WHITE);
        huangPaint.setAlpha(100);
        huangPaint.setStyle(Paint.Style.STROKE);
        //雷达区画笔
        valuePaint = new Paint();

        valuePaint.setAntiAlias(true);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setAlpha(220);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //分数画笔
        scorePaint = new Paint();
        scorePaint.setAntiAlias(true);
        scorePaint.setTextSize(scoreSize);
        scorePaint.setColor(Color.WHITE);
        scorePaint.setTextAlign(Paint.Align.CENTER);
        scorePaint.setStyle(Paint.Style.FILL);
        //标题画笔
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(titleSize);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setStyle(Paint.Style.FILL);
        //图标画笔
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing order matters: the filled area is painted over the spokes and dashed polygon,
        // and the vertex dot fills come after the ring outlines.
        drawduobianxing(canvas);
        drawhuangduobianxing(canvas);
        drawLines(canvas);
        drawfugai(canvas);
        drawTitle(canvas);
        drawcircle(canvas);
        drawcirclFill(canvas);
        drawIcon(canvas);
    }




    //画多边形图标
    private Paint iconPaint ;
    private void drawIcon(Canvas canvas) {

        // Stops at the shorter of icons and titles, so a sixth title gets no icon.
        for (int i = 0; i < Math.min(icons.length, titles.size()); i++) {
            // Loads and casts each drawable on every draw; each resource must be a BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable)(mContext.getResources().getDrawable(icons[i]))).getBitmap();
            int mBitWidth = bitmap.getWidth();
            int mBitHeight = bitmap.getHeight();
            System.out.println("mBitHeight--------------------->"+mBitHeight);
            System.out.println("getIconPoint(i, mBitHeight).x--------------------->"+getIconPoint(i, mBitHeight).x);
            System.out.println("getIconPoint(i, mBitHeight).y--------------------->"+getIconPoint(i, mBitHeight).y);
            System.out.println("titles------------->"+i+"             "+titles.get(i));
            // Each branch subtracts half the bitmap size plus a fixed pixel nudge so the icon sits
            // clear of its title; indices above 4 draw nothing.
            if (i == 0) {
                canvas.drawBitmap(bitmap, getIconPoint(i, mBitHeight).x - mBitWidth/2-20, getIconPoint(i, mBitHeight).y - mBitHeight/2-20, iconPaint);
            } else if (i == 1) {
                canvas.drawBitmap(bitmap, getIconPoint(i, mBitHeight).x - mBitWidth/2, getIconPoint(i, mBitHeight).y - mBitHeight/2-20, iconPaint);
            } else if (i == 2) {
                canvas.drawBitmap(bitmap, getIconPoint(i, mBitHeight).x - mBitWidth/2, getIconPoint(i, mBitHeight).y, iconPaint);
            } else if (i == 3) {
                canvas.drawBitmap(bitmap, getIconPoint(i, mBitHeight).x - mBitWidth/2-10, getIconPoint(i, mBitHeight).y, iconPaint);
            } else if (i == 4) {
                canvas.drawBitmap(bitmap, getIconPoint(i, mBitHeight).x - mBitWidth/2-20, getIconPoint(i, mBitHeight).y - mBitHeight/2-20, iconPaint);
            }
        }
    }
    //画小圆圈
    private void drawcirclFill(Canvas canvas) {
        // With a radius of 270, the ring radius is 8.4375 and the fill radius is 6.9375, which
        // leaves the ring's stroke visible around the dot.
        final float ringLength = radius / 32;
        for (int i = 0; i < dataCount; i++) {
            Point point = getPoint(i);
            canvas.drawCircle(point.x, point.y, ringLength-1.5F, circleFillPaint);
        }
    }
    private void drawcircle(Canvas canvas) {
        final float ringLength = radius / 32;
        for (int i = 0; i < dataCount; i++) {
            Point point = getPoint(i);
            canvas.drawCircle(point.x, point.y, ringLength, circlePaint);
        }
    }

    //画多边形
    private void drawduobianxing(Canvas canvas) {
        // Joins the unit-percent vertices in index order; close() adds the edge from the last
        // vertex back to the first.
        Path path = new Path();
        for (int i = 0; i < dataCount; i++) {
            Point point = getPoint(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }

        path.close();
        canvas.drawPath(path, mainPaint);
    }
    //画圆角矩形
    private void drawchangmo(Canvas canvas) {
        canvas.translate(0, getHeight() - getPaddingBottom());
        titlePaint.setColor(Color.WHITE);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setColor(Color.LTGRAY);
        titlePaint.setAntiAlias(true);
        canvas.drawText("画圆角矩形:",10,260,titlePaint);
        RectF oval3 = new RectF(80, 260, 200, 300);
        canvas.drawRoundRect(oval3, 4, 3, titlePaint);
        canvas.restore();
    }

    //画标题
    private void drawTitle(Canvas canvas) {
        for (int i = 0; i < dataCount; i++) {
            // Text is drawn with the paint's default left alignment at the returned point, which
            // acts as the baseline start.
            int fontLength = (int) titlePaint.measureText(titles.get(i));
            int x = getTitlePoint(i, DensityUtils.dp2px(mContext, 30)).x;
            int y = getTitlePoint(i, DensityUtils.dp2px(mContext, 30)).y;
            canvas.drawText(titles.get(i), x, y, titlePaint);
        }
    }

    //画黄色多边形
    private void drawhuangduobianxing(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < dataCount; i++) {

            System.out.println("========================="+avg_list.get(i));
            // Each vertex sits at its ratio of the radius, for example avg 80 and max 100 give
            // 0.8, or 216 px when the radius is 270; a non-numeric string throws
            // NumberFormatException.
            float percent = (Float.parseFloat(avg_list.get(i))/Float.parseFloat(max_list.get(i)));
            int x = getPoint(i, percent).x;
            int y = getPoint(i, percent).y;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, huangPaint);
    }
    private void drawfugai(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < dataCount; i++) {

            System.out.println("========================="+max_list.get(i));
            float percent = (Float.parseFloat(avg_point_list.get(i))/Float.parseFloat(max_list.get(i)));
            int x = getPoint(i, percent).x;
            int y = getPoint(i, percent).y;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // Strokes the path and then fills it with the same paint, restoring FILL_AND_STROKE, the
        // style set in init.
        valuePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, valuePaint);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, valuePaint);

    }

    //画蜘蛛丝
    private void drawLines(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < dataCount; i++) {
            // One Path is reused per spoke; reset clears the previous spoke so each drawPath draws
            // only one line from the centre.
            path.reset();
            path.moveTo(centerX,centerY);
            Point point = getPoint(i);
            path.lineTo(point.x, point.y);
            canvas.drawPath(path, mainPaint);
        }

    }


    private Point getPoint(int position) {
        return getPoint(position, 1);
    }

    public Point getPoint(int position, float percent) {
        // Position 0 is at -π/2, straight up, because canvas y grows downward; with five titles,
        // position 1 is at -0.1π, up and to the right, so vertices advance clockwise.
        float angle = (float) ((2f/titles.size()*position-0.5)*Math.PI);
        float x = centerX + (float) (radius * Math.cos(angle)) * percent;
        float y = centerY + (float) (radius * Math.sin(angle)) * percent;
        // Truncation to int can move a vertex by up to one pixel toward the centre.
        int x1 = (int) x;
        int y1 = (int) y;
        return new Point(x1, y1);
    }

    /**
     * Uses the same angle as getPoint on titleradius, then subtracts ww and hh; a positive ww
     * moves left and a negative hh moves down. Positions above 4 get no nudge.
     */
    public Point getTitlePoint(int position,int  offset) {
        float angle = (float) ((2f/titles.size()*position-0.5)*Math.PI);
        int hh = 0;
        int ww = 0;
        if (position == 0) {
            ww = offset+0;
            hh = 0 - DensityUtils.dp2px(mContext,10);
        } else if (position == 1) {
            ww = offset/4;
            hh = 0 - offset/2-DensityUtils.dp2px(mContext,10);
        } else if (position == 2) {
            ww = offset/2+DensityUtils.dp2px(mContext,10);
            hh = 0 - offset-DensityUtils.dp2px(mContext,15);
        } else if (position == 3) {
            ww = offset+DensityUtils.dp2px(mContext,5);
            hh = 0 - offset-DensityUtils.dp2px(mContext,15);
        } else if (position == 4) {
            ww = offset+DensityUtils.dp2px(mContext,10);
            hh = 0 - offset+DensityUtils.dp2px(mContext,5);
        }

        float x = centerX - ww + (float) (titleradius * Math.cos(angle));
        float y = centerY - hh + (float) (titleradius * Math.sin(angle));
        int x1 = (int) x;
        int y1 = (int) y;
        return new Point(x1, y1);
    }

    /**
     * Same circle layout as getTitlePoint on iconradius, with nudges scaled by the bitmap height
     * for both axes.
     */
    public Point getIconPoint(int position,int  mBitHeight) {
        float angle = (float) ((2f/titles.size()*position-0.5)*Math.PI);
        int hh = 0;
        int ww = 0;
        if (position == 0) {
            ww = mBitHeight - DensityUtils.dp2px(mContext,10);
            hh = mBitHeight - DensityUtils.dp2px(mContext,10);
        } else if (position == 1) {
            ww = mBitHeight /2;
            hh = mBitHeight - DensityUtils.dp2px(mContext,15);
        } else if (position == 2) {
            ww = mBitHeight/2+DensityUtils.dp2px(mContext,10);
            hh =DensityUtils.dp2px(mContext,15);
        } else if (position == 3) {
            ww = mBitHeight-DensityUtils.dp2px(mContext,10);
            hh =DensityUtils.dp2px(mContext,15);
        } else if (position == 4) {
            ww = mBitHeight-DensityUtils.dp2px(mContext,10);
            hh = mBitHeight-DensityUtils.dp2px(mContext,20);
        }

        float x = centerX - ww + (float) (iconradius * Math.cos(angle));
        float y = centerY - hh + (float) (iconradius * Math.sin(angle));
        int x1 = (int) x;
        int y1 = (int) y;
        return new Point(x1, y1);
    }
}
