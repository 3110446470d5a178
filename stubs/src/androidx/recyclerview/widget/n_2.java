// Stand-in for the small types of RecyclerView's DiffUtil that CountryAdapter.updateItems uses,
// under the shrunk names that it calls; written from that caller.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class n_2 {
    /** Orders snakes by old start, then new start. */
    public static final Comparator<f> a = (first, second) ->
            first.a != second.a ? Integer.compare(first.a, second.a) : Integer.compare(first.b, second.b);

    private n_2() {
    }

    /** A range still to search: old a to b, new c to d. */
    public static final class e_2 {
        public int a;
        public int b;
        public int c;
        public int d;

        public e_2() {
        }

        public e_2(int oldSize, int newSize) {
            this.b = oldSize;
            this.d = newSize;
        }
    }

    /** A run of matching items: from old a and new b, c long. */
    public static final class f {
        public int a;
        public int b;
        public int c;
        public boolean d;
        public boolean e;
    }

    /** A move whose other end is not reached yet. */
    public static final class d_2 {
        public final int a;
        public int b;
        public final boolean c;

        public d_2(int position, boolean removal, int currentPosition) {
            this.a = position;
            this.c = removal;
            this.b = currentPosition;
        }
    }

    /** The diff: the snakes and a status for each old and new item. */
    public static final class c_2 {
        public final List<f> a;
        public final int[] b;
        public final int[] c;
        public final DiffUtil.Callback d;
        public final int e;
        public final int f;
        /**
         * Move detection is always on here; DiffUtil.calculateDiff lets the caller turn it off
         * with detectMoves.
         */
        public final boolean g = true;

        public c_2(DiffUtil.Callback callback, List<f> snakes, int[] oldStatuses, int[] newStatuses) {
            this.a = snakes;
            this.b = oldStatuses;
            this.c = newStatuses;
            this.d = callback;
            this.e = callback.getOldListSize();
            this.f = callback.getNewListSize();
            Arrays.fill(b, 0);
            Arrays.fill(c, 0);
            if (a.isEmpty() || a.get(0).a != 0 || a.get(0).b != 0) {
                a.add(0, new n_2.f());
            }
            for (n_2.f snake : a) {
                for (int i = 0; i < snake.c; i++) {
                    int flag = callback.areContentsTheSame(snake.a + i, snake.b + i) ? 1 : 2;
                    b[snake.a + i] = ((snake.b + i) << 5) | flag;
                    c[snake.b + i] = ((snake.a + i) << 5) | flag;
                }
            }
            // The items off the snakes, {side (0 old, 1 new), position}, in the order of the dispatch:
            // gaps from last to first, in each the old items, then the new, from high to low.
            List<int[]> order = new ArrayList<>();
            for (int gap = a.size(); gap > 0; gap--) {
                n_2.f before = a.get(gap - 1);
                int oldEnd = gap == a.size() ? e : a.get(gap).a;
                int newEnd = gap == a.size() ? f : a.get(gap).b;
                for (int x = oldEnd - 1; x >= before.a + before.c; x--) {
                    order.add(new int[]{0, x});
                }
                for (int y = newEnd - 1; y >= before.b + before.c; y--) {
                    order.add(new int[]{1, y});
                }
            }
            // Pairs each item with the first same item on the other side that the dispatch reaches
            // later; the first of a pair is postponed (16), the second moves (8, or 4 when changed).
            for (int i = 0; i < order.size(); i++) {
                int[] first = order.get(i);
                int[] firstStatuses = first[0] == 0 ? b : c;
                for (int j = i + 1; j < order.size() && firstStatuses[first[1]] == 0; j++) {
                    int[] second = order.get(j);
                    int[] secondStatuses = second[0] == 0 ? b : c;
                    int oldPosition = first[0] == 0 ? first[1] : second[1];
                    int newPosition = first[0] == 0 ? second[1] : first[1];
                    if (second[0] != first[0] && secondStatuses[second[1]] == 0 && callback.areItemsTheSame(oldPosition, newPosition)) {
                        firstStatuses[first[1]] = (second[1] << 5) | 16;
                        secondStatuses[second[1]] = (first[1] << 5) | (callback.areContentsTheSame(oldPosition, newPosition) ? 8 : 4);
                    }
                }
            }
        }

        /** Takes out the postponed update for that position and side and shifts the ones after it. */
        public static d_2 b(int position, List<d_2> updates, boolean removal) {
            for (int i = 0; i < updates.size(); i++) {
                d_2 update = updates.get(i);
                if (update.a == position && update.c == removal) {
                    updates.remove(i);
                    for (int j = i; j < updates.size(); j++) {
                        updates.get(j).b += removal ? 1 : -1;
                    }
                    return update;
                }
            }
            return null;
        }
    }
}
