package com.mivorio.dev491517.app456451;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Activity launch helpers
 */
public final class ActivityLauncher
{
  /**
   * Launch activity on given already created intent
   *
   * @param activity activity to start from
   * @param intent   New intent
   */
  public static void launch(Activity activity, Intent intent)
  {
    LaunchHelper.prepare();

    LaunchHelper.launch(activity, new StartActivityTask(activity, intent));
  }

  /**
   * Launch by class name
   *
   * @param activity        activity to start from
   * @param classSimpleName class name relative to the application package
   * @param activityName    Name of activity to start
   */
  public static void launchByName(Activity activity, String classSimpleName, String activityName)
  {
    // Builds a fully qualified name, e.g. package com.example and Feed give com.example.Feed.
    final String clsName = activity.getPackageName() + "." + classSimpleName;
    try
    {
      Class<?> cls = Class.forName(clsName);
      // Activity subclasses start through an intent; any other class is created with its
      // no-argument constructor and its runIntent methods are called.
      if (Activity.class.isAssignableFrom(cls))
      {
        Intent intent = new Intent(activity, cls);
        // CLEAR_TOP closes the activities above an existing instance instead of stacking a new
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchHelper.prepare();

        LaunchHelper.launch(activity, new StartActivityTask(activity, intent));
      }
      else
      {
        Object componentActivity = cls.newInstance();
        // Every declared method named runIntent gets the activity; an exception thrown inside one
        // is dropped and the loop goes on.
        for (Method m : cls.getDeclaredMethods())
        {
          if (m.getName().equals("runIntent"))
          {
            try
            {
              m.invoke(componentActivity, activity);
            }
            catch (InvocationTargetException ex)
            {
              // ignored
            }
          }
        }
      }
    }
    catch (ClassNotFoundException e)
    {
      // unknown class, nothing to launch
    }
    catch (InstantiationException e)
    {
      // ignored
    }
    catch (IllegalAccessException e)
    {
      // ignored
    }
  }
}
