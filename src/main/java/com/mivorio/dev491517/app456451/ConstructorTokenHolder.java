package com.mivorio.dev491517.app456451;

/**
 * Holds the shared token instance.
 */
final class ConstructorTokenHolder
{
  /**
   * Token instance
   */
  public static final ConstructorToken INSTANCE = new ConstructorToken();
}
