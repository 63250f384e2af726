/*
 * Holds the attributes of one level group as plain fields with getters and setters, plus an
 * optional member list, and checks itself through Castor's reflective validator. The int id has a
 * separate presence flag because a primitive cannot be null: setId raises it and deleteId lowers
 * it. The string fields and the member reference show absence only by being null.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

public abstract class CT_LevelGroup implements Serializable {
    private String _name;
    private String _uniqueName;
    private String _caption;
    private String _uniqueParent;
    private int _id;
    private boolean _has_id;
    private GroupMembers _groupMembers;

    /**
     * Only the flag is cleared and the old number stays in _id, so getId keeps returning it after
     * deletion; callers should test hasId first.
     */
    public void deleteId() {
        this._has_id = false;
    }

    public String getCaption() {
        return this._caption;
    }

    public GroupMembers getGroupMembers() {
        return this._groupMembers;
    }

    public int getId() {
        return this._id;
    }

    public String getName() {
        return this._name;
    }

    public String getUniqueName() {
        return this._uniqueName;
    }

    public String getUniqueParent() {
        return this._uniqueParent;
    }

    public boolean hasId() {
        return this._has_id;
    }

    /**
     * Turns a ValidationException from validate into false; any other exception thrown during
     * validation still propagates.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void setCaption(final String caption) {
        this._caption = caption;
    }

    public void setGroupMembers(final GroupMembers groupMembers) {
        this._groupMembers = groupMembers;
    }

    public void setId(final int id) {
        this._id = id;
        this._has_id = true;
    }

    public void setName(final String name) {
        this._name = name;
    }

    public void setUniqueName(final String uniqueName) {
        this._uniqueName = uniqueName;
    }

    public void setUniqueParent(final String uniqueParent) {
        this._uniqueParent = uniqueParent;
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
