/*
 * Makes a bottom sheet dialog open fully expanded: on show it finds the sheet's container, takes
 * its behavior and jumps straight to the expanded state.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.wellaren.fragment.ExoMediaPlayerFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tuttoapp.android.R;

public class BottomSheetShowListener implements DialogInterface.OnShowListener {

	public BottomSheetShowListener(ExoMediaPlayerFragment fragment) {
	}

	@Override
	public void onShow(DialogInterface dialog) {
		BottomSheetDialog d = (BottomSheetDialog) dialog;
		FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
		BottomSheetBehavior bs = BottomSheetBehavior.from(bottomSheet);
		// With collapsed skipped, dragging the sheet down hides it rather than stopping at the
		// peek height.
		bs.setSkipCollapsed(true);
		bs.setState(BottomSheetBehavior.STATE_EXPANDED);
	}
}
