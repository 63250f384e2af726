// Stand-in for com.esri.sde.sdk.pe.engine.PeCoordsys (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeCoordsys {

    public abstract int getCode();

    public abstract String getName();

    public abstract int getType();
}
