/*
 * Holds the orders of a GARCH model: AR and MA orders for the mean and the two GARCH orders for
 * the variance. The base TSModelSpec gives it the default season lengths of 1. readObject and
 * writeObject handle the four orders as ints after the base fields.
 */
package com.qualara.ac.tsc.spec;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GARCHModelSpec extends TSModelSpec implements Cloneable, ACSerializable {

    /**
     * These initial values are always replaced, because the only constructor sets all four orders.
     */
    private int arOrder = 0;
    private int maOrder = 0;
    private int garchArOrder = 1;
    private int garchMaOrder = 1;

    public GARCHModelSpec(int arOrder, int maOrder, int garchArOrder, int garchMaOrder) {
        super();
        this.arOrder = arOrder;
        this.maOrder = maOrder;
        this.garchArOrder = garchArOrder;
        this.garchMaOrder = garchMaOrder;
    }

    /**
     * Returns 0 whatever incVariance is, so the inherited VarianceParmIndex also returns 0.
     */
    @Override
    public int ParmCount(boolean incVariance) {
        return 0;
    }

    public int getArOrder() {
        return arOrder;
    }

    public int getMaOrder() {
        return maOrder;
    }

    public int getGarchArOrder() {
        return garchArOrder;
    }

    public int getGarchMaOrder() {
        return garchMaOrder;
    }

    /**
     * super.clone already copies the ints and deep-copies the transform spec; returns null if
     * cloning is refused.
     */
    @Override
    public GARCHModelSpec clone() {
        try {
            GARCHModelSpec modelSpec = (GARCHModelSpec) super.clone();
            modelSpec.arOrder = arOrder;
            modelSpec.maOrder = maOrder;
            modelSpec.garchArOrder = garchArOrder;
            modelSpec.garchMaOrder = garchMaOrder;
            return modelSpec;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Reads the orders in the order arOrder, maOrder, garchArOrder, garchMaOrder, the same
     * sequence writeObject uses.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);
        arOrder = dataInput.readInt();
        maOrder = dataInput.readInt();
        garchArOrder = dataInput.readInt();
        garchMaOrder = dataInput.readInt();
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        dataOutput.writeInt(arOrder);
        dataOutput.writeInt(maOrder);
        dataOutput.writeInt(garchArOrder);
        dataOutput.writeInt(garchMaOrder);
    }
}
