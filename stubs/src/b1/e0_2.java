// Stand-in for navigation's view-to-NavController function, under the shrunk name that the app
// calls: the controller that NavHostFragment set on the view, wrapped as an i_2.
package b1;

import android.view.View;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

public final class e0_2 implements Function1<View, i_2> {
    public static final e0_2 i = new e0_2();

    @Override
    public i_2 invoke(View view) {
        Object controller = view.getTag(androidx.navigation.R.id.nav_controller_view_tag);
        // A WeakReference tag gives null here; Navigation.findNavController unwraps it.
        return controller instanceof NavController ? new i_2((NavController) controller, view.getContext()) : null;
    }
}
