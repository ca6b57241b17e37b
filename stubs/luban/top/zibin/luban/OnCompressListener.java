// Stand-in for Luban (top.zibin.luban), which no registry here serves.
package top.zibin.luban;

import java.io.File;

/**
 * Told on the main thread when a compression starts, and then with its file or its error.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
