/*
 * True only when the build's flavor constant is exactly "i18n", compared case-sensitively.
 */
package com.bytedance.ttgame.framework.module.util;

import g.main.FrameworkBuildConfig;

public final class FlavorUtilKt {
    public static boolean isI18nFlavor() {
        return "i18n".equals(FrameworkBuildConfig.FLAVOR);
    }
}
