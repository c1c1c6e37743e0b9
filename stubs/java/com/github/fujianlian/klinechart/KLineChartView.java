// Stand-in for the K-line chart library, which no registry here serves: a plain view that draws
// the grid, the candles and the lines of its main mode (MA or BOLL) from its adapter.
package com.github.fujianlian.klinechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.fujianlian.klinechart.draw.Status;
import com.github.fujianlian.klinechart.formatter.DateFormatter;

/**
 * Draws, on each invalidate, a grid of gridRows by gridColumns cells, then every candle of the
 * adapter spread over the full view width and scaled to the span of the highs, lows and the
 * current mode's indicator lines, then those lines joining neighbouring candles; an indicator
 * value of zero is left out of both the span and the lines, and only the grid is drawn while
 * loading or with no candles.
 */
public class KLineChartView extends View {
    private static final int[] LINE_COLORS = {Color.YELLOW, Color.MAGENTA, Color.CYAN, Color.WHITE};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private KLineChartAdapter adapter;
    private Status status = Status.MA;
    private int gridRows = 4;
    private int gridColumns = 4;
    private boolean loading;

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2f);
    }

    public void setAdapter(KLineChartAdapter adapter) {
        this.adapter = adapter;
        adapter.chartView = this;
    }

    /** This plain chart draws no date labels, so it keeps no formatter. */
    public void setDateTimeFormatter(DateFormatter dateTimeFormatter) {
    }

    public void setGridRows(int gridRows) {
        this.gridRows = gridRows;
    }

    public void setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
    }

    public void justShowLoading() {
        loading = true;
    }

    public void refreshEnd() {
        loading = false;
    }

    public void startAnimation() {
        invalidate();
    }

    public void changeMainDrawType(Status status) {
        this.status = status;
        invalidate();
    }

    /** This plain chart has no selected candle to hide. */
    public void hideSelectData() {
    }

    /** This plain chart draws no child chart below the candles. */
    public void setChildDraw(int position) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        paint.setColor(Color.DKGRAY);
        for (int i = 1; i < gridRows; i++) {
            canvas.drawLine(0, height * i / gridRows, width, height * i / gridRows, paint);
        }
        for (int i = 1; i < gridColumns; i++) {
            canvas.drawLine(width * i / gridColumns, 0, width * i / gridColumns, height, paint);
        }
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0 || loading) {
            return;
        }
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            for (float v : values(adapter.getItem(i))) {
                max = Math.max(max, v);
                min = Math.min(min, v);
            }
        }
        float range = max > min ? max - min : 1;
        float step = (float) width / count;
        float[] previous = null;
        for (int i = 0; i < count; i++) {
            KLineEntity point = adapter.getItem(i);
            float x = step * i + step / 2;
            paint.setColor(point.Close >= point.Open ? Color.rgb(0x26, 0xA6, 0x9A) : Color.rgb(0xEF, 0x53, 0x50));
            canvas.drawLine(x, y(point.High, max, range, height), x, y(point.Low, max, range, height), paint);
            canvas.drawRect(x - step / 3, y(Math.max(point.Open, point.Close), max, range, height),
                    x + step / 3, y(Math.min(point.Open, point.Close), max, range, height) + 1, paint);
            float[] lines = lines(point);
            for (int l = 0; previous != null && l < lines.length; l++) {
                if (lines[l] != 0 && previous[l] != 0) {
                    paint.setColor(LINE_COLORS[l]);
                    canvas.drawLine(x - step, y(previous[l], max, range, height), x, y(lines[l], max, range, height), paint);
                }
            }
            previous = lines;
        }
    }

    private float[] lines(KLineEntity point) {
        return status == Status.BOLL ? new float[]{point.up, point.mb, point.dn}
                : new float[]{point.MA5Price, point.MA10Price, point.MA30Price, point.MA60Price};
    }

    private float[] values(KLineEntity point) {
        float[] lines = lines(point);
        float[] all = new float[lines.length + 2];
        all[0] = point.High;
        all[1] = point.Low;
        for (int l = 0; l < lines.length; l++) {
            all[l + 2] = lines[l] != 0 ? lines[l] : point.Low;
        }
        return all;
    }

    private static float y(float value, float max, float range, int height) {
        return (max - value) / range * height;
    }
}
