/*
 * Replaces a view with a freshly inflated layout at the same position in its parent; returns null
 * without changing anything when there is no inflater or parent.
 */
package com.mivorio.dev491517.app456451;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewReplacer {

	public static View inflateInPlace(View oldView, int layoutId) {
		if (oldView == null) {
			return null;
		}

		final LayoutInflater inflater = (LayoutInflater) oldView.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null) {
			return null;
		}

		final ViewGroup parent = (ViewGroup) oldView.getParent();
		if (parent == null) {
			return null;
		}

		// The index is read before removal so the new view takes the old slot; a view at index 2
		// is replaced at index 2.
		final int index = parent.indexOfChild(oldView);
		parent.removeView(oldView);

		// With attachToRoot false, the parent only supplies layout params; addView does the
		// attaching.
		final View newView = inflater.inflate(layoutId, parent, false);
		parent.addView(newView, index);

		return newView;
	}
}
