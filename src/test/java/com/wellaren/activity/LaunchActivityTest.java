/*
 * Robolectric tests that launch LaunchActivity with a VIEW intent and drive its fragment through
 * the options menu, the bottom sheet and the follow-up dialogs. launch stores the activity and the
 * fragment found in android.R.id.content, more opens the sheet and returns its rows, and pick
 * chooses a sheet row and then an entry in the AlertDialog it opens. The tests check media
 * loading, sheet state and titles, the sleep timer, speed, picture-in-picture, long-click routing
 * and the cast button tint.
 */
package com.wellaren.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tuttoapp.android.R;
import com.wellaren.fragment.ExoMediaPlayerFragment;
import com.wellaren.provider.MediaRouteActionProviderEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ui.ItemClickSupport;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
	static final Uri URI = Uri.parse("file:///movie.mp4");
	LaunchActivity activity;
	ExoMediaPlayerFragment fragment;

	void launch(Uri uri) {
		activity = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
		fragment = (ExoMediaPlayerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	RecyclerView more() {
		launch(URI);
		shadowOf(activity).clickMenuItem(R.id.menu_more);
		// Idling the main looper lets the dialog's show and its show listener run before the
		// dialog is read.
		ShadowLooper.idleMainLooper();
		return ((MenuBottomSheetDialog) ShadowDialog.getLatestDialog()).menuSheet;
	}

	void pick(int row, int item) {
		RecyclerView rows = more();
		rows.getChildAt(row).performClick();
		// The sheet must be dismissed once a row is clicked, before the follow-up dialog's item is
		// clicked.
		assertFalse(rows.isShown());
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
	}

	@Test
	public void start() {
		launch(URI);
		assertEquals(URI, fragment.player.getCurrentMediaItem().localConfiguration.uri);
		// Relaunching without data checks that no media item is loaded.
		launch(null);
		assertEquals(0, fragment.player.getMediaItemCount());
	}

	@Test
	public void sheetOpensExpandedWithTheMenuTitles() {
		RecyclerView rows = more();
		BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) rows.getParent());
		assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
		assertTrue(behavior.getSkipCollapsed());
		assertEquals(3, rows.getChildCount());
		assertEquals("Picture-in-picture", ((TextView) rows.getChildAt(2)).getText());
	}

	@Test
	public void timerPausesWhenItRunsOut() {
		// Row 0 then item 0 selects the 15 minute timer, so at 899 s playback is still on and
		// after 2 more seconds, past 900 s, sleep has paused it.
		pick(0, 0);
		ShadowLooper.idleMainLooper(15 * 60 - 1, TimeUnit.SECONDS);
		assertTrue(fragment.player.getPlayWhenReady());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertFalse(fragment.player.getPlayWhenReady());
	}

	@Test
	public void pickedSpeedBecomesThePlayers() {
		// Row 1 opens the speed dialog, and item 2 maps through SPEEDS to 1.5.
		pick(1, 2);
		assertEquals(1.5f, fragment.player.getPlaybackParameters().speed, 0);
	}

	@Test
	public void pictureInPicture() {
		more().getChildAt(2).performClick();
		assertTrue(activity.isInPictureInPictureMode());
	}

	@Test
	public void longClickReachesItsListenerOnly() {
		RecyclerView rows = more();
		ItemClickSupport support = ItemClickSupport.get(rows);
		// With no long-click listener set, the long click is reported as not consumed.
		assertFalse(support.longClickListener.onLongClick(rows.getChildAt(0)));
		support.setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(RecyclerView recyclerView, int position, View v) {
				// Only the third row reports the long click as handled.
				return position == 2;
			}
		});
		assertTrue(support.longClickListener.onLongClick(rows.getChildAt(2)));
	}

	@Test
	public void castButtonIsTintedWithPrimary() {
		launch(URI);
		MediaRouteActionProviderEx provider = (MediaRouteActionProviderEx) MenuItemCompat.getActionProvider(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_cast));
		provider.tintRemoteIndicator(null);
		View button = provider.onCreateActionView();
		Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
		button.layout(0, 0, 50, 50);
		button.draw(new Canvas(bitmap));
		boolean tinted = false;
		// Scans all 2500 pixels row by row using i % 50 and i / 50, and passes if any single pixel
		// equals the primary color.
		for (int i = 0; i < 50 * 50; i++) {
			tinted |= bitmap.getPixel(i % 50, i / 50) == activity.getColor(R.color.primary);
		}
		assertTrue(tinted);
	}
}
