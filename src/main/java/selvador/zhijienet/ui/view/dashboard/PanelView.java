/*
 * Draws a semicircular dashboard gauge whose needle climbs from zero to a set value and then keeps
 * swinging slightly around it. setZhizhenValue stores the target and restarts the count. Each
 * onDraw posts this view to a Handler, and run() raises animprogress by one and invalidates until
 * it reaches the target, then sets flag to 1. onDraw turns animprogress into a sweep angle, where
 * a value of 100 fills the 180-degree arc, and paints the layers back to front. While flag is 1,
 * it adds a pendulum-style offset from rotateAngle to the needle angle. All geometry is fixed in
 * the constructor from the screen width, and getCoordinatePoint maps a radius and an angle to a
 * point around the shared centre.
 */
package selvador.zhijienet.ui.view.dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import selvador.zhijienet.util.DensityUtils;

/**
 * Implements Runnable so that the view itself is the task posted to handler, with each run()
 * advancing the animation one step.
 */
public class PanelView extends View implements Runnable {


    private Paint bigArcPaint;
    private RectF bigArcRectF;
    private Context mContext;

    private int mDensityDpi;
    private Paint keduPaint1;//扇形的画笔
    private Paint keduPaint2;//针头的画笔
    private RectF keduRectF;
    /**
     * Angles follow the Canvas.drawArc convention, clockwise from three o'clock in screen
     * coordinates. Starting at 180 and sweeping 180 therefore covers the upper half, from the left
     * end over the top to the right end.
     */
    private float mStartAngle = 180;
    private float mSweepAngle = 180;
    private int mWidth;
    private int mHeight;
    private Paint outCirclePaint;
    private Paint numberPaint;
    /**
     * run() steps this by whole units and stops only once it is at or above the target, so a
     * target of 50.5 ends at 51.
     */
    private float animprogress = 0;//动态增加的数字变量
    private RectF xuxianRectF;
    private Paint xuxianPaint1;
    private Paint xuxianPaint2;
    private int screenWidth;
    private int screenHeight;
    private RectF keduArcRectF;
    private Paint keduArcPaint1;
    private Paint keduArcPaint2;
    private RectF smallArcRectF;

    private Paint smallArcPaint;
    private Paint zhizhenPaint;
    private int pointX;
    private int pointY;
    /**
     * Target in the same units as animprogress, where 100 corresponds to the full 180-degree
     * sweep.
     */
    private float zhizhenValue = 0;//当前指针值


    public float getZhizhenValue() {
        return zhizhenValue;
    }

    /**
     * Restarts the rise from zero: clearing flag sends onDraw back to computing jiaodu, and
     * zeroing animprogress makes run() count up again. The swing state in degree is left as it is.
     */
    public void setZhizhenValue(float zhizhenValue) {
        System.out.println("zhizhenValue==============" + zhizhenValue);
        flag = 0;
        this.zhizhenValue = zhizhenValue;
        this.animprogress = 0;
        invalidate();
    }

    /**
     * Written only in the flag-0 branch of onDraw, so it keeps the last angle of the rise while
     * the needle swings. The progress arc, the dots and the labels read this value.
     */
    private float jiaodu = 0;//记录当前指针所指刻度
    /**
     * Needle angle used only while flag is 1.
     */
    private float jiaodu2 = 0;//记录当前指针所指刻度

    /**
     * mPortion times mSection gives 98 dash slots in drawxuxian.
     */
    private float mPortion = 14;//一共多少份

    /**
     * Seven gaps between eight labels and between the eight large dots.
     */
    private float mSection = 7;//一共多少段


    public PanelView(Context context) {
        this(context, null);
        calCosOAnd2gr();
    }

    public PanelView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
        calCosOAnd2gr();
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        // This call runs before raduis is assigned below, so gr2 is 0 here. The one- and
        // two-argument constructors call it again after this body, once raduis is known.
        calCosOAnd2gr();
        mContext = context;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Integer division: 480 dpi gives 1, 640 gives 2, and anything below 320 is held at 1 so
        // that no size scaled by it becomes zero.
        mDensityDpi = Math.max(1, dm.densityDpi / 320);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //大圆弧
        raduis = screenWidth / 3;
        // The centre sits at half the screen width on both axes, and the radius is a third of the
        // width. For example, a 1080-pixel-wide screen gives a centre of (540, 540) and a radius
        // of 360.
        pointY = screenWidth / 2;
        pointX = pointY;
        bigArcRectF = new RectF(pointX - raduis, pointY - raduis, pointX + raduis, pointY + raduis);
        bigArcPaint = new Paint();
        bigArcPaint.setStrokeWidth(16 * mDensityDpi);
        bigArcPaint.setStrokeCap(Paint.Cap.ROUND);
        bigArcPaint.setAntiAlias(true);
        bigArcPaint.setStyle(Paint.Style.STROKE);
        bigArcPaint.setColor(Color.parseColor("#ffffff"));
        bigArcPaint.setAlpha(100);

