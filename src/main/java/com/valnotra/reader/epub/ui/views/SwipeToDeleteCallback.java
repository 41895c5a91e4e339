/*
 * Paints the area revealed behind a RecyclerView row as it is swiped left, as a coloured strip
 * with a delete icon, and lets ItemTouchHelper move the row on top. The constructor resolves the
 * icon, its size and the strip colour once, and onChildDraw reuses them on every frame. On a
 * cancelled swipe it erases the strip instead. Subclasses supply onSwiped to act on the removed
 * row.
 */
package com.valnotra.reader.epub.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.ui.R;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract because it leaves onSwiped to subclasses; it only turns on left swipes and blocks drag
 * moves.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * May be null if the drawable cannot be loaded, so every use checks for null.
     */
    private final Drawable deleteIcon;
    private final int intrinsicWidth;
    private final int intrinsicHeight;
    private final ColorDrawable background;
    /**
     * Uses PorterDuff CLEAR, so any rectangle drawn with it erases canvas pixels rather than
     * painting them.
     */
    private final Paint clearPaint;
    private int backgroundColor;

    public SwipeToDeleteCallback(Context context) {
        // Zero drag directions and LEFT as the only swipe direction, so rows can only be swiped
        // toward the left edge.
        super(0, ItemTouchHelper.LEFT);
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_epub_delete);
        Integer size;
        // A missing icon leaves width and height at 0, so the layout maths in onChildDraw still
        // runs without a null dereference.
        size = deleteIcon != null ? deleteIcon.getIntrinsicWidth() : null;
        intrinsicWidth = size != null ? size : 0;
        size = deleteIcon != null ? deleteIcon.getIntrinsicHeight() : null;
        //noinspection ConstantConditions
        intrinsicHeight = size != null ? size : 0;
        background = new ColorDrawable();
        Paint localPaint = new Paint();
        localPaint.setXfermode((Xfermode)(new PorterDuffXfermode(PorterDuff.Mode.CLEAR)));
        clearPaint = localPaint;

        int swipeDeleteColor = R.color.swipeDelete;
        backgroundColor = ContextCompat.getColor(context, swipeDeleteColor);
    }

    @Override
    public void onChildDraw(@NotNull Canvas c, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getBottom() - itemView.getTop();
        // dX back at 0 with no finger down means the row has returned to rest after a swipe was
        // released without being dismissed.
        boolean isCanceled = dX == (float)0 && !isCurrentlyActive;
        if (isCanceled) {
            this.clearCanvas(c, itemView.getRight() + dX, (float)itemView.getTop(), (float)itemView.getRight(), (float)itemView.getBottom());
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else {
            this.background.setColor(backgroundColor);
            // dX is negative for a left swipe, so the strip runs from right + dX to the right edge
            // and grows as the row slides away.
            this.background.setBounds(itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            this.background.draw(c);
            // The icon is centred vertically and set in from the right by the same gap as above
            // it; for a 72px row and a 24px icon that gap is 24, so the icon spans right-48 to
            // right-24 and top+24 to top+48.
            int deleteIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
            int deleteIconMargin = (itemHeight - intrinsicHeight) / 2;
            int deleteIconLeft = itemView.getRight() - deleteIconMargin - intrinsicWidth;
            int deleteIconRight = itemView.getRight() - deleteIconMargin;
            int deleteIconBottom = deleteIconTop + intrinsicHeight;
            if (this.deleteIcon != null) {
                this.deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
            }
            if (this.deleteIcon != null) {
                this.deleteIcon.draw(c);
            }
            // Called after the strip and icon, so the default drawing of the translated row lands
            // on top of them.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        // Returning false refuses every drag move, so rows are never reordered.
        return false;
    }

    /**
     * Wipes a rectangle to transparent with clearPaint; a null canvas is ignored.
     */
    private final void clearCanvas(Canvas c, float left, float top, float right, float bottom) {
        if (c != null ) {
            c.drawRect(left, top, right, bottom, this.clearPaint);
        }
    }
}
