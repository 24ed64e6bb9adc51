/*
 * Each check throws NullPointerException when its value is null; t names the expression and u the
 * parameter in the message. d0 throws unconditionally, naming the lateinit property that was read
 * before it was set.
 */
package f8;

/**
 * Null checks in the form the compiled Kotlin code calls them.
 */
public final class t0_2 {
    public static void p(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void t(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void u(String parameter, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    public static void d0(String property) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }
}
