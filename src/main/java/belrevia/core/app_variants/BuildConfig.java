package belrevia.core.app_variants;

public final class BuildConfig {
  public static final Boolean debugFlag = false;

  public static final Boolean defaultDebugFlag = debugFlag;

  public static final String[] availableLanguages = {"en","de"};

  public static final boolean forceLanguage = false;
}
