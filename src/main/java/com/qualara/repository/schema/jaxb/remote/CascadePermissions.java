/*
 * Request body for the cascadePermissions root element: a ParentIdentificationSpecifier, an
 * Options block and an AccessControlList, written in that order because of propOrder. The wrapper
 * element lives in the remote namespace while all three children use the repository namespace, so
 * hand-built XML must qualify them differently. JAXB binds the three fields directly, and the
 * accessors store and return references without copying or checking them.
 */
package com.qualara.repository.schema.jaxb.remote;

import com.qualara.repository.schema.jaxb.AccessControlList;
import com.qualara.repository.schema.jaxb.IdentificationSpecifier;
import com.qualara.repository.schema.jaxb.Options;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"parentIdentificationSpecifier", "options", "accessControlList"})
@XmlRootElement(name = "cascadePermissions", namespace = "http://xml.qualara.com/repository/remote")
public class CascadePermissions {

    // All three children are declared required, which JAXB maps to minOccurs of one in a generated
    // schema; nothing checks it when a value is set.
    @XmlElement(name = "ParentIdentificationSpecifier", namespace = "http://xml.qualara.com/repository", required = true)
    protected IdentificationSpecifier parentIdentificationSpecifier;
    @XmlElement(name = "Options", namespace = "http://xml.qualara.com/repository", required = true)
    protected Options options;
    @XmlElement(name = "AccessControlList", namespace = "http://xml.qualara.com/repository", required = true)
    protected AccessControlList accessControlList;

    public IdentificationSpecifier getParentIdentificationSpecifier() {
        return parentIdentificationSpecifier;
    }

    public void setParentIdentificationSpecifier(IdentificationSpecifier value) {
        this.parentIdentificationSpecifier = value;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options value) {
        this.options = value;
    }

    public AccessControlList getAccessControlList() {
        return accessControlList;
    }

    public void setAccessControlList(AccessControlList value) {
        this.accessControlList = value;
    }

}
