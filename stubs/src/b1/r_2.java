// Stand-in for navigation 2.3.5's NavDeepLinkBuilder, under the shrunk name that the app calls: it
// relaunches the activity in a new, cleared task with the deep-link ids and arguments.
package b1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    private final Activity activity;
    public final Intent b;
    public final v_2 c;
    public final List<a_2> d = new ArrayList<>();

    public r_2(i_2 navController) {
        this.activity = navController.b;
        this.b = new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.c = navController.c_4;
    }

    public void c() {
        for (a_2 entry : d) {
            if (i_2.d(c, entry.id) == null) {
                throw new IllegalArgumentException("Navigation destination " + entry.id + " cannot be found in the navigation graph " + c.graph);
            }
        }
    }

    public TaskStack a() {
        int[] ids = new int[d.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = d.get(i).id;
            args.add(d.get(i).args);
        }
        b.putExtra("android-support-nav:controller:deepLinkIds", ids);
        b.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args);
        return new TaskStack(TaskStackBuilder.create(activity).addNextIntentWithParentStack(new Intent(b)));
    }

    public static final class a_2 {
        public final int id;
        public final Bundle args;

        public a_2(int id, Bundle args) {
            this.id = id;
            this.args = args;
        }
    }

    /** The task stack that a() builds; b() starts it. */
    public static final class TaskStack {
        private final TaskStackBuilder builder;

        TaskStack(TaskStackBuilder builder) {
            this.builder = builder;
        }

        public void b() {
            builder.startActivities();
        }
    }
}
