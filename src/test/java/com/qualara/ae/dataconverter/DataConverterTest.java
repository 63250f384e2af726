/*
 * Checks two things built from the same Properties: DataConverter turning text values into typed
 * storage values, and StorageDiscoverer widening a column's storage as values arrive one at a
 * time.
 */
package com.qualara.ae.dataconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.qualara.ae.valueconverter.ValueConverter;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;

import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

public class DataConverterTest {

    /**
     * Grouping with a comma separator lets 1,234.5 parse as 1234.5. The dd/MM/yyyy format adds a
     * day-first date pattern, which both classes pick up.
     */
    private static Properties props() {
        Properties p = new Properties();
        ValueConverter.Property.GROUPING_USED.put(p, Boolean.TRUE);
        ValueConverter.Property.GROUPING_SEPARATOR.put(p, ",");
        ValueConverter.Property.FORMATS.put(p, Arrays.asList("dd/MM/yyyy"));
        return p;
    }

    @Test
    public void convertsTextToStorages() {
        DataConverter c = new DataConverter(props());
        // Surrounding spaces are accepted and the grouping comma is dropped. assertEquals compares
        // boxed objects here, so the result must be a Double equal to 1234.5.
        assertEquals(1234.5, c.convertValue(new StringVal(" 1,234.5 "), Storage.REAL, Structure.PRIMITIVE).getUnderlyingValue());
        // 42L makes the expected value a Long, so INT storage must come back as a long value.
        assertEquals(42L, c.convertValue(new StringVal("42"), Storage.INT, Structure.PRIMITIVE).getUnderlyingValue());
        // 2022-01-08 is day 19000 after 1970-01-01, in ISO form and in the set format
        assertEquals(19000.0, c.convertValue(new StringVal("2022-01-08"), Storage.DATE, Structure.PRIMITIVE).getUnderlyingValue());
        assertEquals(19000.0, c.convertValue(new StringVal("08/01/2022"), Storage.DATE, Structure.PRIMITIVE).getUnderlyingValue());
        DataVal t = c.convertValue(new StringVal("01:30:00"), Storage.TIME, Structure.PRIMITIVE);
        // TIME becomes a count of seconds: 1 h 30 min gives 3600 + 1800 = 5400.0.
        assertEquals(5400.0, t.getUnderlyingValue());
        try {
            // Text that is no integer must raise ConverterException rather than return a value.
            // fail() catches a silent return.
            c.convertValue(new StringVal("abc"), Storage.INT, Structure.PRIMITIVE);
            fail();
        } catch (ConverterException e) {
            // expected
        }
    }

    @Test
    public void discoversTheNarrowestStorage() {
        StorageDiscoverer d = new StorageDiscoverer(props());
        Storage s = Storage.UNKNOWN;
        // discoverStorage takes the storage found so far and returns one that fits both it and the
        // new value. So 1 gives INT, 2.5 widens it to REAL, an empty value keeps REAL, and x
        // widens it to STRING.
        s = d.discoverStorage("1", s);
        assertEquals(Storage.INT, s);
        s = d.discoverStorage("2.5", s);
        assertEquals(Storage.REAL, s);
        s = d.discoverStorage("", s);
        assertEquals(Storage.REAL, s);
        assertEquals(Storage.STRING, d.discoverStorage("x", s));
        assertEquals(Storage.DATE, d.discoverStorage("08/01/2022", Storage.UNKNOWN));
        // Element 0 of the DATE patterns the discoverer matched is the configured dd/MM/yyyy
        // format.
        assertEquals("dd/MM/yyyy", d.getDiscoveredPatterns(Storage.DATE)[0].getPattern());
    }
}
