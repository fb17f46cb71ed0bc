/*
 * Directions a banner's show call can be given, including none.
 */
package com.mivorio.dev491517.app456451;

public enum SwipeDirection {
	NONE, DOWN, UP,
}
