// Stand-in for Kotlin's Sequence (kotlin-stdlib), under the shrunk name that the app calls.
package b5;

public interface g_2<T> extends kotlin.sequences.Sequence<T> {
}
