// Stand-in for TakePhoto 4.x (org.devio.takephoto), which Maven Central does not serve: only the members this app calls.
package org.devio.takephoto.compress;

/** Size limits for the compressed photo. */
public class CompressConfig {

    private final int maxSize;
    private final int maxPixel;
    private final boolean reserveRaw;

    private CompressConfig(Builder builder) {
        maxSize = builder.maxSize;
        maxPixel = builder.maxPixel;
        reserveRaw = builder.reserveRaw;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnableReserveRaw() {
        return reserveRaw;
    }

    public static class Builder {
        private int maxSize = 100 * 1024;
        private int maxPixel = 1200;
        private boolean reserveRaw = true;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            this.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            this.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(this);
        }
    }
}
