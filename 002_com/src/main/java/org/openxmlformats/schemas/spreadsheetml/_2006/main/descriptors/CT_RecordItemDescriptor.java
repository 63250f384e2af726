/*
 * Maps a CT_RecordItem, one entry of a record, to a single child element chosen from seven
 * alternatives: m, n, b, e, s, d or x. The choice compositor tells Castor that the element
 * descriptors are alternatives. While reading, Castor picks the descriptor whose XML name matches
 * the child it finds and stores the new object through that field's setter. Each field has the
 * same shape: getValue reads the item's single-valued property, setValue replaces it, and
 * newInstance supplies an empty object that Castor fills from the element's content.
 * CT_RecordDescriptor uses this descriptor as the layout of each entry in its container field.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem;

public class CT_RecordItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{


    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    /**
     * Same XML name as the one CT_RecordDescriptor reports; the item is written with no element of
     * its own, because the record's container field writes only the chosen child.
     */
    private java.lang.String _xmlName = "CT_Record";
    /**
     * False: this describes a type used inside a record, not a top-level element.
     */
    private boolean _elementDefinition = false;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


    public CT_RecordItemDescriptor()
    {


        // Choice compositor: the seven element fields below are alternatives, not a sequence, so
        // an item is expected to hold one of them.
        this.setCompositorAsChoice();

        org.exolab.castor.mapping.FieldDescriptor desc = null;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl xmlFieldDesc = null;
        org.exolab.castor.xml.FieldValidator fieldVal = null;

        //-- initialize element descriptors


        //-- _m

        xmlFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.M.class, "_m", "m",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for m. The setter cast ties this alternative to the M class, and any failure
        // inside setValue is rethrown as IllegalStateException holding only the exception's text.
        org.exolab.castor.xml.XMLFieldHandler handler = (new org.exolab.castor.xml.XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_RecordItem target = (CT_RecordItem) object;
                return target.getM();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RecordItem target = (CT_RecordItem) object;
                    // Replaces rather than appends, in line with the setMultivalued(false) call
                    // below.
                    target.setM( (org.openxmlformats.schemas.spreadsheetml._2006.main.M) value);
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent)
            {
                // Empty object that Castor fills from the m element's attributes and content and
                // then passes to setValue.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.M();
            }

        });
        xmlFieldDesc.setHandler(handler);
        xmlFieldDesc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Required with a minimum of 1, the same settings given to all seven alternatives.
        xmlFieldDesc.setRequired(true);
        xmlFieldDesc.setMultivalued(false);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _m
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        fieldVal.setMinOccurs(1);
        xmlFieldDesc.setValidator(fieldVal);
        //-- _n

        xmlFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.N.class, "_n", "n",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for n, built like the m handler; the value is held through getN and setN.
        handler = (new org.exolab.castor.xml.XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_RecordItem target = (CT_RecordItem) object;
                return target.getN();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RecordItem target = (CT_RecordItem) object;
                    // Stores the N created by newInstance below once the n element has been read,
                    // replacing any earlier N on this item.
                    target.setN( (org.openxmlformats.schemas.spreadsheetml._2006.main.N) value);
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent)
            {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.N();
            }

        });
        xmlFieldDesc.setHandler(handler);
        xmlFieldDesc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Same required flag and minimum of 1 as the other alternatives; the choice compositor set
        // above governs how the alternatives combine.
        xmlFieldDesc.setRequired(true);
        xmlFieldDesc.setMultivalued(false);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _n
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        fieldVal.setMinOccurs(1);
        xmlFieldDesc.setValidator(fieldVal);
        //-- _b

        xmlFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.B.class, "_b", "b",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for b, again single-valued and reached through getB and setB.
        handler = (new org.exolab.castor.xml.XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_RecordItem target = (CT_RecordItem) object;
                return target.getB();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RecordItem target = (CT_RecordItem) object;
                    // Worked path for a b child: the name b matches this descriptor, newInstance
                    // returns a new B, Castor fills it, and this call stores it on the item.
                    target.setB( (org.openxmlformats.schemas.spreadsheetml._2006.main.B) value);
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent)
            {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.B();
            }

        });
        // Registered in third place; the order of addFieldDescriptor calls fixes the order in
        // which Castor holds the alternatives.
        xmlFieldDesc.setHandler(handler);
        xmlFieldDesc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        xmlFieldDesc.setRequired(true);
        xmlFieldDesc.setMultivalued(false);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _b
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        fieldVal.setMinOccurs(1);
        xmlFieldDesc.setValidator(fieldVal);
        //-- _e

        xmlFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.E.class, "_e", "e",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for e, following the same get, replace and create pattern as the alternatives
        // above.
        handler = (new org.exolab.castor.xml.XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_RecordItem target = (CT_RecordItem) object;
                return target.getE();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RecordItem target = (CT_RecordItem) object;
                    // A value that is not an E fails the cast and reaches the caller as
                    // IllegalStateException instead of ClassCastException.
                    target.setE( (org.openxmlformats.schemas.spreadsheetml._2006.main.E) value);
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent)
            {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.E();
            }

        });
        xmlFieldDesc.setHandler(handler);
        xmlFieldDesc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        xmlFieldDesc.setRequired(true);
        xmlFieldDesc.setMultivalued(false);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _e
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        fieldVal.setMinOccurs(1);
        xmlFieldDesc.setValidator(fieldVal);
        //-- _s

        xmlFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.S.class, "_s", "s",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for s, holding one S through getS and setS.
        handler = (new org.exolab.castor.xml.XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_RecordItem target = (CT_RecordItem) object;
                return target.getS();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RecordItem target = (CT_RecordItem) object;
                    // Replaces the stored S; the item keeps no list for this alternative.
                    target.setS( (org.openxmlformats.schemas.spreadsheetml._2006.main.S) value);
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent)
            {
                // Fresh S that Castor fills from the s element before passing it to setValue.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.S();
            }

        });
        xmlFieldDesc.setHandler(handler);
        xmlFieldDesc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        xmlFieldDesc.setRequired(true);
        xmlFieldDesc.setMultivalued(false);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _s
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        fieldVal.setMinOccurs(1);
        xmlFieldDesc.setValidator(fieldVal);
        //-- _d

        xmlFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.D.class, "_d", "d",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for d, holding one D through getD and setD.
        handler = (new org.exolab.castor.xml.XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_RecordItem target = (CT_RecordItem) object;
                return target.getD();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RecordItem target = (CT_RecordItem) object;
                    // Replaces the stored D; any failure is rethrown as IllegalStateException
                    // holding only the exception's text.
                    target.setD( (org.openxmlformats.schemas.spreadsheetml._2006.main.D) value);
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent)
            {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.D();
            }

        });
        xmlFieldDesc.setHandler(handler);
        xmlFieldDesc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        xmlFieldDesc.setRequired(true);
        xmlFieldDesc.setMultivalued(false);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _d
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        fieldVal.setMinOccurs(1);
        xmlFieldDesc.setValidator(fieldVal);
        //-- _CT_RecordIndex

        xmlFieldDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordIndex.class, "_CT_RecordIndex", "x",
                org.exolab.castor.xml.NodeType.Element);
        // Handler for the x alternative. Its Java property is CT_RecordIndex rather than a
        // one-letter class, and CT_RecordIndexDescriptor describes that class under the same
        // element name x.
        handler = (new org.exolab.castor.xml.XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_RecordItem target = (CT_RecordItem) object;
                // Returns the index entry held by this item, which Castor writes as an x element
                // when marshalling.
                return target.getCT_RecordIndex();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RecordItem target = (CT_RecordItem) object;
                    // Stores the CT_RecordIndex read from an x child, replacing any earlier one on
                    // this item.
                    target.setCT_RecordIndex( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordIndex) value);
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent)
            {
                // Empty CT_RecordIndex that Castor fills from the x element's content before
                // setValue stores it.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordIndex();
            }

        });
        xmlFieldDesc.setHandler(handler);
        xmlFieldDesc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Last alternative registered, with the same required flag and minimum of 1 as the six
        // before it.
        xmlFieldDesc.setRequired(true);
        xmlFieldDesc.setMultivalued(false);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _CT_RecordIndex
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        fieldVal.setMinOccurs(1);
        xmlFieldDesc.setValidator(fieldVal);
    }


    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Null access mode: no mapping-level access rule is declared for this class.
        return null;
    }


    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // Never assigned here, so this returns null and items carry no identity field.
        return _identity;
    }


    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RecordItem.class;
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
        // Serves as its own validator, applying the validators registered for the seven
        // alternatives in the constructor.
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
