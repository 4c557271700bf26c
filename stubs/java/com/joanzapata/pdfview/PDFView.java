// Stand-in for the PDF viewer widget PDFView: renders a PDF file's pages with android.graphics.pdf.PdfRenderer, one page at a time, swipe to turn.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;

/**
 * The platform PdfRenderer draws one page at a time here, fit to the view with no zoom, and a
 * fling turns the page; the library's view decodes pages itself and supports zooming.
 */
public class PDFView extends View {

    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private Bitmap pageBitmap;
    private int currentPage;
    private final Rect target = new Rect();
    private final GestureDetector gestureDetector;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                float delta = Math.abs(dx) > Math.abs(dy) ? dx : dy;
                if (Math.abs(delta) < 50) {
                    return false;
                }
                showPage(currentPage + (delta < 0 ? 1 : -1));
                return true;
            }
        });
    }

    /**
     * The configurator here offers only a default page and load; the library's configurator also
     * takes page lists, swipe switches and load or page-change listeners.
     */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    private void showPage(int page) {
        if (renderer == null || renderer.getPageCount() == 0) {
            return;
        }
        int clamped = Math.max(0, Math.min(page, renderer.getPageCount() - 1));
        if (clamped != currentPage || pageBitmap == null) {
            currentPage = clamped;
            renderPage();
        }
    }

    public void recycle() {
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            descriptor = null;
        }
    }

    private void open(File pdf, int defaultPage) {
        recycle();
        try {
            descriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            Log.e("PDFView", "cannot open " + pdf, e);
            recycle();
            return;
        }
        currentPage = Math.max(0, Math.min(defaultPage, renderer.getPageCount() - 1));
        renderPage();
    }

    private void renderPage() {
        if (renderer == null || renderer.getPageCount() == 0) {
            return;
        }
        int viewWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        PdfRenderer.Page page = renderer.openPage(currentPage);
        try {
            int width = Math.max(1, viewWidth);
            int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
            if (pageBitmap != null) {
                pageBitmap.recycle();
            }
            pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pageBitmap.eraseColor(Color.WHITE);
            page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } finally {
            page.close();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (renderer != null && w != oldw) {
            renderPage();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap == null) {
            return;
        }
        float scale = Math.min((float) getWidth() / pageBitmap.getWidth(), (float) getHeight() / pageBitmap.getHeight());
        int w = (int) (pageBitmap.getWidth() * scale);
        int h = (int) (pageBitmap.getHeight() * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        target.set(left, top, left + w, top + h);
        canvas.drawBitmap(pageBitmap, null, target, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    public class Configurator {
        private final File pdf;
        private int defaultPage;

        Configurator(File pdf) {
            this.pdf = pdf;
        }

        /** Pages are counted from 1. */
        public Configurator defaultPage(int page) {
            this.defaultPage = page - 1;
            return this;
        }

        /**
         * The file opens and its first page renders on the calling thread, and any failure is only
         * logged; the library's view decodes in a background task.
         */
        public void load() {
            open(pdf, defaultPage);
        }
    }
}
