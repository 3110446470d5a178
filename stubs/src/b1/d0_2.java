// Stand-in for navigation's view-to-parent function, under the shrunk name that the app calls.
package b1;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class d0_2 implements Function1<View, View> {
    public static final d0_2 i = new d0_2();

    @Override
    public View invoke(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
