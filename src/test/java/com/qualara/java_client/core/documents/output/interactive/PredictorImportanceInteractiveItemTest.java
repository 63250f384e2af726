/*
 * Writes a predictor importance item that holds no data to an OutputDataStream, then reads it back
 * with the same serialize method given an InputDataStream. A string written after the item has to
 * come out next, which shows the reader consumed exactly the bytes the writer produced.
 */
package com.qualara.java_client.core.documents.output.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;

import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * A predictor importance item stored in a document's stream and read back.
 */
public class PredictorImportanceInteractiveItemTest {

    @Test
    public void itemWithoutDataReadsBackInStep() {
        // The locale and the selected range "0,9" are what the round trip has to keep.
        PredictorImportanceInteractiveItem item = new PredictorImportanceInteractiveItem("en_US", "0,9");
        OutputDataStream out = new OutputDataStream("UTF-8");
        assertTrue(item.serialize(out));
        out.process("next item");

        InputDataStream in = new InputDataStream("UTF-8", ByteBuffer.wrap(out.toByteArray()));
        PredictorImportanceInteractiveItem read = new PredictorImportanceInteractiveItem();
        assertTrue(read.serialize(in));
        assertEquals("0,9", read.getSelectedPredictorRange());
        assertEquals("next item", in.retrieveString());
    }
}
