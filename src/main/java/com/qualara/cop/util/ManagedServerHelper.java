package com.qualara.cop.util;

import com.qualara.cop.Copyright;
import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.schema.PropertyValue;
import com.qualara.cop.schema.Value;
import com.qualara.cop.schema.types.PropertyNames;
import com.qualara.cop.schema.types.State;
import com.qualara.cop.schema.types.TypeCode;
import com.qualara.util.crypto.SwordFish;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Helper class that provides commonly used functionality for accessing a
 *  ManagedServer instance.
 *
 */
@Deprecated
@Copyright(value = "\r\n" + 
		"\r\n" + 
		"Licensed Materials - Property of Example Corp\r\n" + 
		"\r\n" + 
		"Example Products: Collaboration and Deployment Services\r\n" + 
		"\r\n" + 
		"\u00a9 Copyright Example Corp. 2000, 2016\r\n" + 
		"\r\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
		"Schedule Contract with Example Corp.\r\n" + 
		"\r\n")
public class ManagedServerHelper {
    public static final String CLEMENTINE_SERVER_TYPE = "Clementine.ClementineServer";
    public static final String SPSS_SERVER_TYPE = "ModelManagement.SPSSServer";
    public static final String REMOTEPROCESS_SERVER_TYPE = "ModelManagement.RemoteProcessServer";
    public static final String REPOSITORY_SERVER_TYPE = "ModelManagement.RepositoryServer";
    public static final String MANAGED_SERVER_DEPENDECY_KIND = "Pending";
    public static final String MANAGED_SERVER_CONNECTION_TYPE = "ModelManagement.ManagedServerConnection";	
	
	/**
	 * Encryptes a password using SwordFish before storing in a managed server.
	 * 
	 * @param password a clear text password
	 * 
	 * @return encrypted password
	 */
	public static String encryptCOPPassword(String password) {
		String encryptStr = null;
		try {
			// An IOException from encryption is swallowed, and callers receive null instead of an
			// exception.
			encryptStr = SwordFish.encrypt(password);
		} catch (IOException e) {
			encryptStr = null;
		}
		return encryptStr;
	}
	
	/**
	 * Decryptes a password using SwordFish after retrieval from a managed server.
	 * 
	 * @param encryptedString a cypher text password
	 * 
	 * @return decrypted password
	 */
	public static String decryptCOPPassword(String encryptedString) {
		String password = null;
		try {
			// Decryption failures also return null, so callers cannot tell a failure from a null
			// input result.
			password = SwordFish.decrypt(encryptedString);
		} catch (IOException e) {
			password = null;
		}
		return password;
	}		

	/**
	 * A null value is skipped silently, and no property is added. Unknown name or type strings
	 * produce a property with a null name or type code.
	 */
	public static void addPropertyValue(Vector<PropertyValue> pValue, String name, String type, String value) {
		if (value != null) {
			PropertyValue propertyValue = new PropertyValue();
			Value val = new Value();
			propertyValue.setName(getPropertyName(name));
			val.setContent(value);
			propertyValue.setValue(val);
			propertyValue.setTypeCode(getTypeCode(type));
			pValue.add(propertyValue);
		}
	}
	
	/**
	 * Linear search by string form; returns null when no constant matches, including for a null
	 * name.
	 */
	public static PropertyNames getPropertyName(String name) {
		PropertyNames propName;
		for (final Enumeration<?> names = PropertyNames.enumerate();names.hasMoreElements();){
			propName = (PropertyNames)names.nextElement();
			if (propName.toString().equals(name))
				return propName;
		}
		return null;
	}
	
	public static TypeCode getTypeCode(String type) {
		TypeCode typeCode;
		for (final Enumeration<?> names = TypeCode.enumerate();names.hasMoreElements();){
			typeCode = (TypeCode)names.nextElement();
			if (typeCode.toString().equals(type))
				return typeCode;
		}
		return null;
	}

	/**
	 * Create a state object from a parameter String.  If no state is found
	 * for the parameter, return the state UNKNOWN.
	 * 
	 * @param stateParam      state parameter
	 * 
	 * @return this service's state
	 */
	public static State getState(String stateParam) {
		// State.valueOf throws for a null or unknown string; that case maps to UNKNOWN.
		State state = null;
		try {
			state = State.valueOf(stateParam);
		} catch (IllegalArgumentException e) {
			state = State.UNKNOWN;
		}
		return state;
	}
	
