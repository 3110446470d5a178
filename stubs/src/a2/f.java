// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById, under the shrunk name that the
// app calls.
package a2;

import android.view.View;
import android.view.ViewGroup;

public final class f {
    private f() {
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
