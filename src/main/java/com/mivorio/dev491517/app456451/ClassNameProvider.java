package com.mivorio.dev491517.app456451;

import android.content.Context;

/**
 * Implemented by items that can supply a list of class names of items/content which are of
 * interest to them.
 */
public interface ClassNameProvider
{
	/**
	 * Returns the class names of items of interest to the implementer, resolved with the given
	 * context.
	 */
	String[] getClassNamesArray(Context context);
}
