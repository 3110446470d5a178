// Stand-in for Kotlin's EmptyList (kotlin-stdlib), under the shrunk name that the app calls.
package l4;

import java.util.Collections;
import java.util.List;

public final class p {
    public static final List i = Collections.emptyList();

    private p() {
    }
}
