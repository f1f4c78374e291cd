package com.bratevan.net.presentation.main.gaydatacapture;

/**
 * Dagger calls these after construction; each writes one field directly, so those fields cannot be
 * private.
 */
public final class GayDataCaptureMainFragment_MembersInjector {
  private GayDataCaptureMainFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(GayDataCaptureMainFragment instance, GayDataCaptureViewModelFactory gayDataCaptureViewModelFactory) {
    instance.gayDataCaptureViewModelFactory = gayDataCaptureViewModelFactory;
  }
}
