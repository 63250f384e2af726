/*
 * A RepositoryException subclass with no fields of its own, declared only by the repository
 * interface's getActions. It carries Apache Axis metadata so that it can be written as a SOAP
 * fault. equals and hashCode delegate to the superclass behind synchronized reentry guards. A
 * static TypeDesc binds the class to its XML type and feeds the serializer factories and
 * writeDetails.
 */
package com.qualara.repository;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class InvalidActionParameterInputException extends com.qualara.repository.RepositoryException implements java.io.Serializable {

	/**
	 * Axis bean deserialization requires this no-argument constructor.
	 */
	public InvalidActionParameterInputException() {
	}

	/**
	 * Deprecated overload taking the schema IdentificationSpecifier. The jaxb overload below is
	 * the non-deprecated path.
	 */
	@Deprecated
	public InvalidActionParameterInputException(com.qualara.repository.schema.IdentificationSpecifier identificationSpecifier, String message) {
		super(identificationSpecifier, message);
	}

	public InvalidActionParameterInputException(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier, String message) {
		super(identificationSpecifier, message);
	}

    /**
     * Records the object under comparison, so a reentrant equals on this instance answers by
     * identity instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument returns false at this line.
        if (!(obj instanceof InvalidActionParameterInputException)) return false;
        InvalidActionParameterInputException other = (InvalidActionParameterInputException) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj);
        __equalsCalc = null;
        return _equals;
    }

    /**
     * While set, a nested hashCode call on this instance returns 0, which breaks cycles through
     * super.hashCode.
     */
    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * The true argument lets Axis search parent class descriptors, so the inherited fields are
     * still described.
     */
    @Deprecated @SuppressWarnings("unused")
	private static TypeDesc typeDesc =
        new TypeDesc(InvalidActionParameterInputException.class, true);

    static {
        // Only the XML type is set. No field descriptor is added, because the class declares no
        // fields.
        typeDesc.setXmlType(new QName("http://xml.qualara.com/repository/exception", "invalidActionParameterInputException"));
    }

    @Deprecated
	public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored. The requested Java and XML types are combined with this class's
     * typeDesc.
     */
    @Deprecated
	public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    @Deprecated
	public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

	/**
	 * Writes this exception as the detail element named qname, with no attributes.
	 */
	@Deprecated
	@Override
	public void writeDetails(QName qname, SerializationContext context) throws java.io.IOException {
		context.serialize(qname, null, this);		
	}

}
