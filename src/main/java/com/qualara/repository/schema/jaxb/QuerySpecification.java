/*
 * Holds a list of Term elements and an optional SelectedMetadata element, plus scope, mimeType and
 * showexpired attributes. The getters for scope and showexpired substitute FILE and false when the
 * attribute is absent, without storing the default, so output still omits them. XmlSeeAlso
 * registers ChildrenSpecification and ExcludeTransferSpecification with the JAXB context as
 * related types.
 */
package com.qualara.repository.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuerySpecification", propOrder = {
    "term",
    "selectedMetadata"
})
@XmlSeeAlso({
    ChildrenSpecification.class,
    ExcludeTransferSpecification.class
})
public class QuerySpecification {

    // Unannotated, so entries bind as elements named term; getTerm creates the list lazily, and
    // there is no setter.
    protected List<Term> term;
    // nillable, so a null value is written as an element marked xsi:nil="true" rather than being
    // left out.
    @XmlElement(name = "SelectedMetadata", nillable = true)
    protected SelectedMetadata selectedMetadata;
    @XmlAttribute(name = "scope")
    protected QueryType scope;
    @XmlAttribute(name = "mimeType")
    protected String mimeType;
    @XmlAttribute(name = "showexpired")
    protected Boolean showexpired;

    public List<Term> getTerm() {
        if (this.term == null) {
            this.term = new ArrayList<Term>();
        }
        return this.term;
    }

    public SelectedMetadata getSelectedMetadata() {
        return this.selectedMetadata;
    }

    public void setSelectedMetadata(final SelectedMetadata value) {
        this.selectedMetadata = value;
    }

    public QueryType getScope() {
        return this.scope == null? QueryType.FILE: this.scope;
    }

    public void setScope(final QueryType value) {
        this.scope = value;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(final String value) {
        this.mimeType = value;
    }

    public boolean isShowexpired() {
        // Unboxes to a primitive, turning null into false, so this getter cannot tell an absent
        // attribute from an explicit false.
        return this.showexpired == null? false: this.showexpired;
    }

    public void setShowexpired(final Boolean value) {
        this.showexpired = value;
    }

}
