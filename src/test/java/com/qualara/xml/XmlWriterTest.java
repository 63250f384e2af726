/*
 * Tests that XmlWriter leaves out an attribute whose value is null, and that XMLStringWriter
 * escapes a line break inside an attribute value while leaving text content alone.
 */
package com.qualara.xml;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.junit.Test;

/**
 * XmlWriter and XMLStringWriter write well-formed XML.
 */
public class XmlWriterTest {

    @Test
    public void textNodeWritesAttributesWithoutPrefixAndSkipsNullValues() {
        StringWriter out = new StringWriter();
        XmlWriter writer = new XmlWriter(out, false);
        // The label attribute has a null value, so it is left out and only name="age" is written.
        writer.writeTextNode("field", "x", XmlHelpers.makeAttr("name", "age"), XmlHelpers.makeAttr("label", null));
        writer.close();
        assertEquals("<field name=\"age\">x</field>", out.toString());
    }

    @Test
    public void lineBreakInAttributeAfterOneEndingWithBackslashIsEscaped() {
        XMLStringWriter out = new XMLStringWriter();
        // The first attribute's value ends in a backslash. The line break in the note attribute
        // must still become &#xA;, while the one in the element text stays as is.
        out.write("<f path=\"C:\\data\\\" note=\"a\nb\">x\ny</f>");
        assertEquals("<f path=\"C:\\data\\\" note=\"a&#xA;b\">x\ny</f>", out.toString());
    }
}
