/*
 * A fixed-capacity list that drops its oldest element when add is called on a full list.
 */
package ixdaren.initclt.util.misc;

import java.util.Collection;
import java.util.LinkedList;

public final class EvictingList<T> extends LinkedList<T> {

	private final int maxSize;

	public int getMaxSize() {
		return this.maxSize;
	}

	@Override
	public boolean add(final T el) {
		// drop the oldest element once the list has reached its capacity
		if (this.maxSize <= this.size()) {
			this.removeFirst();
		}
		return super.add(el);
	}

	public EvictingList(final int maxSize) {
		this.maxSize = maxSize;
	}

	public EvictingList(final Collection<? extends T> col, final int maxSize) {
		// This is set before copying because add reads it; for example, four elements with maxSize
		// 3 keep only the last three.
		this.maxSize = maxSize;
		col.forEach(this::add);
	}

	public boolean isFull() {
		return this.size() >= this.getMaxSize();
	}

}
