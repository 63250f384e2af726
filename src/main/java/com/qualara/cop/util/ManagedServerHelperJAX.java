/*
 * Static helpers that read and write the name/value properties held in a ManagedServer's property
 * list. The factory methods turn typed Java values into PropertyValue entries by converting them
 * to strings and tagging them with a TypeCode, all through getPropertyValue. addPropertyValue and
 * addPropertyValues merge such entries into a server by name, and the getters scan the same list
 * back out, returning defaults when a property is missing or malformed. Password helpers wrap
 * SwordFish and return null when it throws IOException.
 */
package com.qualara.cop.util;

import com.qualara.cop.Copyright;
import com.qualara.cop.schema.jaxb.ManagedServer;
import com.qualara.cop.schema.jaxb.PropertyNames;
import com.qualara.cop.schema.jaxb.PropertyValue;
import com.qualara.cop.schema.jaxb.State;
import com.qualara.cop.schema.jaxb.TypeCode;
import com.qualara.cop.schema.jaxb.Value;
import com.qualara.util.crypto.SwordFish;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Corp. SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ManagedServerHelperJAX {

  public static final String CLEMENTINE_SERVER_TYPE = "Clementine.ClementineServer";
  public static final String SPSS_SERVER_TYPE = "ModelManagement.SPSSServer";
  public static final String REMOTEPROCESS_SERVER_TYPE = "ModelManagement.RemoteProcessServer";
  public static final String REPOSITORY_SERVER_TYPE = "ModelManagement.RepositoryServer";
  public static final String MANAGED_SERVER_DEPENDECY_KIND = "Pending";
  public static final String MANAGED_SERVER_CONNECTION_TYPE = "ModelManagement.ManagedServerConnection";

  /**
   * Encrypt a COP password
   * @param password  Clear password string
   * @return  Encrypted form of the password or null if the encryption fails
   */
  public static String encryptCOPPassword(String password) {

    String encryptStr = null;

    try {
      // Only IOException is caught here, so any other exception from SwordFish.encrypt reaches the
      // caller.
      encryptStr = SwordFish.encrypt(password);
    } catch (IOException ioe) {
      encryptStr = null;
    }

    return encryptStr;

  }

  /**
   * Decrypt an encrypted COP password
   * @param encryptedString  Encrypted form of the password to decrypt
   * @return  Clear text form of the password or null if the decryption fails
   */
  public static String decryptCOPPassword(String encryptedString) {

    String password = null;

    try {
      // As with encryption, a null result means the IOException path was taken; other exceptions
      // propagate.
      password = SwordFish.decrypt(encryptedString);
    } catch (IOException ioe) {
      password = null;
    }

    return password;
  }
  
  /**
   * Builds an entry from string name and type codes and appends it to pValue; a null value adds
   * nothing. Names or types that match no enum value are stored as null, not rejected.
   */
  public static void addPropertyValue(Vector<PropertyValue> pValue, String name,
                                          String type, String value) {
    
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
   * Linear, case-sensitive match on each constant's value() string rather than its Java constant
   * name; a null or unknown name returns null.
   */
  public static PropertyNames getPropertyName(String name) {
    
    PropertyNames[] names = PropertyNames.values();
    
    for (PropertyNames propName:names) {
      if (propName.value().equals(name)) return propName;
    }
    
    return null;
  }
  
  /**
   * Same lookup pattern as getPropertyName, over TypeCode values.
   */
  public static TypeCode getTypeCode(String type) {
    
    TypeCode[] names = TypeCode.values();
    
    for (TypeCode typeCode:names) {
      if (typeCode.value().equals(type)) return typeCode;
    }
    
    return null;
  }
  
  /**
   * State.valueOf matches the Java constant name, unlike the value() lookups above, so e.g. null
   * or any string that is not a constant name falls back to State.UNKNOWN instead of throwing.
   */
  public static State getState(String stateParam) {
    
    State state = null;
    
    try {
      state = State.valueOf(stateParam);
    } catch (IllegalArgumentException | NullPointerException e) {
      state = State.UNKNOWN;
    }
    
    return state;
  }
  
  /**
   * Merges one property by name: an existing entry keeps its own object and TypeCode and only
   * takes the new content, otherwise the given object itself is appended.
   */
  public static void addPropertyValue(ManagedServer managedServer, PropertyValue propertyValue) {
    PropertyValue orgiginalProperty = getOriginalProperty(managedServer, propertyValue);
    if (orgiginalProperty != null) {
      // update the original property
      orgiginalProperty.getValue().setContent(propertyValue.getValue().getContent());
    }
    else {
      // add the new one
      managedServer.getPropertyValue().add(propertyValue);
    }
  }
 
  /**
   * Repeats the single-property merge for each element in order. Because appended entries join the
   * server list, duplicates in the input collapse: with an empty server and input [PORT_NUMBER=1,
   * PORT_NUMBER=2], the first is appended, the second is then found and sets its content to "2".
   */
  public static void addPropertyValues(ManagedServer managedServer, Vector<PropertyValue> propertyValues) {
    Enumeration<PropertyValue> properties = propertyValues.elements();
    while (properties.hasMoreElements()) {
      PropertyValue propertyValue = properties.nextElement();
      PropertyValue orgiginalProperty = getOriginalProperty(managedServer, propertyValue);
      if (orgiginalProperty != null) {
        // update the original property
        orgiginalProperty.getValue().setContent(propertyValue.getValue().getContent());
      }
      else {
        // add the new one
        managedServer.getPropertyValue().add(propertyValue);
      }
    }
  }

  
  /**
   * Returns the first list entry whose name equals the given property's name, or null; later
   * entries with the same name are never seen by the merge methods.
   */
  public static PropertyValue getOriginalProperty(ManagedServer managedServer, PropertyValue propertyValue) {
    List<PropertyValue> propertyValues = managedServer.getPropertyValue();
    Iterator<PropertyValue> iterator = propertyValues.iterator();
    
    while(iterator.hasNext()) {
      PropertyValue value = iterator.next();
      if (value.getName().equals(propertyValue.getName())) {
        return value;
      }
    }
    
    return null;
  }
  
  /**
   * Returns a copy of the first HOST_NAME content, or null when the server has no such property.
   */
  public static String getHostName(ManagedServer managedServer) {
    String hostname = null;
    
    List<PropertyValue> values = managedServer.getPropertyValue();
    for (PropertyValue value:values) {
      if (value.getName().equals(PropertyNames.HOST_NAME)) {
        hostname = new String(value.getValue().getContent());
        break;
      }
    }
    
    return hostname;
  }
  
  /**
   * Returns 0 when PORT_NUMBER is absent or not an integer. The content is not trimmed, so " 8080"
   * fails parsing and also yields 0.
   */
  public static int getPortNumber(ManagedServer managedServer) {
    int portNumber = 0;
    
    try {
      List<PropertyValue> values = managedServer.getPropertyValue();
      Iterator<PropertyValue> iterator = values.iterator();
      while (iterator.hasNext()) {
        PropertyValue value = iterator.next();
        if (value.getName().equals(PropertyNames.PORT_NUMBER)) {
          portNumber = Integer.parseInt(value.getValue().getContent());
          break;
        }
      }
    }
    catch (NumberFormatException e) {
      portNumber = 0;
    }
    
    return portNumber;
  }
  
  /**
   * Only the exact lowercase "true" counts; "TRUE" or "1" give false, as does a missing SSL
   * property.
   */
  public static boolean getSSLValue(ManagedServer managedServer) {
    boolean ssl = false;
    
    List<PropertyValue> values = managedServer.getPropertyValue();
    for (PropertyValue value:values) {
      if (value.getName().equals(PropertyNames.SSL)) {
        ssl = value.getValue().getContent().equals("true");
        break;
      }
    }
    
    return ssl;
  }
  
  /**
   * Unlike getPortNumber the content is trimmed first, so " 30 " parses to 30; missing or
   * non-numeric content gives 0.
   */
  public static int getRegisterTimeout(ManagedServer managedServer) {
    int regTimeout = 0;
    
    try {
      List<PropertyValue> values = managedServer.getPropertyValue();
      Iterator<PropertyValue> iterator = values.iterator();
      while (iterator.hasNext()) {
        PropertyValue value = iterator.next();
        if (value.getName().equals(PropertyNames.REGTIMEOUT)) {
          regTimeout = Integer.parseInt(value.getValue().getContent().trim());
          break;
        }
      }
    }
    catch (NumberFormatException e) {
      regTimeout = 0;
    }
    
    return regTimeout;
  }

  /**
   * Gets the group name value of a managed server.
   * @param managedServer to retrieve its groupname properties
   * @return  groupname properties value
   */
  public static String getGroupName(ManagedServer managedServer) {
    String returnVal = null;
    List<PropertyValue> propertyValues;

    // A null server, null list entries and entries whose Value is null are all tolerated here; in
    // the last case the scan continues to later GROUP_NAME entries.
    if(managedServer != null) {
      propertyValues = managedServer.getPropertyValue();
        for(PropertyValue propertyValue : propertyValues) {
          if(propertyValue != null && (PropertyNames.GROUP_NAME).equals(propertyValue.getName())) {
            Value value = propertyValue.getValue();
            if(value != null) {
              returnVal = value.getContent();
              break;
            }
          }
        }
    }

    return returnVal;
  }

  
  /**
   * Each factory below converts its argument to a string and pairs it with a fixed name and
   * TypeCode via getPropertyValue, so 5 becomes content "5" tagged LONG.
   */
  public static PropertyValue getNumConnsPropertyValue(long noconns) {
    return getPropertyValue(PropertyNames.NO_CONNS, Long.toString(noconns), TypeCode.LONG);
  }
  
  /**
   * Builds the same OS entry as getOSPropertyValue.
   */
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
      return getPropertyValue(PropertyNames.HOST_NAME, hostname, TypeCode.STRING);
  }

  /**
   * The int port is stored with TypeCode.LONG, e.g. 8080 becomes "8080" tagged LONG; getPortNumber
   * later parses it back with Integer.parseInt.
   */
  public static PropertyValue getPortNumberPropertyValue(int port) {
    return getPropertyValue(PropertyNames.PORT_NUMBER, Long.toString(port), TypeCode.LONG);
  }
  
  public static PropertyValue getLocationPropertyValue(String location) {
    return getPropertyValue(PropertyNames.LOCATION, location, TypeCode.STRING);
  }
  
  public static PropertyValue getOutputLocationPropertyValue(String outputLocation) {
    return getPropertyValue(PropertyNames.OUTPUT_LOCATION, outputLocation, TypeCode.STRING);
  }
  
  public static PropertyValue getDomainPropertyValue(String domain) {
    return getPropertyValue(PropertyNames.DOMAIN, domain, TypeCode.STRING);
  }
  
  /**
   * Boolean.toString writes "true" or "false", which matches the exact comparison in getSSLValue.
   */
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
    return getPropertyValue(PropertyNames.NO_CPU_CORES, Long.toString(nocpus), TypeCode.LONG);
  }
  
  /**
   * Double.toString keeps a decimal point, so 1 becomes "1.0".
   */
  public static PropertyValue getWeightPropertyValue(double weight) {
    return getPropertyValue(PropertyNames.WEIGHT, Double.toString(weight), TypeCode.DOUBLE);
  }

  public static PropertyValue getSystemLoadPropertyValue(double systemLoadAvg) {
    return getPropertyValue(PropertyNames.SYSTEM_LOAD_AVERAGE, Double.toString(systemLoadAvg), TypeCode.DOUBLE);
  }

  /**
   * Creates a new PropertyValue object with the specified string value
   * @param groupName the group name to store
   * @return PropertyValue object
   */
  public static PropertyValue createGroupNamePropertyValue(String groupName) {
    return getPropertyValue (PropertyNames.GROUP_NAME, groupName, TypeCode.STRING);
  }

  
  /**
   * Shared builder for all factories; unlike the string-based addPropertyValue it creates an entry
   * even when strValue is null.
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
