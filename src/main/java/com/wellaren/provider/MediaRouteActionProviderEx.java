/*
 * Recolors the Cast button's remote-route icon whenever the provider creates or returns its
 * button. Both overrides call the superclass and then pass the button through tintRemoteIndicator.
 * That method reads the route-enabled drawable from the media router theme, tints it with the
 * app's primary color and installs it on the button.
 */
package com.wellaren.provider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.R;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

/**
 * This class overrides MediaRouteActionProvider to change the color of the Cast button.
 */

public class MediaRouteActionProviderEx extends MediaRouteActionProvider {

	public final void tintRemoteIndicator(MediaRouteButton v) {
		// The superclass may return no button before one is created, so null is skipped.
		if (null == v) return;
		final TypedArray a = new ContextThemeWrapper(
				getContext(), com.tuttoapp.android.R.style.Theme_MediaRouter)
				.obtainStyledAttributes(null, R.styleable.MediaRouteButton,
						com.tuttoapp.android.R.attr.mediaRouteButtonStyle, 0);

		Drawable d = a.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
		// The attribute array is recycled once the drawable has been read from it.
		a.recycle();
		DrawableCompat.setTint(d, getContext().getResources().getColor(com.tuttoapp.android.R.color.primary));
		// Copying the button's current drawable state gives the new icon the same pressed or
		// enabled look at once.
		d.setState(v.getDrawableState());
		v.setRemoteIndicatorDrawable(d);
	}

	@Override
	@Nullable
	public MediaRouteButton getMediaRouteButton() {
		final MediaRouteButton mediaRouteButton = super.getMediaRouteButton();
		tintRemoteIndicator(mediaRouteButton);
		return mediaRouteButton;
	}

	@Override
	public MediaRouteButton onCreateMediaRouteButton() {
		final MediaRouteButton mediaRouteButton = super.onCreateMediaRouteButton();
		tintRemoteIndicator(mediaRouteButton);
		return mediaRouteButton;
	}


	public MediaRouteActionProviderEx(Context context) {
		super(context);
	}

}
