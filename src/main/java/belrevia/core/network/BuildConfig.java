package belrevia.core.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "belrevia.core.network";

  public static final String BUILD_TYPE = "release";

  public static final String[] DEBUG_HOSTS = {"https://first.api.dev.example","https://second.api.dev.example","https://third.api.dev.example"};
}
