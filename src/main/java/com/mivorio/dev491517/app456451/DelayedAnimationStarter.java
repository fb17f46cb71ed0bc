package com.mivorio.dev491517.app456451;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Runnable that starts an animation on a view unless the view is gone
 *
 */
final class DelayedAnimationStarter implements Runnable
{
  /**
   * View to start animation on
   */
  private final WeakReference viewRef;

  /**
   * Animation to start
   */
  private final Animation animation;

  /**
   * Construct code
   *
   * @param view  view ref
   * @param anim  animation ref
   *
   */
  public DelayedAnimationStarter(View view, Animation anim)
  {
    // A weak reference lets the view be collected while this runnable waits.
    this.viewRef = new WeakReference(view);
    this.animation = anim;
  }

  @Override
  public void run()
  {
   View view = (View) viewRef.get();
   if (view == null || animation == null)
     return;

   // A collected view or a GONE view gets no animation.
   if (view.getVisibility() != View.GONE)
      view.startAnimation(animation);
  }
}
