// Stand-in for Kotlin's Pair (kotlin-stdlib), under the shrunk name that the app calls.
package k4;

public final class e_2<A, B> {
    public final kotlin.Pair<A, B> pair;

    public e_2(A first, B second) {
        this.pair = new kotlin.Pair<>(first, second);
    }
}
