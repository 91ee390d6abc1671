/*
 * Keeps a directed graph as an ArrayMap from each node to its outgoing edge list, with lists taken
 * from and returned to a pool. A node must be added with addNode before addEdge can link it. sort
 * runs a depth-first pass over every node in map order and places each node after everything its
 * edges reach. It throws on a cycle, and the list it returns is a field reused by the next sort.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class Graph<T> {
    public final ObjectPool<ArrayList<T>> listPool = new BoundedPool<>(10);
    public final ArrayMap<T, ArrayList<T>> adjacency = new ArrayMap<>();
    public final ArrayList<T> sortedList = new ArrayList<>();
    public final HashSet<T> visiting = new HashSet<>();

    public void addEdge(T from, T to) {
        // Both ends must already be nodes; an unknown node throws even if the other one exists.
        if (!adjacency.containsKey(from) || !adjacency.containsKey(to)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
        ArrayList<T> list = adjacency.get(from);
        if (list == null) {
            list = obtainList();
            adjacency.put(from, list);
        }
        // Duplicate edges are kept; visit skips the repeat target because it is already in the
        // result.
        list.add(to);
    }

    public void addNode(T node) {
        if (!adjacency.containsKey(node)) {
            // A null value marks a node with no outgoing edges; a list is obtained only when its
            // first edge arrives.
            adjacency.put(node, null);
        }
    }

    public void clear() {
        int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> list = adjacency.m(i);
            if (list != null) {
                recycleList(list);
            }
        }
        // Lists go back to the pool before the map is emptied, so later addEdge calls can reuse
        // them.
        adjacency.clear();
    }

    public boolean hasNode(T node) {
        return adjacency.containsKey(node);
    }

    /**
     * Post-order: a node is appended only after all its targets, so edges a->b and b->c give c, b,
     * a. stack holds the nodes on the current path, and meeting one of them again means a cycle.
     */
    public final void visit(T node, ArrayList<T> result, HashSet<T> stack) {
        if (result.contains(node)) {
            return;
        }
        if (stack.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        stack.add(node);
        ArrayList<T> edges = adjacency.get(node);
        if (edges != null) {
            int edgeCount = edges.size();
            for (int i = 0; i < edgeCount; i++) {
                visit(edges.get(i), result, stack);
            }
        }
        stack.remove(node);
        result.add(node);
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> list = listPool.acquire();
        // Falls back to a new list when the pool yields null.
        return list == null ? new ArrayList<T>() : list;
    }

    public List getEdges(T node) {
        return adjacency.get(node);
    }

    /**
     * Returns null, not an empty list, when no node has an edge to node.
     */
    public List<T> findPredecessors(T node) {
        int size = adjacency.size();
        ArrayList<T> predecessors = null;
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = adjacency.m(i);
            if (edges != null && edges.contains(node)) {
                if (predecessors == null) {
                    predecessors = new ArrayList<>();
                }
                predecessors.add(adjacency.i(i));
            }
        }
        return predecessors;
    }

    public ArrayList<T> sort() {
        sortedList.clear();
        // Cleared as well, so that a previous sort that threw on a cycle leaves no stale path
        // entries behind.
        visiting.clear();
        int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            T node = adjacency.i(i);
            visit(node, sortedList, visiting);
        }
        return sortedList;
    }

    public boolean hasIncoming(T node) {
        int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = adjacency.m(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public final void recycleList(ArrayList<T> list) {
        list.clear();
        listPool.release(list);
    }
}
