/*
 * Once the grid has a width, works out how many columns of the fragment's column width plus
 * spacing fit, and gives the adapter an item size that fills that width. The listener then removes
 * itself, so sizing happens only once.
 */
package com.kd.logic.fragment;

import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.aldelia.logic.utils.DeviceUtils;

class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ImageGridFragment fragment;
    private final GridView gridView;

    GridLayoutListener(ImageGridFragment fragment, GridView gridView) {
        this.fragment = fragment;
        this.gridView = gridView;
    }

    @Override
    public void onGlobalLayout() {
        // Integer division: a width of 1080 with columnWidth 200 and spacing 10 gives 1080 / 210 =
        // 5 columns.
        final int numColumns = (int) Math.floor(gridView
                .getWidth() / (fragment.columnWidth + fragment.spacing));
        // Zero columns (width 0 before measuring, or a grid narrower than one column) keeps the
        // listener registered, so it tries again on the next layout pass.
        if (numColumns > 0) {
            // Continuing the example, 1080 / 5 - 10 = 206, so items grow to use the leftover
            // width.
            final int columnWidth = (gridView.getWidth() / numColumns)
                    - fragment.spacing;
            fragment.gridAdapter.setItemSize(columnWidth);

            // Android API version check
            if (DeviceUtils.hasJellyBean()) {
                // The removal method was renamed at Jelly Bean, so the old name is used on lower
                // API levels.
                gridView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
            } else {
                gridView.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
            }
        }
    }
}
