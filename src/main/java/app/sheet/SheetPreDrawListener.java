/*
 * Acts only once, before the next draw: it unregisters itself, then posts a task that calls h() on
 * the sheet layout if a sheet view is still set. Returning true lets the current draw proceed.
 */
package app.sheet;

import android.view.ViewTreeObserver;

import com.flipboard.bottomsheet.BottomSheetLayout;

public final class SheetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final BottomSheetLayout sheetLayout;

    public SheetPreDrawListener(BottomSheetLayout sheetLayout) {
        this.sheetLayout = sheetLayout;
    }

    @Override
    public boolean onPreDraw() {
        sheetLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        sheetLayout.post(() -> {
            if (sheetLayout.getSheetView() != null) {
                sheetLayout.h();
            }
        });
        return true;
    }

}
