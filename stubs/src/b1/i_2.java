// Stand-in for navigation 2.3.5's NavController, under the shrunk name that the app calls; it reads
// and drives the real controller through its public API.
package b1;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.util.Collection;

public final class i_2 {
    public final NavController controller;
    public final Activity b;
    public final v_2 c_4;
    public final Collection<NavBackStackEntry> g_4;
    public final boolean f_2;

    public i_2(NavController controller, Context context) {
        this.controller = controller;
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        this.b = context instanceof Activity ? (Activity) context : null;
        this.c_4 = new v_2(controller.getGraph());
        this.g_4 = controller.getBackStack();
        Intent intent = b == null ? null : b.getIntent();
        this.f_2 = intent != null && intent.getExtras() != null
                && intent.getExtras().getIntArray("android-support-nav:controller:deepLinkIds") != null;
    }

    public int g() {
        int count = 0;
        for (NavBackStackEntry entry : g_4) {
            if (!(entry.getDestination() instanceof NavGraph)) {
                count++;
            }
        }
        return count;
    }

    public u_2 f() {
        NavDestination destination = controller.getCurrentDestination();
        return destination == null ? null : new u_2(destination);
    }

    public v_2 h() {
        if (g_4.isEmpty()) {
            return c_4;
        }
        NavDestination top = controller.getBackStack().getLast().getDestination();
        return top instanceof NavGraph ? new v_2((NavGraph) top) : new v_2(top.getParent());
    }

    public boolean l(int id, boolean inclusive, boolean saveState) {
        return controller.popBackStack(id, inclusive);
    }

    public boolean b() {
        return controller.getCurrentDestination() != null;
    }

    public static u_2 d(v_2 graph, int id) {
        if (graph.p_2 == id) {
            return graph;
        }
        NavDestination found = graph.graph.findNode(id);
        return found == null ? null : found instanceof NavGraph ? new v_2((NavGraph) found) : new u_2(found);
    }
}
