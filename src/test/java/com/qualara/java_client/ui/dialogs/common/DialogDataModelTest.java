/*
 * Round-trips a DialogDataModel through Java object streams with serializeOut and serializeIn. The
 * model holds one value of each kind: boolean, string, integer and object array. A second test
 * feeds serializeIn a stream that serializeOut did not write. Both methods return a boolean, and
 * the tests assert on it.
 */
package com.qualara.java_client.ui.dialogs.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * A dialog's settings saved to a file and read back (as the external-access frame's Save and Load
 * of a dialog's settings do), and settings that aren't a stream of settings refused.
 */
public class DialogDataModelTest {

    @Test
    public void settingsWrittenOutAreReadBackInto() throws Exception {
        DialogDataModel ddm = new DialogDataModel();
        ddm.putBoolean("IDS_ITEM", true);
        ddm.putString("EXPORT_XML_FILE_PATH", "/tmp/model.xml");
        ddm.putInteger("MODEL_KEY", 2);
        ddm.putArray("TARGET_LIST_KEY", new Object[] { "a", "b" });
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // The stream is closed before its bytes are taken, so everything it buffered reaches the
        // byte array.
        assertTrue(ddm.serializeOut(out));
        out.close();

        DialogDataModel read = new DialogDataModel();
        // The reading model already has a different path under the same key, so the assertion
        // below shows that a read value replaces an existing one.
        read.putString("EXPORT_XML_FILE_PATH", "/old/model.xml");
        assertTrue(read.serializeIn(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
        assertEquals(Boolean.TRUE, read.getBoolean("IDS_ITEM"));
        assertEquals("/tmp/model.xml", read.getString("EXPORT_XML_FILE_PATH"));
        assertEquals(Integer.valueOf(2), read.getInteger("MODEL_KEY"));
        assertArrayEquals(new Object[] { "a", "b" }, read.getArray("TARGET_LIST_KEY"));
        // dumpToString gives one "key = value" line per entry, in the alphabetical key order
        // asserted here, and prints the array in brackets.
        assertEquals("EXPORT_XML_FILE_PATH = /tmp/model.xml\nIDS_ITEM = true\nMODEL_KEY = 2\nTARGET_LIST_KEY = [a, b]\n",
                read.dumpToString());
    }

    @Test
    public void aStreamOfSomethingElseIsRefused() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // An int followed by an Integer, written with plain stream calls; serializeIn must return
        // false for this stream.
        out.writeInt(1);
        out.writeObject(Integer.valueOf(7));
        out.close();
        DialogDataModel read = new DialogDataModel();
        assertFalse(read.serializeIn(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
        // Nothing from the refused stream ends up in the model: the key "7" stays absent.
        assertNull(read.getString("7"));
    }
}
