// Stand-in for Kotlin's filtered sequence (kotlin-stdlib), under the shrunk name that the app calls.
package b5;

import java.util.Iterator;

public final class e_2 {
    private final kotlin.sequences.Sequence sequence;

    public e_2(kotlin.sequences.Sequence sequence) {
        this.sequence = sequence;
    }

    public static final class a implements Iterator {
        private final Iterator iterator;

        public a(e_2 filtered) {
            this.iterator = filtered.sequence.iterator();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Object next() {
            return iterator.next();
        }
    }
}
