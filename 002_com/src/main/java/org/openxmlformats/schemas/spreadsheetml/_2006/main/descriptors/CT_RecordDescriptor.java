/*
 * Maps a CT_Record to XML as a possibly empty run of record items, each item being one child
 * element chosen through CT_RecordItemDescriptor. The single field has no XML name of its own and
 * is flagged as a container. Because of that, each item's chosen child element sits directly
 * inside the record element instead of inside a wrapper element for each item. No compositor is
 * set here; ordering and alternatives come from the item descriptor.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Record;

public class CT_RecordDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{


    /**
     * The spreadsheet main namespace, as set on the other descriptors.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    private java.lang.String _xmlName = "CT_Record";
    /**
     * False: this describes the schema type, not a top-level element.
     */
    private boolean _elementDefinition = false;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


    public CT_RecordDescriptor()
    {


        org.exolab.castor.mapping.FieldDescriptor desc = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl xmlFieldDesc = null;
        org.exolab.castor.xml.FieldValidator fieldVal = null;

        //-- initialize element descriptors


        //-- _items

        xmlFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem.class, "_items", null,
                org.exolab.castor.xml.NodeType.Element);
        // Handler for the item list. setValue appends and resetValue clears, so each matched child
        // leads to one more item.
        org.exolab.castor.xml.XMLFieldHandler handler = (new org.exolab.castor.xml.XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_Record target = (CT_Record) object;
                // Returns the whole item collection; Castor walks it in list order and writes each
                // item's chosen child.
                return target.getCT_RecordItem();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_Record target = (CT_Record) object;
                    // Appends one item for each matched child, so a record whose children are n
                    // then x reads back as two items in that order.
                    target.addCT_RecordItem( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem) value);
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_Record target = (CT_Record) object;
                    // Empties the item list so the field can be reloaded from scratch.
                    target.removeAllCT_RecordItem();
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent)
            {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem();
            }

        });
        xmlFieldDesc.setHandler(handler);
        // The container flag, together with the null XML name given above, means no element is
        // written for the item itself; only the child that the item's choice holds appears.
        xmlFieldDesc.setContainer(true);
        // Hands the item's internal layout to CT_RecordItemDescriptor, which declares the seven
        // alternative children.
        xmlFieldDesc.setClassDescriptor(new org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_RecordItemDescriptor());
        
        xmlFieldDesc.setMultivalued(true);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _items
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        // Minimum of 0: a record with no children at all is valid.
        fieldVal.setMinOccurs(0);
        xmlFieldDesc.setValidator(fieldVal);
    }


    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }


    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return _identity;
    }


    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Record.class;
    }


    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }


    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }


    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Serves as its own validator, applying the occurrence rule registered for the item field
        // in the constructor.
        return this;
    }


    public java.lang.String getXMLName()
    {
        return _xmlName;
    }


    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

}
