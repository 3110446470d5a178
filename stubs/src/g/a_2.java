// Stand-in for AppCompat's ActionBar, under the shrunk name that the app calls.
package g;

public abstract class a_2 {
}
