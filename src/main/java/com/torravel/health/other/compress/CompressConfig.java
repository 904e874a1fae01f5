package com.torravel.health.other.compress;

/**
 * How CompressImageUtil shrinks a picture: at most maxSize bytes, at most maxPixel on the longer
 * side, and whether the original file is kept (reserveRaw) or overwritten.
 */
public class CompressConfig {
    int maxSize;
    int maxPixel;
    boolean reserveRaw;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            config.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
