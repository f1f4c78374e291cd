/*
 * Supplies the UserCommand singleton. getInstance and getInstance_ follow the same path, and
 * synchronizing getInstance_ keeps two threads from each building an instance.
 */
package com.bratevan.net.utils.command;

import android.content.Context;

public final class UserCommand_
  extends UserCommand
{
  private static UserCommand_ instance_;

  private UserCommand_(Context context)
  {
    this.context = context;
  }

  /**
   * One instance per process, bound to the application context.
   */
  public static synchronized UserCommand_ getInstance_(Context context)
  {
    if (instance_ == null) {
      // Keeping an activity context here would hold that activity alive for as long as the process
      // runs.
      instance_ = new UserCommand_(context.getApplicationContext());
    }
    return instance_;
  }

  public static UserCommand_ getInstance(Context context)
  {
    return getInstance_(context);
  }
}
