package com.qualara.repository.client.application.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.jaxb.MimeType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 *  A {@link ServerType} identifies the type of the server that will be used for execution.
 */
@Copyright("")
public class ServerType {

    /**
     * Both maps are filled by the constructor and must be declared before the constants below.
     * Static fields are set in the order they are written, so moving these maps below the
     * constants would make the constructor use null maps.
     */
    private static Map nameLookUp        = new HashMap();
    private static Map mimeTypeLookUp    = new HashMap();

    public static final ServerType SAS         = new ServerType("SAS",         "application/x-vnd.spss-sas-serverdef");
    public static final ServerType SPSS        = new ServerType("SPSS",        "application/x-vnd.spss-spss-serverdef");
    public static final ServerType CLEMENTINE = new ServerType("CLEMENTINE", "application/x-vnd.spss-clementine-serverdef");
    public static final ServerType REPOSITORY = new ServerType("REPOSITORY", "application/x-vnd.spss-repository-serverdef");

    private MimeType mimeType = new MimeType();
    private String name;

    private ServerType(String name, String mimeType) {
        this.mimeType.setValue(mimeType);
        nameLookUp.put(name, this);
        // The MimeType object is the key, so looking up by mime type relies on MimeType's own
        // equals and hashCode.
        mimeTypeLookUp.put(this.mimeType, this);
        this.name = name;
    }

    /**
     * Returns the corresponding mime type for this server type.
     *
     * @return
     * The corresponding mime type for this server type.
     */
    MimeType getMimeType() {
        return this.mimeType;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if ((that == null) || ((that instanceof ServerType) == false)) {
            return false;
        }
        // Equality is by name alone, and since the constructor is private, only the four constants
        // exist.
        return this.toString().equals(that.toString());
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        return this.name();
    }

    /**
     * Returns the name of this server type.
     */
    public String name() {
        return name;
    }

    /**
     * Returns the server type with the specified name. The string must match exactly a name used
     * to declare a server type.
     *
     * @param name the name of the server type to be returned.
     *
     * @return the server type with the specified name.
     *
     * @throws IllegalArgumentException if no server type has that name.
     */
    public static ServerType valueOf(String name) {
        // Names must match exactly and are case sensitive, for example "SPSS" and not "spss".
        ServerType toReturn = (ServerType) nameLookUp.get(name);

        if (toReturn == null) {
            throw new IllegalArgumentException(name + " - does not correspond to a valid server type.");
        }

        return toReturn;
    }

    /**
     * Returns the server type with the specified MimeType object.
     *
     * @throws IllegalArgumentException if no server type has that mime type.
     */
    static ServerType valueOf(MimeType mimeType) {
        ServerType toReturn = (ServerType) mimeTypeLookUp.get(mimeType);

        if (toReturn == null) {
            // This message reads the mime type's value, so a null argument throws a
            // NullPointerException instead.
            throw new IllegalArgumentException(mimeType.getValue() + " - does not correspond to a valid server type.");
        }

        return toReturn;
    }

    /**
     * Returns an unmodifiable collection of all server types. The order is not defined.
     */
    public static Collection values() {
        // This is a read-only view of the live map, and the order comes from the HashMap.
        return Collections.unmodifiableCollection(nameLookUp.values());
    }
}
