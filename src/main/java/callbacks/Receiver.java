/*
 * Callback that receives typed values and plain text messages through two separate methods.
 */
package callbacks;

public interface Receiver<T> {
    void onValue(T value);
    void onMessage(String message);
}
