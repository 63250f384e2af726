/*
 * Two declarations, one for each quote style, must both yield the encoding name as written.
 */
package com.qualara.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * XMLEncoding reads the encoding named in an XML header.
 */
public class XMLEncodingTest {

    @Test
    public void encodingInDoubleOrSingleQuotes() {
        assertEquals("UTF-16", XMLEncoding.getEncodingFromXMLString("<?xml version=\"1.0\" encoding=\"UTF-16\"?>"));
        // The version attribute is also single-quoted here, so both attributes use the other quote
        // style.
        assertEquals("ISO-8859-1", XMLEncoding.getEncodingFromXMLString("<?xml version='1.0' encoding='ISO-8859-1'?>"));
    }
}
