/*
 * Callback pair that reports integer progress values and separately signals completion; this
 * interface enforces no range or call order.
 */
package callbacks;

public interface ProgressListener {
    void onProgress(int value);
    void onComplete();
}
