/*
 * A stack of named values backed by an ArrayList whose end is the top. getByName searches from the
 * top down, so the latest entry with a given name shadows older ones. Elem pairs a name with a
 * value.
 */
package com.qualara.ae.asl.compiler;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.List;

public class FStack<T> implements Iterable<FStack.Elem<T>> {

    public static class Elem<K> {

        private String name;
        private K value;

        public Elem(String name, K value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public K getValue() {
            return value;
        }

        public String toString() {
            return "( " + name + " : " + value + " )";
        }

    }

    private List<Elem<T>> elems = new ArrayList<Elem<T>>(10);

    public FStack() {
    }

    /**
     * Copies the element references into a new list; the Elem objects themselves are shared.
     */
    public FStack(FStack<T> stack) {
        elems.addAll(stack.elems);
    }

    public boolean isEmpty() {
        return elems.isEmpty();
    }

    public int getSize() {
        return elems.size();
    }

    public void push(Elem<T> elem) {
        elems.add(elem);
    }

    /**
     * Appends the other stack from bottom to top, so its top becomes this stack's top.
     */
    public void pushAll(FStack<T> stack) {
        elems.addAll(stack.elems);
    }

    /**
     * pop and peek both throw EmptyStackException on an empty stack rather than returning null.
     */
    public Elem<T> pop() {
        if (!isEmpty()) {
            int last = elems.size() - 1;
            return elems.remove(last);
        }
        else {
            throw new EmptyStackException();
        }
    }

    public Elem<T> peek() {
        if (!isEmpty()) {
            int last = elems.size() - 1;
            return elems.get(last);
        }
        else {
            throw new EmptyStackException();
        }
    }

    /**
     * Example: after pushing (x,1), (y,2), (x,3), getByName("x") returns (x,3). An absent name
     * gives null.
     */
    public Elem<T> getByName(String name) {
        int last = elems.size() - 1;
        for (int i = last; i >= 0; i--) {
            Elem<T> elem = elems.get(i);
            if (elem.getName().equals(name)) {
                return elem;
            }
        }
        return null;
    }

    /**
     * Iterates from bottom to top, the reverse of getByName's search order.
     */
    public Iterator<Elem<T>> iterator() {
        return elems.iterator();
    }

    @Override
    public String toString() {
        // Example: two elements give "[ ( x : 1 ), ( y : 2 ) ]", and an empty stack gives "[  ]".
        StringBuilder sb = new StringBuilder();
        int i = 0;
        sb.append("[ ");
        for (Elem<T> elem : elems) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(elem);
            i++;
        }
        sb.append(" ]");
        return sb.toString();
    }
}
