/*
 * Builds ExtParamsHelper with its dependencies: each getInstance_ call makes a new instance and
 * fills userCommand and unitsHelper from their factories using the same context.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

import com.bratevan.net.utils.command.UserCommand_;

public final class ExtParamsHelper_
  extends ExtParamsHelper
{
  private Context context;
  
  private ExtParamsHelper_(Context context)
  {
    this.context = context;
    initDependencies();
  }
  
  public static ExtParamsHelper_ getInstance_(Context context)
  {
    return new ExtParamsHelper_(context);
  }
  
  private void initDependencies()
  {
    this.userCommand = UserCommand_.getInstance_(this.context);
    this.unitsHelper = UnitsHelper_.getInstance_(this.context);
  }
}
