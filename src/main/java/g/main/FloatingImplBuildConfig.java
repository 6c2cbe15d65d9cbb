/*
 * Compile-time build constants for the floating implementation module: debug flag, package id,
 * build type, flavor and version values.
 */
package g.main;

public final class FloatingImplBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.ttgame.module.floating.impl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18n";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.6.0-alpha43";
}
