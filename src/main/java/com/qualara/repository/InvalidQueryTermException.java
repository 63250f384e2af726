/*
 * A RepositoryException subclass that also carries the ConditionalTerm of a query. It is declared
 * by the repository interface's query and getFault. Its two constructors accept either the schema
 * or the jaxb model types, and both end up storing a schema ConditionalTerm. The term joins equals
 * and hashCode, and the static Axis TypeDesc declares it as an optional element of the fault
 * payload.
 */
package com.qualara.repository;

import com.qualara.repository.schema.ConditionalTerm;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class InvalidQueryTermException extends com.qualara.repository.RepositoryException implements java.io.Serializable {
	/**
	 * Always a schema ConditionalTerm, even when the jaxb constructor built the exception. It may
	 * be null after the no-argument constructor.
	 */
	private ConditionalTerm conditionalTerm;

	/**
	 * Axis bean deserialization uses this constructor and then sets conditionalTerm through its
	 * setter.
	 */
	public InvalidQueryTermException() {
	}

	/**
	 * The deprecated path stores the schema term as given, with no conversion.
	 */
	@Deprecated
	public InvalidQueryTermException(com.qualara.repository.schema.IdentificationSpecifier identificationSpecifier, String message, com.qualara.repository.schema.ConditionalTerm conditionalTerm) {
		super (identificationSpecifier, message);
		this.conditionalTerm = conditionalTerm;
	}
	/**
	 * Converts the jaxb term into the schema type through Convert, so the getter returns the same
	 * type whichever constructor was used.
	 */
	public InvalidQueryTermException(com.qualara.repository.schema.jaxb.IdentificationSpecifier identificationSpecifier, String message, com.qualara.repository.schema.jaxb.ConditionalTerm conditionalTerm) {
		super(identificationSpecifier, message);
		this.conditionalTerm = com.qualara.repository.schema.Convert.convert(conditionalTerm);
	}
	public ConditionalTerm getConditionalTerm() {
		return conditionalTerm;
	}

	public void setConditionalTerm(ConditionalTerm conditionalTerm) {
		this.conditionalTerm = conditionalTerm;
	}

    /**
     * Holds the object under comparison, so a reentrant equals on this instance returns an
     * identity test instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof InvalidQueryTermException)) return false;
        InvalidQueryTermException other = (InvalidQueryTermException) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Equal only when super.equals holds and both terms are null or equal by
        // ConditionalTerm.equals. A present term compared against a null term fails the test.
        _equals = super.equals(obj) && 
            ((this.conditionalTerm == null && other.getConditionalTerm() == null) || 
             (this.conditionalTerm != null &&
              this.conditionalTerm.equals(other.getConditionalTerm())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * A guard flag: while it is set, a nested hashCode on this instance returns 0.
     */
    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        // A null term adds nothing. Otherwise the term's hash is added, so a superclass hash of
        // 100 and a term hash of 5 give 105.
        if (getConditionalTerm() != null) {
            _hashCode += getConditionalTerm().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * The true argument lets Axis also consult parent class descriptors for inherited fields.
     */
    @Deprecated @SuppressWarnings("unused")
	private static TypeDesc typeDesc =
        new TypeDesc(InvalidQueryTermException.class, true);

    static {
        typeDesc.setXmlType(new QName("http://xml.qualara.com/repository/exception", "invalidQueryTermException"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("conditionalTerm");
        // The element uses the repository namespace, not the exception namespace of the type
        // itself.
        elemField.setXmlName(new QName("http://xml.qualara.com/repository", "ConditionalTerm"));
        elemField.setXmlType(new QName("http://xml.qualara.com/repository", "ConditionalTerm"));
        // minOccurs 0 lets the element be omitted, which matches a null conditionalTerm. Nillable
        // false rules out an explicit nil marker.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    @Deprecated
	public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored. The serializer combines the requested types with the static typeDesc.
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
	 * Serializes this exception, including any conditionalTerm, as the detail element named qname,
	 * with no attributes.
	 */
	@Deprecated
	@Override
	public void writeDetails(QName qname, SerializationContext context) throws java.io.IOException {
		context.serialize(qname, null, this);		
	}

}
