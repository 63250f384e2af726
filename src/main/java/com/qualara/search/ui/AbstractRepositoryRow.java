package com.qualara.search.ui;

import java.net.URI;

/**
 * A row of repository search results: the item's URI, its MIME type and type name, and its
 * number in the results.
 */
public abstract class AbstractRepositoryRow {

    private URI uri;

    private String mimeType;

    private String mimeTypeName;

    /**
     * A primitive, so a row that was never numbered reads as 0.
     */
    private int rowNumber;

    /**
     * Every field starts null or 0; nothing here checks that they agree with one another.
     */
    public URI getUri() {
        return uri;
    }

    public void setUri(URI uri) {
        this.uri = uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public void setMimeTypeName(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }
}
