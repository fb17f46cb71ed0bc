package com.mivorio.dev491517.app456451;

/**
 * Empty class
 */
public final class Placeholder
{
}