	/**
	 * If a property with the same name already exists, only its content is overwritten; its type
	 * code and description stay unchanged.
	 */
	public static void addPropertyValue(ManagedServer managedServer, PropertyValue propertyValue) {
		PropertyValue orgiginalProperty = getOriginalProperty(managedServer, propertyValue);
		if (orgiginalProperty != null) {		
			orgiginalProperty.getValue().setContent(propertyValue.getValue().getContent());			
		} else {
			managedServer.addPropertyValue(propertyValue);
		}
	}
	
	public static void addPropertyValues(ManagedServer managedServer, Vector<PropertyValue> propertyValues) {
		PropertyValue propertyValue;
		PropertyValue orgiginalProperty;
		// Same merge rule as the single-property overload, applied in vector order; a later
		// duplicate name overwrites the content set by an earlier one.
		for (Enumeration<?> properties = propertyValues.elements();properties.hasMoreElements();) {
			propertyValue = (PropertyValue)properties.nextElement();
			orgiginalProperty = getOriginalProperty(managedServer, propertyValue);
			if (orgiginalProperty != null) {		
				orgiginalProperty.getValue().setContent(propertyValue.getValue().getContent());			
			} else {
				managedServer.addPropertyValue(propertyValue);
			}
		}
	}
	
	/**
	 * Matching is by name only and returns the first hit; a stored property with a null name
	 * throws NullPointerException here.
	 */
	public static PropertyValue getOriginalProperty(ManagedServer managedServer, PropertyValue propertyValue) {
		PropertyValue[] propertyValues = managedServer.getPropertyValue();
		for (PropertyValue value : propertyValues) {
			if (value.getName().equals(propertyValue.getName())) {
				return value;
			}			
		}
		return null;
	}
	
	/**
	 * Get the host name for this managed server.
	 * 
	 * @param managedServer     a managed server
	 * 
	 * @return  host name
	 */
	public static String getHostName(ManagedServer managedServer) {
		String hostname = null;
		
		PropertyValue[] values = managedServer.getPropertyValue();
		// No break is used, so with duplicate HOSTNAME entries the last one wins; getGroupName
		// instead stops at the first.
		for (PropertyValue value : values) {
			if (value.getName().equals(PropertyNames.HOSTNAME)) {
				hostname = new String(value.getValue().getContent());
			}			
		}
		
		return hostname;
	}

	/**
	 * Get the port number for this managed server.
	 * 
	 * @param managedServer     a managed server
	 * 
	 * @return port number
	 */
	public static int getPortNumber(ManagedServer managedServer) {
		// 0 is returned both when no port property exists and when the content is not a valid
		// integer; content is not trimmed, unlike the register timeout.
		int portNumber = 0;
		
		try {
			PropertyValue[] values = managedServer.getPropertyValue();
			for (PropertyValue value : values) {
				if (value.getName().equals(PropertyNames.PORTNUMBER)) {
					portNumber = Integer.parseInt(value.getValue().getContent());
				}			
			}
		} catch (NumberFormatException e) {
			// Invalid port number 
			portNumber = 0;
		}
		return portNumber;
	}

	/**
	 * Get a boolean value that indicates whether this managed server is using SSL.
	 *   
	 * @param managedServer     a managed server
	 * 
	 * @return  true if this server is using SSL; otherwise false  
	 */
	public static boolean getSSLValue(ManagedServer managedServer) {
		boolean ssl = false;
		
		PropertyValue[] values = managedServer.getPropertyValue();
		for (PropertyValue value : values) {
			if (value.getName().equals(PropertyNames.SSL)) {
				// Only the exact lowercase string "true" counts; "TRUE" or " true" give false.
				ssl = value.getValue().getContent().equals("true");
			}			
		}
		
		return ssl;
	}
	

	/**
	 * Get the register timeout for this managed server.
	 * 
	 * @param managedServer     a managed server
	 * 
	 * @return register timeout value
	 */
	public static int getRegisterTimeout(ManagedServer managedServer) {
		int regTimeout = 0;
		
		try {
			PropertyValue[] values = managedServer.getPropertyValue();
			for (PropertyValue value : values) {
				if (value.getName().equals(PropertyNames.REGTIMEOUT)) {
					regTimeout = Integer.parseInt(value.getValue().getContent().trim());
				}			
			}
		} catch (NumberFormatException e) {
			// invalid timeout value
			regTimeout = 0;
		}
		return regTimeout;
	}	
	
