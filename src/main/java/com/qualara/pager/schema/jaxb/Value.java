/*
 * Binds one cell value through JAXB: the display text is an attribute, and the raw forms are child
 * elements written in the order rawString, rawStamp, rawNumber. Each raw form is a nullable
 * object, so an element missing from the XML reads back as null. Nothing here keeps the raw forms
 * exclusive, and setting one does not clear the others.
 */
package com.qualara.pager.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * One value of a cell: its display text and one of its raw forms (text, time stamp or number).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Value", propOrder = {
    "rawString",
    "rawStamp",
    "rawNumber"
})
public class Value {

    @XmlElement(name = "RawString")
    protected String rawString;
    @XmlElement(name = "RawStamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar rawStamp;
    // Double rather than double, so a missing RawNumber stays null instead of reading as 0.
    @XmlElement(name = "RawNumber")
    protected Double rawNumber;
    @XmlAttribute(name = "display")
    protected String display;

    public String getRawString() {
        return this.rawString;
    }

    public void setRawString(final String value) {
        this.rawString = value;
    }

    public XMLGregorianCalendar getRawStamp() {
        return this.rawStamp;
    }

    public void setRawStamp(final XMLGregorianCalendar value) {
        this.rawStamp = value;
    }

    public Double getRawNumber() {
        return this.rawNumber;
    }

    public void setRawNumber(final Double value) {
        this.rawNumber = value;
    }

    public String getDisplay() {
        return this.display;
    }

    public void setDisplay(final String value) {
        this.display = value;
    }
}
