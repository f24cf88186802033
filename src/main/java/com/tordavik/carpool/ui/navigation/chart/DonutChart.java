package com.tordavik.carpool.ui.navigation.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.numetriclabz.numandroidcharts.ChartData;
import com.tordavik.carpool.ui.common.Lists;

import java.util.List;

/**
 * A ring split into arcs proportional to the sector values, drawn clockwise from the top. The
 * first sector takes the first colour, the second the second colour, and so on alternately.
 */
public class DonutChart extends View {

    private final List<ChartData> sectors = Lists.newArrayList();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int firstColor = Color.DKGRAY;
    private int secondColor = Color.LTGRAY;

    public DonutChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void clearSectors() {
        sectors.clear();
        invalidate();
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        invalidate();
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        invalidate();
    }

    public void addSector(ChartData sector) {
        sectors.add(sector);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Negative values (more live cars than capacity) count as empty arcs.
        float total = 0;
        for (ChartData sector : sectors) {
            total += Math.max(0, sector.getSectorValue());
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (total <= 0 || size <= 0) {
            return;
        }
        // The stroke is centred on the ring's path, so the path is inset by half its width.
        float stroke = size / 6;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        ring.set(left + stroke / 2, top + stroke / 2, left + size - stroke / 2, top + size - stroke / 2);
        paint.setStrokeWidth(stroke);

        float start = -90;
        for (int i = 0; i < sectors.size(); i++) {
            float sweep = 360 * Math.max(0, sectors.get(i).getSectorValue()) / total;
            paint.setColor(i % 2 == 0 ? firstColor : secondColor);
            canvas.drawArc(ring, start, sweep, false, paint);
            start += sweep;
        }
    }
}
