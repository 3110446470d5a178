// Stand-in for Kotlin's Function1 (kotlin-stdlib), under the shrunk name that the app calls.
package u4;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
