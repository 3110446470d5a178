// Stand-in for Kotlin's generateSequence (kotlin-stdlib), under the shrunk name that the app calls.
package b5;

import java.util.Iterator;

public final class h_2 {
    private h_2() {
    }

    public static <T> g_2<T> z(T seed, u4.l_2<T, T> next) {
        return new g_2<T>() {
            @Override
            public Iterator<T> iterator() {
                return kotlin.sequences.SequencesKt.generateSequence(seed, next).iterator();
            }
        };
    }
}
