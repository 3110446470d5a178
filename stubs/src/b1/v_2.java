// Stand-in for navigation 2.3.5's NavGraph, under the shrunk name that the app calls.
package b1;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public class v_2 extends u_2 {
    public static int w;
    public final NavGraph graph;
    public final int t;

    public v_2(NavGraph graph) {
        super(graph);
        this.graph = graph;
        this.t = graph.getStartDestination();
    }

    /**
     * Takes the first matching destination and passes all query parameters as strings;
     * NavGraph.matchDeepLink picks the best match and types the arguments.
     */
    public u_2.b_2 f(s_2 request) {
        for (NavDestination destination : graph) {
            u_2.b_2 match = destination instanceof NavGraph
                    ? new v_2((NavGraph) destination).f(request)
                    : destination.hasDeepLink(request.request) ? new u_2.b_2(new u_2(destination), queryArgs(request.request.getUri())) : null;
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    private static Bundle queryArgs(Uri uri) {
        Bundle args = new Bundle();
        if (uri != null) {
            for (String name : uri.getQueryParameterNames()) {
                args.putString(name, uri.getQueryParameter(name));
            }
        }
        return args;
    }

    public static final class a_2 {
        private a_2() {
        }

        public static u_2 a(v_2 graph) {
            NavDestination destination = graph.graph;
            while (destination instanceof NavGraph) {
                destination = ((NavGraph) destination).findNode(((NavGraph) destination).getStartDestination());
            }
            return new u_2(destination);
        }
    }
}
