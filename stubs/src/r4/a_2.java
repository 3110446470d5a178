// Stand-in for Kotlin's PlatformImplementations (kotlin-stdlib), under the shrunk name that the app
// calls: the base way of adding a suppressed exception.
package r4;

public class a_2 {
    public void a(Throwable cause, Throwable exception) {
        try {
            Throwable.class.getMethod("addSuppressed", Throwable.class).invoke(cause, exception);
        } catch (ReflectiveOperationException ignored) {
            // this Throwable has no addSuppressed
        }
    }
}
