/*
 * Collects a set of optional page-setup values: numeric settings held as long, three boolean flags
 * and a string id. Every primitive field comes with a _has_ flag, since a primitive cannot express
 * absence; the setter raises the flag and the delete method lowers it without touching the stored
 * value. The id string instead uses null for absence. Validation goes through Castor's Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_PageSetup (Castor binding).
 */
public class CT_PageSetup implements java.io.Serializable {

    public CT_PageSetup() {
        super();
    }

    /**
     * Defaults to 0 until set; read hasPaperSize to tell an explicit 0 from an absent value.
     */
    private long _paperSize;

    private boolean _has_paperSize;

    public long getPaperSize() {
        return this._paperSize;
    }

    public boolean hasPaperSize() {
        return this._has_paperSize;
    }

    public void setPaperSize(long paperSize) {
        this._paperSize = paperSize;
        this._has_paperSize = true;
    }

    /**
     * Only the flag is cleared; getPaperSize still returns the previous number.
     */
    public void deletePaperSize() {
        this._has_paperSize = false;
    }

    /**
     * Stored as a long with no range check here, so any value is accepted until validation or
     * marshalling.
     */
    private long _scale;

    private boolean _has_scale;

    public long getScale() {
        return this._scale;
    }

    public boolean hasScale() {
        return this._has_scale;
    }

    public void setScale(long scale) {
        this._scale = scale;
        this._has_scale = true;
    }

    /**
     * Leaves _scale as it was, so a deleted scale still reads back through getScale.
     */
    public void deleteScale() {
        this._has_scale = false;
    }

    /**
     * Defaults to 0 and has no link to _useFirstPageNumber; setting one does not set the other.
     */
    private long _firstPageNumber;

    private boolean _has_firstPageNumber;

    public long getFirstPageNumber() {
        return this._firstPageNumber;
    }

    public boolean hasFirstPageNumber() {
        return this._has_firstPageNumber;
    }

    public void setFirstPageNumber(long firstPageNumber) {
        this._firstPageNumber = firstPageNumber;
        this._has_firstPageNumber = true;
    }

    public void deleteFirstPageNumber() {
        this._has_firstPageNumber = false;
    }

    /**
     * Like the other longs, the setter accepts any value including negatives.
     */
    private long _fitToWidth;

    private boolean _has_fitToWidth;

    public long getFitToWidth() {
        return this._fitToWidth;
    }

    public boolean hasFitToWidth() {
        return this._has_fitToWidth;
    }

    public void setFitToWidth(long fitToWidth) {
        this._fitToWidth = fitToWidth;
        this._has_fitToWidth = true;
    }

    public void deleteFitToWidth() {
        this._has_fitToWidth = false;
    }

    /**
     * Independent of _fitToWidth; each has its own presence flag.
     */
    private long _fitToHeight;

    private boolean _has_fitToHeight;

    public long getFitToHeight() {
        return this._fitToHeight;
    }

    public boolean hasFitToHeight() {
        return this._has_fitToHeight;
    }

    public void setFitToHeight(long fitToHeight) {
        this._fitToHeight = fitToHeight;
        this._has_fitToHeight = true;
    }

    public void deleteFitToHeight() {
        this._has_fitToHeight = false;
    }

    /**
     * Booleans read false before any set, so hasUseFirstPageNumber is needed to tell an explicit
     * false from an absent one.
     */
    private boolean _useFirstPageNumber;

    private boolean _has_useFirstPageNumber;

    public boolean getUseFirstPageNumber() {
        return this._useFirstPageNumber;
    }

    public boolean hasUseFirstPageNumber() {
        return this._has_useFirstPageNumber;
    }

    public void setUseFirstPageNumber(boolean useFirstPageNumber) {
        this._useFirstPageNumber = useFirstPageNumber;
        this._has_useFirstPageNumber = true;
    }

    public void deleteUseFirstPageNumber() {
        this._has_useFirstPageNumber = false;
    }

    /**
     * Returns the same field as getUseFirstPageNumber.
     */
    public boolean isUseFirstPageNumber() {
        return this._useFirstPageNumber;
    }

    private boolean _blackAndWhite;

    private boolean _has_blackAndWhite;

    public boolean getBlackAndWhite() {
        return this._blackAndWhite;
    }

    public boolean hasBlackAndWhite() {
        return this._has_blackAndWhite;
    }

    public void setBlackAndWhite(boolean blackAndWhite) {
        this._blackAndWhite = blackAndWhite;
        this._has_blackAndWhite = true;
    }

    /**
     * Clears only the flag; isBlackAndWhite and getBlackAndWhite keep returning the last value.
     */
    public void deleteBlackAndWhite() {
        this._has_blackAndWhite = false;
    }

    public boolean isBlackAndWhite() {
        return this._blackAndWhite;
    }

    private boolean _draft;

    private boolean _has_draft;

    public boolean getDraft() {
        return this._draft;
    }

    public boolean hasDraft() {
        return this._has_draft;
    }

    public void setDraft(boolean draft) {
        this._draft = draft;
        this._has_draft = true;
    }

    /**
     * As with the other flags, the value stays behind after deletion.
     */
    public void deleteDraft() {
        this._has_draft = false;
    }

    public boolean isDraft() {
        return this._draft;
    }

    /**
     * Tracked separately from _verticalDpi; setting one leaves the other absent.
     */
    private long _horizontalDpi;

    private boolean _has_horizontalDpi;

    public long getHorizontalDpi() {
        return this._horizontalDpi;
    }

    public boolean hasHorizontalDpi() {
        return this._has_horizontalDpi;
    }

    public void setHorizontalDpi(long horizontalDpi) {
        this._horizontalDpi = horizontalDpi;
        this._has_horizontalDpi = true;
    }

    public void deleteHorizontalDpi() {
        this._has_horizontalDpi = false;
    }

    private long _verticalDpi;

    private boolean _has_verticalDpi;

    public long getVerticalDpi() {
        return this._verticalDpi;
    }

    public boolean hasVerticalDpi() {
        return this._has_verticalDpi;
    }

    public void setVerticalDpi(long verticalDpi) {
        this._verticalDpi = verticalDpi;
        this._has_verticalDpi = true;
    }

    public void deleteVerticalDpi() {
        this._has_verticalDpi = false;
    }

    /**
     * Defaults to 0 until setCopies is called.
     */
    private long _copies;

    private boolean _has_copies;

    public long getCopies() {
        return this._copies;
    }

    public boolean hasCopies() {
        return this._has_copies;
    }

    public void setCopies(long copies) {
        this._copies = copies;
        this._has_copies = true;
    }

    public void deleteCopies() {
        this._has_copies = false;
    }

    /**
     * Null when absent; there is no separate presence flag for this field.
     */
    private String _id;

    public String getId() {
        return this._id;
    }

    public void setId(String id) {
        this._id = id;
    }

    /**
     * Only a ValidationException becomes false; other exceptions pass through.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
