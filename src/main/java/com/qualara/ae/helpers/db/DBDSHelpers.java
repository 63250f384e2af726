/*
 * Read-only lookups against the data-source store. Each method gets the StoreProvider service from
 * the registrar for a consumer and opens a transaction. It then runs a TxScope whose wrap reads
 * from the DataSourcesStore, and returns what the transaction run returns. Some methods take the
 * consumer as a name and wrap it in a new Consumer, while others take a Consumer directly. The
 * methods keyed by a data-source name skip the store when that name is null, returning null or an
 * empty collection.
 */
package com.qualara.ae.helpers.db;

import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataConverter;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.security.Consumer;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class DBDSHelpers {

	/**
	 * Gets a single attribute for a data file using a store
	 * 
	 * @param dataFilePath
	 *            - The file to get - either a direct file or a datastore file
	 * @param attrKey
	 *            - name of attribute to get
	 * @return the attribute
	 */

	public static  String getDataFileAttribute(final String dataFilePath, final String attrKey, String consumer) {
        // A fresh provider and transaction are created on every call; nothing is cached between
        // calls.
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumer));
        Transaction<String> tx = storage.getTransaction();
        return tx.run(new TxScope<String>(){
            @Override
            public String wrap(Store storage) {
                DataSourcesStore ds = storage.getDataSourceStore();
                Map<String, String> attrs = ds.getFileAttributes(dataFilePath);
                // A null attribute map yields null instead of failing; a missing key also yields
                // null.
                return (attrs != null ? attrs.get(attrKey) : null);
            }
        });        
    }

	/**
	 * Gets a set of file properties for a file from a data source or filesystem
	 * using a store
	 * 
	 * @param file
	 *            - The file to get - either a direct file or a datastore file
	 * @return the file properties
	 */

	public static Map<String, String> getFileProperties(final String file, String consumer) {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumer));
		Transaction<Map<String, String>> tx = storage.getTransaction();
		return tx.run(new TxScope<Map<String, String>>() {
			@Override
			public Map<String, String> wrap(Store storage) {
				DataSourcesStore ds = storage.getDataSourceStore();
				// Same lookup as getDataFileAttribute, but the whole map is returned as the store
				// gives it, possibly null.
				return ds.getFileAttributes(file);
			}
		});
	}

	public static DataSource getDataSource(final String dataSource, Consumer consumer) {
		if (dataSource != null) {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
			Transaction<DataSource> tx = storage.getTransaction();
			return tx.run(new TxScope<DataSource>() {
				@Override
				public DataSource wrap(Store storage) {
					DataSourcesStore ds = storage.getDataSourceStore();
					return ds.getDataSource(dataSource);
				}
			});
		}
		// A null name never reaches the store.
		return null;
	}

	public static Collection<DataConverter> getInputConvertersFromDataSource(final String dataSource, Consumer consumer) {
		// The scope fills this list directly, so it is final and the value returned by tx.run
		// below is ignored.
		final Collection<DataConverter> retVal = new ArrayList<DataConverter>();
		if (dataSource != null) {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
			Transaction<Collection<DataConverter>> tx = storage.getTransaction();
			tx.run(new TxScope<Collection<DataConverter>>() {
				@Override
				public Collection<DataConverter> wrap(Store storage) {
					DataSourcesStore ds = storage.getDataSourceStore();
					// Each map entry pairs a file with its converter; {"a.csv": "conv1"} adds one
					// DataConverter("a.csv", "conv1").
					for (Map.Entry<String, String> entry : ds.getDataSourceConverters(new DataSource(dataSource)).entrySet()) {
						String file = entry.getKey();
						String converter = entry.getValue();
						retVal.add(new DataConverter(file, converter));
					}
					return retVal;
				}
			});
		}
		// An empty list, not null, when the name is null.
		return retVal;
	}

	public static Collection<Path> getInputFilesFromDataSource(final String dataSource, String consumer) {
		final Collection<Path> retVal = new ArrayList<Path>();
		if (dataSource != null) {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumer));
			Transaction<Collection<Path>> tx = storage.getTransaction();
			tx.run(new TxScope<Collection<Path>>() {
				@Override
				public Collection<Path> wrap(Store storage) {
					DataSourcesStore ds = storage.getDataSourceStore();
					// Each stored path string becomes a Path, in the order the store returns them.
					for (String filePath : ds.getDataSourcePaths(new DataSource(dataSource))) {
						retVal.add(new Path(filePath));
					}
					return retVal;
				}
			});
		}
		return retVal;
	}

	public static Map<String, String> getFileAttributes(final Path path, Consumer consumer) {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
		Transaction<Map<String, String>> tx = storage.getTransaction();
		return tx.run(new TxScope<Map<String, String>>() {
			@Override
			public Map<String, String> wrap(Store storage) {
				DataSourcesStore ds = storage.getDataSourceStore();
				// The store is keyed by the path's URI form, not by the Path itself.
				return ds.getFileAttributes(path.asUri());
			}
		});
	}
	
	public static Collection<Project> getDataSourceProjects(final String dataSource, Consumer consumer) {
		// Stays null when the name is null, unlike the empty lists returned by the two methods
		// above.
		Collection<Project> projects = null;
		if (dataSource != null) {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
			Transaction<Collection<Project>> tx = storage.getTransaction();
			projects = tx.run(new TxScope<Collection<Project>>() {
				@Override
				public Collection<Project> wrap(Store storage) {
					DataSourcesStore ds = storage.getDataSourceStore();
					return ds.getDataSourceProjects(dataSource);
				}
			});
		}
		return projects;
	}
}
