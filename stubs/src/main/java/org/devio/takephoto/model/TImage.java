// Stand-in for TakePhoto 4.x (org.devio.takephoto), which Maven Central does not serve: only the members this app calls.
package org.devio.takephoto.model;

/** One photo: the file picked or taken and its compressed copy. */
public class TImage {

    private final String originalPath;
    private final String compressPath;

    private TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public static TImage of(String originalPath, String compressPath) {
        return new TImage(originalPath, compressPath);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
