/*
 * Callback that combines a typed primary value with an untyped secondary object into a result of
 * the primary's type.
 */
package callbacks;

public interface Merger<T> {
    T merge(T primary, Object secondary);
}
