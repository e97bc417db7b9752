/*
 * Maps each Language constant's ordinal to a switch case number: System gets 1, and every other
 * constant stays 0.
 */
package app.ixtevik.android.utils.innertube;

import app.ixtevik.constant.Language;

public abstract class LocalizationUtilsKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Language.values().length];
        try {
            mapping[Language.System.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
