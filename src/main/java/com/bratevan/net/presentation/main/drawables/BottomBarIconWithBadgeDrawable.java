/*
 * Draws a bottom navigation icon, with an optional number badge, by building each frame in an
 * offscreen bitmap. setBadgeCount stores the text and invalidates. draw then decodes the icon
 * resource and scales it into a 26 dp square centred in the bounds. Next it cuts a bordered gap
 * with a DST_OUT pass and paints the counter shape and its text into that gap. Tinting follows
 * view state: setTintList stores a ColorStateList, and onStateChange turns the colour for the
 * current state into a filter on the icon paint.
 */
package com.bratevan.net.presentation.main.drawables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import date123.me.dating.app.R;

public class BottomBarIconWithBadgeDrawable extends Drawable {

    private static final String TAG = BottomBarIconWithBadgeDrawable.class.getSimpleName();

    private Paint iconPaint;
    private Paint badgePaint;
    private Paint borderPaint;
    private Paint textPaint;
    private Rect textBounds;

    private String badgeText;
    private boolean showBadge;
    private int iconRes;

    private Context context;

    private ColorStateList tintList;

    public BottomBarIconWithBadgeDrawable(Context context, int iconRes) {

        iconPaint = new Paint();
        textBounds = new Rect();
        badgeText = "";
        showBadge = false;

        this.context = context;
        this.iconRes = iconRes;

        float textSize = context.getResources().getDimension(R.dimen.bottom_navigation_badge_text_size);

        setFilterBitmap(true);

        badgePaint = new Paint();
        badgePaint.setColor(ContextCompat.getColor(context, R.color.colorBadgeCounter));
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.black));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        // Centre alignment makes the x given to drawText the middle of the text, which is why draw
        // computes xPos as the counter's centre.
        textPaint.setTextAlign(Paint.Align.CENTER);

        iconPaint.setAntiAlias(true);
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is, ignoring width and height. Any other
     * drawable is rendered into a new ARGB_8888 bitmap of that size, so width and height must be
     * positive or createBitmap throws.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * SRC_IN colours only the icon's opaque pixels, so its shape stays while its colour follows
     * the state, falling back to the list's default. With no tint list, the filter on iconPaint is
     * left as it was.
     */
    private void updateColorFilter(int[] stateSet) {
        ColorStateList tintList = this.tintList;
        if (tintList != null) {
            int tintColor = tintList.getColorForState(stateSet, tintList.getDefaultColor());
            iconPaint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Callers cast the result to int, which truncates; e.g. 12 dp at density 2.625 gives 31.5 and
     * then 31.
     */
    public float dpToPx(int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Counts above 999 are clamped, so the badge never shows more than three digits. Zero or
     * negative counts still become text, but draw only paints a badge when that text parses to at
     * least 1.
     */
    public void setBadgeCount(int counter) {
        if (counter > 999) {
            counter = 999;
        }

        badgeText = String.valueOf(counter);
        showBadge = counter > 0;
        invalidateSelf();
    }

    // Draw icon and counter
    @Override
    public void draw(Canvas canvas) {
        // The frame is built offscreen so the DST_OUT pass below erases only icon pixels, not what
        // the host already drew on the canvas. The bounds must be non-empty, because createBitmap
        // rejects a zero width or height.
        Bitmap initialBitmap = Bitmap.createBitmap(
                getBounds().width(),
                getBounds().height(),
                Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(initialBitmap);
        float bitmapBorders = dpToPx(1);
        Resources resources = context.getResources();

        // The measured glyph box sets both shape widths and is used to centre the baseline.
        textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        float textWidth = textBounds.right - textBounds.left;

        // At density 2 with text 10 px wide: badgeWidth = 24 + 10 = 34 and counterWidth = 16 + 10
        // = 26. Both are then raised to their minimums of 48 and 32 below, so short text gets a
        // fixed width and longer text stretches it.
        int badgeWidth = (int) (dpToPx(12) + textWidth);
        int badgeHeight = (int) dpToPx(21);

        int counterWidth = (int) (dpToPx(8) + textWidth);
        int counterHeight = (int) dpToPx(16);

        if (badgeWidth < dpToPx(24)) {
            badgeWidth = (int) dpToPx(24);
        }
        if (counterWidth < dpToPx(16)) {
            counterWidth = (int) dpToPx(16);
        }
        if (counterWidth % 2 == 0) {
            if (textWidth % 2 != 0) {
            }
        }

        // The icon is decoded again on every draw into a mutable copy. iconRes must name an image
        // that decodeResource can decode, since the copy is taken straight from its result.
        Bitmap iconBitmap = BitmapFactory.decodeResource(resources, iconRes)
                .copy(Bitmap.Config.ARGB_8888, true);
        Bitmap badgeBitmap = drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.badge_counter_drawable), badgeWidth, badgeHeight);
        Bitmap counterBitmap = drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.badge_counter_drawable), counterWidth, counterHeight);

        // DST_OUT removes destination pixels wherever the source is opaque, so drawing the badge
        // shape with this paint cuts a hole in the icon.
        Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        int size = (int) dpToPx(26); // Размер вашего квадрата
        // With 100 x 100 bounds at density 2, size is 52 and x = y = 50 - 26 = 24.
        int x = (getBounds().width() / 2) - (size / 2);
        int y = (getBounds().height() / 2) - (size / 2);

        Rect newRect = new Rect(x, y, x + size, y + size);

        // iconPaint carries alpha and tint, so they reach the icon but not the badge or its text.
        bitmapCanvas.drawBitmap(iconBitmap, null, newRect, iconPaint);

        if (badgeText != null && !badgeText.isEmpty() && Integer.parseInt(badgeText) >= 1) {
            float halfCanvasHeight = bitmapCanvas.getHeight() / 2f;
            float border = bitmapBorders * 2;
            float top = 0f;
            // The counter runs from the top of the canvas to just below its middle; 100 px high at
            // density 2 gives border 4 and bottom 54.
            float bottom = halfCanvasHeight + border;
            float left = x;
            float right;

            // The counter sits at the icon's start edge in RTL and at its end edge otherwise
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                right = left + counterWidth;
            } else {
                right = size + left;
                // In LTR the example gives right = 52 + 24 = 76 and left = 76 - 32 = 44, so the
                // counter's end edge lines up with the icon's.
                left = right - counterWidth;
            }

            // xPos is the counter's centre, 60 in the example. yPos puts the baseline so the glyph
            // box sits centred between top and bottom, less one pixel.
            int xPos = (int) ((right - left) / 2 + left);
            int yPos = (int) (bottom - ((bottom - top) / 2) + (textHeight / 2) - 1);

            // The cutout is drawn first, stretched past the counter by border on every side, so a
            // ring of icon around the counter is erased.
            bitmapCanvas.drawBitmap(
                    badgeBitmap,
                    null,
                    new Rect((int) (left - border),
                            (int) (top - border),
                            (int) (border + right),
                            (int) (bottom + border)),
                    eraser);

            // The visible counter goes inside that hole, leaving the ring around it transparent.
            bitmapCanvas.drawBitmap(
                    counterBitmap,
                    null,
                    new Rect((int) left,
                            (int) top,
                            (int) right,
                            (int) bottom),
                    badgePaint);

            bitmapCanvas.drawText(badgeText, xPos, yPos, textPaint);
        }
        // The icon and its badge reach the canvas together, once both are in the bitmap.
        canvas.drawBitmap(initialBitmap, 0, 0, null);
    }

    // Вызывается при изменении состояния.
    @Override
    protected boolean onStateChange(int[] states) {
        // Returning true reports a changed look to Drawable.setState, so the host view redraws.
        Log.e(TAG, "onStateChange is work!");
        updateColorFilter(states);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        Log.e(TAG, "setAlpha is work!");
        // Only the icon is affected, because the finished bitmap is copied to the canvas with no
        // paint.
        iconPaint.setAlpha(alpha);
    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Log.e(TAG, "setColorFilter is work!");
        // This replaces the icon filter, including a tint filter. The next state change puts the
        // tint back if a tint list is set.
        iconPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean setState(int[] stateSet) {
        Log.e(TAG, "setState is work!");
        return super.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        // Drawable.setTint wraps the colour in a ColorStateList and passes it to setTintList, so a
        // single tint also ends up in tintList.
        super.setTint(tintColor);
        Log.e(TAG, "setTint is work!");
    }

    @Override
    public void setTintList(ColorStateList tint) {
        // The list is only stored here. Its colour reaches iconPaint at the next onStateChange.
        this.tintList = tint;
        Log.e(TAG, "setTintList is work! " + tintList );
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        super.setTintMode(tintMode);
        Log.e(TAG, "setTintMode is work!");
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        Log.e(TAG, "setColorFilter is work!");
        super.setColorFilter(color, mode);
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the host view pass its state set to setState, which drives
        // onStateChange and the tint.
        return true;
    }


}
