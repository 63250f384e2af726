/*
 * Castor XML descriptor for the extLst element, bound to CT_ChartsheetViewExtLst. It is the class
 * named by the extLst field of the chartsheet-view type. Its fields come from the generic
 * extension-list descriptor through super(). The constructor sets the element name and namespace
 * that the getters return.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

public class CT_ChartsheetViewExtLstDescriptor extends CT_ExtensionListDescriptor {
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private boolean _elementDefinition;
    private XMLFieldDescriptor _identity;

    public CT_ChartsheetViewExtLstDescriptor() {
        super();
        // A new CT_ExtensionListDescriptor becomes the base type, without being flattened into
        // this descriptor.
        this.setExtendsWithoutFlatten(new CT_ExtensionListDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // The views-level extension list uses the same XML name, so the enclosing field
        // descriptor, not this name, decides which Java class is built.
        _xmlName = "extLst";
        _elementDefinition = true;
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        // _identity stays null, so the parent's identity is returned.
        return (_identity == null) ? super.getIdentity() : _identity;
    }

    public Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewExtLst.class;
    }

    public String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public String getNameSpaceURI() {
        return _nsURI;
    }

    public TypeValidator getValidator() {
        return this;
    }

    public String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
