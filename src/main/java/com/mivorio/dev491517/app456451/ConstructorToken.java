package com.mivorio.dev491517.app456451;

/**
 * Token object without state.
 */
public final class ConstructorToken
{
  /**
   * Package-level, so that the holder creates the shared instance.
   */
  ConstructorToken()
  {
  }
}
