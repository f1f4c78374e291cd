/*
 * Parses text into an Integer, printing the stack trace and returning null on bad input such as
 * "12a" instead of throwing.
 */
package com.bratevan.net.utils.helpers;

public class MathHelper {
  public static Integer parseIntOrNull(String s) {
    Integer result;
    try {

      result = Integer.parseInt(s);
    } catch (Exception e) {
      e.printStackTrace();
      result = null;
    }
    return result;
  }

  public static Integer valueOfIntOrNull(String str) {
    Integer result;
    try {

      result = Integer.valueOf(str);
    } catch (NumberFormatException e) {
      e.printStackTrace();
      result = null;
    }
    return result;
  }
}
