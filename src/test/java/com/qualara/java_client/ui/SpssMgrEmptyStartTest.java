package com.qualara.java_client.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.ui.doc_types.data.DataFrame;

import java.awt.EventQueue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The UI joined to a back end that holds no data set yet (behind the licence check, under Xvfb):
 * the main data window opens empty and stays open when it is activated.
 */
public class SpssMgrEmptyStartTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        // tmp is a rule only on the other class, so here it is created and later deleted by hand;
        // join(null) opens no data on the back end.
        SpssMgrWindowsTest.tmp.create();
        SpssMgrWindowsTest.join(null);
    }

    @AfterClass
    public static void stop()
    {
        DataServerProxy.getDataProxy().disconnect();
        SpssMgrWindowsTest.tmp.delete();
    }

    @Test
    public void emptyMainWindowStaysOpen() throws Exception
    {
        DataFrame data = SpssMgrWindowsTest.frame(DataFrame.class, null);
        assertNotNull(data);
        EventQueue.invokeAndWait(() -> data.toFront());
        // The second, empty task runs whatever the activation queued before the window is checked.
        Thread.sleep(1000);
        EventQueue.invokeAndWait(() -> { });
        assertTrue(data.isDisplayable());
        assertTrue(data.getDataView().getDataTableModel().getColumnCount() == 0);
    }
}
