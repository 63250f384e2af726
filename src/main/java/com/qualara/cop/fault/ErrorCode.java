/*
 * Maps a fixed set of fault-code QNames to one shared instance each, so that codes can be compared
 * by identity. Each constructor call registers its instance in a static table keyed by the QName.
 * fromValue and fromString look instances up in that table, and readResolve sends deserialized
 * objects through the same lookup. The static Axis type description and the enum serializer
 * factories let Axis read and write a code as the XML enumeration type errorCode.
 */
package com.qualara.cop.fault;

import java.io.ObjectStreamException;

import javax.xml.namespace.QName;

@Deprecated
public class ErrorCode implements java.io.Serializable {
    private QName _value_;

    /**
     * Must stay declared above value1 to value5. Static fields initialize in source order and each
     * constructor call puts into this table, so declaring it later would leave it null during
     * those calls.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();
    
    // Constructor
    protected ErrorCode(QName value) {
        _value_ = value;
        // Registration happens here, so a later instance built with an equal QName replaces the
        // earlier entry in the table.
        _table_.put(_value_,this);
    }
    public static final QName _value1 = QName.valueOf("{http://xml.qualara.com/cop/exception}RuntimeError"); //$NON-NLS-1$
    public static final QName _value2 = QName.valueOf("{http://xml.qualara.com/cop/exception}DuplicateObject"); //$NON-NLS-1$
    public static final QName _value3 = QName.valueOf("{http://xml.qualara.com/cop/exception}UnsupportedOperation"); //$NON-NLS-1$
    public static final QName _value4 = QName.valueOf("{http://xml.qualara.com/cop/exception}FailedAuthorization"); //$NON-NLS-1$
    public static final QName _value5 = QName.valueOf("{http://xml.qualara.com/cop/exception}FailedIO"); //$NON-NLS-1$
    /**
     * Each of these five constants relies on the matching _valueN field having been initialized
     * above it.
     */
    public static final ErrorCode value1 = new ErrorCode(_value1);
    public static final ErrorCode value2 = new ErrorCode(_value2);
    public static final ErrorCode value3 = new ErrorCode(_value3);
    public static final ErrorCode value4 = new ErrorCode(_value4);
    public static final ErrorCode value5 = new ErrorCode(_value5);
    public QName getValue() { return _value_; }
    public static ErrorCode fromValue(QName value)
          throws IllegalArgumentException {
        ErrorCode enumeration = (ErrorCode)
            _table_.get(value);
        // An unknown QName and a null QName both end here, because HashMap.get returns null for
        // either.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ErrorCode fromString(String value)
          throws IllegalArgumentException {
        try {
            return fromValue(QName.valueOf(value));
        } catch (Exception e) {
        throw new IllegalArgumentException();
    }
    }

    /**
     * Identity equality works because lookups and readResolve hand out the registered instance;
     * hashCode uses the QName text, which agrees with it.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}
    /**
     * Swaps each deserialized copy for the registered instance so identity equality keeps working.
     * A QName not in the table raises IllegalArgumentException from here.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
        }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
        }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ErrorCode.class);

    static {
        typeDesc.setXmlType(new QName("http://xml.qualara.com/cop/exception", "errorCode")); //$NON-NLS-1$ //$NON-NLS-2$
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
