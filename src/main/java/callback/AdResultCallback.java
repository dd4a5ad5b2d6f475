package callback;

/**
 * Result of an ad request. onAction(position, tag) is called once the ad is closed, or at once
 * when no ad is shown, so the flow that asked for the ad goes on.
 */
public interface AdResultCallback {
    void onStart();

    void onAction(int position, String tag);
}
