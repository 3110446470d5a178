/*
 * Shows a list of Country records in a RecyclerView and replaces that list through an in-place
 * diff, so only affected rows are notified. Rows are inflated from the layout id given at
 * construction. Each bind stores the Country on its holder, and the holder's click listener reads
 * it back to call onItemClick. updateItems compares the old and new lists by country code. It
 * splits them into sub-ranges on a work stack and finds runs of matching items in each. It then
 * swaps in the new list and reports removals, insertions, moves and changes through a batching
 * callback.
 */
package app.ui.countrypicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;

import com.melmemex.ludo.online.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.Country;

public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by the owner after construction; while it is null, ItemClickListener skips the call, so
     * clicks do nothing.
     */
    public Function1<? super Country, Unit> onItemClick;
    /**
     * Layout resource inflated for every row; it must contain the flag, name and code views that
     * the holder looks up by id.
     */
    public int layoutId;
    /**
     * Raw list holding Country objects in display order; binding casts each entry to Country, and
     * updateItems clears and refills this same object rather than replacing it.
     */
    public final ArrayList items;

    /**
     * Caches the three child views once per row and attaches one click listener that serves
     * whatever country is bound to the row later.
     */
    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Last bound Country, null until the first bind; the click listener reads it at click
         * time, so a reused holder reports its current row.
         */
        public Country country;
        public final ImageView flagView;
        public final TextView nameView;
        public final TextView codeView;

        public CountryViewHolder(View view) {
            super(view);
            this.flagView = view.findViewById(R.id.imageViewFlag);
            this.nameView = view.findViewById(R.id.textViewName);
            this.codeView = view.findViewById(R.id.textViewCode);
            // One listener per holder, created here rather than in onBindViewHolder, so rebinding
            // never allocates listeners.
            view.setOnClickListener(new ItemClickListener(this, CountryAdapter.this));
        }
    }

    /**
     * Supplies the diff with list sizes and equality tests; both lists are read by position and
     * must not change while the diff runs.
     */
    public final class CountryDiffCallback extends DiffUtil.Callback {
        public final List<Country> oldItems;
        public final List<Country> newItems;

        public CountryDiffCallback(ArrayList arrayList, List list) {
            super();
            Intrinsics.checkNotNullParameter(arrayList, "oldItems");
            Intrinsics.checkNotNullParameter(list, "newItems");
            this.oldItems = arrayList;
            this.newItems = list;
        }

        public final int getOldListSize() {
            return this.oldItems.size();
        }

        public final int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public final boolean areContentsTheSame(int oldPosition, int newPosition) {
            // Uses the same code comparison as areItemsTheSame, so any pair judged to be the same
            // item is also treated as unchanged, whatever its name or dial code.
            return Intrinsics.areEqual(this.oldItems.get(oldPosition).code, this.newItems.get(newPosition).code);
        }

        @Override
        public final boolean areItemsTheSame(int oldPosition, int newPosition) {
            // Identity is the country code: entries with equal codes match, and two null codes
            // also match because areEqual treats two nulls as equal.
            return Intrinsics.areEqual(this.oldItems.get(oldPosition).code, this.newItems.get(newPosition).code);
        }
    }

    /**
     * Starts with no rows; rows appear only after the first updateItems call.
     */
    public CountryAdapter(int layoutId) {
        this.layoutId = layoutId;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed
        // only so the layout's parameters resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n   \u2026temLayout, parent, false)");
        return new CountryViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CountryViewHolder instances.
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        Country country = (Country) this.items.get(position);
        Intrinsics.checkNotNullParameter(country, "country");
        countryViewHolder.country = country;
        // The flag drawable is found by name at bind time, e.g. code xx looks up country_flag_xx
        // in this package; getIdentifier returns 0 when no such drawable exists.
        countryViewHolder.flagView.setImageResource(countryViewHolder.itemView.getContext().getResources().getIdentifier("country_flag_" + country.code, "drawable", countryViewHolder.itemView.getContext().getPackageName()));
        countryViewHolder.nameView.setText(country.name);
        // The dial code is shown as its plain number, e.g. 44 becomes 44, with no prefix added.
        countryViewHolder.codeView.setText(String.valueOf(country.dialCode));
    }

    // Computes the diff between the current and the new items and dispatches the changes to this adapter.
    public final void updateItems(List<Country> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // The callback reads this.items directly, so it sees the old contents only until they are
        // replaced further down.
        CountryDiffCallback callback = new CountryDiffCallback(this.items, list);
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        ArrayList snakes = new ArrayList<>();
        ArrayList ranges = new ArrayList<>();
        // Seeds the work stack with one record built from the two sizes, covering both whole
        // lists.
        ranges.add(new n_2.e_2(oldSize, newSize));
        // max is the offset that turns a diagonal number k, which can be negative, into an array
        // index; e.g. old 3 and new 1 give max 2 + 4 = 6 and arrays of 12, so max + k stays in
        // bounds for every diagonal the search reaches.
        int max = Math.abs(oldSize - newSize) + (oldSize + newSize);
        int arraySize = max * 2;
        int[] forward = new int[arraySize];
        int[] backward = new int[arraySize];
        // Finished records are kept here and reused for later left sub-ranges, so a split does not
        // always allocate a new record.
        ArrayList rangePool = new ArrayList<>();
        while (!ranges.isEmpty()) {
            // Pops the most recently pushed record; because the right part of a split is pushed
            // last, it is handled before the left part.
            n_2.e_2 range = (n_2.e_2) ranges.remove(ranges.size() - 1);
            int oldStart = range.a;
            int oldEnd = range.b;
            int newStart = range.c;
            int newEnd = range.d;
            int oldLength = oldEnd - oldStart;
            int newLength = newEnd - newStart;
            n_2.f snake;
            findSnake: {
                // With either side empty there is nothing to match, so the search is skipped and
                // the record goes to the pool.
                if (oldLength >= 1 && newLength >= 1) {
                    int delta = oldLength - newLength;
                    // dLimit is half the combined length, rounded up; the forward and backward
                    // searches must meet within that many steps, e.g. lengths 3 and 2 give (3 + 2
                    // + 1) / 2 = 3.
                    int dLimit = (oldLength + newLength + 1) / 2;
                    int fillStart = max - dLimit - 1;
                    int fillEnd = max + dLimit + 1;
                    // Only the window of diagonals this range can reach is reset; forward paths
                    // start at x 0, and backward paths start at x oldLength, the far end of the
                    // range.
                    Arrays.fill(forward, fillStart, fillEnd, 0);
                    Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldLength);
                    int checkInForward;
                    // When the length difference is odd, the two searches can only meet after a
                    // forward step, and when it is even only after a backward step, so the overlap
                    // test runs in just one of the two loops.
                    if (delta % 2 != 0) {
                        checkInForward = 1;
                    } else {
                        checkInForward = 0;
                    }
                    int d = 0;
                    // Each pass extends every forward diagonal by one edit and then every backward
                    // diagonal, until a forward path and a backward path overlap.
                    searchD: while (d <= dLimit) {
                        int minK = -d;
                        int k = minK;
                        boolean reverse;
                        while (true) {
                            if (k > d) {
                                int backK = minK;
                                while (true) {
                                    if (backK > d) {
                                        d++;
                                        continue searchD;
                                    }
                                    int backDiagonal = backK + delta;
                                    int x;
                                    boolean removal;
                                    // A backward step at the outermost diagonals has only one
                                    // neighbour to come from; elsewhere it takes the neighbour
                                    // with the smaller x, since backward paths move toward lower
                                    // x, and removal records which side the step used.
                                    if (backDiagonal != d + delta) {
                                        if (backDiagonal != minK + delta) {
                                            int offset = max + backDiagonal;
                                            if (backward[offset - 1] < backward[offset + 1]) {
                                                x = backward[max + backDiagonal - 1];
                                                removal = false;
                                            } else {
                                                x = backward[max + backDiagonal + 1] - 1;
                                                removal = true;
                                            }
                                        } else {
                                            x = backward[max + backDiagonal + 1] - 1;
                                            removal = true;
                                        }
                                    } else {
                                        x = backward[max + backDiagonal - 1];
                                        removal = false;
                                    }
                                    int y = x - backDiagonal;
                                    // Slides back over matching items; the search works in
                                    // range-relative indices, hence the oldStart and newStart
                                    // offsets when calling the callback.
                                    for (; x > 0 && y > 0 && callback.areItemsTheSame(oldStart + x - 1, newStart + y - 1); x--, y--) {}
                                    int index = max + backDiagonal;
                                    backward[index] = x;
                                    // Even difference: the paths meet on this diagonal once the
                                    // forward path has reached at least as far as the backward
                                    // one.
                                    if (checkInForward == 0 && backDiagonal >= minK && backDiagonal <= d && forward[index] >= x) {
                                        // The record stores the run's start in the old range (a),
                                        // its start in the new range (b), its length (c), the side
                                        // of the adjoining edit step (d) and whether the backward
                                        // pass found it (e).
                                        snake = new n_2.f();
                                        int snakeX = backward[index];
                                        snake.a = snakeX;
                                        snake.b = snakeX - backDiagonal;
                                        snake.c = forward[index] - snakeX;
                                        snake.d = removal;
                                        reverse = true;
                                        break;
                                    }
                                    backK += 2;
                                }
                                break;
                            }
                            int x;
                            boolean removal;
                            // A forward step at k = -d can only come from diagonal k+1, keeping x,
                            // so removal is false; at k = d it can only come from k-1, adding one
                            // to x, so removal is true; elsewhere it continues from whichever
                            // neighbour reached further.
                            if (k != minK) {
                                if (k != d) {
                                    int offset = max + k;
                                    if (forward[offset - 1] < forward[offset + 1]) {
                                        x = forward[max + k + 1];
                                        removal = false;
                                    } else {
                                        x = forward[max + k - 1] + 1;
                                        removal = true;
                                    }
                                } else {
                                    x = forward[max + k - 1] + 1;
                                    removal = true;
                                }
                            } else {
                                x = forward[max + k + 1];
                                removal = false;
                            }
                            int y = x - k;
                            // Slides forward along equal items, e.g. starting at x 1 on diagonal 0
                            // with old[1] equal to new[1] and old[2] equal to new[2], x ends at 3.
                            for (; x < oldLength && y < newLength && callback.areItemsTheSame(oldStart + x, newStart + y); x++, y++) {}
                            int index = max + k;
                            forward[index] = x;
                            // Odd difference: the paths meet only if this diagonal lies within the
                            // backward search's current reach and the forward x has reached the
                            // backward x.
                            if (checkInForward == 0 || k < delta - d + 1 || k > delta + d - 1 || x < backward[index]) {
                                k += 2;
                                continue;
                            }
                            snake = new n_2.f();
                            int snakeX = backward[index];
                            snake.a = snakeX;
                            snake.b = snakeX - k;
                            snake.c = forward[index] - snakeX;
                            snake.d = removal;
                            reverse = false;
                            break;
                        }
                        snake.e = reverse;
                        break findSnake;
                    }
                    // Reaching here means no overlap was found within dLimit steps, which
                    // consistent answers from the callback do not produce, for example when the
                    // lists are edited during the diff.
                    throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                }
                snake = null;
            }
            if (snake != null) {
                // A zero-length run still splits the range, but it is not kept for dispatch.
                if (snake.c > 0) {
                    snakes.add(snake);
                }
                // Converts the run's start from range-relative to whole-list positions.
                snake.a += range.a;
                snake.b += range.c;
                n_2.e_2 left;
                // The left part runs from the range start up to the run's start.
                if (rangePool.isEmpty()) {
                    left = new n_2.e_2();
                } else {
                    left = (n_2.e_2) rangePool.remove(rangePool.size() - 1);
                }
                left.a = range.a;
                left.c = range.c;
                int leftOldEnd;
                int leftNewEnd;
                if (snake.e) {
                    leftOldEnd = snake.a;
                    left.b = leftOldEnd;
                    leftNewEnd = snake.b;
                } else if (!snake.d) {
                    left.b = snake.a;
                    leftNewEnd = snake.b - 1;
                } else {
                    leftOldEnd = snake.a - 1;
                    left.b = leftOldEnd;
                    leftNewEnd = snake.b;
                }
                left.d = leftNewEnd;
                ranges.add(left);
                int size;
                int rightOldStart;
                int rightNewStart;
                // The right part reuses the popped record, keeping its end fields and moving its
                // starts past the run; for a backward run, the edit step after the run is skipped
                // as well.
                if (snake.e) {
                    if (!snake.d) {
                        int snakeX = snake.a;
                        int snakeSize = snake.c;
                        range.a = snakeX + snakeSize;
                        rightNewStart = snake.b + snakeSize + 1;
                    } else {
                        int snakeX = snake.a;
                        size = snake.c;
                        rightOldStart = snakeX + size + 1;
                        range.a = rightOldStart;
                        rightNewStart = snake.b + size;
                    }
                } else {
                    int snakeX = snake.a;
                    size = snake.c;
                    rightOldStart = snakeX + size;
                    range.a = rightOldStart;
                    rightNewStart = snake.b + size;
                }
                range.c = rightNewStart;
                // Left was pushed first, so this right part is popped next.
                ranges.add(range);
            } else {
                rangePool.add(range);
            }
        }
        // Runs are found in stack order rather than list order, so they are sorted with the n_2.a
        // comparator before use.
        Collections.sort(snakes, n_2.a);
        n_2.c_2 result = new n_2.c_2(callback, snakes, forward, backward);
        // The diff is built before the list is cleared because the callback shares this list
        // object; the new contents go in before any notification so item counts and binds already
        // match the reported changes.
        this.items.clear();
        this.items.addAll(list);
        // The batching wrapper merges consecutive calls of the same kind on adjacent positions
        // into one adapter notification.
        AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(this);
        BatchingListUpdateCallback updateCallback;
        if ((Object) adapterCallback instanceof BatchingListUpdateCallback) {
            updateCallback = (BatchingListUpdateCallback) (Object) adapterCallback;
        } else {
            updateCallback = new BatchingListUpdateCallback(adapterCallback);
        }
        // Holds records for items whose move is reported later, when the other end of the move is
        // reached.
        ArrayList postponedUpdates = new ArrayList<>();
        int posOld = result.e;
        int posNew = result.f;
        // Walks the runs from last to first, so every change is reported at positions not yet
        // shifted by earlier reports; posOld and posNew mark where the previously handled run
        // began.
        for (int snakeIndex = snakes.size() - 1; snakeIndex >= 0; snakeIndex--) {
            n_2.f diagonal = result.a.get(snakeIndex);
            int diagonalSize = diagonal.c;
            int endOld = diagonal.a + diagonalSize;
            int endNew = diagonal.b + diagonalSize;
            if (endOld < posOld) {
                int count = posOld - endOld;
                // Without move detection, the whole gap is one removal, e.g. a run ending at old 2
                // with posOld 5 gives onRemoved(2, 3).
                if (!result.g) {
                    updateCallback.onRemoved(endOld, count);
                } else {
                    count--;
                    for (; count >= 0; count--) {
                        int[] oldStatuses = result.b;
                        int position = endOld + count;
                        int status = oldStatuses[position];
                        // The low five bits hold the position's status: 0 is a plain removal, 4 or
                        // 8 is reported as a move (4 is also reported as changed), and 16 is
                        // deferred; any other value is rejected.
                        int flag = status & 0x1f;
                        if (flag != 0) {
                            if (flag != 4 && flag != 8) {
                                if (flag != 16) {
                                    throw new IllegalStateException("unknown flag for pos " + position + " "
                                            + Long.toBinaryString(flag));
                                }
                                // The deferred record keeps this position so that the other end
                                // can report the move later.
                                postponedUpdates.add(new n_2.d_2(position, true, position));
                            } else {
                                // The upper bits (status >> 5) go to n_2.c_2.b along with the
                                // deferred list; the b field of the returned record supplies the
                                // other end of the move.
                                n_2.d_2 update = n_2.c_2.b(status >> 5, postponedUpdates, false);
                                updateCallback.onMoved(position, update.b - 1);
                                if (flag == 4) {
                                    int changedPosition = update.b - 1;
                                    updateCallback.onChanged(changedPosition, 1, null);
                                }
                            }
                        } else {
                            updateCallback.onRemoved(position, 1);
                            // Each deferred record's position is lowered by one to follow this
                            // removal.
                            Iterator iterator = postponedUpdates.iterator();
                            while (iterator.hasNext()) {
                                ((n_2.d_2) iterator.next()).b--;
                            }
                        }
                    }
                }
            }
            // New items between this run's end and posNew are inserted at endOld, the old-list
            // position just past this run, because later old positions have already been handled.
            if (endNew < posNew) {
                int count = posNew - endNew;
                if (!result.g) {
                    // e.g. a run ending at new 1 with posNew 3 inserts 2 items at endOld.
                    updateCallback.onInserted(endOld, count);
                } else {
                    while (--count >= 0) {
                        int[] newStatuses = result.c;
                        int position = endNew + count;
                        int status = newStatuses[position];
                        int flag = status & 0x1f;
                        if (flag != 0) {
                            if (flag != 4 && flag != 8) {
                                if (flag != 16) {
                                    throw new IllegalStateException("unknown flag for pos " + position + " "
                                            + Long.toBinaryString(flag));
                                }
                                // Deferred insertion: the move is reported when the matching
                                // removal is reached.
                                postponedUpdates.add(new n_2.d_2(position, false, endOld));
                                continue;
                            }
                            updateCallback.onMoved(n_2.c_2.b(status >> 5, postponedUpdates, true).b, endOld);
                            if (flag == 4) {
                                updateCallback.onChanged(endOld, 1, null);
                            }
                            continue;
                        }
                        updateCallback.onInserted(endOld, 1);
                        // Each deferred record's position is raised by one to follow this
                        // insertion.
                        Iterator iterator = postponedUpdates.iterator();
                        while (iterator.hasNext()) {
                            ((n_2.d_2) iterator.next()).b++;
                        }
                    }
                }
            }
            // Inside a matched run only content changes remain, and status 2 marks a matched item
            // to report as changed.
            while (--diagonalSize >= 0) {
                int[] oldStatuses = result.b;
                int position = diagonal.a + diagonalSize;
                if ((oldStatuses[position] & 0x1f) == 2) {
                    updateCallback.onChanged(position, 1, null);
                }
            }
            // The gaps of the next, earlier run end where this run starts.
            posOld = diagonal.a;
            posNew = diagonal.b;
        }
        // Flushes the last merged notification that the batching wrapper still holds.
        updateCallback.dispatchLastEvent();
    }

}
