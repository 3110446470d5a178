// Stand-in for AppCompat's AppCompatActivity, under the shrunk name that the app calls.
package g;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class g_2 extends AppCompatActivity {
    private w_2 actionBar;

    @Override
    public boolean onSupportNavigateUp() {
        return x();
    }

    public boolean x() {
        return super.onSupportNavigateUp();
    }

    public a_2 w() {
        ActionBar bar = getSupportActionBar();
        if (bar == null) {
            return null;
        }
        if (actionBar == null) {
            actionBar = new w_2(bar);
        }
        return actionBar;
    }
}
