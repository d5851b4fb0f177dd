/*
 * Bottom sheet dialog whose whole content is a ContextMenuSheet built from the given menu
 * resource, and which passes click listeners straight to that sheet.
 */
package com.wellaren.activity;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.widget.menu.sheet.ContextMenuSheet;

public class MenuBottomSheetDialog extends BottomSheetDialog {
	public final ContextMenuSheet menuSheet;

	public MenuBottomSheetDialog(Context context, int menuRes) {
		super(context);
		menuSheet = new ContextMenuSheet(getContext(), menuRes);
		setContentView(menuSheet);
	}

	public void setOnMenuItemClickListener(ContextMenuSheet.OnMenuItemClickListener listener) {
		menuSheet.setOnMenuItemClickListener(listener);
	}
}
