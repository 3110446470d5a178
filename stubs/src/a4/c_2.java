// Stand-in for Kotlin's lazy and kotlinx.coroutines' launch (kotlin-stdlib, kotlinx-coroutines),
// under the shrunk name that the app calls.
package a4;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class c_2 {
    private c_2() {
    }

    public static <T> k4.g_2<T> r(u4.a_2<T> initializer) {
        return new k4.g_2<>(kotlin.LazyKt.lazy(initializer));
    }

    public static Job q(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.values()[start], block);
    }
}
