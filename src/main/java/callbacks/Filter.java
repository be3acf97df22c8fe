/*
 * Single-method predicate callback that returns a boolean verdict for each value of type T.
 */
package callbacks;

public interface Filter<T> {
    boolean matches(T value);
}
