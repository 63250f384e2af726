/*
 * Describes to Castor how a CT_CustomColorList maps to XML: a sequence holding any number of
 * custClr elements, including none, in the DrawingML main namespace. The single field handler
 * reads the whole collection at once but writes one item per call, appending each, and can empty
 * the collection. The getters report fixed facts about the mapped class.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_CustomColorListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_CustomColorList";
    private boolean _elementDefinition = false;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    public CT_CustomColorListDescriptor() {
        super();
        // A sequence with a single member; order only starts to matter if more fields are added.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc          = null;
        org.exolab.castor.xml.XMLFieldHandler              handler       = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator= null;
        //-- _custClrList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.CustClr.class, "_custClrList", "custClr", org.exolab.castor.xml.NodeType.Element);
        // getValue returns whatever getCustClr holds, all items at once, while setValue adds one
        // item per call; for example, three custClr children in the input lead to three setValue
        // calls, each passing one CustClr to addCustClr.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_CustomColorList target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomColorList) object;
                return target.getCustClr();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // A value that is not a CustClr fails the cast, and the catch turns that into an
                // IllegalStateException carrying only the exception text.
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_CustomColorList target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomColorList) object;
                    target.addCustClr( (org.openxmlformats.schemas.drawingml._2006.main.CustClr) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Null means this handler creates no CustClr itself.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
            // Empties the collection through removeAllCustClr; setValue alone can only add, so
            // this is the only way for Castor to clear earlier entries.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_CustomColorList target = (org.openxmlformats.schemas.drawingml._2006.main.CT_CustomColorList) object;
                    target.removeAllCustClr( );
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
        } );
        // The "list" schema type, with CustClr as component type, marks this field as a collection
        // of CustClr objects rather than a single one.
        desc.setSchemaType("list");
        desc.setComponentType("org.openxmlformats.schemas.drawingml._2006.main.CustClr");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _custClrList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero and no maximum, so an empty list is valid and any count is accepted.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        addSequenceElement(desc);
    } //-- CT_CustomColorListDescriptor()
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass(
    ) {
        // Every handler above casts its target to this class.
        return org.openxmlformats.schemas.drawingml._2006.main.CT_CustomColorList.class;
    } //-- java.lang.Class getJavaClass() 

    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Validation of a CT_CustomColorList runs through this descriptor and its one field
        // validator.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
