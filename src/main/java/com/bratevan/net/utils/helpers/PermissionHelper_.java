/*
 * Creates a new PermissionHelper on each getInstance_ call and copies the given context into the
 * inherited context field through context2.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

public final class PermissionHelper_
  extends PermissionHelper
{
  private Context context2;
  
  private PermissionHelper_(Context context)
  {
    this.context2 = context;
    initDependencies();
  }
  
  public static PermissionHelper_ getInstance_(Context context)
  {
    return new PermissionHelper_(context);
  }
  
  private void initDependencies()
  {
    this.context = this.context2;
  }
}
