/*
 * Plays the URI from the hosting activity's intent in a PlayerView and offers a More menu item
 * that opens a bottom sheet of player actions. onCreateView builds the ExoPlayer that the sleep
 * Runnable, the speed dialog and onDestroyView all use, so those must run between view creation
 * and destruction. The static openTimer, openSpeed and enterPip take the fragment as an argument,
 * so callers holding only the fragment can drive them. Timer and speed choices index parallel
 * label and value arrays.
 */
package com.wellaren.fragment;

import android.app.PictureInPictureParams;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.tuttoapp.android.R;
import com.wellaren.activity.MenuBottomSheetDialog;

import app.ui.BottomSheetShowListener;
import app.ui.PlayerMenuItemClickListener;

public class ExoMediaPlayerFragment extends Fragment {
	public static final String[] TIMER_LABELS = {"15 min", "30 min", "60 min"};
	/**
	 * Parallel to TIMER_LABELS: the chosen dialog index picks both the label and the minutes, so
	 * both arrays must keep the same length and order.
	 */
	public static final int[] TIMER_MINUTES = {15, 30, 60};
	public static final String[] SPEED_LABELS = {"0.5x", "1x", "1.5x", "2x"};
	/**
	 * Parallel to SPEED_LABELS in the same way, so index 2 means "1.5x" and 1.5f.
	 */
	public static final float[] SPEEDS = {0.5f, 1f, 1.5f, 2f};

	public ExoPlayer player;
	/**
	 * Main-looper handler that delays the sleep Runnable and later runs it.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Runnable sleep = new Runnable() {
		@Override
		public void run() {
			// pause only clears play-when-ready and keeps the media loaded, so playback can be
			// resumed.
			player.pause();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without this the fragment's onCreateOptionsMenu is not called, and the More item never
		// appears.
		setHasOptionsMenu(true);
		player = new ExoPlayer.Builder(requireContext()).build();
		PlayerView playerView = new PlayerView(requireContext());
		playerView.setPlayer(player);
		Uri uri = requireActivity().getIntent().getData();
		// Without intent data the player is left with no media item and never prepared.
		if (uri != null) {
			player.setMediaItem(MediaItem.fromUri(uri));
			player.prepare();
			player.play();
		}
		return playerView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removing the pending timer before release keeps sleep from calling pause on a released
		// player.
		handler.removeCallbacks(sleep);
		player.release();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_exo_media_player_fragment, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any other item goes to the default handling, which returns false unless a superclass
		// handles it.
		if (item.getItemId() != R.id.menu_more) {
			return super.onOptionsItemSelected(item);
		}
		MenuBottomSheetDialog dialog = new MenuBottomSheetDialog(requireContext(), R.menu.menu_exo_media_player);
		dialog.setOnShowListener(new BottomSheetShowListener(this));
		dialog.setOnMenuItemClickListener(new PlayerMenuItemClickListener(this, dialog));
		dialog.show();
		return true;
	}

	public static void openTimer(final ExoMediaPlayerFragment fragment) {
		new AlertDialog.Builder(fragment.requireContext())
				.setItems(TIMER_LABELS, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clearing the earlier timer first means only the latest choice counts.
						fragment.handler.removeCallbacks(fragment.sleep);
						// The long literal keeps the multiply in long; for example, 30 minutes
						// gives 30 * 60000 = 1,800,000 ms.
						fragment.handler.postDelayed(fragment.sleep, TIMER_MINUTES[which] * 60000L);
					}
				}).show();
	}

	public static void openSpeed(final ExoMediaPlayerFragment fragment) {
		new AlertDialog.Builder(fragment.requireContext())
				.setItems(SPEED_LABELS, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						fragment.player.setPlaybackSpeed(SPEEDS[which]);
					}
				}).show();
	}

	public static void enterPip(ExoMediaPlayerFragment fragment) {
		fragment.requireActivity().enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
	}
}
