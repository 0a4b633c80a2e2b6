/*
 * Comparator whose mode, fixed at construction, selects one of ten orderings. Modes 0 to 2 order
 * Orders by pickup time or by creation time, ascending or newest first. The other modes order
 * longs, byte arrays by length, views by top edge, solver variables by id, RecyclerView prefetch
 * tasks, plain Comparables and views by elevation. Each mode casts both arguments, so mixing types
 * with a mode throws ClassCastException.
 */
package app.clicks;

import android.view.View;

import androidx.constraintlayout.core.SolverVariable;
import androidx.core.view.ViewCompat;
import recyclerview.GapWorker;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import model.Order;

/**
 * Comparator selected by mode: orders by date, by creation time ascending or descending,
 * and orderings for longs, byte arrays, views, solver variables and prefetch tasks.
 */
public final class SortComparator implements Comparator {
  public final int mode;

  public SortComparator(int mode) {
    this.mode = mode;
  }

  private final int compareIds(SolverVariable fVar, SolverVariable fVar2) {
    return fVar.id - fVar2.id;
  }

  @Override // java.util.Comparator
  public final int compare(Object firstObj, Object secondObj) {
    switch (this.mode) {
      case 0:
        // Kotlin's compareValues puts a null time before any non-null one.
        return ComparisonsKt.compareValues(((Order) firstObj).pickupTime, ((Order) secondObj).pickupTime);

      case 1:
        return ComparisonsKt.compareValues(((Order) firstObj).createdAt, ((Order) secondObj).createdAt);

      case 2:
        // Newest first
        return ComparisonsKt.compareValues(((Order) secondObj).createdAt, ((Order) firstObj).createdAt);

      case 3:
        return Long.compare((Long) firstObj, (Long) secondObj);

      case 4:
        // Lengths are never negative, so the difference cannot overflow; a 4-byte array sorts
        // before a 10-byte one.
        return ((byte[]) firstObj).length - ((byte[]) secondObj).length;

      case 5:
        // Views higher on screen, with a smaller top, come first.
        return ((View) firstObj).getTop() - ((View) secondObj).getTop();

      case 6:
        return compareIds((SolverVariable) firstObj, (SolverVariable) secondObj);

      case 7:
        // Tasks with a view first, then immediate ones, then by velocity and distance
        GapWorker.Task firstTask = (GapWorker.Task) firstObj;
        GapWorker.Task secondTask = (GapWorker.Task) secondObj;
        // Starts at 1 so that a task without a view sorts after one with a view.
        int result = 1;
        // A view-holding task always wins; only when both or neither have a view are the later
        // criteria used.
        if ((firstTask.view == null) != (secondTask.view == null)) {
          if (firstTask.view != null) {
            return -1;
          }
        } else {
          boolean firstImmediate = firstTask.immediate;
          if (firstImmediate == secondTask.immediate) {
            // Higher velocity sorts first: velocities 5 and 8 give 3, placing the second task
            // ahead.
            result = secondTask.viewVelocity - firstTask.viewVelocity;
            if (result == 0) {
              // Ties on velocity fall back to the smaller distance first.
              return firstTask.distanceToItem - secondTask.distanceToItem;
            }
          } else if (firstImmediate) {
            return -1;
          }
        }
        return result;

      case 8:
        return ((Comparable) firstObj).compareTo((Comparable) secondObj);

      default:
        // Higher elevation first
        float m1 = ViewCompat.getZ((View) firstObj);
        float m2 = ViewCompat.getZ((View) secondObj);
        if (m1 > m2) {
          return -1;
        }
        // If either elevation is NaN, both comparisons fail and the views are treated as equal.
        return m1 < m2 ? 1 : 0;
    }
  }
}
