/*
 * Computes a DiffUtil result between two item lists, then posts it to the main thread, where it is
 * applied to a ListDiffer only if no later generation was scheduled meanwhile. Identity, content
 * and payload checks go to the callback in the differ's AsyncDifferConfig, while null entries are
 * handled here. When the result is applied, the differ's list and read-only view are replaced
 * first, then the diff is dispatched to its update callback, and finally its listeners are
 * notified.
 */
package app.list.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

public final class DiffResultTask<Item> implements Runnable {

	/**
	 * Compared on the main thread with differ.maxScheduledGeneration to decide whether this result
	 * is still the latest.
	 */
	public final int generation;
	public final List<Item> newItems;
	public final List<Item> oldItems;
	public final ListDiffer<Item> differ;

	public DiffResultTask(final ListDiffer<Item> differ, final List<Item> oldList, final List<Item> newList, final int generation) {
		this.differ = differ;
		this.oldItems = oldList;
		this.newItems = newList;
		this.generation = generation;
	}

	@Override
	public void run() {
		final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

			@Override
			public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
				final Item oldItem = oldItems.get(oldItemPosition);
				final Item newItem = newItems.get(newItemPosition);
				// Two null entries count as the same item, and a null paired with a non-null never
				// does.
				if (oldItem != null && newItem != null) {
					return differ.config.getDiffCallback().areItemsTheSame(oldItem, newItem);
				} else {
					return (oldItem == null && newItem == null);
				}

			}

			@Override
			public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
				final Item oldItem = oldItems.get(oldItemPosition);
				final Item newItem = newItems.get(newItemPosition);
				if (oldItem != null && newItem != null) {
					return differ.config.getDiffCallback().areContentsTheSame(oldItem, newItem);
				} else {
					// DiffUtil asks about contents only for pairs that areItemsTheSame accepted,
					// and that method rejects every null/non-null pair, so a mixed pair here is
					// treated as a broken invariant.
					if (oldItem != null || newItem != null) {
						throw new AssertionError();
					}
					return true;
				}
			}

			@Override
			public int getOldListSize() {
				return oldItems.size();
			}

			@Override
			public int getNewListSize() {
				return newItems.size();
			}

			@Override
			public Object getChangePayload(final int oldItemPosition, final int newItemPosition) {
				final Item oldItem = oldItems.get(oldItemPosition);
				final Item newItem = newItems.get(newItemPosition);
				if (oldItem != null && newItem != null) {
					return differ.config.getDiffCallback().getChangePayload(oldItem, newItem);
				} else {
					// Both-null pairs report equal contents, so DiffUtil requests no payload for
					// them, and mixed pairs are rejected earlier as well.
					throw new AssertionError();
				}
			}

		});

		differ.mainThreadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				// Only apply the result if no newer list was submitted in the meantime
				if (differ.maxScheduledGeneration == generation) {
					// Captured before the swap so the list being replaced can be handed to
					// notifyListeners.
					final List<Item> previousList = differ.readOnlyList;
					differ.list = newItems;
					differ.readOnlyList = Collections.unmodifiableList(newItems);
					// Dispatched after the new list is installed, so code reacting to the update
					// callback already reads the new items.
					result.dispatchUpdatesTo(differ.updateCallback);
					differ.notifyListeners(previousList);
				}
			}

		});
	}
}
