/*
 * Keeps data sources in memory, keyed by name, each wrapped in a DataSourceData holder that also
 * carries its paths, converters, authors and readers. Creation uses putIfAbsent, so a name can be
 * registered only once. Most other operations look the holder up by name and throw
 * DATASOURCE_NOT_FOUND when it is missing, though getDataSource and getDataSourcePaths return null
 * or an empty set instead. Removal also asks the sibling ProjectsStoreImpl, reached through the
 * shared EmbeddedStore, to drop its links to the name. Renaming rebuilds the entry under the new
 * name and rewrites ds-scheme path and converter keys to match.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.DataSourceFilter;
import com.qualara.ae.persistence.data.DataSourceRecord;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DataSourcesStoreImpl implements DataSourcesStore {
    private static final Logger  log = Logger.getLogger(DataSourcesStoreImpl.class);

    /**
     * One DataSourceData per data source name; every lookup in this class goes through this map,
     * so the name is the only key and renaming means moving the entry.
     */
    private ConcurrentHashMap<String, DataSourceData> datasourceStore = new ConcurrentHashMap<String, DataSourceData>(8, 0.9f, 2);

    /**
     * Attributes per file path, created on demand by setFileAttribute; this map is not linked to
     * datasourceStore, so removing or renaming a data source leaves these entries as they are.
     */
    private ConcurrentHashMap<String, Map <String, String>> fileAttributes = new ConcurrentHashMap<String, Map <String, String>>(8, 0.9f, 2);

    /**
     * Shared container through which the project and principal stores are reached.
     */
    private EmbeddedStore embeddedStore;

    public DataSourcesStoreImpl(EmbeddedStore embeddedStore) {
        this.embeddedStore = embeddedStore;
    }

    public void createDataSource(DataSource datasource) throws PersistenceException {
        // A creation date of zero marks a data source that was never stored, so it is stamped with
        // the current time and the modified date is set to match. A nonzero date, such as one
        // carried through a rename, is kept.
        if (datasource.getCreationDate() == 0) {
            datasource.setCreationDate(System.currentTimeMillis());
            datasource.setModifiedDate(datasource.getCreationDate());
        }
        // putIfAbsent makes the existence check and the insert one atomic step, so of two
        // concurrent creates with the same name only one succeeds and the other gets
        // DATASOURCE_ALREADY_EXISTS.
        DataSourceData datasourceAlreadyThere = datasourceStore.putIfAbsent(datasource.getName(), new DataSourceData(datasource));
        if (datasourceAlreadyThere != null) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Fail to create datasource " + datasource.getName());
            }
            throw new PersistenceException(ApplicationCode.DATASOURCE_ALREADY_EXISTS);
        }
    }

    /**
     * An unknown name yields null here rather than an exception, unlike most lookups in this
     * class.
     */
    public DataSource getDataSource(String name) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(name);
        if (datasourceData != null) {
            return datasourceData.getDatasource();
        }
        else {
            return null;
        }
    }

    /**
     * Only name and type are copied into each record; the order follows the map's iteration and is
     * not sorted.
     */
    public Collection<DataSourceRecord> getDataSources() throws PersistenceException {
        List<DataSourceRecord> res = new ArrayList<DataSourceRecord>();
        Iterator<DataSourceData> it = datasourceStore.values().iterator();
        while (it.hasNext()) {
            DataSourceData curSource = it.next();
            DataSourceRecord curRec = new DataSourceRecord(curSource.getDatasource().getName(),curSource.getDatasource().getType());
            res.add(curRec);
        }
        return res;
    }

    public void removeDataSource(String name) throws PersistenceException {
        // Removing an unknown name does nothing to the map, but the project cleanup below still
        // runs.
        datasourceStore.remove(name);
        ProjectsStore pStore = embeddedStore.getProjectStore();
        // Only the embedded ProjectsStoreImpl is told to drop links; any other ProjectsStore
        // implementation is left untouched.
        if (pStore instanceof ProjectsStoreImpl) {
            ((ProjectsStoreImpl)pStore).removeDataSources(name);
        }
    }

    /**
     * For a known source the holder's own collection is returned, not a copy; an unknown name
     * gives a fresh empty TreeSet instead of an error.
     */
    public Collection<String> getDataSourcePaths(DataSource dataSource) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(dataSource.getName());
        if (datasourceData != null) {
            return datasourceData.getPaths();
        }
        else {
            return new TreeSet<String>();
        }
    }

    public void addPaths(String name, String...paths) throws PersistenceException {
        DataSourceData dataSourceData = datasourceStore.get(name);
        if (dataSourceData != null) {
            Collection<String> curPaths = dataSourceData.getPaths();
            // The whole collection is rebuilt as a TreeSet and swapped in, so paths end up sorted
            // with duplicates collapsed; for example, current {a, c} plus (b, a) becomes {a, b,
            // c}.
            TreeSet<String> newPaths = new TreeSet<String>(curPaths);
            for (String path : paths) newPaths.add(path);
            dataSourceData.setPaths(newPaths);
        }
        else {
            throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{name}));
        }
    }

    public void deleteDataPaths(String name, String... paths ) throws PersistenceException {
        DataSourceData dataSourceData = datasourceStore.get(name);
        if (dataSourceData != null) {
            Collection<String> curPaths = dataSourceData.getPaths();
            TreeSet<String> newPaths = new TreeSet<String>(curPaths);
            for (String path : paths) {
                // Each removed path also loses its converter entry, so converters stay limited to
                // paths that are still present.
                dataSourceData.removeConverter(path);
                newPaths.remove(path);
            }
            dataSourceData.setPaths(newPaths);
        }
        else {
            throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{name}));
        }
    }

    public void updateDataSource(DataSource datasource, boolean overwriteAttributes) throws PersistenceException {
        DataSourceData dataSourceData = datasourceStore.get(datasource.getName());
        if (dataSourceData != null) {
            // The stored DataSource object is replaced as a whole; the holder's paths, converters,
            // authors and readers are left as they were.
            dataSourceData.setDatasource(datasource);
        }
        else {
            throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{ datasource.getName() }));
        }
    }

    /**
     * Case-sensitive substring match, tried in order on name, data model path, type and then each
     * attribute key or value; the first hit adds the source and skips the remaining checks.
     * Results are keyed by name, so each source appears once and the returned order is not
     * defined.
     */
    public Collection<DataSource> searchDataSources(String query) throws PersistenceException {
        HashMap<String, DataSource> retMap = new HashMap<String, DataSource>();
        Iterator<Entry<String, DataSourceData>> it = datasourceStore.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, DataSourceData> elem = it.next();
            if (elem.getKey().contains(query)) {
                retMap.put(elem.getKey(), elem.getValue().getDatasource());
            }
            else {
                String path = elem.getValue().getDatasource().getDataModelPath();
                if (path != null && path.contains(query)) {
                    retMap.put(elem.getKey(), elem.getValue().getDatasource());
                }
                else {
                    String dType = elem.getValue().getDatasource().getType();
                    if (dType != null && dType.contains(query)) {
                        retMap.put(elem.getKey(), elem.getValue().getDatasource());
                    }
                    else {
                        Map <String, String> dAttributes = elem.getValue().getDatasource().getAttributes();
                        // The scan stops at the first matching attribute; null attribute values
                        // are skipped.
                        Iterator<Entry<String, String>> attIter = dAttributes.entrySet().iterator();
                        while (attIter.hasNext()) {
                            Entry<String, String> attr = attIter.next();
                            if (attr.getKey().contains(query) || (attr.getValue() != null && attr.getValue().contains(query))) {
                                retMap.put(elem.getKey(), elem.getValue().getDatasource());
                                break;
                            }
                        }
                    }
                }
            }
        }
        return retMap.values();
    }


    /**
     * Rename is remove then create, so the old name's project links are cleared and the new name
     * briefly does not exist. If newName is already taken by another data source, nothing is
     * removed and the rename fails.
     */
    public void updateDataSourceName(String name, String newName) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(name);
        if (datasourceData != null) {
            // When newName equals name this check is skipped, and the remove and re-create below
            // still run under the same key, which also clears that name's project links.
            if (!name.equals(newName) && datasourceStore.containsKey(newName)) {
                throw new PersistenceException(ApplicationCode.DATASOURCE_ALREADY_EXISTS);
            }
            // The holder fetched above is kept so that its converters, paths and authors can be
            // copied onto the fresh entry once it exists.
            removeDataSource(name);
            DataSource curDS = datasourceData.getDatasource();
            curDS.setName(newName);
            // Because the stored creation date is normally nonzero, createDataSource keeps it
            // rather than stamping a new one.
            createDataSource(curDS);
            DataSourceData newDSD = datasourceStore.get(newName);
            if (newDSD != null) {
                // Converters, paths and authors are carried over to the new holder; readers are
                // not among them.
                newDSD.setConverters(reconcileRenameConverterKeys(newName, datasourceData.getConverters()));
                newDSD.setPaths(reconcileDSRenamePaths(newName, datasourceData.getPaths()));
                newDSD.setAuthors(datasourceData.getAuthors());
            }
        }
        else {
            throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{name}));
        }

    }

    /**
     * Converter keys with the ds scheme are rebased under newName, keeping every segment after the
     * first; other keys are kept as they are. Every key is written back through asUri, and a
     * LinkedHashMap keeps the original key order.
     */
    private Map<String,String> reconcileRenameConverterKeys (String newName, Map<String,String> inConverters) {
        LinkedHashMap<String, String> outConverters = new LinkedHashMap <String, String>();
        for (String inKey : inConverters.keySet()) {
            Path path = new Path(inKey);
            if (path.getScheme().equals("ds")) {
                path = (new Path(path.getScheme(), newName)).concat(path.dropFirst());
            }
            outConverters.put(path.asUri(), inConverters.get(inKey));
        }
        return outConverters;
    }

    /**
     * Applies the same rebasing to the path list. The result is an ArrayList in input order, not a
     * sorted set, until addPaths or deleteDataPaths rebuilds it as one.
     */
    private Collection<String> reconcileDSRenamePaths (String newName, Collection<String> inPaths) {
        ArrayList<String> newPaths = new ArrayList<String>();
        for (String strPath : inPaths) {
            Path path = new Path(strPath);
            if (path.getScheme().equals("ds")) {
                path = (new Path(path.getScheme(), newName)).concat(path.dropFirst());
            }
            newPaths.add(path.asUri());
        }
        return newPaths;
    }

    public Collection<Project> getDataSourceProjects(String dataSourceName) throws PersistenceException {
        // Any name, known or not, maps to a single project named public.
        return Arrays.asList(new Project("public"));
    }

    public Collection<Principal> getDataSourceAuthors(String dataSourceName) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(dataSourceName);
        if (datasourceData != null) {
            // The holder's own author collection is returned.
            return datasourceData.getAuthors();
        }
        else {
            throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{dataSourceName}));
        }
    }

    public void setDataSourceAuthors(String dataSourceName, Principal... principals) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(dataSourceName);
        if (datasourceData != null) {
            Collection <Principal> newPrincipals = Arrays.asList(principals);
            // The previous authors are replaced, not extended. The TreeSet sorts and drops
            // duplicates, which requires Principal to be comparable, or a ClassCastException is
            // thrown.
            TreeSet <Principal> newSet = new TreeSet <Principal> (newPrincipals);
            datasourceData.setAuthors(newSet);
        }
        else {
            throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{dataSourceName}));
        }
    }

    public Collection<DataSourceRecord> getDataSourcesByAuthor(Principal principal) throws PersistenceException {
    	PrincipalsStore pStore = embeddedStore.getPrincipalStore();
    	// Unknown principals are rejected before any scan; a known principal with no sources gets
    	// an empty list.
    	if (pStore.getPrincipal(principal.getName())==null)	
    		throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, new Object[] { principal.getName() });

        List<DataSourceRecord> res = new ArrayList<DataSourceRecord>();
        Iterator<DataSourceData> it = datasourceStore.values().iterator();
        while (it.hasNext()) {
            DataSourceData curSource = it.next();
            if (curSource.getAuthors().contains(principal)) {
                DataSourceRecord curRec = new DataSourceRecord(curSource.getDatasource().getName(),curSource.getDatasource().getType());
                res.add(curRec);
            }
        }
        return res;
    }

    public Collection<DataSourceRecord> getDataSourcesByReader(Principal principal) throws PersistenceException {
        PrincipalsStore pStore = embeddedStore.getPrincipalStore();
    	// Same principal check and scan as getDataSourcesByAuthor, matched against readers instead
    	// of authors.
    	if (pStore.getPrincipal(principal.getName())==null)	
    		throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, new Object[] { principal.getName() });

    	List<DataSourceRecord> res = new ArrayList<DataSourceRecord>();
        Iterator<DataSourceData> it = datasourceStore.values().iterator();
        while (it.hasNext()) {
            DataSourceData curSource = it.next();
            if (curSource.getReaders().contains(principal)) {
                DataSourceRecord curRec = new DataSourceRecord(curSource.getDatasource().getName(),curSource.getDatasource().getType());
                res.add(curRec);
            }
        }
        return res;
    }

    public Map<String, String> getFileAttributes(String filePath) throws PersistenceException {
        // Returns null for a path that never had an attribute set, and otherwise the stored map
        // itself.
        return fileAttributes.get(filePath);
    }

    public void setFileAttribute(String filePath, String name, String value) throws PersistenceException {
        Map <String, String> atts = fileAttributes.get(filePath);
        // The inner map is created on the first set for a path. Setting the same name again
        // overwrites the earlier value, and ConcurrentHashMap throws NullPointerException for a
        // null name or value.
        if (atts == null) {
            atts = new ConcurrentHashMap<String, String>(4, 0.9f, 1);
            fileAttributes.put(filePath, atts);
        }
        atts.put(name, value);
    }

    public Map<String, String> getDataSourceConverters(DataSource datasource) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(datasource.getName());
        if (datasourceData != null) {
            // Callers receive a copy, so editing the result does not change the stored converters;
            // setDataSourceConverters is the way to write them back.
            Map<String, String> mapCopy = new HashMap<String, String>();
            mapCopy.putAll(datasourceData.getConverters());
            return mapCopy;
        }
        else {
            throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{ datasource.getName() }));
        }
    }


    public void setDataSourceConverters(DataSource datasource, Map<String, String> converters) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(datasource.getName());
        if (datasourceData != null) {
            // The converter map is replaced as a whole, not merged.
            datasourceData.setConverters(converters);
        }
        else {
            throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{ datasource.getName() }));
        }
    }

	@Override
	public Collection<DataSource> getDataSourcesWithAttributesByAuthor(Principal principal) throws PersistenceException {
	       PrincipalsStore pStore = embeddedStore.getPrincipalStore();
	     	if (pStore.getPrincipal(principal.getName())==null)	
	    		throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, new Object[] { principal.getName() });
	     	List<DataSource> res = new ArrayList<DataSource>();
	        Iterator<DataSourceData> it = datasourceStore.values().iterator();
	        while (it.hasNext()) {
	            DataSourceData dSource = it.next();
	            // Full DataSource objects are returned rather than name/type records, after the
	            // same principal check as getDataSourcesByAuthor.
	            if (dSource.getAuthors().contains(principal))
	                res.add(dSource.getDatasource());
	        }
	        return res;
	}

	@Override
	public Collection<DataSource> getDataSourcesWithAttributesByReader(Principal principal) throws PersistenceException {
	       PrincipalsStore pStore = embeddedStore.getPrincipalStore();
	     	if (pStore.getPrincipal(principal.getName())==null)	
	    		throw new PersistenceException(ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND, new Object[] { principal.getName() });
	     	List<DataSource> res = new ArrayList<DataSource>();
	        Iterator<DataSourceData> it = datasourceStore.values().iterator();
	        while (it.hasNext()) {
	            DataSourceData dSource = it.next();
	            if (dSource.getReaders().contains(principal))
	                res.add(dSource.getDatasource());
	        }
	        return res;
	}

	@Override
	public String getDataSourceID(String name) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(name);
        if (datasourceData != null) {
            // The holder's numeric id is given back as a decimal string.
            return Long.toString(datasourceData.getId());
        }
        else {
            throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{name }));
        }
	}

	@Override
	public Collection<DataSource> getDataSourcesWithAttributes() throws PersistenceException {
        List<DataSource> res = new ArrayList<DataSource>();
        Iterator<DataSourceData> it = datasourceStore.values().iterator();
        while (it.hasNext()) {
            DataSourceData curSource = it.next();
                res.add(curSource.getDatasource());
        }
		return res;
	}
	
	@Override
	public Collection<DataSource> getDataSources(DataSourceFilter dataSourceFilter) throws PersistenceException {
		// This store has no filtering, so callers get an unchecked UnsupportedOperationException
		// rather than a PersistenceException.
		throw new UnsupportedOperationException();
	}

	@Override
	public Collection<String> getDataSourcePathIDs(String name) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(name);
        if (datasourceData != null) {
            // Unlike getDataSourcePaths, an unknown name throws here instead of giving an empty
            // set.
            return datasourceData.getPaths();
        }
        else {
        	throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{name }));
        }
	}

	@Override
	public void addDataSourceReaders(String dataSourceName, Principal... principals) throws PersistenceException  {
        DataSourceData datasourceData = datasourceStore.get(dataSourceName);
        if (datasourceData != null) {
        	for (Principal principal : principals) {
        		// Principals already present are skipped, so adding the same reader twice leaves
        		// only one entry.
        		if ( !datasourceData.getReaders().contains(principal) ) {
        			datasourceData.addReader(principal);
        		}
        	}
        } else {
        	throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{dataSourceName }));
        }
	}

	@Override
	public void removeDataSourceReaders(String dataSourceName, Principal... principals) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(dataSourceName);
        if (datasourceData != null) {
        	for (Principal principal : principals) {
        		// Only readers already present are removed; absent ones are ignored.
        		if ( datasourceData.getReaders().contains(principal) ) {
        			datasourceData.removeReader(principal);
        		}
        	}
        } else {
        	throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{dataSourceName }));
        }
	}

	@Override
	public Collection<Principal> getDataSourceReaders(String dataSourceName) throws PersistenceException {
        DataSourceData datasourceData = datasourceStore.get(dataSourceName);
        if (datasourceData != null) {
            return datasourceData.getReaders();
        } else {
        	throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{dataSourceName }));
        }
	}

	@Override
	public void updateNonSystemDataSource(DataSource datasource, Boolean replaceAll) {
        DataSourceData dataSourceData = datasourceStore.get(datasource.getName());
        if (dataSourceData != null) {
        	DataSource origDataSource = dataSourceData.getDatasource();
        	if (origDataSource != null) {
        		// When a stored copy exists, the incoming object's system attribute map is cleared
        		// and refilled in place from it, so this method cannot change system attributes
        		// while every other field is taken from the caller.
        		Map<String, String> sysAtts = datasource.getSystemAttributes();
            	sysAtts.clear();
            	sysAtts.putAll(origDataSource.getSystemAttributes());        		
        	}
            dataSourceData.setDatasource(datasource);
        }
        else {
            throw new PersistenceException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[]{ datasource.getName() }));
        }		
	}
}
