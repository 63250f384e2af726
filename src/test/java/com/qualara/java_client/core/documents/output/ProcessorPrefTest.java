package com.qualara.java_client.core.documents.output;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The custom currency text that the back end sends: negative prefix, prefix, suffix and negative
 * suffix, split by the separator.
 */
public class ProcessorPrefTest {

    @Test
    public void customCurrencyWithAnEmptyNegativePrefixKeepsItsOtherParts() {
        ProcessorPref pref = new ProcessorPref();
        ProcessorPref.CCFBag bag = pref.new CCFBag();
        // The first character is the separator; the empty negative prefix must not shift the later
        // parts, and the leading space of " USD" must be kept.
        pref.parse_ccf(",$, USD,-", bag);
        assertEquals(',', bag.mSeparator);
        assertEquals("", bag.mNegPrefix);
        assertEquals("$", bag.mAllPrefix);
        assertEquals(" USD", bag.mAllSuffix);
        assertEquals("-", bag.mNegSuffix);
    }
}
