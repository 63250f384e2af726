// Stand-in for com.ibm.m3r.java.MultipleExceptions (the maker's main-memory map-reduce engine API): the failures of several tasks at once.
package com.ibm.m3r.java;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MultipleExceptions extends RuntimeException implements Iterable<Throwable> {

    private static final long serialVersionUID = 1L;

    private final List<Throwable> causes;

    public MultipleExceptions(List<? extends Throwable> causes) {
        super(causes.isEmpty() ? "task failures" : causes.size() + " task failures, first: " + causes.get(0),
            causes.isEmpty() ? null : causes.get(0));
        this.causes = Collections.unmodifiableList(new ArrayList<Throwable>(causes));
    }

    public Iterator<Throwable> iterator() {
        return causes.iterator();
    }
}
