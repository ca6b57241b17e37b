/*
 * Values are always the defaults, 1200 px and 102400 bytes, since the Builder has no setters; each
 * create() on one Builder returns the same instance.
 */
package com.evtevia.evs.evone.takephoto.compress;

/**
 * How a taken picture is shrunk: its longer side to at most maxPixel, then JPEG quality lowered
 * until the file is at most maxSize bytes.
 */
public class CompressConfig {
    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;

    private CompressConfig() {
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public CompressConfig create() {
            return config;
        }
    }
}
