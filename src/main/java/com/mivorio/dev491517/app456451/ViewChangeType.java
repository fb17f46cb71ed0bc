package com.mivorio.dev491517.app456451;

/**
 * Kinds of changes to the view.
 */
public enum ViewChangeType
{
	/**
	 * Declaration order fixes ordinal(), so reordering changes the values.
	 */
	Center,
	Move,
	Zoom,
	Layout,
	Reset
}
