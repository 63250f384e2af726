package com.qualara.repository.schema.jaxb.remoteuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="test" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "test"
})
@XmlRootElement(name = "getFault", namespace = "http://xml.qualara.com/repository/remote")
public class GetFault {

    // As a primitive int the field defaults to 0 and is always written, because there is no null
    // to mark it absent.
    protected int test;

    /**
     * Gets the value of the test property.
     * 
     */
    public int getTest() {
        // Returns 0 when no value was set or read.
        return test;
    }

    /**
     * Sets the value of the test property.
     * 
     */
    public void setTest(int value) {
        this.test = value;
    }

}
