// Stand-in for the fragment library's FragmentManager, under the shrunk name that the app calls.
package androidx.fragment.app;

public final class a0_2 {
    private a0_2() {
    }

    public static boolean K(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
