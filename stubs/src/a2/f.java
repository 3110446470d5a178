// Stand-in for androidx.core's bundleOf and ViewBindings.findChildViewById, under the shrunk name
// that the app calls.
package a2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public final class f {
    private f() {
    }

    public static Bundle g(k4.e_2... pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].pair;
        }
        return androidx.core.os.BundleKt.bundleOf(real);
    }

    public static View k(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
