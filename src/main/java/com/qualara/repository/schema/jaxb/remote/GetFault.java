package com.qualara.repository.schema.jaxb.remote;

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
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="test" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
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

    // A primitive int, so an unset value reads as 0 and is always marshalled. A missing element
    // cannot be distinguished from an explicit 0.
    protected int test;

    /**
     * Gets the value of the test property.
     * 
     */
    public int getTest() {
        // Returns 0 when the element was absent or never set.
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
