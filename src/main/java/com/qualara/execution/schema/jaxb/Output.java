/*
 * Maps the output XML element onto a subclass of BaseparameterType. The child elements node,
 * repositoryMetaData and AccessControlList become fields, and five XML attributes become the
 * remaining fields. When marshalling, the order of child elements follows propOrder. The getters
 * for the Boolean and enum attributes turn an absent attribute into a default, so callers cannot
 * tell whether the attribute was written with its default value or left out.
 */
package com.qualara.execution.schema.jaxb;

import com.qualara.repository.schema.jaxb.AccessControlList;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "node",
    "repositoryMetaData",
    "accessControlList"
})
@XmlRootElement(name = "output")
public class Output
    extends BaseparameterType
{

    // Repeated node children, kept in document order. The field is null until the list is first
    // read or filled during unmarshalling.
    protected List<Node> node;
    protected RepositoryMetaData repositoryMetaData;
    // Qualified with the repository namespace. Unlike the other children, this element must carry
    // that namespace URI to be read into this field.
    @XmlElement(name = "AccessControlList", namespace = "http://xml.qualara.com/repository")
    protected AccessControlList accessControlList;
    // Boxed so that a missing attribute stays null and is left out when marshalled. isNeedsFolder
    // maps null to false.
    @XmlAttribute(name = "needsFolder")
    protected java.lang.Boolean needsFolder;
    @XmlAttribute(name = "systemType")
    protected OutputSystemTypeType systemType;
    // Named _default because default is a Java keyword. The XML attribute is still called default.
    @XmlAttribute(name = "default")
    protected String _default;
    @XmlAttribute(name = "value")
    protected String value;
    @XmlAttribute(name = "createTimeStampedName")
    protected java.lang.Boolean createTimeStampedName;

    // Returns the live list and creates it on the first call, so it never returns null. There is
    // no setter, so add nodes with getNode().add(...).
    public List<Node> getNode() {
        if (node == null) {
            node = new ArrayList<Node>();
        }
        return this.node;
    }

    public RepositoryMetaData getRepositoryMetaData() {
        return repositoryMetaData;
    }

    public void setRepositoryMetaData(RepositoryMetaData value) {
        this.repositoryMetaData = value;
    }

    public AccessControlList getAccessControlList() {
        return accessControlList;
    }

    public void setAccessControlList(AccessControlList value) {
        this.accessControlList = value;
    }

    public boolean isNeedsFolder() {
        if (needsFolder == null) {
            return false;
        } else {
            return needsFolder;
        }
    }

    public void setNeedsFolder(java.lang.Boolean value) {
        this.needsFolder = value;
    }

    // An absent systemType attribute reads as ANY. Setting null removes the attribute again on
    // output, while it still reads as ANY.
    public OutputSystemTypeType getSystemType() {
        if (systemType == null) {
            return OutputSystemTypeType.ANY;
        } else {
            return systemType;
        }
    }

    public void setSystemType(OutputSystemTypeType value) {
        this.systemType = value;
    }

    public String getDefault() {
        return _default;
    }

    public void setDefault(String value) {
        this._default = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCreateTimeStampedName() {
        if (createTimeStampedName == null) {
            return false;
        } else {
            return createTimeStampedName;
        }
    }

    public void setCreateTimeStampedName(java.lang.Boolean value) {
        this.createTimeStampedName = value;
    }

}
