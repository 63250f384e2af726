package com.qualara.ae.transform.sql;

import java.util.HashMap;
import java.util.Map;

/**
 * Only four properties take part in equality; clone copies every property into a new map.
 */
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

    public Map<String, String> getProperties() {
        return props;
    }

    @Override
    public DatabaseInfo clone() {
        DatabaseInfo databaseInfo = new DatabaseInfo();
        // The new instance gets its own map, so later setProperty calls on either copy do not
        // affect the other.
        databaseInfo.putAll(props);
        return databaseInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // Each of the four properties must be set on this instance; a missing one throws
        // NullPointerException. The database type is compared ignoring case, the others exactly.
        // hashCode is not overridden to match.
        if (    props.get("db.databasetype").equalsIgnoreCase(((DatabaseInfo)obj).props.get("db.databasetype")) &&
                props.get("db.serverport").equals(((DatabaseInfo)obj).props.get("db.serverport")) &&
                props.get("db.databasename").equals(((DatabaseInfo)obj).props.get("db.databasename")) &&
                props.get("db.servername").equals(((DatabaseInfo)obj).props.get("db.servername"))) {
            return true;
        } else {
            return false;
        }
    }
}
