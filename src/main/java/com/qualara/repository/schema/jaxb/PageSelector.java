/*
 * Describes a page of a listing for JAXB: optional Filter and PageRequest child elements written
 * in that order, plus sortColumn, sortOrder and pageSize attributes. Fields are bound directly, so
 * the getters play no part in marshalling. getSortOrder reports ascending when the attribute is
 * absent, but the field stays null, so an unset selector still omits sortOrder on output.
 * XmlSeeAlso registers TransferResultCriterion with the JAXB context alongside this type.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PageSelector", propOrder = {
    "filter",
    "pageRequest"
})
@XmlSeeAlso({
    TransferResultCriterion.class
})
public class PageSelector {

    @XmlElement(name = "Filter")
    protected Filter filter;
    @XmlElement(name = "PageRequest")
    protected PageRequest pageRequest;
    @XmlAttribute(name = "sortColumn")
    protected String sortColumn;
    @XmlAttribute(name = "sortOrder")
    protected PageSelectorSortOrderType sortOrder;
    // Boxed, so an absent pageSize stays null and can be told apart from an explicit 0.
    @XmlAttribute(name = "pageSize")
    protected Integer pageSize;

    public Filter getFilter() {
        return this.filter;
    }

    public void setFilter(final Filter value) {
        this.filter = value;
    }

    public PageRequest getPageRequest() {
        return this.pageRequest;
    }

    public void setPageRequest(final PageRequest value) {
        this.pageRequest = value;
    }

    public String getSortColumn() {
        return this.sortColumn;
    }

    public void setSortColumn(final String value) {
        this.sortColumn = value;
    }

    public PageSelectorSortOrderType getSortOrder() {
        // Null means no sortOrder attribute; for example, unmarshalling a PageSelector element
        // with no attributes leaves the field null and this getter returns ASCENDING.
        return this.sortOrder == null?
            PageSelectorSortOrderType.ASCENDING:
            this.sortOrder;
    }

    public void setSortOrder(final PageSelectorSortOrderType value) {
        this.sortOrder = value;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(final Integer value) {
        this.pageSize = value;
    }

}
