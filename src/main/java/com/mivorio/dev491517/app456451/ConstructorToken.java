package com.mivorio.dev491517.app456451;

/**
 * Token object without state.
 */
public final class ConstructorToken
{
  /**
   * Hide constructor.
   */
  private ConstructorToken()
  {
  }

  /**
   * Package-level entry that lets the holder create the shared instance.
   */
  ConstructorToken(byte unused)
  {
    this();
  }
}
