/*
 * Holds one data source together with its paths, authors, readers, path-to-converter map and a
 * numeric ID. The ID comes from a shared static counter when the instance is built. The
 * collections are handed out directly and not copied, so callers change this object's state
 * through them.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

class DataSourceData {

    /**
     * Creates unique IDs for DataSource objects
     */
    static AtomicLong dataSourceID = new AtomicLong(1);

    private DataSource datasource;
    /**
     * TreeSet keeps elements sorted and requires them to be mutually comparable; the setters may
     * swap in other collection types.
     */
    private Collection<String> paths = new TreeSet<>();
    private Collection<Principal> authors = new TreeSet<>();
    private Collection<Principal> readers = new TreeSet<>();
    private Map<String, String> converters = new LinkedHashMap<>();
    private long id;

    public DataSourceData(DataSource datasource) {
        // getAndIncrement hands out 1 to the first instance, 2 to the second, and so on, even
        // across threads.
        id = dataSourceID.getAndIncrement();
        this.datasource = datasource;
    }

    public void removeConverter(String path) {
        converters.remove(path);
    }

    public void setAuthors(Collection<Principal> newSet) {
        // Stores the caller's collection itself, so later changes to it show up here.
        authors = newSet;
    }

    protected Collection<Principal> getAuthors() {
        return authors;
    }

    public void addReader(Principal principal) {
        readers.add(principal);
    }

    public void removeReader(Principal principal) {
        readers.remove(principal);
    }

    public Collection<Principal> getReaders() {
        return readers;
    }

    public long getId() {
        return id;
    }

    public void setConverters(Map<String, String> newConverters) {
        // Merges rather than replaces: keys missing from newConverters are kept, and matching keys
        // are overwritten. Insertion order is kept.
        converters.putAll(newConverters);
    }

    public Map<String, String> getConverters() {
        return converters;
    }

    public DataSource getDatasource() {
        return datasource;
    }

    public void setDatasource(DataSource datasource) {
        this.datasource = datasource;
    }

    public Collection<String> getPaths() {
        return paths;
    }

    public void setPaths(Collection<String> paths) {
        this.paths = paths;
    }
}
