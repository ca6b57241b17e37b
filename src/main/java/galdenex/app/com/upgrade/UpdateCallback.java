/*
 * Listener for download progress, with integer error codes that get passed to error, and a DEFAULT
 * whose methods all do nothing.
 */
package galdenex.app.com.upgrade;

public interface UpdateCallback {

    /**
     * The four error codes are consecutive, 10 to 13.
     */
    public int ERROR_CONNECT = 10;
    public int ERROR_OUTTIME = 11;
    public int ERROR_IO = 12;
    public int ERROR_OTHER = 13;

    void over();

    void refresh(int progress);

    void error(int errorCode);

    void start(int max);

    /**
     * No-op implementation that a holder can use so it never needs a null check before calling
     * back.
     */
    UpdateCallback DEFAULT = new UpdateCallback() {
        @Override
        public void over() {

        }

        @Override
        public void refresh(int process) {

        }

        @Override
        public void error(int errorCode) {

        }

        @Override
        public void start(int max) {

        }
    };
}
