// Stand-in for RecyclerView's DividerItemDecoration, under the shrunk name that the app calls.
package androidx.recyclerview.widget;

import android.content.Context;

public final class o_2 extends DividerItemDecoration {
    public o_2(Context context) {
        super(context, VERTICAL);
    }
}
