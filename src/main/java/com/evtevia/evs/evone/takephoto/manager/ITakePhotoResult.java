/*
 * Each onActivityResult of TakePhotoFragment ends in at most one of these calls; takeSuccess gets
 * a one-element list of file uris.
 */
package com.evtevia.evs.evone.takephoto.manager;

import android.net.Uri;

import com.evtevia.evs.evone.takephoto.exception.TakeException;

import java.util.List;

/**
 * Result of UTakePhoto: the pictures' file uris, a failure, or the user's cancel.
 */
public interface ITakePhotoResult {
    void takeSuccess(List<Uri> list);

    void takeFailure(TakeException ex);

    void takeCancel();
}
