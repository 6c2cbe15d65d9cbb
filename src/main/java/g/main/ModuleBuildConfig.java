/*
 * Build constants for the base module: debug flag, package id, type, flavor and version. It also
 * holds string fields for an app id, a placeholder, a base URL, and the source branch and commit
 * of the build.
 */
package g.main;

public final class ModuleBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.ttgame.module";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18n";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.6.0-alpha43";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String PLACEHOLDER = "XXXX";
  public static final String BASE_URL = "https://sdk.example/";
  public static final String GIT_BRANCH = "HEAD";
  public static final String GIT_COMMIT = "5e254837c";
}
