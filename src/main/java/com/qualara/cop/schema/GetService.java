/*
 * Request bean that pairs a ServiceRequest with a ServiceCriteria and is described to Axis through
 * a static TypeDesc, so that BeanSerializer and BeanDeserializer can map it to the getService XML
 * type. equals and hashCode combine the two fields. Each keeps a per-instance guard so that an
 * object graph looping back to this instance does not recurse without end. Both methods are
 * synchronized because those guards are shared mutable state.
 */
package com.qualara.cop.schema;

import javax.xml.namespace.QName;

@Deprecated
public class GetService  implements java.io.Serializable {
    private com.qualara.cop.schema.ServiceRequest serviceRequest;
    private com.qualara.cop.schema.ServiceCriteria serviceCriteria;
    
    public GetService() {
    }
    
    public GetService(
               com.qualara.cop.schema.ServiceRequest serviceRequest,
               com.qualara.cop.schema.ServiceCriteria serviceCriteria) {
           this.serviceRequest = serviceRequest;
           this.serviceCriteria = serviceCriteria;
    }
    
    
    /**
     * Gets the serviceRequest value for this GetService.
     * 
     * @return serviceRequest
     */
    public com.qualara.cop.schema.ServiceRequest getServiceRequest() {
        return serviceRequest;
    }
    
    
    /**
     * Sets the serviceRequest value for this GetService.
     * 
     * @param serviceRequest
     */
    public void setServiceRequest(com.qualara.cop.schema.ServiceRequest serviceRequest) {
        this.serviceRequest = serviceRequest;
    }
    
    
    /**
     * Gets the serviceCriteria value for this GetService.
     * 
     * @return serviceCriteria
     */
    public com.qualara.cop.schema.ServiceCriteria getServiceCriteria() {
        return serviceCriteria;
    }
    
    
    /**
     * Sets the serviceCriteria value for this GetService.
     * 
     * @param serviceCriteria
     */
    public void setServiceCriteria(com.qualara.cop.schema.ServiceCriteria serviceCriteria) {
        this.serviceCriteria = serviceCriteria;
    }

    /**
     * Set to the object being compared while equals runs, so a nested call on this instance
     * answers by identity instead of recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Also rejects null, since instanceof is false for null.
        if (!(obj instanceof GetService)) return false;
        GetService other = (GetService) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            // Nested call during an ongoing comparison: true only if obj is the very object
            // already being compared.
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null fields count as equal, and a non-null field is compared with the other bean's
        // field by its own equals.
        _equals = true && 
            ((this.serviceRequest==null && other.getServiceRequest()==null) || 
             (this.serviceRequest!=null &&
              this.serviceRequest.equals(other.getServiceRequest()))) &&
            ((this.serviceCriteria==null && other.getServiceCriteria()==null) || 
             (this.serviceCriteria!=null &&
              this.serviceCriteria.equals(other.getServiceCriteria())));
        // Cleared before returning so that the next top-level comparison is not treated as a
        // nested one.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode runs, so a cycle back to this instance adds 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The sum starts at 1 and adds the hash of each non-null field. For example, field hashes
        // 10 and 20 give 31, and two null fields give 1.
        int _hashCode = 1;
        if (getServiceRequest() != null) {
            _hashCode += getServiceRequest().hashCode();
        }
        if (getServiceCriteria() != null) {
            _hashCode += getServiceCriteria().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(GetService.class, true);

    static {
        // XML type name for the bean; the element descriptions below tie each Java property to its
        // XML element.
        typeDesc.setXmlType(new QName("http://xml.qualara.com/cop/remote", "getService")); //$NON-NLS-1$ //$NON-NLS-2$
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("serviceRequest"); //$NON-NLS-1$
        elemField.setXmlName(new QName("http://xml.qualara.com/cop", "serviceRequest")); //$NON-NLS-1$ //$NON-NLS-2$
        elemField.setXmlType(new QName("http://xml.qualara.com/cop", "serviceRequest")); //$NON-NLS-1$ //$NON-NLS-2$
        // serviceRequest may be left out of the XML. The serviceCriteria description below does
        // not call setMinOccurs.
        elemField.setMinOccurs(0);
        // Non-nillable, so the element may not be sent with an explicit nil.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // A fresh descriptor object is needed here, because the first one has already been added
        // to typeDesc.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("serviceCriteria"); //$NON-NLS-1$
        elemField.setXmlName(new QName("http://xml.qualara.com/cop", "serviceCriteria")); //$NON-NLS-1$ //$NON-NLS-2$
        elemField.setXmlType(new QName("http://xml.qualara.com/cop", "serviceCriteria")); //$NON-NLS-1$ //$NON-NLS-2$
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    @SuppressWarnings("rawtypes")
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        // The serializer and the deserializer share the static typeDesc, so editing the field
        // descriptions above changes both reading and writing.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    @SuppressWarnings("rawtypes")
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
