/*
 * Stand-in for the reading engine's page widget (not served by any registry): draws its view and
 * turns touches into taps, a long press that selects, the drag that extends the selection and the
 * release.
 */
package org.geometerplus.zlibrary.ui.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.fbreader.fbreader.FBView;
import org.geometerplus.zlibrary.core.view.ZLPaintContext;

public class ZLAndroidWidget extends View {
	public interface OnSelectionListener {
		void onStartSelection();

		void onReleaseSelection();
	}

	private final List<OnSelectionListener> myListeners = new ArrayList<>();
	private final GestureDetector myGestureDetector;
	private FBView myView;
	private boolean mySelecting;

	public ZLAndroidWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		myGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				myView.onFingerSingleTap((int)e.getX(), (int)e.getY());
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				if (myView.onFingerLongPress((int)e.getX(), (int)e.getY())) {
					mySelecting = true;
					getParent().requestDisallowInterceptTouchEvent(true);
					for (OnSelectionListener listener : myListeners) {
						listener.onStartSelection();
					}
				}
			}
		});
	}

	public void addOnSelectionListener(OnSelectionListener listener) {
		myListeners.add(listener);
	}

	public void setZLView(FBView view) {
		myView = view;
		invalidate();
	}

	public FBView getZLView() {
		return myView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (myView != null) {
			// a refresh layout draws its children unclipped: the page must not paint over its header
			canvas.clipRect(0, 0, getWidth(), getHeight());
			// The page is painted straight onto the canvas on every draw, whereas the engine's
			// widget draws pages from cached bitmaps.
			myView.paint(new ZLPaintContext(canvas), getWidth(), getHeight());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (myView == null) {
			return false;
		}
		if (!mySelecting) {
			// Only taps and long presses are recognised here, whereas the engine's widget also
			// turns pages by swiping, with animation.
			return myGestureDetector.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			myView.onFingerMoveAfterLongPress((int)event.getX(), (int)event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			mySelecting = false;
			for (OnSelectionListener listener : myListeners) {
				listener.onReleaseSelection();
			}
			myView.onFingerReleaseAfterLongPress();
		}
		return true;
	}
}
