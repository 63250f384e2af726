/*
 * Castor XML descriptor for the webPublishItems element in a chartsheet, bound to
 * CT_ChartsheetWebPublishItems. The field descriptors come from the web-publish-items type
 * descriptor through super(). The constructor sets the element name and namespace, and the getters
 * return them in place of the parent's type-level values.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

public class CT_ChartsheetWebPublishItemsDescriptor extends CT_WebPublishItemsDescriptor {
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private boolean _elementDefinition;
    private XMLFieldDescriptor _identity;

    public CT_ChartsheetWebPublishItemsDescriptor() {
        super();
        // A separate CT_WebPublishItemsDescriptor instance becomes the unflattened base type.
        this.setExtendsWithoutFlatten(new CT_WebPublishItemsDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "webPublishItems";
        _elementDefinition = true;
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        // No identity is set in this class, so the result comes from the parent descriptor.
        return (_identity == null) ? super.getIdentity() : _identity;
    }

    public Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetWebPublishItems.class;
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
