package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *         A Term consists of a nested term, a conditional term, or
 *         a predicate term.
 *
 *
 *
 *
 * <p>Java class for Term_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 *      &lt;complexType name="Term_Type"/>
 * </pre>
 *
 * </p>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Term")
@XmlSeeAlso({
    // Term itself has no content; listing the subclasses lets JAXB bind them when Term is
    // referenced, which lets xsi:type pick the concrete term.
    ConditionalTerm.class,
    NestedTerm.class,
    PredicateTerm.class
})
public class Term
{
}
