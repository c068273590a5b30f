/*
 * An image view that pinch-zooms by setting its own view scale. Every touch goes to a
 * ScaleGestureDetector, whose listener multiplies the current X scale by the gesture's factor,
 * clamps the result and applies it to both axes.
 */
package com.app.pp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView3 extends ImageView {
	// The image fits the view at scale 1; a pinch zooms it about the centre up to 3 times that.
	private static final float MAX_SCALE = 3f;

	private ScaleGestureDetector scaleDetector;

	public TouchImageView3(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Only the X scale is read, because both axes are always set together. For
						// example, at scale 2 a factor of 2 gives 4, which is cut to 3, and a
						// factor of 0.25 gives 0.5, which is raised to 1.
						float scale = Math.max(1f, Math.min(
								getScaleX() * detector.getScaleFactor(), MAX_SCALE));
						setScaleX(scale);
						setScaleY(scale);
						return true;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
		// coming to this view. The ImageView's own touch handling never runs.
		return true;
	}
}
