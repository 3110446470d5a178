// Stand-in for Kotlin's mapped sequence (kotlin-stdlib), under the shrunk name that the app calls.
package b5;

import java.util.Iterator;

public final class n_2<T, R> implements g_2<R> {
    private final g_2<T> source;
    private final u4.l_2<T, R> transform;

    public n_2(g_2<T> source, u4.l_2<T, R> transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator<R> iterator() {
        return kotlin.sequences.SequencesKt.map(source, transform).iterator();
    }
}
