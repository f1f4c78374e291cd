/*
 * A single-child container that lets the user drag its child off-screen along the configured drag
 * edge, and finishes the hosting Activity once the child ends up fully out. A ViewDragHelper
 * handles all touches. Its callback lets the child move only in an allowed direction, and only
 * while the inner scrollable view cannot scroll that way. It records the drag offset and reports
 * progress to a listener. On release the child settles either back to 0 or a full width or height
 * out, chosen by fling speed or a dismiss threshold. The context must be an Activity, because
 * finishing casts it.
 */
package com.bratevan.net.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager.widget.ViewPager;

public class SwipeDismissLayout extends ViewGroup {

	/**
	 * The one direct child, cached by findChildViews; tryCaptureView lets the helper drag only
	 * this view.
	 */
	private View childView;
	/**
	 * Last helper state seen, kept so a change from dragging or settling to idle can be detected.
	 */
	private int dragState;
	private int viewHeight;
	private int viewWidth;
	/**
	 * Absolute distance in pixels of the child from rest along the drag axis, updated on every
	 * position change.
	 */
	private int dragOffset;
	/**
	 * Distance past which a slow release dismisses. If it is not positive, onSizeChanged sets it
	 * to half the width or height.
	 */
	private float dismissThreshold;
	private boolean dragEnabled;
	private boolean flingEnabled;
	private SwipeBackListener listener;

	private DragEdge dragEdge = DragEdge.LEFT;
	/**
	 * View whose scrollability blocks dragging. It is the child itself, the first list, scroll,
	 * pager or web view among the child's direct children, or the child group.
	 */
	private View scrollChild;

	private ViewDragHelper dragHelper = ViewDragHelper.create(this, new ViewDragHelperCallBack());

	protected SwipeDismissLayout() {
		super(null);
	}

	public SwipeDismissLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public enum DragEdge {
		LEFT, TOP, RIGHT, BOTTOM, HORIZONTAL, VERTICAL
	}

	public interface SwipeBackListener {
		void onSwipeProgress(float percent, float alphaPercent);
	}

	private class ViewDragHelperCallBack extends ViewDragHelper.Callback {

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			// x stays 0 unless a branch applies, so the child is pinned at 0 for a disallowed
			// direction or while content can still scroll. Example with the LEFT edge and
			// viewWidth 1080: left 1500 clamps to 1080, and left -20 returns 0.
			int x = 0;
			if ((dragEdge == DragEdge.LEFT || dragEdge == DragEdge.HORIZONTAL)
					&& !canScrollLeft() && left > 0) {
				final int leftBound = getPaddingLeft();
				final int rightBound = viewWidth;
				final int newLeft = Math.min(Math.max(left, leftBound),
						rightBound);
				x = newLeft;
			}
			if ((dragEdge == DragEdge.RIGHT || dragEdge == DragEdge.HORIZONTAL)
					&& !canScrollRight() && left < 0) {
				final int leftBound = -viewWidth;
				final int rightBound = getPaddingLeft();
				final int newLeft = Math.min(Math.max(left, leftBound),
						rightBound);
				x = newLeft;
			}
			return x;
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			// Vertical counterpart: with the TOP edge and viewHeight 1920, top 2000 clamps to
			// 1920; with the BOTTOM edge, top -2000 clamps to -1920.
			int y = 0;
			if ((dragEdge == DragEdge.TOP || dragEdge == DragEdge.VERTICAL) && !canScrollUp()
					&& top > 0) {
				final int topBound = getPaddingTop();
				final int bottomBound = viewHeight;
				final int newTop = Math.min(Math.max(top, topBound),
						bottomBound);
				y = newTop;
			}
			if ((dragEdge == DragEdge.BOTTOM || dragEdge == DragEdge.VERTICAL)
					&& !canScrollDown() && top < 0) {
				final int topBound = -viewHeight;
				final int bottomBound = getPaddingTop();
				final int newTop = Math.min(Math.max(top, topBound),
						bottomBound);
				y = newTop;
			}
			return y;
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return viewWidth;
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			return viewHeight;
		}

