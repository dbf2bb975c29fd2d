// Replacement for the multipicker image-picker library (not served here), written from its callers.
package com.kbeanie.multipicker.api.entity;

/** A picked image, copied to a file of the app's. */
public class ChosenImage {
    private final String originalPath;

    public ChosenImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
