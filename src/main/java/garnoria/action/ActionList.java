/*
 * Bounded history list. Push appends and drops the oldest entries beyond maxSize, which is 32 by
 * default. Pop returns the newest entry, or null when the list is empty.
 */
package garnoria.action;

import java.util.LinkedList;

class ActionList extends LinkedList {
	private int maxSize = 32;
	public int getMaxSize() { return maxSize; }
	public void setMaxSize(int max) { maxSize = max; }

	public void push(Action action) {
		add(action);
		while (size() > maxSize)
			removeFirst();
	}

	public Object pop() {
		try {
			return (Action) removeLast();
		} catch (Exception ex) {
			return null;
		}
	}

	public void removeAll() {
		removeAll(this);
	}
}
