// Stand-in for com.esri.sde.sdk.pe.engine.PeProjcs (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeProjcs extends PeCoordsys {

    public abstract PeGeogcs getGeogcs();

    public abstract PeParameter[] getParameters();

    public abstract PeProjection getProjection();

    public abstract PeUnit getUnit();

    public abstract PeHorizon[] horizonPcsGenerate();

    public abstract void loadConstants();
}
