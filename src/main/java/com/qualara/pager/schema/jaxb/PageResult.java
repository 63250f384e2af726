/*
 * Binds one page of paged query results to the PageResult root element in its namespace. Column,
 * ChildColumn, Row and Navigator elements come in that order, and clientKey, hitCount, pageSize
 * and pageNumber are attributes. Each list getter creates its list on first call and returns that
 * same live list, so callers add to it rather than set it. Navigator is a nested type that holds
 * the page entries and the next and previous references.
 */
package com.qualara.pager.schema.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One page of results: the columns of the rows and of their child rows, the rows, the navigator that
 * names the other pages, the hit count and the key under which the server keeps the query.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "column",
    "childColumn",
    "row",
    "navigator"
})
@XmlRootElement(name = "PageResult", namespace = "http://www.qualara.com/pes/pager")
public class PageResult {

    @XmlElement(name = "Column")
    protected List<ColumnType> column;
    @XmlElement(name = "ChildColumn")
    protected List<ColumnType> childColumn;
    @XmlElement(name = "Row")
    protected List<Row> row;
    @XmlElement(name = "Navigator", required = true)
    protected PageResult.Navigator navigator;
    @XmlAttribute(name = "clientKey")
    protected String clientKey;
    // These primitive attributes stay 0 when absent in the input, so an absent count and a count
    // of 0 look the same, and all three are always written on output.
    @XmlAttribute(name = "hitCount")
    protected int hitCount;
    @XmlAttribute(name = "pageSize")
    protected int pageSize;
    @XmlAttribute(name = "pageNumber")
    protected int pageNumber;

    // Never returns null; since JAXB reads the field directly, a list that was never requested
    // stays null and produces no Column elements.
    public List<ColumnType> getColumn() {
        if (this.column == null) {
            this.column = new ArrayList<ColumnType>();
        }
        return this.column;
    }

    public List<ColumnType> getChildColumn() {
        if (this.childColumn == null) {
            this.childColumn = new ArrayList<ColumnType>();
        }
        return this.childColumn;
    }

    public List<Row> getRow() {
        if (this.row == null) {
            this.row = new ArrayList<Row>();
        }
        return this.row;
    }

    // May be null when the input lacked the element, despite the required flag; unlike the lists,
    // it is not created on demand.
    public PageResult.Navigator getNavigator() {
        return this.navigator;
    }

    public void setNavigator(final PageResult.Navigator value) {
        this.navigator = value;
    }

    public String getClientKey() {
        return this.clientKey;
    }

    public void setClientKey(final String value) {
        this.clientKey = value;
    }

    public int getHitCount() {
        return this.hitCount;
    }

    public void setHitCount(final int value) {
        this.hitCount = value;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(final int value) {
        this.pageSize = value;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public void setPageNumber(final int value) {
        this.pageNumber = value;
    }

    /**
     * The pages of a result: one entry per page, and the pages after and before the current one
     * (absent on the last and the first page).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "page"
    })
    public static class Navigator {

        @XmlElement(name = "Page")
        protected List<String> page;
        @XmlAttribute(name = "next")
        protected String next;
        @XmlAttribute(name = "previous")
        protected String previous;

        // Never returns null; a new empty live list is created on first call, and entries added to
        // it are what get marshalled.
        public List<String> getPage() {
            if (this.page == null) {
                this.page = new ArrayList<String>();
            }
            return this.page;
        }

        // Null when the next attribute was absent from the input.
        public String getNext() {
            return this.next;
        }

        public void setNext(final String value) {
            this.next = value;
        }

        // Null when the previous attribute was absent from the input.
        public String getPrevious() {
            return this.previous;
        }

        public void setPrevious(final String value) {
            this.previous = value;
        }
    }
}
