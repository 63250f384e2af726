/*
 * Tells Castor how to read and write a CT_Borders: an optional count attribute kept as a primitive
 * long, and a repeating border child element held as a collection of CT_BordersBorder. On read,
 * each border element gets a fresh CT_BordersBorder from newInstance, which is filled and then
 * appended with addCT_BordersBorder. resetValue empties the collection with
 * removeAllCT_BordersBorder. The count handler pairs hasCount with deleteCount so a missing
 * attribute stays distinct from 0.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Borders: binds each attribute and child element to its accessors.
 */
public class CT_BordersDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_BordersDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Borders";
        // False because this descriptor names the CT_Borders type, not an element.
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _count
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_count", "count", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Borders target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Borders) object;
                // hasCount separates unset from zero: unset yields null, reported as a missing
                // attribute, while a stored 0 yields Long 0.
                if (!target.hasCount()) {
                    return null;
                }
                return Long.valueOf(target.getCount());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Borders target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Borders) object;
                // A null value removes the attribute with deleteCount instead of storing 0 in the
                // primitive.
                if (value == null) {
                    target.deleteCount();
                    return;
                }
                // The cast requires a Long; any other type throws ClassCastException, which the
                // catch below turns into IllegalStateException with the original text.
                target.setCount(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null: a primitive attribute has no object for the handler to create.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _CT_BordersBorderList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BordersBorder.class, "_CT_BordersBorderList", "border", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the whole border collection, not a single item.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Borders) object).getCT_BordersBorder();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // Called once per border element, so reading three border elements makes three
                // appends in document order.
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Borders) object).addCT_BordersBorder((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BordersBorder) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Removes every CT_BordersBorder already held in the collection.
            public void resetValue(java.lang.Object object) throws IllegalStateException, IllegalArgumentException {
                ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Borders) object).removeAllCT_BordersBorder();
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each border element gets its own empty CT_BordersBorder to be filled before
                // setValue appends it.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BordersBorder();
            }
        };
        desc.setHandler(handler);
        // Multivalued, matching the add-based setValue and the collection returned by getValue.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // CT_Borders has no identity field.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Borders.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // _nsPrefix is never assigned, so this is null.
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own TypeValidator.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
