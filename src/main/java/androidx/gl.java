package androidx;

/**
 * A callback with one value.
 */
public interface gl<T> {
    void call(T value);
}
