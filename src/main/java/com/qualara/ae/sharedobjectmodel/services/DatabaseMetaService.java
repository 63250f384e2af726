package com.qualara.ae.sharedobjectmodel.services;

import com.qualara.ae.security.User;

import java.util.Collection;
import java.util.Map;

/**
 * 
 * Methods for accessing metadata for Databases
 * 
 *
 */
public interface DatabaseMetaService {
	
	/**
	 * Accessor methods for Tables of Databases
	 * 
	 */
	public interface Table {
		
		/**
		 * @return the information required to access the table
		 */
		public Map<String,String> getProperties();
	}
	
	/**
	 * A database and its tables
	 * 
	 */
	public interface Database {
		
		/**
		 * @return The metadata required to access the database
		 */
		public Map<String,String> getProperties();
		
		/**
		 * @return accessors for database objects
		 */
		public Collection<Table> getTables();
	}
	
	/**
	 * Builds database metadata for one database type from environment properties.
	 */
	public interface MetaBuilder {
		/**
		 * Uses the environment properties with the user's identity to list the reachable databases
		 * and their tables.
		 */
		public Collection<Database> build(Map<String,String> environmentProperties, User user);
		/**
		 * Tells whether the environment properties are enough for this builder, so build can be
		 * skipped when they are not.
		 */
		public boolean isConfigured(Map<String,String> environmentProperties);
	}
	
	/**
	 * Register a metabuilder for a specific Database type
	 * 
	 * @param type Database type
	 * @param service the metabuilder
	 */
	public void registerMetaBuilder(String type, MetaBuilder service);
    
    /**
	 * Unregister the given metabuilder for a Database type
	 * 
	 * @param type Database type
	 * @return the unregistered metabuilder
	 */
	public MetaBuilder unregisterMetaBuilder(String type);
	
    /**
	 * Get the metabuilder responsible for the given database type
	 * 
     * @param type Database type
	 * @return the metabuilder
	 */
	public MetaBuilder getMetaBuilder(String type);
}
