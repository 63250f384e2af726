/*
 * Implements a fixed set of server types in the style of a typesafe enum. Each of the four
 * constants registers itself, from its constructor, in two static maps, one keyed by name and one
 * keyed by MimeType. The two valueOf methods and values then read from those maps. Equality and
 * hashing go only through the name.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.MimeType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration for the various types of supported servers.
 */
@Copyright
@Deprecated
public class ServerType
{

    /**
     * Name and Type lookup.
     */
    private static Map nameLookUp = new HashMap();

    /**
     * MimeType and Type lookup.
     */
    private static Map mimeTypeLookUp = new HashMap();

    /**
     * These constants must stay below the two lookup maps. Static initializers run in textual
     * order, so the maps have to exist before each constructor puts into them, or the class fails
     * to initialize.
     */
    public static final ServerType SAS = new ServerType("SAS", "application/x-vnd.spss-sas-serverdef");

    public static final ServerType SPSS = new ServerType("SPSS", "application/x-vnd.spss-spss-serverdef");

    public static final ServerType CLEMENTINE = new ServerType("CLEMENTINE", "application/x-vnd.spss-clementine-serverdef");

    public static final ServerType REPOSITORY = new ServerType("REPOSITORY", "application/x-vnd.spss-repository-serverdef");

    private MimeType mimeType = new MimeType();

    private String name;

    private ServerType(String name, String mimeType)
    {
        this.mimeType.setValue(mimeType);
        // A second constant with the same name would silently replace the earlier map entry.
        nameLookUp.put(name, this);
        // The key is this instance's MimeType object, so valueOf(MimeType) finds a different
        // MimeType instance only if MimeType equality compares values.
        mimeTypeLookUp.put(this.mimeType, this);
        this.name = name;
    }

    MimeType getMimeType()
    {
        return this.mimeType;
    }

    @Override
    public boolean equals(Object that)
    {
        if (this == that)
        {
            return true;
        }
        if (that != null && that instanceof ServerType)
        {
            return this.toString().equals(that.toString());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return this.toString().hashCode();
    }

    @Override
    public String toString()
    {
        return this.name();
    }

    public String name()
    {
        return this.name;
    }

    public static ServerType valueOf(String name)
    {
        // The lookup is case-sensitive: "SAS" returns SAS, but "sas" or an unknown name throws
        // instead of returning null.
        ServerType toReturn = (ServerType) nameLookUp.get(name);
        if (toReturn == null)
        {
            throw new IllegalArgumentException(name + " - does not correspond to a valid server type.");
        }
        return toReturn;
    }

    static ServerType valueOf(MimeType mimeType)
    {
        ServerType toReturn = (ServerType) mimeTypeLookUp.get(mimeType);
        if (toReturn == null)
        {
            throw new IllegalArgumentException(mimeType.getValue() + " - does not correspond to a valid server type.");
        }
        return toReturn;
    }

    public static Collection values()
    {
        // This is a read-only view of the live map values, and its order follows the HashMap, not
        // the order the constants are declared in.
        return Collections.unmodifiableCollection(nameLookUp.values());
    }
}
