package app.ixtevik.android.themed.rimusic.component;

import app.ixtevik.android.enums.PlatformIndicatorType;

public interface MultiplatformItem {

    /**
     * Returns the [PlatformIndicatorType] associated with this item.
     */
    PlatformIndicatorType getPlatformIndicatorType();
}
