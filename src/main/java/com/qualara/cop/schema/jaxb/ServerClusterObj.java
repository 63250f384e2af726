package com.qualara.cop.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Internal class
 * 
 * <p>Java class for serverClusterObj complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="serverClusterObj">
 *   &lt;complexContent>
 *     &lt;extension base="{http://xml.qualara.com/cop}serverClusterBase">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serverClusterObj")
public class ServerClusterObj
    extends ServerClusterBase
{


}
