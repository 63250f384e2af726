/*
 * Binds the tableStyleElement element in the SpreadsheetML main namespace to TableStyleElement for
 * Castor marshalling and unmarshalling. The constructor fills in the name, namespace and element
 * flag, and the overridden getters return those stored values unchanged.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Descriptor for the tableStyleElement element, bound to TableStyleElement; its fields come from the CT_TableStyleElement type
 * descriptor.
 */
public class TableStyleElementDescriptor extends CT_TableStyleElementDescriptor {

    private boolean _elementDefinition;

    /**
     * Unassigned in this class, so the prefix getter always returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public TableStyleElementDescriptor() {
        super();
        // Attaches a new CT_TableStyleElementDescriptor as the descriptor this one extends,
        // created for each instance.
        setExtendsWithoutFlatten(new CT_TableStyleElementDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "tableStyleElement";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.TableStyleElement.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns the descriptor itself as the TypeValidator, relying on the validation behaviour it
     * inherits.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
