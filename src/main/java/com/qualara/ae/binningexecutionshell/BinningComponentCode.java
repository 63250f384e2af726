package com.qualara.ae.binningexecutionshell;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.analyticframework.api.stream.StreamComponent;

/**
 * The code of a component that the binning functions add to a job (bin assignment, hex binning).
 * The binning shell runner tells the code before binning from the binning code by this type, so a
 * copy keeps it.
 */
public class BinningComponentCode extends ComponentCode {

    public BinningComponentCode() {
    }

    public BinningComponentCode(StreamComponent component) {
        super(component);
    }

    /**
     * build returns this type, so a copy keeps the type that the binning shell runner uses to tell
     * binning code from the code before it.
     */
    @Override
    protected BinningComponentCode build() {
        return new BinningComponentCode();
    }
}
