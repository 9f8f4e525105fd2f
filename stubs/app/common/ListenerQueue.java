// Stand-in for Play services' task listener queue (merged under app.common).
package app.common;

import java.util.ArrayDeque;

import app.task.ListenerEntry;

public class ListenerQueue extends ArrayDeque<ListenerEntry> {
}
