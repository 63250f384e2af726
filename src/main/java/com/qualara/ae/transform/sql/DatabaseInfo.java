/*
 * Holds database connection properties as a string map and defines identity by four of them:
 * database type, server port, database name and server name. Two instances with those four equal
 * are equal even if other properties differ, and clone copies every entry into a new instance.
 */
package com.qualara.ae.transform.sql;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DatabaseInfo implements Cloneable {

    private final Map<String, String> props = new HashMap<String, String>();

    public String getProperty(String name) {
        return props.get(name);
    }

    public void setProperty(String name, String value) {
        props.put(name, value);
    }

    public void putAll(Map<String, String> newProps) {
        props.putAll(newProps);
    }

    /**
     * Returns the backing map itself, so changes made through it change this instance and its
     * equality and hash.
     */
    public Map<String, String> getProperties() {
        return props;
    }

    @Override
    public DatabaseInfo clone() {
        DatabaseInfo databaseInfo = new DatabaseInfo();
        databaseInfo.putAll(props);
        return databaseInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // A property missing on one instance only matches a property missing on the other.
        // The database type is compared ignoring case, the others exactly.
        // hashCode is overridden to match.
        if (!(obj instanceof DatabaseInfo)) {
            return false;
        }
        String type = props.get("db.databasetype");
        String otherType = ((DatabaseInfo)obj).props.get("db.databasetype");
        if (    (type == null ? otherType == null : type.equalsIgnoreCase(otherType)) &&
                Objects.equals(props.get("db.serverport"), ((DatabaseInfo)obj).props.get("db.serverport")) &&
                Objects.equals(props.get("db.databasename"), ((DatabaseInfo)obj).props.get("db.databasename")) &&
                Objects.equals(props.get("db.servername"), ((DatabaseInfo)obj).props.get("db.servername"))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 0;
        String type = props.get("db.databasetype");
        if (type != null) {
            for (int i = 0; i < type.length(); i++) {
                // Folding each character through upper then lower case makes type names that match
                // ignoring case, such as DB2 and db2, hash alike, as equals requires.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(type.charAt(i)));
            }
        }
        // A missing property adds zero through Objects.hashCode, which matches equals treating two
        // missing values as equal.
        h = 31 * h + Objects.hashCode(props.get("db.serverport"));
        h = 31 * h + Objects.hashCode(props.get("db.databasename"));
        h = 31 * h + Objects.hashCode(props.get("db.servername"));
        return h;
    }
}
