// Stand-in for com.esri.sde.sdk.pe.engine.PeMetadata (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeMetadata {

    public abstract PeGCSExtent getGCSExtent();
}
