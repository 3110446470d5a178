// Stand-in for AppCompat's window-decor ActionBar, under the shrunk name that the app calls; it
// shows or hides the real support action bar.
package g;

import androidx.appcompat.app.ActionBar;

public final class w_2 extends a_2 {
    private final ActionBar bar;
    public boolean q;

    public w_2(ActionBar bar) {
        this.bar = bar;
    }

    public void g(boolean visible) {
        if (visible) {
            bar.show();
        } else {
            bar.hide();
        }
    }
}
