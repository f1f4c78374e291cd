package com.bratevan.net;

public final class BuildConfig {
  public static final String[] supportedLocales = {
    "en",
    "de"
  };
}
