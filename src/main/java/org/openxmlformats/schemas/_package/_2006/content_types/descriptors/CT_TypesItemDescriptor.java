/*
 * Describes CT_TypesItem to Castor as a choice between a Default element and an Override element,
 * both in the content-types namespace. For each alternative, newInstance creates an empty Default
 * or Override. Castor fills that object from the element's attributes through the element's own
 * descriptor, and setValue then stores it on the item. Because CT_TypesDescriptor treats
 * CT_TypesItem as a nameless repeating container, a run of mixed Default and Override children can
 * be held as a list of these items. Each item has one of its two fields filled.
 */
package org.openxmlformats.schemas._package._2006.content_types.descriptors;

/**
 * Castor descriptor for CT_TypesItem: binds each attribute and child element to its accessors.
 */
public class CT_TypesItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_TypesItemDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/package/2006/content-types";
        _xmlName = "CT_TypesItem";
        // False: CT_TypesItem is never written as an element under its own name.
        _elementDefinition = false;
        // Choice rather than sequence: an item holds either a Default or an Override, not both in
        // order.
        setCompositorAsChoice();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _default
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas._package._2006.content_types.Default.class, "_default", "Default", org.exolab.castor.xml.NodeType.Element);
        // Scopes the Default child to the content-types namespace URI, so a Default element in
        // another namespace does not match this field.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/package/2006/content-types");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem) object).getDefault();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem) object).setDefault((org.openxmlformats.schemas._package._2006.content_types.Default) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Builds an empty Default for Castor to populate before it is handed to setValue.
                return new org.openxmlformats.schemas._package._2006.content_types.Default();
            }
        };
        desc.setHandler(handler);
        // Single-valued: at most one Default per item, so another Default child needs another
        // item.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _override
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas._package._2006.content_types.Override.class, "_override", "Override", org.exolab.castor.xml.NodeType.Element);
        // Same namespace scoping as Default: only Override elements in the content-types namespace
        // match.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/package/2006/content-types");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem) object).getOverride();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem) object).setOverride((org.openxmlformats.schemas._package._2006.content_types.Override) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies an empty Override to be filled from the element's attributes.
                return new org.openxmlformats.schemas._package._2006.content_types.Override();
            }
        };
        desc.setHandler(handler);
        // One Override per item; a second one replaces the first if it is set on the same item.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        // Must match the casts in both handlers, which assume a CT_TypesItem target.
        return org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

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
