// Stand-in for Kotlin's collection helpers (kotlin-stdlib), under the shrunk name that the app calls.
package c;

import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static int E(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
