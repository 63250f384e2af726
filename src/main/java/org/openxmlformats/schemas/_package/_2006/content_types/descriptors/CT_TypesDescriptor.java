/*
 * Describes CT_Types to Castor as one repeating field, _items, that holds CT_TypesItem objects.
 * The field has no XML name and is marked as a container, so an item is not written as an element
 * of its own. Its Default or Override content is matched through the nested
 * CT_TypesItemDescriptor. While unmarshalling, Castor gets a fresh CT_TypesItem from newInstance,
 * fills it, and passes it to setValue, which appends it with addCT_TypesItem. Marshalling reads
 * the collection back through getCT_TypesItem.
 */
package org.openxmlformats.schemas._package._2006.content_types.descriptors;

/**
 * Castor descriptor for CT_Types: binds each attribute and child element to its accessors.
 */
public class CT_TypesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_TypesDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/package/2006/content-types";
        _xmlName = "CT_Types";
        // False because CT_Types is a type; TypesDescriptor sets its own copy to true.
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _items
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem.class, "_items", null, org.exolab.castor.xml.NodeType.Element);
        desc.setContainer(true);
        // Attaches the item descriptor directly, supplying the Default/Override choice that
        // children are matched against.
        desc.setClassDescriptor(new org.openxmlformats.schemas._package._2006.content_types.descriptors.CT_TypesItemDescriptor());
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas._package._2006.content_types.CT_Types) object).getCT_TypesItem();
            }

            // Appends rather than replaces: two children read one after the other produce two
            // items, in that order.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas._package._2006.content_types.CT_Types) object).addCT_TypesItem((org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Empties the whole list, leaving zero items.
            public void resetValue(java.lang.Object object) throws IllegalStateException, IllegalArgumentException {
                ((org.openxmlformats.schemas._package._2006.content_types.CT_Types) object).removeAllCT_TypesItem();
            }

            // A new empty item for each child read; the choice descriptor then fills one of its
            // fields.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem();
            }
        };
        desc.setHandler(handler);
        // Multivalued, so every setValue call adds an item instead of overwriting the previous
        // one.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas._package._2006.content_types.CT_Types.class;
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
