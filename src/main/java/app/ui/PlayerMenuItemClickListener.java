/*
 * Handles clicks in the player's context menu. Any click first closes the menu dialog if it is
 * still showing. The timer, speed or picture-in-picture item is then routed to the matching static
 * action on the fragment. Every item, including unmatched ones, is reported as handled.
 */
package app.ui;

import android.view.MenuItem;

import com.wellaren.activity.MenuBottomSheetDialog;
import com.wellaren.fragment.ExoMediaPlayerFragment;
import com.tuttoapp.android.R;

import app.widget.menu.sheet.ContextMenuSheet;

public class PlayerMenuItemClickListener implements ContextMenuSheet.OnMenuItemClickListener {
	public final ExoMediaPlayerFragment fragment;
	public final MenuBottomSheetDialog menuDialog;

	public PlayerMenuItemClickListener(ExoMediaPlayerFragment fragment, MenuBottomSheetDialog menuDialog) {
		this.fragment = fragment;
		this.menuDialog = menuDialog;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (menuDialog.isShowing()) {
			menuDialog.dismiss();
		}
		if (item.getItemId() == R.id.menu_exo_media_player_timer) {
			ExoMediaPlayerFragment.openTimer(fragment);
			return true;
		} else if (item.getItemId() == R.id.menu_exo_media_player_speed) {
			ExoMediaPlayerFragment.openSpeed(fragment);
		} else if (item.getItemId() == R.id.menu_exo_media_player_pip) {
			ExoMediaPlayerFragment.enterPip(fragment);
		}
		return true;
	}
}
