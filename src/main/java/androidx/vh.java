package androidx;

/**
 * Answer of a backend request, on the main thread: b with the parsed data, or a with the error code
 * and message (-2: nothing there).
 */
public interface vh {
    void b(Object data);

    void a(int code, String message);
}
