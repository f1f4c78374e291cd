/*
 * Each getInstance_ call returns a new ImageHelper that keeps the given context.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;

public final class ImageHelper_
  extends ImageHelper
{
  private Context context_;

  private ImageHelper_(Context context)
  {
    this.context_ = context;
  }

  public static ImageHelper_ getInstance_(Context context)
  {
    return new ImageHelper_(context);
  }
}
