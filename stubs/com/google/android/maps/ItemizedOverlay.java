package com.google.android.maps;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the old Maps add-on's overlay, only as far as ServiceCentre's unused overlay
 * classes compile against it; nothing draws it.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> {
	public ItemizedOverlay(Drawable defaultMarker) {
	}

	protected static Drawable boundCenterBottom(Drawable balloon) {
		return balloon;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected boolean onTap(int index) {
		return false;
	}

	protected final void populate() {
	}
}
