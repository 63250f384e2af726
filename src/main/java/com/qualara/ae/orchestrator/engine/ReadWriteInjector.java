/*
 * Exposes one ReadWriteBuilder per injector, which names a file extension and MIME type and builds
 * either an input component from a data model and locations or an output component for a path.
 */
package com.qualara.ae.orchestrator.engine;

import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.path.Path;

import java.util.Collection;

/**
 * An hook for integrators to inject bespoke extensions for reading and writing data.
 */
public interface ReadWriteInjector {
    interface ReadWriteBuilder {
        String getExtension();

        String getMimeType();
        InputDataComponent buildReader(DataModel model, Collection<? extends LocInfo> locInfo);
        OutputDataComponent buildWriter(Path p);
    }
    ReadWriteBuilder getBuilder();
}
