/*
 * Holds one entry of the content types list, either a Default or an Override, with choiceValue
 * pointing at whichever was set last.
 */
package org.openxmlformats.schemas._package._2006.content_types;

public class CT_TypesItem implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    private org.openxmlformats.schemas._package._2006.content_types.Default _default;

    private org.openxmlformats.schemas._package._2006.content_types.Override _override;

    public java.lang.Object getChoiceValue() {
        return this._choiceValue;
    }

    public org.openxmlformats.schemas._package._2006.content_types.Default getDefault() {
        return this._default;
    }

    public org.openxmlformats.schemas._package._2006.content_types.Override getOverride() {
        return this._override;
    }

    /**
     * Setting one side does not clear the other: after setDefault(d) then setOverride(o),
     * getChoiceValue returns o while getDefault still returns d.
     */
    public void setDefault(org.openxmlformats.schemas._package._2006.content_types.Default _default) {
        this._default = _default;
        this._choiceValue = _default;
    }

    public void setOverride(org.openxmlformats.schemas._package._2006.content_types.Override _override) {
        this._override = _override;
        this._choiceValue = _override;
    }
}
