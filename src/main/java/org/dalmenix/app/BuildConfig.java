package org.dalmenix.app;

/** The build's constants (the Android build generates this class; this build keeps it here). */
public final class BuildConfig {
  public static final boolean DEBUG = true;
}
