/*
 * Holds an ordered list of location results from an execution, with an optional locations callback
 * and an optional cache environment name. Each constructor copies the given results into an
 * internal list. Copying from another ExecutionResults also carries over its cache environment
 * name, while the varargs forms leave it null. combine merges several result sets,
 * getIntermediateResults filters to intermediate entries, and close releases entries that are
 * Closeable.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ExecutionResults implements Iterable<LocInfo>, Closeable {
    
    /**
     * Stays null with the constructors that take no callback; combine and getIntermediateResults
     * never set it.
     */
    private Function1Unit<Collection<? extends LocInfo>> locationsCallback;
    
    private List<LocInfo> results = new ArrayList<>();
    /**
     * Null unless it is copied from a source ExecutionResults or set through setCacheEnvName.
     */
    private String cachEnvName;
    
    /**
     * A null source throws NullPointerException from the for-each loop before anything is stored.
     */
    public ExecutionResults(Iterable<? extends LocInfo> results) {
        for (LocInfo locInfo : results) {
            this.results.add(locInfo);
        }
        if (results instanceof ExecutionResults) {
            this.cachEnvName = ((ExecutionResults)results).getCacheEnvName();
        }
    }

    public ExecutionResults(Function1Unit<Collection<? extends LocInfo>> locationsCallback, Iterable<? extends LocInfo> results) {
        this.locationsCallback = locationsCallback;
        for (LocInfo locInfo : results) {
            this.results.add(locInfo);
        }
        if (results instanceof ExecutionResults) {
            this.cachEnvName = ((ExecutionResults)results).getCacheEnvName();
        }
    }

    public ExecutionResults(LocInfo... results) {
        this.results.addAll(Arrays.asList(results));
    }

    public ExecutionResults(Function1Unit<Collection<? extends LocInfo>> locationsCallback, LocInfo... results) {
        this.locationsCallback = locationsCallback;
        this.results.addAll(Arrays.asList(results));
    }

    public Function1Unit<Collection<? extends LocInfo>> getLocationsCallback() {
        return locationsCallback;
    }
    
    public static ExecutionResults combine(ExecutionResults... results) {
        List<LocInfo> l = new ArrayList<>();
        String cacheEnvName = null;
        for (ExecutionResults ex : results) {
            // A later non-null name overwrites an earlier one, so the last non-null name wins. For
            // example, combining names "a", null and "b" yields "b"; if every name is null, the
            // merged result has none.
            if (ex.cachEnvName != null) {
                cacheEnvName = ex.cachEnvName;
            }
            for (LocInfo resultHolder : ex) {
                l.add(resultHolder);
            }
        }
        return new ExecutionResults(l).setCacheEnvName(cacheEnvName);
    }
    
    @Override
    public Iterator<LocInfo> iterator() {
        final Iterator<LocInfo> iterator = results.iterator();
        // Wraps the list iterator so callers can read entries but get
        // UnsupportedOperationException if they try to remove one.
        return new Iterator<LocInfo>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }
            @Override
            public LocInfo next() {
                return iterator.next();
            }
            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
    
    public boolean isEmpty() {
        return results.isEmpty();
    }
    
    public int getNumberOfItems() {
        return results.size();
    }
    
    public String getCacheEnvName() {
        return cachEnvName;
    }
    
    public ExecutionResults setCacheEnvName(String cacheEnvName) {
        this.cachEnvName = cacheEnvName;
        return this;
    }
    
    /**
     * Returns a new object holding only the entries flagged intermediate; neither the callback nor
     * the cache environment name is carried over.
     */
    public ExecutionResults getIntermediateResults() {
        List<LocInfo> r = new ArrayList<>();
        for (LocInfo locInfo : results) {
            if (locInfo.intermediate()) {
                r.add(locInfo);
            }
        }
        return new ExecutionResults(r);
    }
    
    @Override
    public String toString() {
        // Puts each entry on its own line between brackets. Entries a and b give the lines "[",
        // "a,", "b", "]"; an empty list gives "[", a blank line, then "]".
        StringBuilder sb = new StringBuilder();
        sb.append("[\n");
        int i = 0;
        for (LocInfo r : results) {
            if (i > 0) {
                sb.append(",\n");
            }
            sb.append(r);
            i++;
        }
        sb.append("\n").append("]");
        return sb.toString();
    }
    
    @Override
    public void close() {
        for (LocInfo locInfo : results) {
            // Entries that are not Closeable are left untouched. The list is not cleared, so the
            // object can still be iterated after close.
            if (locInfo instanceof Closeable) {
                IOUtils.close((Closeable)locInfo);
            }
        }
    }
}
