package com.mivorio.dev491517.app456451;

/**
 * Internal types of edges we detect.
 */
enum EdgeSide
{
	/**
	 * NONE comes first, with ordinal 0; LEFT and RIGHT follow in declaration order.
	 */
	NONE,
	LEFT,
	RIGHT
}
