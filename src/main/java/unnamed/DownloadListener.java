package unnamed;

/**
 * Progress of an APK download, called on the main thread.
 */
public interface DownloadListener {
    void onStart();

    void pause();

    void onSuccess(String path);

    void onProgress(int progress);

    void onFail(String errorMsg);

    void onRestart();
}
