/*
 * Maps the XML strings running, paused, stopped and unknown to enum constants; value gives the
 * text and fromValue goes back.
 */
package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for State: the state of a service
 */
@XmlType(name = "State")
@XmlEnum
public enum State {

    @XmlEnumValue("running")
    RUNNING("running"),
    @XmlEnumValue("paused")
    PAUSED("paused"),
    @XmlEnumValue("stopped")
    STOPPED("stopped"),
    @XmlEnumValue("unknown")
    UNKNOWN("unknown");
    private final String value;

    State(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A case-sensitive linear search: fromValue("paused") gives PAUSED, while "Paused" or null
     * throws IllegalArgumentException carrying the input.
     */
    public static State fromValue(String v) {
        for (State c: State.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
