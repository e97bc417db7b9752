/*
 * Holds one file path string in a final field, set by the constructor.
 */
package coil3.decode;

import dagger.hilt.EntryPoints;

public final class AssetMetadata extends EntryPoints {
    public final String filePath;

    public AssetMetadata(String filePath) {
        this.filePath = filePath;
    }
}
