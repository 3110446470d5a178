// Stand-in for RecyclerView's BatchingListUpdateCallback, under the shrunk name that the app calls.
package androidx.recyclerview.widget;

public final class c_2 extends BatchingListUpdateCallback {
    public c_2(ListUpdateCallback callback) {
        super(callback);
    }

    public void a(int position, int count) {
        onRemoved(position, count);
    }

    public void b(int fromPosition, int toPosition) {
        onMoved(fromPosition, toPosition);
    }

    public void c(int position, int count) {
        onInserted(position, count);
    }

    public void d(int position, int count, Object payload) {
        onChanged(position, count, payload);
    }

    public void e() {
        dispatchLastEvent();
    }
}
