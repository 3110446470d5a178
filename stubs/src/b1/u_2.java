// Stand-in for navigation 2.3.5's NavDestination, under the shrunk name that the app calls.
package b1;

import android.os.Bundle;

import androidx.navigation.NavArgument;
import androidx.navigation.NavDestination;

import java.util.Map;

public class u_2 {
    public final NavDestination destination;
    public final int p_2;
    public final v_2 j;

    public u_2(NavDestination destination) {
        this.destination = destination;
        this.p_2 = destination.getId();
        this.j = destination.getParent() == null ? null : new v_2(destination.getParent());
    }

    /**
     * Null args and no declared arguments give an empty bundle here;
     * NavDestination.addInDefaultArgs returns null.
     */
    public Bundle b(Bundle args) {
        Bundle result = new Bundle();
        for (Map.Entry<String, NavArgument> argument : destination.getArguments().entrySet()) {
            if (argument.getValue().isDefaultValuePresent()) {
                ((androidx.navigation.NavType<Object>) argument.getValue().getType())
                        .put(result, argument.getKey(), argument.getValue().getDefaultValue());
            }
        }
        if (args != null) {
            result.putAll(args);
        }
        return result;
    }

    public static final class b_2 {
        public final u_2 i;
        public final Bundle j;

        public b_2(u_2 destination, Bundle args) {
            this.i = destination;
            this.j = args;
        }
    }
}
