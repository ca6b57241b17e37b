/*
 * Gathers a photo request through chained setters on a builder made by with(activity), and build
 * hands the whole builder to a new fragment. The fields are package-private so that fragment can
 * read the request it receives through setRequest.
 */
package com.evtevia.evs.evone.takephoto.manager;

import android.app.Activity;

import com.evtevia.evs.evone.takephoto.compress.CompressConfig;
import com.evtevia.evs.evone.takephoto.crop.CropOptions;

/**
 * Takes a picture with the camera or picks one from the album, crops and compresses it as set,
 * and reports a file uri of the result. The activity result reaches it through a fragment
 * without a view added to the activity, so the caller forwards nothing.
 */
public class UTakePhoto {
    private final Activity activity;
    /**
     * True for the camera and false for the album. It stays false until openCamera is called, so a
     * builder given neither call opens the album.
     */
    boolean camera;
    CropOptions cropOptions;
    CompressConfig compressConfig;

    private UTakePhoto(Activity activity) {
        this.activity = activity;
    }

    public static UTakePhoto with(Activity activity) {
        return new UTakePhoto(activity);
    }

    public UTakePhoto openCamera() {
        camera = true;
        return this;
    }

    public UTakePhoto openAlbum() {
        camera = false;
        return this;
    }

    /**
     * Null leaves the picture uncropped.
     */
    public UTakePhoto setCrop(CropOptions cropOptions) {
        this.cropOptions = cropOptions;
        return this;
    }

    /**
     * Null keeps the picture at its size.
     */
    public UTakePhoto setCompressConfig(CompressConfig compressConfig) {
        this.compressConfig = compressConfig;
        return this;
    }

    public void build(ITakePhotoResult result) {
        TakePhotoFragment fragment = new TakePhotoFragment();
        fragment.setRequest(this, result);
        activity.getFragmentManager().beginTransaction().add(fragment, TakePhotoFragment.TAG).commit();
        // Runs the queued add at once, so the fragment is attached before start is called; a bare
        // commit would only schedule it.
        activity.getFragmentManager().executePendingTransactions();
        fragment.start();
    }
}
