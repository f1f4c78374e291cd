/*
 * Builds a UnitsHelper for a Context: each getInstance_ call makes a new instance that keeps the
 * context in context_.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

public final class UnitsHelper_
  extends UnitsHelper
{
  private Context context_;

  private UnitsHelper_(Context context)
  {
    this.context_ = context;
  }

  public static UnitsHelper_ getInstance_(Context context)
  {
    return new UnitsHelper_(context);
  }
}