        //刻度半圆弧
        keduRectF = new RectF(pointX - raduis, pointY - raduis, pointX + raduis, pointY + raduis);//扇形的外接矩形
        keduPaint1 = new Paint();
        keduPaint1.setStyle(Paint.Style.STROKE);
        keduPaint1.setAntiAlias(true);
        keduPaint1.setColor(Color.parseColor("#FFF03B"));
        keduPaint1.setStrokeWidth(16 * mDensityDpi);
        keduPaint1.setStrokeCap(Paint.Cap.ROUND);

        keduPaint2 = new Paint();
        keduPaint2.setStyle(Paint.Style.STROKE);
        keduPaint2.setAntiAlias(true);
        keduPaint2.setColor(Color.parseColor("#FFF03B"));
        keduPaint2.setStrokeWidth(1 * mDensityDpi);
        keduPaint2.setStrokeCap(Paint.Cap.ROUND);
        keduPaint2.setStyle(Paint.Style.FILL_AND_STROKE);


        //外面的小圆
        outCirclePaint = new Paint();
        outCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outCirclePaint.setAntiAlias(true);
        outCirclePaint.setColor(Color.parseColor("#ffffff"));
        outCirclePaint.setStrokeWidth(1 * mDensityDpi);


        // Loaded from the app's assets, so the font file must be present there.
        Typeface type = Typeface.createFromAsset(mContext.getAssets(), "fonts/Haettenschweiler.ttf");

        //数字
        numberPaint = new Paint();
        numberPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        numberPaint.setAntiAlias(true);
        numberPaint.setColor(Color.parseColor("#ffffff"));
        numberPaint.setTypeface(type);
        numberPaint.setStrokeWidth(1 * mDensityDpi);
        numberPaint.setTextAlign(Paint.Align.CENTER);


        //虚线半圆弧
        xuxianRectF = new RectF(pointX - raduis + raduis / 4 / 2 + 20 * mDensityDpi, pointY - raduis + raduis / 4 / 2 + 20 * mDensityDpi, pointX + raduis - raduis / 4 / 2 - 20 * mDensityDpi, pointY + raduis - raduis / 4 / 2 - 20 * mDensityDpi);//扇形的外接矩形
        // Stroke of raduis/4 centred on the xuxianRectF circle, whose radius is raduis - raduis/8
        // - 20*density. With radius 360 and density 1 that circle is 295, so the band spans 250 to
        // 340.
        xuxianPaint1 = new Paint();
        xuxianPaint1.setStyle(Paint.Style.STROKE);
        xuxianPaint1.setAntiAlias(true);
        xuxianPaint1.setColor(Color.parseColor("#ffffff"));
        xuxianPaint1.setAlpha(30);
        xuxianPaint1.setStrokeWidth(raduis / 4);

        xuxianPaint2 = new Paint();
        xuxianPaint2.setAntiAlias(true);
        xuxianPaint2.setColor(Color.parseColor("#ffffff"));
        xuxianPaint2.setStyle(Paint.Style.STROKE);
        xuxianPaint2.setAlpha(100);
        xuxianPaint2.setStrokeWidth(5 * mDensityDpi);


        //刻度弧
        keduArcRectF = new RectF(pointX - raduis / 2 + raduis / 4 / 2, pointY - raduis / 2 + raduis / 4 / 2, pointX + raduis / 2 - raduis / 4 / 2, pointY + raduis / 2 - raduis / 4 / 2);//扇形的外接矩形
        // Circle radius is raduis/2 - raduis/8, with a stroke of raduis/4. With radius 360 that is
        // 135 ± 45, a band from 90 to 180, so its outer edge meets raduis1, where the ticks in
        // drawkeduArc start.
        keduArcPaint1 = new Paint();
        keduArcPaint1.setStyle(Paint.Style.STROKE);
        keduArcPaint1.setAntiAlias(true);
        keduArcPaint1.setColor(Color.parseColor("#F3612B"));
        keduArcPaint1.setStrokeWidth(raduis / 4);

