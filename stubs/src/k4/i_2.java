// Stand-in for Kotlin's Unit (kotlin-stdlib), under the shrunk name that the app calls.
package k4;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
