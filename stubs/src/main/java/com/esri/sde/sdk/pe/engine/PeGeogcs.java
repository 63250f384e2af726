// Stand-in for com.esri.sde.sdk.pe.engine.PeGeogcs (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeGeogcs extends PeCoordsys {

    public abstract PeDatum getDatum();

    public abstract PePrimem getPrimem();

    public abstract PeUnit getUnit();
}