		@Override
		public void onViewDragStateChanged(int state) {
			// Repeated reports of the same state are ignored, so the finish check runs once per
			// transition.
			if (state == dragState)
				return;

			// Finishes only when motion stops exactly at the full range, which is where a
			// dismissing settle sends the child.
			if ((dragState == ViewDragHelper.STATE_DRAGGING || dragState == ViewDragHelper.STATE_SETTLING)
					&& state == ViewDragHelper.STATE_IDLE
					&& dragOffset == getDragRange()) {
				finishActivity();
			}
			dragState = state;
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			// The offset is taken from the axis of the edge; the other axis is always clamped to
			// 0.
			switch (dragEdge) {
				case TOP:
				case BOTTOM:
				case VERTICAL:
					dragOffset = Math.abs(top);
					break;
				case LEFT:
				case RIGHT:
				case HORIZONTAL:
					dragOffset = Math.abs(left);
					break;
			}
			// percent is progress toward the threshold and alphaPercent is progress toward the
			// full range, each capped at 1. Example with threshold 540, range 1080 and offset 810:
			// percent is 1.0 and alphaPercent is 0.75.
			final float percent = dragOffset / (float) dismissThreshold >= 1.0f ? 1.0f
					: dragOffset / (float) dismissThreshold;
			final float alphaPercent = dragOffset / (float) getDragRange() >= 1.0f ? 1.0f
					: dragOffset / (float) getDragRange();

			if (listener != null)
				listener.onSwipeProgress(percent, alphaPercent);
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			// At rest there is nothing to settle. At the full range, finishing is left to
			// onViewDragStateChanged.
			if (dragOffset == 0) {
				return;
			}

			if (dragOffset == getDragRange()) {
				return;
			}

			boolean isCloseBeforeDragBack = false;
			// A qualifying fling dismisses regardless of distance, except while the scroll child
			// can still scroll up.
			if (flingEnabled && isFlingDismiss(xvel, yvel)) {
				isCloseBeforeDragBack = true;
				if (canScrollUp())
					isCloseBeforeDragBack = false;
			} else if (dragOffset >= dismissThreshold) {
				isCloseBeforeDragBack = true;
			} else if (dragOffset < dismissThreshold) {
				isCloseBeforeDragBack = false;
			}

			// Dismissing moves the child a full width or height along the edge's direction;
			// otherwise it returns to 0. For VERTICAL and HORIZONTAL the sign comes from the
			// velocity, and zero or negative velocity picks the negative side.
			int finalLeft = 0;
			int finalTop = 0;
			switch (dragEdge) {
				case TOP:
					finalTop = isCloseBeforeDragBack ? viewHeight : 0;
					settleVertical(finalTop);
					break;
				case BOTTOM:
					finalTop = isCloseBeforeDragBack ? -viewHeight : 0;
					settleVertical(finalTop);
					break;
				case LEFT:
					finalLeft = isCloseBeforeDragBack ? viewWidth : 0;
					settleHorizontal(finalLeft);
					break;
				case RIGHT:
					finalLeft = isCloseBeforeDragBack ? -viewWidth : 0;
					settleHorizontal(finalLeft);
					break;
				case VERTICAL:
					finalTop = isCloseBeforeDragBack ? (yvel > 0 ? viewHeight
							: -viewHeight) : 0;
					settleVertical(finalTop);
					break;
				case HORIZONTAL:
					finalLeft = isCloseBeforeDragBack ? (xvel > 0 ? viewWidth
							: -viewWidth) : 0;
					settleHorizontal(finalLeft);
					break;
			}

		}

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			// Capture is refused for any other view, and for every view while dragEnabled is
			// false.
			return (child == childView && dragEnabled);
		}
	}

	/**
	 * Scroll checks query scrollChild, so findChildViews must have run first; 1 asks about content
	 * further down or right, -1 about content up or left.
	 */
	public boolean canScrollDown() {
		return ViewCompat.canScrollVertically(scrollChild, 1);
	}


	public boolean canScrollUp() {
		return ViewCompat.canScrollVertically(scrollChild, -1);
	}

	private boolean canScrollRight() {
		return ViewCompat.canScrollHorizontally(scrollChild, 1);
	}

	private boolean canScrollLeft() {
		return ViewCompat.canScrollHorizontally(scrollChild, -1);
	}


	/**
	 * Runs its search only while childView is null, then caches the result. It throws for more
	 * than one child; with none, getChildAt returns null and scrollChild stays unset.
	 */
	private void findChildViews() {
		if (childView == null) {
			if (getChildCount() > 1)
				throw new IllegalStateException(
						"SwipeBackLayout must contains only one direct child");

			childView = getChildAt(0);
			if (scrollChild == null && childView != null) {
				if (childView instanceof ViewGroup) {
					findScrollChild((ViewGroup) childView);
				} else {
					scrollChild = childView;
				}
			}
		}
	}

	/**
	 * Only the group's direct children are searched, and the first match wins; otherwise the group
	 * itself is the scroll child.
	 */
	private void findScrollChild(ViewGroup group) {
		scrollChild = group;
		if (group.getChildCount() > 0) {
			int count = group.getChildCount();
			View child;
			for (int i = 0; i < count; i++) {
				child = group.getChildAt(i);
				if (child instanceof AbsListView
						|| child instanceof ScrollView
						|| child instanceof ViewPager
						|| child instanceof WebView) {
					scrollChild = child;
					return;
				}
			}
		}
	}

	@Override
	public void computeScroll() {
		// Drives the settle animation frame by frame, invalidating until the helper reports it is
		// done.
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Caches the child and scroll child before the helper callbacks need them.
		findChildViews();
		return super.onInterceptTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
							int bottom) {
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		if (getChildCount() == 0)
			return;

		View childView = getChildAt(0);

		// The child fills the area inside the padding; only child 0 is laid out.
		int childWidth = width - getPaddingLeft() - getPaddingRight();
		int childHeight = height - getPaddingTop() - getPaddingBottom();

		childView.layout(getPaddingLeft(), getPaddingTop(),
				getPaddingLeft() + childWidth, getPaddingTop() + childHeight);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super sets this view's own size from the specs; the child is then measured exactly to
		// the padded size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (getChildCount() > 1)
			throw new IllegalStateException(
					"SwipeBackLayout must contains only one direct child.");

		if (getChildCount() > 0) {
			int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth()
					- getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
			int childHeightSpec = MeasureSpec.makeMeasureSpec(
					getMeasuredHeight() - getPaddingTop() - getPaddingBottom(),
					MeasureSpec.EXACTLY);
			getChildAt(0).measure(childWidthSpec, childHeightSpec);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// These sizes serve as drag ranges and clamp bounds. Once the threshold is positive, later
		// size changes keep it. Example: 1080 wide with the LEFT edge gives 540.
		viewHeight = h;
		viewWidth = w;
		switch (dragEdge) {
			case LEFT:
			case RIGHT:
			case HORIZONTAL:
				dismissThreshold = dismissThreshold > 0 ? dismissThreshold : viewWidth * 0.5f;
				break;
			case TOP:
			case BOTTOM:
			case VERTICAL:
				dismissThreshold = dismissThreshold > 0 ? dismissThreshold : viewHeight * 0.5f;
				break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event goes to the helper; returning true keeps the rest of the gesture coming to
		// this view.
		dragHelper.processTouchEvent(event);
		return true;
	}

	private void finishActivity() {
		Activity activity = (Activity) getContext();
		activity.finish();
		// Replaces the close animation with a fade-out and no enter animation.
		activity.overridePendingTransition(0, android.R.anim.fade_out);
	}

	private void settleHorizontal(int finalLeft) {
		// settleCapturedViewAt returns true while motion remains; the invalidation leads to
		// computeScroll, which continues it.
		if (dragHelper.settleCapturedViewAt(finalLeft, 0)) {
			ViewCompat.postInvalidateOnAnimation(SwipeDismissLayout.this);
		}
	}

	private void settleVertical(int finalTop) {
		if (dragHelper.settleCapturedViewAt(0, finalTop)) {
			ViewCompat.postInvalidateOnAnimation(SwipeDismissLayout.this);
		}
	}

	private int getDragRange() {
		switch (dragEdge) {
			case TOP:
			case BOTTOM:
			case VERTICAL:
				return viewHeight;
			case LEFT:
			case RIGHT:
			case HORIZONTAL:
				return viewWidth;
		}
		// Fallback after the switch; each enum value has already returned above.
		return viewHeight;
	}

	/**
	 * A fling counts only above 2000 pixels per second on the drag axis, and only if that axis
	 * dominates. TOP checks canScrollUp and the other vertical edges check canScrollDown. LEFT
	 * checks canScrollRight and the other horizontal edges check canScrollLeft.
	 */
	private boolean isFlingDismiss(float xvel, float yvel) {
		switch (dragEdge) {
			case TOP:
			case BOTTOM:
			case VERTICAL:
				if (Math.abs(yvel) > Math.abs(xvel) && Math.abs(yvel) > 2000) {
					if (dragEdge == DragEdge.TOP) {
						return canScrollUp() ? false : true;
					} else {
						return canScrollDown() ? false : true;
					}
				}
				break;
			case LEFT:
			case RIGHT:
			case HORIZONTAL:
				if (Math.abs(xvel) > Math.abs(yvel) && Math.abs(xvel) > 2000) {
					if (dragEdge == DragEdge.LEFT) {
						return canScrollRight() ? false : true;
					} else {
						return canScrollLeft() ? false : true;
					}
				}
				break;
		}
		return false;
	}
}
