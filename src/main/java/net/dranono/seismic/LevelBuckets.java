/*
 * Keeps station labels in ten lists, where list 0 holds level 9 and list 9 holds level 0. add
 * keeps each localized name in at most one list and only ever moves a name up: adding it again at
 * its current level or lower changes nothing. isEmpty reports whether add has been called since
 * construction or reset, not whether any list holds a label.
 */
package net.dranono.seismic;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class LevelBuckets {
	private List buckets = Collections.synchronizedList(new LinkedList());

	private boolean empty = true;

	public LevelBuckets() {
		super();
		for (int i = 0; i <= 9; i++) {
			this.buckets.add(new LinkedList());
		}
	}

	public final List getBuckets() {
		return this.buckets;
	}

	public final void add(final Station station) {
		// The flag is set even when no label is stored, as happens for a priority above 9 or below
		// 0.
		if (this.empty) {
			this.empty = false;
		}
		byte priority = station.getPriority();
		String localname = net.dranono.text.Localizer.nameForId(station.getId());

		synchronized (this.buckets) {
			// buckets are walked from level 9 down to level 0
			int level = 9;
			for (java.util.Iterator bucketIter = this.buckets.iterator(); bucketIter.hasNext() && level >= 0; level--) {
				List current = (List) bucketIter.next();

				// Example: a name at level 3 added with priority 5 is not found at levels 9 to 5,
				// so it is added at 5 and then removed from level 3 further down. A later add with
				// priority 2 finds it at level 5 and returns.
				if (level >= priority) {
					for (java.util.Iterator labelIter = current.iterator(); labelIter.hasNext();) {
						Label existing = (Label) labelIter.next();
						// already listed at this or a higher level
						if (existing.text.equals(localname)) {
							return;
						}
					}
					if (level == priority) {
						Label label = new Label(localname, priority);
						current.add(label);
					}
				} else {
					int removeIndex = -1;
					int index = 0;
					for (java.util.Iterator labelIter = current.iterator(); labelIter.hasNext() && removeIndex == -1; index++) {
						Label existing = (Label) labelIter.next();
						if (existing.text.equals(localname)) {
							removeIndex = index;
						}

					}
					if (removeIndex >= 0) {
						current.remove(removeIndex);
					}
				}
			}
		}
	}

	public final boolean isEmpty() {
		return this.empty;
	}

	public final void reset() {
		synchronized (this.buckets) {
			for (java.util.Iterator bucketIter = this.buckets.iterator(); bucketIter.hasNext();) {
				List current = (List) bucketIter.next();
				current.clear();
			}
		}
		this.empty = true;
	}

}
