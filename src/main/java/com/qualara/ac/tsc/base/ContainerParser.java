/*
 * Scans an iterator of containers for the first one that holds a TSDPOutput.json entry and builds
 * a TSDPOutput from that entry's data. The matching container is kept open, so getInputStream can
 * later reread the entry. parse must run first; close releases the last stream handed out and the
 * kept container.
 */
package com.qualara.ac.tsc.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.utilities.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.InputStream;

/**
 * Find the first container which contains TSDPOutput json file.
 *
 */
public class ContainerParser {

    private ReadableContainer inputContainer;
    private ContainerReadEntry entry;
    private InputStream is = null;

    private TSDPOutput tsdpOutput;

    public void parse(ContainerIterator containerIter) {
        inputContainer = null;
        entry = null;
        // The loop stops at the first match. Containers without the entry are closed before moving
        // on, while the matching one stays open.
        while (containerIter.hasNext() && tsdpOutput == null) {
            ReadableContainer inputContainer = (ReadableContainer) containerIter
                    .next();
            inputContainer.open();
            ContainerReadEntry entry = inputContainer
                    .getEntry("TSDPOutput.json");

            if (entry != null) {
                this.inputContainer = inputContainer;
                this.entry = entry;
                tsdpOutput = new TSDPOutput(entry.getData(), true);
                break;
            }
            IOUtils.close(new Closeable[]{inputContainer});
        }
        // Throws when no container held the entry, including when the iterator is empty.
        if (tsdpOutput == null)
            throw new ACException(Messages.INVALID_INPUT_CONTAINER);
    }

    public TSDPOutput getTsdpOutput() {
        return tsdpOutput;
    }

    public void close() {
        IOUtils.close(new Closeable[]{is});
        IOUtils.close(new Closeable[]{inputContainer});
    }

    public InputStream getInputStream() {
        // Each call closes the previous stream and opens a fresh one, so only the stream returned
        // last stays usable. Needs a successful parse, since entry is null before one.
        IOUtils.close(new Closeable[]{is});
        is = new BufferedInputStream(entry.getData());
        return is;

    }

}
