/*
 * Pairs an integer marker attribute with five optional typed child elements (number, dateTime,
 * boolean, string, bytes), written in that propOrder when non-null. The class accepts any
 * combination of them, so a reader has to test each getter for null to find which value is
 * present.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParameterMarkerValue", propOrder = {
    "numberValue",
    "dateValue",
    "booleanValue",
    "stringValue",
    "byteValue"
})
public class ParameterMarkerValue {

    // Boxed types let absent elements stay null; without @XmlElement, each element takes its field
    // name.
    protected Double numberValue;
    // Bound as xs:dateTime, so the calendar carries a date and a time of day.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateValue;
    protected Boolean booleanValue;
    protected String stringValue;
    // Bound as xs:base64Binary by default; the setter stores the given array reference as is.
    protected byte[] byteValue;
    // Primitive int, so it is 0 until set.
    @XmlAttribute(name = "marker", required = true)
    protected int marker;

    public Double getNumberValue() {
        return this.numberValue;
    }

    public void setNumberValue(final Double value) {
        this.numberValue = value;
    }

    public XMLGregorianCalendar getDateValue() {
        return this.dateValue;
    }

    public void setDateValue(final XMLGregorianCalendar value) {
        this.dateValue = value;
    }

    // Named isX yet returns a boxed Boolean, which is null when the element was absent, so
    // unboxing callers must check.
    public Boolean isBooleanValue() {
        return this.booleanValue;
    }

    public void setBooleanValue(final Boolean value) {
        this.booleanValue = value;
    }

    public String getStringValue() {
        return this.stringValue;
    }

    public void setStringValue(final String value) {
        this.stringValue = value;
    }

    public byte[] getByteValue() {
        return this.byteValue;
    }

    public void setByteValue(final byte[] value) {
        this.byteValue = value;
    }

    public int getMarker() {
        return this.marker;
    }

    public void setMarker(final int value) {
        this.marker = value;
    }

}
