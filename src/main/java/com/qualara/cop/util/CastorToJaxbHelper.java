package com.qualara.cop.util;

import com.qualara.cop.schema.jaxb.ConfigFile;
import com.qualara.cop.schema.jaxb.ManagedServer;
import com.qualara.cop.schema.jaxb.PropertyNames;
import com.qualara.cop.schema.jaxb.ServerCluster;
import com.qualara.cop.schema.jaxb.State;
import com.qualara.cop.schema.jaxb.TypeCode;
import com.qualara.cop.schema.jaxb.Value;

/**
 * Converts Castor schema objects to their JAXB counterparts.
 *
 */
public class CastorToJaxbHelper {
	
	/**
	 * Creates a new JAXB ServerCluster object and initializes it to contain the same
	 *  information as the specified Castor ServerCluster object.
	 * 
	 * @param castorServerCluster the Castor ServerCluster object from which information
	 *  is copied
	 * @return a new JAXB ServerCluster object containing the same information as the
	 *  specified Castor ServerCluster object
	 */
	public static ServerCluster convertServerCluster(com.qualara.cop.schema.ServerCluster castorServerCluster) {
		// A null input gives a null result rather than an exception, matching convertConfigFile.
		if (castorServerCluster == null) {
			return null;
		}			
		ServerCluster serverCluster = new ServerCluster();
		serverCluster.setAlgorithm(castorServerCluster.getAlgorithm());
		serverCluster.setDescription(castorServerCluster.getDescription());
		serverCluster.setIdentifier(castorServerCluster.getIdentifier());
		serverCluster.setName(castorServerCluster.getName());
		// Identifiers are appended to the list held by the new object, preserving the source
		// order.
		for (String identifier : castorServerCluster.getServiceIdentifiers()) {
			serverCluster.getServiceIdentifiers().add(identifier);
		}
		
		return serverCluster;
	}
	
	/**
	 * Creates a new JAXB ManagedServer object and initializes it to contain the same
	 *  information as the specified Castor ManagedServer object.
	 * 
	 * @param castorManagedServer the Castor ManagedServer object from which information
	 *  is copied
	 * @return a new JAXB ManagedServer object containing the same information as the specified
	 *  Castor ManagedServer object
	 */
	public static ManagedServer convertManagedServer(com.qualara.cop.schema.ManagedServer castorManagedServer) {
		// Null input returns null, but a non-null server with a null state, property name, type
		// code or value throws NullPointerException further down.
		if (castorManagedServer == null) {
			return null;
		}			
		ManagedServer server = new ManagedServer();
		server.setDescription(castorManagedServer.getDescription());
		server.setIdentifier(castorManagedServer.getIdentifier());
		server.setName(castorManagedServer.getName());
		server.setServiceType(castorManagedServer.getServiceType());
		server.setServiceTypeName(castorManagedServer.getServiceTypeName());
		// The Castor and JAXB enums are bridged by their string forms, so both schemas must use
		// identical literal values or fromValue rejects the value.
		server.setState(State.fromValue(castorManagedServer.getState().toString()));
		for (com.qualara.cop.schema.PropertyValue castorPropertyValue : castorManagedServer.getPropertyValue()) {
			// Each property gets fresh JAXB PropertyValue and Value objects, so later edits to the
			// result do not touch the Castor objects; the content string itself is shared.
			com.qualara.cop.schema.jaxb.PropertyValue pValue = new com.qualara.cop.schema.jaxb.PropertyValue();
			pValue.setDescription(castorPropertyValue.getDescription());
			pValue.setIdentifier(castorPropertyValue.getIdentifier());
			pValue.setName(PropertyNames.fromValue(castorPropertyValue.getName().toString()));
			pValue.setTypeCode(TypeCode.fromValue(castorPropertyValue.getTypeCode().toString()));
			Value value = new Value();
			value.setContent(castorPropertyValue.getValue().getContent());
			pValue.setValue(value);
			server.getPropertyValue().add(pValue);
		}
		
		return server;
	}
	
	/**
	 * Creates a new JAXB ConfigFile object and initializes it to contain the same
	 *  information as the specified Castor ConfigFile object.
	 * 
	 * @param castorConfigFile the Castor ConfigFile object from which information
	 *  is copied
	 * @return a new JAXB ConfigFile object containing the same information as the
	 *  specified Castor ConfigFile object
	 */
	public static ConfigFile convertConfigFile(com.qualara.cop.schema.ConfigFile castorConfigFile) {
		// A null input yields null; every field is copied one to one otherwise.
		ConfigFile configFile = null;
		if (castorConfigFile != null) {
			configFile = new ConfigFile();

			configFile.setContent(castorConfigFile.getContent());
			configFile.setDescription(castorConfigFile.getDescription());
			configFile.setFileName(castorConfigFile.getFileName());
			configFile.setIdentifier(castorConfigFile.getIdentifier());
			configFile.setTimestamp(castorConfigFile.getTimestamp());
		}
		return configFile;
	}

}
