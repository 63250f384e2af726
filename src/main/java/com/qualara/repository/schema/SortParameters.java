/*
 * Holds sorting and paging options for a request, and converts them to and from XML with Castor's
 * Marshaller, Unmarshaller and Validator. Locale and order are plain strings with defaults, and
 * sortBy is a MetadataBase reference. Each of the two int paging fields pairs with a boolean flag
 * that records whether a value was set, since an int cannot be null. Validation, marshalling and
 * unmarshalling each act on the whole object.
 */
package com.qualara.repository.schema;

import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

@Deprecated
public class SortParameters implements java.io.Serializable {
    /**
     * These are the starting defaults, and the constructor assigns the same values again through
     * the setters.
     */
    private String _locale = "us";
    private String _order = "ascending";
    /**
     * This stays zero until it is set, so check hasEntriesPerPage to tell an explicit zero from no
     * value.
     */
    private int _entriesPerPage;
    private boolean _has_entriesPerPage;
    private int _lastPageEntry;
    private boolean _has_lastPageEntry;
    private MetadataBase _sortBy;

    public SortParameters() {
        setLocale("us");
        setOrder("ascending");
    }

    /**
     * This clears only the flag, and getEntriesPerPage keeps returning the last value stored.
     */
    public void deleteEntriesPerPage() {
        _has_entriesPerPage = false;
    }

    /**
     * Like deleteEntriesPerPage, this leaves the stored int in place and only marks it as unset.
     */
    public void deleteLastPageEntry() {
        _has_lastPageEntry = false;
    }

    public int getEntriesPerPage() {
        return _entriesPerPage;
    }

    public int getLastPageEntry() {
        return _lastPageEntry;
    }

    public String getLocale() {
        return _locale;
    }

    public String getOrder() {
        return _order;
    }

    public MetadataBase getSortBy() {
        return _sortBy;
    }

    public boolean hasEntriesPerPage() {
        return _has_entriesPerPage;
    }

    public boolean hasLastPageEntry() {
        return _has_lastPageEntry;
    }

    /**
     * A ValidationException from validate becomes false, and any other exception still propagates
     * to the caller.
     */
    public boolean isValid() {
        try {
            validate();
        }
        catch (ValidationException e) {
            return false;
        }
        return true;
    }

    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setEntriesPerPage(int entriesPerPage) {
        _entriesPerPage = entriesPerPage;
        _has_entriesPerPage = true;
    }

    public void setLastPageEntry(int lastPageEntry) {
        _lastPageEntry = lastPageEntry;
        _has_lastPageEntry = true;
    }

    public void setLocale(String locale) {
        _locale = locale;
    }

    public void setOrder(String order) {
        _order = order;
    }

    public void setSortBy(MetadataBase sortBy) {
        _sortBy = sortBy;
    }

    /**
     * Castor builds an instance of the class it is given from the reader's XML, so the cast
     * matches what it returns.
     */
    public static SortParameters unmarshalSortParameters(Reader reader) throws MarshalException, ValidationException {
        return (SortParameters)Unmarshaller.unmarshal(SortParameters.class, reader);
    }

    public void validate() throws ValidationException {
        new Validator().validate(this);
    }
}
