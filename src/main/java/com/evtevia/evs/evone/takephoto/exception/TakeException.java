/*
 * Checked exception with a message and the underlying cause; TakePhotoFragment wraps an
 * IOException in one for takeFailure.
 */
package com.evtevia.evs.evone.takephoto.exception;

/**
 * Why taking a picture failed: the picture could not be read or written.
 */
public class TakeException extends Exception {

    public TakeException(String message, Throwable cause) {
        super(message, cause);
    }
}
