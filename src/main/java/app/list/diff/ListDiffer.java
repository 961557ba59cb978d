package app.list.diff;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Holds the current list, its update callback and its listeners while diffs are computed.
 */
public final class ListDiffer<Item> {

	/**
	 * Listener for when the current list is updated.
	 *
	 * @param <Item> The items in the list.
	 */
	public interface ListListener<Item> {

		/**
		 * Called after the current list has been updated.
		 */
		void onCurrentListChanged();
	}

	/**
	 * Executor that posts its tasks to the main thread.
	 */
	public static final class MainThreadExecutor implements Executor {
		public final Handler handler = new Handler(Looper.getMainLooper());

		@Override
		public void execute(final Runnable command) {
			// Commands always run later on the main looper, never inline, even when posted from
			// the main thread.
			handler.post(command);
		}
	}

	public static final MainThreadExecutor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

	public final ListUpdateCallback updateCallback;
	public final AsyncDifferConfig<Item> config;

	// Max generation of currently scheduled runnable
	public int maxScheduledGeneration;

	/**
	 * This stays null until a diff is applied, while readOnlyList starts as an empty list.
	 */
	public List<Item> list;

	/**
	 * Read-only view of the current list.
	 */
	public List<Item> readOnlyList = Collections.emptyList();
	public final MainThreadExecutor mainThreadExecutor;
	/**
	 * Copy-on-write lets notifyListeners iterate while listeners are added or removed.
	 */
	public final CopyOnWriteArrayList<ListListener<Item>> listeners = new CopyOnWriteArrayList<>();

	/**
	 * Create a ListDiffer with the provided config, and the main thread executor.
	 *
	 * @param updateCallback The ListUpdateCallback to report updates to.
	 * @param config Current ListDiffer configuration.
	 */
	@SuppressLint("RestrictedApi")
	public ListDiffer(final ListUpdateCallback updateCallback, final AsyncDifferConfig<Item> config) {
		this.updateCallback = updateCallback;
		this.config = config;
		Executor executor;
		// Both branches pick MAIN_THREAD_EXECUTOR, so results are always applied on the main
		// thread.
		try {
			executor = MAIN_THREAD_EXECUTOR;
		} catch (final Exception exception) {
			executor = MAIN_THREAD_EXECUTOR;
		}
		mainThreadExecutor = (MainThreadExecutor) executor;
	}

	public final void notifyListeners(final List<Item> previousList) {
		for (final ListListener<Item> listener: listeners) {
			// Listeners are called in insertion order and are given no arguments.
			listener.onCurrentListChanged();
		}
	}

}
