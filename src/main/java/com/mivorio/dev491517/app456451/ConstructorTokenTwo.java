package com.mivorio.dev491517.app456451;

/**
 * Token object without state.
 */
public final class ConstructorTokenTwo
{
  /**
   * Hide constructor.
   */
  private ConstructorTokenTwo()
  {
  }

  /**
   * Package-level entry that lets the holder create the shared instance.
   */
  ConstructorTokenTwo(byte unused)
  {
    this();
  }
}
