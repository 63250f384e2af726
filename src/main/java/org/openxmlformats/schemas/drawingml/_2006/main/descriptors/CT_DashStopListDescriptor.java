/*
 * Describes to Castor how a CT_DashStopList maps to XML: a sequence holding any number of ds
 * elements, including none, in the DrawingML main namespace. The single field handler reads the
 * whole collection at once and writes one Ds per call by appending. It can also empty the
 * collection through resetValue. The getters report fixed facts about the mapped class.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_DashStopListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_DashStopList";
    private boolean _elementDefinition = false;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    public CT_DashStopListDescriptor() {
        super();
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc          = null;
        org.exolab.castor.xml.XMLFieldHandler              handler       = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator= null;
        //-- _dsList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Ds.class, "_dsList", "ds", org.exolab.castor.xml.NodeType.Element);
        // getValue returns whatever getDs holds, all entries at once, while setValue adds one
        // entry per call; for example, four ds children produce four setValue calls, each passing
        // one Ds to addDs.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_DashStopList target = (org.openxmlformats.schemas.drawingml._2006.main.CT_DashStopList) object;
                return target.getDs();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // A value of any type other than Ds fails the cast and surfaces as
                // IllegalStateException with only the exception's text.
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_DashStopList target = (org.openxmlformats.schemas.drawingml._2006.main.CT_DashStopList) object;
                    target.addDs( (org.openxmlformats.schemas.drawingml._2006.main.Ds) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Null means this handler supplies no Ds instance of its own.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
            // Empties the collection through removeAllDs, since setValue can only add entries.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_DashStopList target = (org.openxmlformats.schemas.drawingml._2006.main.CT_DashStopList) object;
                    target.removeAllDs( );
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
        } );
        // The "list" schema type with Ds as component type marks this field as a collection of Ds
        // objects.
        desc.setSchemaType("list");
        desc.setComponentType("org.openxmlformats.schemas.drawingml._2006.main.Ds");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _dsList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero minimum and no maximum, so an empty dash stop list is valid.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        addSequenceElement(desc);
    } //-- CT_DashStopListDescriptor()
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
        return org.openxmlformats.schemas.drawingml._2006.main.CT_DashStopList.class;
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
        // Validation runs through this descriptor and its single field validator.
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
