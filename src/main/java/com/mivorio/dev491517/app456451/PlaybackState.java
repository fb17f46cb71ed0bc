package com.mivorio.dev491517.app456451;

/**
 * Available player states
 */
enum PlaybackState
{
  /**
   * Stopped
   */
  Stopped,

  /**
   * Preparing for playback
   */
  Preparing,

  /**
   * Playing
   */
  Playing,

  /**
   * Paused
   */
  Paused
}
