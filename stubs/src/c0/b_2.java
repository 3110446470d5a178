// Stand-in for androidx.core's ActivityCompat, under the shrunk name that the app calls.
package c0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class b_2 {
    public static int b;

    private b_2() {
    }

    public static final class c_2 {
        private c_2() {
        }

        public static Object a(Activity activity, int id) {
            return ActivityCompat.requireViewById(activity, id);
        }
    }
}
