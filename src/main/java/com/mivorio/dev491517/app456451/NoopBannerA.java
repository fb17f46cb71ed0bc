/*
 * AnimatedBanner whose hooks all refuse: show, canShow and onViewInflated return false and
 * getLayoutId returns 0, so this banner reports it cannot be displayed.
 */
package com.mivorio.dev491517.app456451;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Banner that never shows.
 */
public final class NoopBannerA extends AnimatedBanner
{
  /**
   * {@inheritDoc}
   */
  @Override public boolean show(Activity activity, ViewGroup container, SwipeDirection direction)
  {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override protected int getLayoutId()
  {
    // Zero is Android's null resource id, so no layout is named.
    return 0;
  }

  /**
   * Cannot show banner
   *
   * @return false
   */
  @Override protected boolean canShow()
  {
    return false;
  }

  /**
   * Ignore view
   */
  @Override protected boolean onViewInflated(Activity activity, View view)
  {
    return false;
  }
}
