/*
 * Holds four XML attributes with capitalised names (ID, DisplayName, Name, IsGroup), read and
 * written through the fields because of FIELD access. Only ID is marked required; the others stay
 * null when absent.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Principal")
public class Principal {

    /**
     * The Java field id maps to the attribute ID; its accessors are getID and setID.
     */
    @XmlAttribute(name = "ID", required = true)
    protected String id;
    @XmlAttribute(name = "DisplayName")
    protected String displayName;
    @XmlAttribute(name = "Name")
    protected String name;
    /**
     * Boxed Boolean: null when IsGroup is absent, and isIsGroup returns it unchanged, so callers
     * that unbox it must handle null.
     */
    @XmlAttribute(name = "IsGroup")
    protected Boolean isGroup;

    public String getID() {
        return this.id;
    }

    public void setID(final String value) {
        this.id = value;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(final String value) {
        this.displayName = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String value) {
        this.name = value;
    }

    public Boolean isIsGroup() {
        return this.isGroup;
    }

    public void setIsGroup(final Boolean value) {
        this.isGroup = value;
    }

}
