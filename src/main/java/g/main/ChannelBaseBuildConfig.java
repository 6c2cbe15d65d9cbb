/*
 * Build constants for the channel base module: debug flag, package id, type, flavor and version.
 * It also holds two comma-separated module lists, and the enabled list and the default list
 * currently name the same entries.
 */
package g.main;

public final class ChannelBaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.ttgame.channel.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18n";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.6.0-alpha43";
  public static final String ENABLED_MODULES = "adjust,voice,share,push,debug_sdk,translate,rating,download,upgrade,im,rn,gpm_monitor,ad";
  public static final String DEFAULT_MODULES = "adjust,voice,share,push,debug_sdk,translate,rating,download,upgrade,im,rn,gpm_monitor,ad";
}
