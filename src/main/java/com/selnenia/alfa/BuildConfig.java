package com.selnenia.alfa;

/**
 * Build settings the code reads (Gradle would generate this class): the product flavor (none, so
 * the "covid_test" registration path is off) and whether the app switches between languages.
 */
public final class BuildConfig {
  public static final String FLAVOR = "";

  public static final boolean MULTI_LANG = true;

  private BuildConfig() {
  }
}
