// Stand-in for Kotlin's filterNotNull on sequences (kotlin-stdlib), under the shrunk name that the
// app calls.
package b5;

public final class l_2 {
    private l_2() {
    }

    public static e_2 A(kotlin.sequences.Sequence sequence) {
        return new e_2(kotlin.sequences.SequencesKt.filterNotNull(sequence));
    }
}
