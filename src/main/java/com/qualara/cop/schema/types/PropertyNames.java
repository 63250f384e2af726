/*
 * Defines a fixed, serializable set of property-name constants in the pre-enum style, each pairing
 * an int code from 0 to 16 with a case-sensitive string. A static Hashtable, built right after the
 * constants, maps each string to its constant. valueOf looks names up in that table, enumerate
 * exposes its values, and readResolve sends deserialized copies back through valueOf so that only
 * the declared instances are in use. Adding a constant means declaring its code and instance and
 * also adding a matching put in init, because nothing builds the table from the fields.
 */
package com.qualara.cop.schema.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

@Deprecated
public class PropertyNames implements Serializable
{
    /**
     * Codes run from 0 to 16 in declaration order and are what getType returns; the string beside
     * each code is what toString returns and the key that valueOf accepts.
     */
    public static final int NOCONNS_TYPE           = 0;
    public static final PropertyNames NOCONNS      = new PropertyNames(NOCONNS_TYPE, "noConns");

    public static final int VERSION_TYPE           = 1;
    public static final PropertyNames VERSION      = new PropertyNames(VERSION_TYPE, "version");

    public static final int REGTIMEOUT_TYPE       = 2;
    public static final PropertyNames REGTIMEOUT  = new PropertyNames(REGTIMEOUT_TYPE, "regtimeout");

    public static final int REGTIMESTAMP_TYPE     = 3;
    public static final PropertyNames REGTIMESTAMP= new PropertyNames(REGTIMESTAMP_TYPE, "regtimestamp");

    public static final int UPSINCE_TYPE          = 4;
    public static final PropertyNames UPSINCE     = new PropertyNames(UPSINCE_TYPE, "upsince");

    public static final int HOSTNAME_TYPE         = 5;
    public static final PropertyNames HOSTNAME    = new PropertyNames(HOSTNAME_TYPE, "hostName");

    public static final int PORTNUMBER_TYPE       = 6;
    public static final PropertyNames PORTNUMBER  = new PropertyNames(PORTNUMBER_TYPE, "portNumber");

    public static final int DOMAIN_TYPE           = 7;
    public static final PropertyNames DOMAIN      = new PropertyNames(DOMAIN_TYPE, "domain");

    public static final int USERAUTH_TYPE         = 8;
    public static final PropertyNames USERAUTH    = new PropertyNames(USERAUTH_TYPE, "userauth");

    public static final int SSL_TYPE              = 9;
    public static final PropertyNames SSL         = new PropertyNames(SSL_TYPE, "ssl");

    public static final int OS_TYPE              = 10;
    public static final PropertyNames OS         = new PropertyNames(OS_TYPE, "os");

    public static final int NOCPUCORES_TYPE      = 11;
    public static final PropertyNames NOCPUCORES = new PropertyNames(NOCPUCORES_TYPE, "noCPUCores");

    public static final int WEIGHT_TYPE          = 12;
    public static final PropertyNames WEIGHT     = new PropertyNames(WEIGHT_TYPE, "weight");

    public static final int LOCATION_TYPE        = 13;
    public static final PropertyNames LOCATION   = new PropertyNames(LOCATION_TYPE, "location");

    public static final int OUTPUTLOCATION_TYPE  = 14;
    public static final PropertyNames OUTPUTLOCATION = new PropertyNames(OUTPUTLOCATION_TYPE, "outputLocation");

    public static final int SYSTEMLOADAVERAGE_TYPE  = 15;
    public static final PropertyNames SYSTEMLOADAVERAGE = new PropertyNames(SYSTEMLOADAVERAGE_TYPE, "systemLoadAverage");

    public static final int GROUPNAME_TYPE  = 16;
    public static final PropertyNames GROUPNAME = new PropertyNames(GROUPNAME_TYPE, "groupName");

    // Use a private Hashtable so we can lookup an enumeration using a String.
    private static Hashtable _memberTable = init();

    // Type value of this instance of PropertyNames
    private final int type;

    /**
     * This field is not final and is the only state readResolve uses to find the canonical
     * instance; a serialized stream carrying a name that is not in the table makes readResolve
     * throw IllegalArgumentException.
     */
    private String stringValue = null;

    /**
     * Constructor.
     * @param type type value of the enumeration.
     * @param value value of the enumeration.
     */
    private PropertyNames(int type,
                          String value)
    {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Returns an enumeration of the PropertyNames set.
     */
    public static Enumeration enumerate()
    {
        // Hashtable enumeration order follows hashing, not the 0 to 16 codes, so callers that need
        // a fixed order have to sort by getType.
        return _memberTable.elements();
    }

    /**
     * Returns the type of this PropertyNames.
     */
    public int getType()
    {
        return type;
    }

    /**
     * Initialize the hashtable.
     */
    private static Hashtable init()
    {
        // This runs during static initialization, after every constant above it has been assigned.
        // Hashtable rejects null values, so moving the _memberTable declaration above the
        // constants would make put throw NullPointerException and class initialization would fail.
        Hashtable result = new Hashtable();
        result.put("noConns", NOCONNS);
        result.put("version", VERSION);
        result.put("regtimeout", REGTIMEOUT);
        result.put("regtimestamp", REGTIMESTAMP);
        result.put("upsince", UPSINCE);
        result.put("hostName", HOSTNAME);
        result.put("portNumber", PORTNUMBER);
        result.put("domain", DOMAIN);
        result.put("userauth", USERAUTH);
        result.put("ssl", SSL);
        result.put("os", OS);
        result.put("noCPUCores", NOCPUCORES);
        result.put("weight", WEIGHT);
        result.put("location", LOCATION);
        result.put("outputLocation", OUTPUTLOCATION);
        result.put("systemLoadAverage", SYSTEMLOADAVERAGE);
        result.put("groupName", GROUPNAME);

        return result;
    }

    /**
     * Replaces each freshly deserialized object with the matching constant, so identity checks
     * such as prop == PropertyNames.SSL still hold after a serialization round trip.
     */
    private Object readResolve() {
            return PropertyNames.valueOf(this.stringValue);
    }

    public String toString() {
        return this.stringValue;
    }

    /**
     * Convert from a String into PropertyNames.
     */
    public static PropertyNames valueOf(String string)
    {
        Object obj = null;
        if (string != null)
        {
            // Lookup is exact and case-sensitive: "hostName" yields HOSTNAME, while "hostname"
            // finds nothing.
            obj = _memberTable.get(string);
        }
        // A null argument and an unknown name both end here; for null the message reads "null is
        // not a valid PropertyNames".
        if (obj == null)
        {
            String err = string + " is not a valid PropertyNames";
            throw new IllegalArgumentException(err);
        }
        return (PropertyNames)obj;
    }
}
