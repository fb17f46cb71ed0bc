package com.mivorio.dev491517.app456451;

/**
 * Holds the shared token instance.
 */
final class ConstructorTokenTwoHolder
{
  /**
   * Token instance
   */
  public static final ConstructorTokenTwo INSTANCE = new ConstructorTokenTwo();
}
