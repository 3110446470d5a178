// Stand-in for Kotlin's Function0 (kotlin-stdlib), under the shrunk name that the app calls.
package u4;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
