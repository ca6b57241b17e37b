/*
 * Built only through Builder; withOwnCrop starts false, and create() returns the Builder's one
 * instance, so a later setWithOwnCrop also changes options already created.
 */
package com.evtevia.evs.evone.takephoto.crop;

/**
 * How a taken picture is cropped. With own crop the picture is cut here to its centre square,
 * without asking another app; otherwise it stays whole.
 */
public class CropOptions {
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
