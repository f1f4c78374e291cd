/*
 * Builds a ProfileActivityHelper for a Context: each getInstance_ call makes a new one and sets
 * its context and its UserCommand_ for that context.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

import com.bratevan.net.utils.command.UserCommand_;

public final class ProfileActivityHelper_
  extends ProfileActivityHelper
{
  private ProfileActivityHelper_(Context context)
  {
    this.context = context;
    this.userCommand = UserCommand_.getInstance_(context);
  }

  public static ProfileActivityHelper_ getInstance_(Context context)
  {
    return new ProfileActivityHelper_(context);
  }
}