        keduArcPaint2 = new Paint();
        keduArcPaint2.setStyle(Paint.Style.STROKE);
        keduArcPaint2.setAntiAlias(true);
        keduArcPaint2.setColor(Color.parseColor("#c21212"));
        keduArcPaint2.setAlpha(50);
        keduArcPaint2.setStrokeWidth(3 * mDensityDpi);


        //小圆弧
        smallArcRectF = new RectF(pointX - raduis / 4 + mDensityDpi / 2, pointY - raduis / 4 + mDensityDpi / 2, pointX + raduis / 4 - mDensityDpi / 2, pointY + raduis / 4 - mDensityDpi / 2);//扇形的外接矩形
        // Radius is raduis/4 minus mDensityDpi/2 in integer division, so at density 1 the inset is
        // 0 and the radius is 90 for a gauge radius of 360.
        smallArcPaint = new Paint();
        smallArcPaint.setStyle(Paint.Style.FILL);
        smallArcPaint.setAntiAlias(true);
        smallArcPaint.setColor(Color.parseColor("#FC8248"));
        smallArcPaint.setStrokeWidth(1 * mDensityDpi);


        //指针
        zhizhenPaint = new Paint();
        zhizhenPaint.setStyle(Paint.Style.FILL);
        zhizhenPaint.setAntiAlias(true);
        zhizhenPaint.setColor(Color.parseColor("#FFF0E9"));
        zhizhenPaint.setStrokeWidth(1 * mDensityDpi);

    }


    /**
     * Cosine of angle+0.1 degrees, just past the widest swing. This keeps cos(|degree[0]|) - cosO
     * positive while the swing stays within angle.
     */
    private float cosO;//已知的莫个角度的cos
    /**
     * Stands for 2·g·R, with g = 9.8 and R = raduis.
     */
    private float gr2;

    /**
     * 计算常量
     */
    private void calCosOAnd2gr() {
        cosO = (float) Math.cos((angle + 0.1f) * Math.PI / 180);
        gr2 = (float) (2 * raduis * 9.8);
    }

    /**
     * Created while the view is constructed, so it posts run() to that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Scales the pendulum speed into the change of degree[0] per draw.
     */
    private float t = 15;//指针摆动的时间系数
    /**
     * Limit of degree[0]. Because onDraw adds degree[0] to animprogress before multiplying by 1.8,
     * 0.8 moves the needle at most 1.44 degrees each way.
     */
    private float angle = 0.8f; //MAX最大摆动角度;
    /**
     * Element 0 is the current swing offset and element 1 is the direction (+1 or -1). It starts
     * at the positive limit, heading down.
     */
    private float[] degree = new float[]{angle, -1};//用于求转动的弧度
    private int raduis;//仪表盘半径
    /**
     * 0 while the needle rises, 1 while it swings.
     */
    private int flag = 0;


    /**
     * EXACTLY covers fixed sizes and match_parent; other modes fall back to the full screen width
     * and a third of the screen height. Drawing does not read mWidth or mHeight, so the measured
     * size does not rescale the gauge.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            //match_parent
            mWidth = widthSize;
        } else {
            //wrap_content
            mWidth = screenWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            //match_parent
            mHeight = heightSize;
        } else {
            //wrap_content
            mHeight = screenHeight / 3;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);




        // With animprogress 50 the rise ends at 90 degrees. While swinging, degree[0] between -0.8
        // and 0.8 gives (50 ± 0.8)·1.8 - 1, that is from 87.56 to 90.44 degrees.
        if (flag == 1) {
            this.jiaodu2 = (animprogress + degree[0]) * mSweepAngle / 100 - 1;
        } else {
            this.jiaodu = animprogress * mSweepAngle / 100;
        }


        // Every draw queues run() again about 1 ms later, so the view keeps redrawing after the
        // rise has finished.
        handler.postDelayed(this, 1);
        //绘制大圆弧
        drawBigArc(canvas);
        //绘制刻度圆弧
        drawkedu(canvas);
        //绘制外圈圆点
        drawOutCircle(canvas);
        // 绘制刻度数字
        drawNumber(canvas);
        //绘制虚线弧
        drawxuxian(canvas);
        //绘制刻度弧
        drawkeduArc(canvas);
        //绘制小圆弧
        drawsmallArc(canvas);
        //绘制指针
        drawzhizhen(canvas);

        // Moves degree[0] toward the limit in the current direction by rotateAngle() and reverses
        // direction once the limit is reached or passed. This runs on every draw, including during
        // the rise.
        if (degree[1] == 1) {
            if (degree[0] < angle) {
                float changeAngle = rotateAngle();
                degree[0] += changeAngle;
                invalidate();
            }
            if (degree[0] >= angle) {
                degree[1] = -1;
            }
        } else if (degree[1] == -1) {
            //如果未到达左最大角度，继续旋转
            if (degree[0] > -angle) {
                float changeAngle = rotateAngle();
                degree[0] -= changeAngle;
                invalidate();
            }
            if (degree[0] <= -angle) {
                degree[1] = 1;
            }
        }
    }

    //求旋转角度
    private float rotateAngle() {
        // Pendulum speed from energy, sqrt(2gR(cos θ − cos θmax)), with θ = |degree[0]| in
        // degrees. With raduis 360, gr2 is 7056. At θ = 0 the bracket is about 0.000123, the speed
        // about 0.933 and the step 15·0.933/360 about 0.039, so a half swing takes at least about
        // 41 draws and slows near the ends.
        float speed = (float) Math.sqrt(gr2 * (Math.cos(Math.abs(degree[0]) * Math.PI / 180) - cosO));
        float changedAngle = (t * speed) / raduis;
        return changedAngle;
    }

    /**
     * 绘制指针
     *
     * @param canvas
     */
    private void drawzhizhen(Canvas canvas) {

        // The needle follows the rise angle until flag switches it to the swinging angle.
        float jither;
        if (flag == 1) {
            jither = this.jiaodu2;
        } else {
            jither = this.jiaodu;
        }

        // The hub radius is raduis/12 and the tip is 30·density short of raduis. jianju is in
        // pixels and jiajiao in degrees, and neither is scaled by density.
        float r1 = raduis / 12;
        float r2 = raduis - 30 * mDensityDpi - mDensityDpi / 5.0F;
        float jianju = 20;
        float jiajiao = 15;
        canvas.drawCircle(pointX, pointY, r1, zhizhenPaint);

        // The two base points lie 20 px beyond the hub, 15 degrees either side of the needle
        // direction. With the centre they form a four-point shape, for example base at 50 and tip
        // at 329.8 for radius 360.
        float[] r1Poin = getCoordinatePoint(r1 + jianju, mStartAngle + jither - jiajiao);

        float[] r2Poin = getCoordinatePoint(r2, mStartAngle + jither);

        float[] r3Poin = getCoordinatePoint(r1 + jianju, mStartAngle + jither + jiajiao);
        Path mPath = new Path();
        mPath.moveTo(pointX, pointY);
        mPath.lineTo(r1Poin[0], r1Poin[1]);
        mPath.lineTo(r2Poin[0], r2Poin[1]);
        mPath.lineTo(r3Poin[0], r3Poin[1]);
        mPath.lineTo(pointX, pointY);
        mPath.close();

        canvas.drawPath(mPath, zhizhenPaint);
    }

    /**
     * 绘制小圆弧
     *
     * @param canvas
     */
    private void drawsmallArc(Canvas canvas) {
        // With useCenter false and a FILL paint, the 180-degree arc fills the area between the arc
        // and its chord, a half disc over the hub.
        canvas.drawArc(smallArcRectF, mStartAngle, mSweepAngle, false, smallArcPaint);
    }

    /**
     * 绘制刻度弧
     *
     * @param canvas
     */
    private void drawkeduArc(Canvas canvas) {
        // Integer radii; with raduis 360 the ticks start at 180, long ones reach in 30 and short
        // ones 22.
        int raduis1 = raduis / 2;
        int raduis2 = raduis / 4;
        //画大圆弧
        canvas.drawArc(keduArcRectF, mStartAngle, mSweepAngle, false, keduArcPaint1);
        // 36 ticks with 35 gaps of about 5.14 degrees. Every fifth tick (0, 5, …, 35) is long and
        // lands on the label angles, since 5·180/35 = 180/7.
        int portion = 35;//份数
        for (int i = 0; i <= portion; i++) {
            float[] r1Poin = getCoordinatePoint(raduis1, mStartAngle + mSweepAngle / portion * i);
            float[] r2Poin = getCoordinatePoint(raduis1 - raduis2 / 3, mStartAngle + mSweepAngle / portion * i);
            float[] r3Poin = getCoordinatePoint(raduis1 - raduis2 / 4, mStartAngle + mSweepAngle / portion * i);

            if (i % 5 == 0) {
                canvas.drawLine(r1Poin[0], r1Poin[1], r2Poin[0], r2Poin[1], keduArcPaint2);
            } else {
                canvas.drawLine(r1Poin[0], r1Poin[1], r3Poin[0], r3Poin[1], keduArcPaint2);
            }
        }
    }

    /**
     * 绘制虚线弧
     *
     * @param canvas
     */
    private void drawxuxian(Canvas canvas) {
        int raduis1 = raduis / 4;


        //画大圆弧
        canvas.drawArc(xuxianRectF, mStartAngle - 1, mSweepAngle + 2, false, xuxianPaint1);
        // 99 positions stepping 180/98, about 1.84 degrees.
        for (int i = 0; i <= mSection * mPortion; i++) {

            // Three rings of 4·density-long dashes. With radius 360 and density 1 they run
            // 332→328, 314→310 and 296→292.
            float[] r1Poin1 = getCoordinatePoint(raduis - 10 * mDensityDpi - raduis1 / 5, mStartAngle + mSweepAngle / (mSection * mPortion) * i);
            float[] r1Poin2 = getCoordinatePoint(raduis - 10 * mDensityDpi - raduis1 / 5 - 4 * mDensityDpi, mStartAngle + mSweepAngle / (mSection * mPortion) * i);
            float[] r2Poin1 = getCoordinatePoint(raduis - 10 * mDensityDpi - raduis1 * 2 / 5, mStartAngle + mSweepAngle / (mSection * mPortion) * i);
            float[] r2Poin2 = getCoordinatePoint(raduis - 10 * mDensityDpi - raduis1 * 2 / 5 - 4 * mDensityDpi, mStartAngle + mSweepAngle / (mSection * mPortion) * i);
            float[] r3Poin1 = getCoordinatePoint(raduis - 10 * mDensityDpi - raduis1 * 3 / 5, mStartAngle + mSweepAngle / (mSection * mPortion) * i);
            float[] r3Poin2 = getCoordinatePoint(raduis - 10 * mDensityDpi - raduis1 * 3 / 5 - 4 * mDensityDpi, mStartAngle + mSweepAngle / (mSection * mPortion) * i);
            canvas.drawLine(r1Poin1[0], r1Poin1[1], r1Poin2[0], r1Poin2[1], xuxianPaint2);

            // The middle ring is skipped for slots 15–27 and 71–83.
            if ((i > mPortion * 1 && i < mPortion * 2) || (i > mPortion * 5 && i < mPortion * 6)) {

            } else {
                canvas.drawLine(r2Poin1[0], r2Poin1[1], r2Poin2[0], r2Poin2[1], xuxianPaint2);
            }
            // The inner ring is skipped for slots 9–15 and 57–83.
            if (i > 8 && i < 16 || (i > mPortion * 4 && i < mPortion * 6)) {
            } else {
                canvas.drawLine(r3Poin1[0], r3Poin1[1], r3Poin2[0], r3Poin2[1], xuxianPaint2);
            }

        }

    }

    /**
     * Eight labels, 0 to 350 in steps of 50, placed at raduis + 70·density every 180/7 degrees,
     * about 25.7.
     */
    private void drawNumber(Canvas canvas) {
        Rect rect = new Rect();


        for (int i = 0; i < mSection + 1; i++) {
            String label = (i * 50) + "";
            float[] r1Poin = getCoordinatePoint(raduis + 70 * mDensityDpi, mStartAngle + i * (mSweepAngle / mSection));


            // A label is lit once jiaodu reaches its angle. For example, jiaodu 90 lights 0, 50,
            // 100 and 150, since the next label sits at 102.9 degrees.
            if (this.jiaodu >= i * (mSweepAngle / mSection)) {
                numberPaint.setAlpha(255);
                numberPaint.setTextSize(DensityUtils.sp2px(mContext, 16));
            } else {
                numberPaint.setAlpha(100);
                numberPaint.setTextSize(DensityUtils.sp2px(mContext, 10));
            }


            //获取text所占有的矩形
            numberPaint.getTextBounds(label, 0, label.length(), rect);
            // On top of CENTER alignment, a half-width shift moves labels 0–3 left and 4–7 right,
            // away from the centre. Adding half the text height drops the baseline so the text
            // sits roughly level with the point.
            if (i < 4) {
                canvas.drawText(label, r1Poin[0] - rect.width() / 2, r1Poin[1] + rect.height() / 2, numberPaint);
            } else {
                canvas.drawText(label, r1Poin[0] + rect.width() / 2, r1Poin[1] + rect.height() / 2, numberPaint);
            }

        }


    }


    /**
     * 36 dots at raduis + 35·density, every 180/35 degrees. Every fifth dot is larger and matches
     * a label angle, and a dot is lit once jiaodu passes it.
     */
    private void drawOutCircle(Canvas canvas) {
        for (int i = 0; i <= mSection * 5; i++) {
            float[] r1Poin = getCoordinatePoint(raduis + 35 * mDensityDpi, mStartAngle + i * (mSweepAngle / (mSection * 5)));


            if (this.jiaodu >= i * (mSweepAngle / (mSection * 5))) {
                outCirclePaint.setAlpha(255);
            } else {
                outCirclePaint.setAlpha(100);
            }


            if (i % 5 == 0)
                canvas.drawCircle(r1Poin[0], r1Poin[1], 6 * mDensityDpi, outCirclePaint);
            else
                canvas.drawCircle(r1Poin[0], r1Poin[1], 3 * mDensityDpi, outCirclePaint);

        }


    }

    private void drawkedu(Canvas canvas) {
        // Shares the big arc's rectangle, so the progress stroke covers the track from its left
        // end for jiaodu degrees.
        canvas.drawArc(keduRectF, mStartAngle, jiaodu, false, keduPaint1);

        // A knob is drawn at the current end of the progress arc.
        float[] r1Poin = getCoordinatePoint(raduis, mStartAngle + jiaodu);
        canvas.drawCircle(r1Poin[0], r1Poin[1], 15 * mDensityDpi, keduPaint2);
    }

    private void drawBigArc(Canvas canvas) {

        canvas.drawArc(bigArcRectF, mStartAngle, mSweepAngle, false, bigArcPaint); // 绘制圆弧
    }


    //获取当前半径(除去矩形边的宽度)所在圆上对应角度点的坐标
    private float[] getCoordinatePoint(float raduis, float angle) {
        float[] point = new float[2];
        double arcAngle2 = Math.toRadians(angle);  //将角度转换为弧度

        if (angle < 90) {
            point[0] = (float) (pointX + raduis * Math.cos(arcAngle2));
            point[1] = (float) (pointY + raduis * Math.sin(arcAngle2));
        } else if (angle == 90) {
            point[0] = pointX;
            point[1] = pointY + raduis;
        } else if (angle > 90 && angle < 180) {
            arcAngle2 = Math.PI * (180 - angle) / 180.0;
            point[0] = (float) (pointX - raduis * Math.cos(arcAngle2));
            point[1] = (float) (pointY + raduis * Math.sin(arcAngle2));
        } else if (angle == 180) {
            point[0] = pointX - raduis;
            point[1] = pointY;
        } else if (angle > 180 && angle < 270) {
            arcAngle2 = Math.PI * (angle - 180) / 180.0;
            point[0] = (float) (pointX - raduis * Math.cos(arcAngle2));
            point[1] = (float) (pointY - raduis * Math.sin(arcAngle2));
        } else if (angle == 270) {
            point[0] = pointX;
            point[1] = pointY - raduis;
        } else {
            arcAngle2 = Math.PI * (360 - angle) / 180.0;
            point[0] = (float) (pointX + raduis * Math.cos(arcAngle2));
            point[1] = (float) (pointY - raduis * Math.sin(arcAngle2));
        }
        return point;
    }


    /**
     * During the rise this raises animprogress by one and invalidates. Once animprogress reaches
     * zhizhenValue it switches to swinging, which happens on the first call if the target is 0 or
     * below.
     */
    @Override
    public void run() {
        if (animprogress >= zhizhenValue) {
            flag = 1;
            invalidate();
        } else {
            animprogress = animprogress + 1;
            invalidate();
        }

    }
}
