/*
 * Holds five independent string attributes, each with a plain getter and setter and no presence
 * flag, so a field that was never set reads null. The setters accept any text, including null,
 * without checks, so no format is enforced here.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * CT_FileVersion (Castor binding).
 */
public class CT_FileVersion implements java.io.Serializable {

    public CT_FileVersion() {
        super();
    }

    private String _appName;

    public String getAppName() {
        return this._appName;
    }

    public void setAppName(String appName) {
        this._appName = appName;
    }

    /**
     * Kept as text, so nothing in this class parses or orders the value.
     */
    private String _lastEdited;

    public String getLastEdited() {
        return this._lastEdited;
    }

    public void setLastEdited(String lastEdited) {
        this._lastEdited = lastEdited;
    }

    private String _lowestEdited;

    public String getLowestEdited() {
        return this._lowestEdited;
    }

    public void setLowestEdited(String lowestEdited) {
        this._lowestEdited = lowestEdited;
    }

    private String _rupBuild;

    public String getRupBuild() {
        return this._rupBuild;
    }

    public void setRupBuild(String rupBuild) {
        this._rupBuild = rupBuild;
    }

    private String _codeName;

    public String getCodeName() {
        return this._codeName;
    }

    public void setCodeName(String codeName) {
        this._codeName = codeName;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh Castor Validator on each call and checks this whole object; isValid above
     * turns its exception into false.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
