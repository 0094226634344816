/*
 * Stand-in for the reading engine's paint context (not served by any registry): lines, filled
 * rectangles and strings on an Android canvas.
 */
package org.geometerplus.zlibrary.core.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public final class ZLPaintContext {
	private final Canvas myCanvas;
	private final Paint myLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint myFillPaint = new Paint();
	private final Paint myTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ZLPaintContext(Canvas canvas) {
		myCanvas = canvas;
		// The line width stays fixed at two pixels here, whereas the engine's paint context lets
		// callers set it.
		myLinePaint.setStrokeWidth(2);
	}

	public void clear(int color) {
		myCanvas.drawColor(color);
	}

	public void setLineColor(int color) {
		myLinePaint.setColor(color);
	}

	public void setFillColor(int color) {
		myFillPaint.setColor(color);
	}

	public void setTextStyle(int color, Typeface typeface, float size) {
		myTextPaint.setColor(color);
		myTextPaint.setTypeface(typeface);
		myTextPaint.setTextSize(size);
	}

	public void drawLine(int x0, int y0, int x1, int y1) {
		myCanvas.drawLine(x0, y0, x1, y1, myLinePaint);
	}

	public void fillRectangle(int x0, int y0, int x1, int y1) {
		myCanvas.drawRect(x0, y0, x1, y1, myFillPaint);
	}

	public void drawString(int x, int y, char[] data, int offset, int length) {
		myCanvas.drawText(data, offset, length, x, y, myTextPaint);
	}
}