	/**
	 * Get the group name for this service.
	 * 
	 * @param managedServer    the managedServer
	 * 
	 * @return The group name of the service.
	 */
	public static String getGroupName(ManagedServer managedServer) {
		String returnVal = null;

		// This is the only getter that tolerates a null server, null entries and a null value.
		if (managedServer != null) {
			for (PropertyValue propertyValue : managedServer.getPropertyValue()) {
				if ((propertyValue != null) &&
					(PropertyNames.GROUPNAME.equals(propertyValue.getName()))) {
					Value value = propertyValue.getValue();
					if (value != null) {
						returnVal = value.getContent();
						break;
					}
				}   
			}
		} 
		return returnVal;
	}

	public static PropertyValue getNumConnsPropertyValue(long noconns) {
		return getPropertyValue(PropertyNames.NOCONNS, Long.toString(noconns), TypeCode.LONG);
	}

	@Deprecated
	public static PropertyValue getOSTypePropertyValue(String ostype) {
		return getPropertyValue(PropertyNames.OS, ostype, TypeCode.STRING);
	}

	public static PropertyValue getUserAuthPropertyValue(String userauth) {
		return getPropertyValue(PropertyNames.USERAUTH, userauth, TypeCode.STRING);
	}

	public static PropertyValue getUpsincePropertyValue(long upsince) {
		return getPropertyValue(PropertyNames.UPSINCE, Long.toString(upsince), TypeCode.TIMESTAMP);
	}

	public static PropertyValue getRegisterTimeoutPropertyValue(long reg_timeout) {
		return getPropertyValue(PropertyNames.REGTIMEOUT, Long.toString(reg_timeout), TypeCode.LONG);
	}
	
	public static PropertyValue getRegisterTimestampPropertyValue(long reg_timestamp) {
		return getPropertyValue(PropertyNames.REGTIMESTAMP, Long.toString(reg_timestamp), TypeCode.LONG);
	}	
	
	public static PropertyValue getHostNamePropertyValue(String hostname) {
		return getPropertyValue(PropertyNames.HOSTNAME, hostname, TypeCode.STRING);
	}

	public static PropertyValue getPortNumberPropertyValue(int port) {
		return getPropertyValue(PropertyNames.PORTNUMBER, Long.toString(port), TypeCode.LONG);
	}

	public static PropertyValue getLocationPropertyValue(String location) {
		return getPropertyValue(PropertyNames.LOCATION, location, TypeCode.STRING);
	}	
	
	public static PropertyValue getOutputLocationPropertyValue(String outputLocation) {
		return getPropertyValue(PropertyNames.OUTPUTLOCATION, outputLocation, TypeCode.STRING);
	}

	public static PropertyValue getDomainPropertyValue(String domain) {
		return getPropertyValue(PropertyNames.DOMAIN, domain, TypeCode.STRING);
	}

	public static PropertyValue getSSLPropertyValue(boolean ssl) {
		return getPropertyValue(PropertyNames.SSL, Boolean.toString(ssl), TypeCode.BOOLEAN);
	}

	public static PropertyValue getVersionPropertyValue(String version) {
		return getPropertyValue(PropertyNames.VERSION, version, TypeCode.STRING);
	}

	public static PropertyValue getOSPropertyValue(String os) {
		return getPropertyValue(PropertyNames.OS, os, TypeCode.STRING);
	}

	public static PropertyValue getNumCpuCoresPropertyValue(long nocpus) {
		return getPropertyValue(PropertyNames.NOCPUCORES, Long.toString(nocpus), TypeCode.LONG);
	}

	public static PropertyValue getWeightPropertyValue(double weight) {
		// The weight is stored with its fractional part, matching the DOUBLE type code.
		return getPropertyValue(PropertyNames.WEIGHT, Double.toString(weight), TypeCode.DOUBLE);
	}

	public static PropertyValue getSystemLoadPropertyValue(double systemLoadAvg) {
		// The load is stored the same way, so 73.8 from getSystemLoadAverage is stored as "73.8".
		return getPropertyValue(PropertyNames.SYSTEMLOADAVERAGE, Double.toString(systemLoadAvg), TypeCode.DOUBLE);
	}

	public static PropertyValue createGroupNamePropertyValue(String groupName) {
		return getPropertyValue(PropertyNames.GROUPNAME, groupName, TypeCode.STRING);
	}

	/**
	 * Common helper method for creating a PropertyValue
	 * @param name The property name.
	 * @param strValue The property value.
	 * @param type The property type.
	 * @return New PropertyValue
	 */
	public static PropertyValue getPropertyValue(PropertyNames name, String strValue, TypeCode type) {
		PropertyValue propertyValue = new PropertyValue();
		Value value = new Value();
		propertyValue.setName(name);
		value.setContent(strValue);
		propertyValue.setValue(value);
		propertyValue.setTypeCode(type);
		return propertyValue;
	}
}
