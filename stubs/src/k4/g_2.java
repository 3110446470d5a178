// Stand-in for Kotlin's Lazy (kotlin-stdlib), under the shrunk name that the app calls.
package k4;

public final class g_2<T> {
    private final kotlin.Lazy<T> lazy;

    public g_2(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    public T getValue() {
        return lazy.getValue();
    }
}
