package callback;

/**
 * Listener of a server load: onStart before the request, onLoadResult with true on success.
 */
public interface LoadCallback {
    void onStart();

    void onLoadResult(Boolean success);
}
