/*
 * Holds a keyless set of descriptive statistics and moves it across a binary stream through
 * ACSerializable. Its layout mirrors DataDescriptiveMapResult, but with ScaOrdStat, ScaUniStat,
 * CatUniStat, ScaBivStat, ScaByCatBivStat and CatBivStat in place of the MR-prefixed types.
 * writeObject emits four lists, three Integer-keyed maps and five matrices in a fixed order, and
 * readObject reads them back in that same order into this instance. The getters expose the stored
 * references.
 */
package com.qualara.ac.descriptives.datadescriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.statistics.bivariate.CatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatScatterPlot;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByIDExtremeOutliers;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByScaScatterPlot;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DataDescriptiveRedResult implements ACSerializable {
    /**
     * This id only affects Java serialization, not the DataOutput layout produced by writeObject.
     */
    private static final long serialVersionUID = -3277176920503436769L;

    // the uni variate category count stats
    List<CountStat> scaCountStatList = null;
    /**
     * Both count lists use CountStat, so only stream order distinguishes scale counts from
     * categorical counts on read.
     */
    List<CountStat> catCountStatList = null;    

    // selected uni stats
    List<ScaOrdStat> scaOrdStatList = null;       
    List<ScaByIDExtremeOutliers> scaByIDExtremeOutliersList = null;
    Map<Integer, ScaUniStat> selectedScaUniStatMap = null;
    /**
     * ScaOrdStat serves both the order-stat list and this map, whereas the map result uses
     * MRExactOrdStat for the list and MRApprOrdStat for the map.
     */
    Map<Integer, ScaOrdStat> selectedScaOrdStatMap = null;
    Map<Integer, CatUniStat> selectedCatUniStatMap = null;

    /**
     * Three matrices are symmetric (DESymMatrix) and two are rectangular (DERectMatrix); each
     * needs its matching write and read helper.
     */
    DESymMatrix<ScaBivStat> scaBivStatMatrix = null;
    DERectMatrix<ScaByCatBivStat> scaByCatBivStatMatrix = null;
    DERectMatrix<ScaByCatScatterPlot> scaByCatScatterPlotMatrix = null;
    DESymMatrix<ScaByScaScatterPlot> scaByScaScatterPlotMatrix = null;
    DESymMatrix<CatBivStat> catBivStatMatrix = null;

    /**
     * No key is written, so the stream starts directly with the first count list and is not
     * interchangeable with the map result's format.
     */
    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        // write univariate and bivariate stats
        DESerializationUtils.writeObjectList(
                CountStat.class, this.scaCountStatList, dataOutput);
        // Swapping this call with the previous one would exchange the two count lists without any
        // error, since both use CountStat.
        DESerializationUtils.writeObjectList(
                CountStat.class, this.catCountStatList,
                dataOutput);
        // The order-stat list goes out before the outlier list, and readObject expects exactly
        // this sequence.
        DESerializationUtils.writeObjectList(
                ScaOrdStat.class, this.scaOrdStatList, dataOutput);
        DESerializationUtils.writeObjectList(
                ScaByIDExtremeOutliers.class,
                this.scaByIDExtremeOutliersList, dataOutput);
        // The maps follow the four lists, in the order scale uni stats, scale order stats,
        // categorical uni stats.
        DESerializationUtils.writeMapObject(
                ScaUniStat.class, this.selectedScaUniStatMap,
                dataOutput);
        DESerializationUtils.writeMapObject(
                ScaOrdStat.class, this.selectedScaOrdStatMap,
                dataOutput);
        DESerializationUtils.writeMapObject(
                CatUniStat.class, this.selectedCatUniStatMap,
                dataOutput);
        // The matrix sequence must stay: scale bivariate (sym), scale-by-categorical bivariate
        // (rect), scale-by-categorical scatter (rect), scale-by-scale scatter (sym), categorical
        // bivariate (sym).
        DESerializationUtils.writeSymMatrix(
                ScaBivStat.class, this.scaBivStatMatrix,
                dataOutput);
        DESerializationUtils.writeRectMatrix(
                ScaByCatBivStat.class,
                this.scaByCatBivStatMatrix, dataOutput);
        DESerializationUtils.writeRectMatrix(
                ScaByCatScatterPlot.class,
                this.scaByCatScatterPlotMatrix, dataOutput);
        DESerializationUtils.writeSymMatrix(
                ScaByScaScatterPlot.class,
                this.scaByScaScatterPlotMatrix, dataOutput);
        DESerializationUtils.writeSymMatrix(
                CatBivStat.class, this.catBivStatMatrix,
                dataOutput);
    }

    /**
     * The unchecked casts bridge the readers' results to the generic field types; every field of
     * this instance is overwritten in write order.
     */
    @SuppressWarnings("unchecked")
    @Override
    public DataDescriptiveRedResult readObject(final DataInput dataInput)
            throws IOException {
        // read univariate and bivariate stats
        this.scaCountStatList =
                (List<CountStat>) DESerializationUtils
                        .readObjectArrayList(CountStat.class,
                                dataInput);

        // Read with the same class as the previous list; its position marks it as the categorical
        // counts.
        this.catCountStatList =
                (List<CountStat>) DESerializationUtils
                        .readObjectArrayList(CountStat.class,
                                dataInput);
        
        this.scaOrdStatList =
                (List<ScaOrdStat>) DESerializationUtils
                        .readObjectArrayList(ScaOrdStat.class, dataInput);

        this.scaByIDExtremeOutliersList =
                (List<ScaByIDExtremeOutliers>) DESerializationUtils
                        .readObjectArrayList(ScaByIDExtremeOutliers.class,
                                dataInput);
        
        this.selectedScaUniStatMap =
                (Map<Integer, ScaUniStat>) DESerializationUtils
                        .readHashMapObject(ScaUniStat.class, dataInput);

        // ScaOrdStat again, this time through the map reader, matching the writeMapObject call at
        // the same position.
        this.selectedScaOrdStatMap =
                (Map<Integer, ScaOrdStat>) DESerializationUtils
                        .readHashMapObject(ScaOrdStat.class, dataInput);
        
        this.selectedCatUniStatMap =
                (Map<Integer, CatUniStat>) DESerializationUtils
                        .readHashMapObject(CatUniStat.class, dataInput);

        // The matrices are read last, in the same sym/rect order as writeObject.
        this.scaBivStatMatrix =
                (DESymMatrix<ScaBivStat>) DESerializationUtils
                        .readSymMatrix(ScaBivStat.class, dataInput);

        this.scaByCatBivStatMatrix =
                (DERectMatrix<ScaByCatBivStat>) DESerializationUtils
                        .readRectMatrix(ScaByCatBivStat.class, dataInput);
        
        this.scaByCatScatterPlotMatrix =
                (DERectMatrix<ScaByCatScatterPlot>) DESerializationUtils
                        .readRectMatrix(ScaByCatScatterPlot.class, dataInput);
        
        this.scaByScaScatterPlotMatrix =
                (DESymMatrix<ScaByScaScatterPlot>) DESerializationUtils
                        .readSymMatrix(ScaByScaScatterPlot.class, dataInput);

        this.catBivStatMatrix =
                (DESymMatrix<CatBivStat>) DESerializationUtils
                        .readSymMatrix(CatBivStat.class, dataInput);
        // Returning this allows new DataDescriptiveRedResult().readObject(in) as a single
        // expression.
        return this;
    }

    /**
     * Like every getter here, this returns null until readObject runs or package code assigns the
     * field.
     */
    public List<CountStat> getScaCountStatList() {
        return scaCountStatList;
    }

    public List<CountStat> getCatCountStatList() {
        return catCountStatList;
    }

    public List<ScaOrdStat> getScaOrdStatList() {
        return scaOrdStatList;
    }

    public List<ScaByIDExtremeOutliers> getScaByIDExtremeOutliersList() {
        return scaByIDExtremeOutliersList;
    }

    public Map<Integer, ScaUniStat> getSelectedScaUniStatMap() {
        return selectedScaUniStatMap;
    }

    public Map<Integer, ScaOrdStat> getSelectedScaOrdStatMap() {
        return selectedScaOrdStatMap;
    }

    public Map<Integer, CatUniStat> getSelectedCatUniStatMap() {
        return selectedCatUniStatMap;
    }

    public DESymMatrix<ScaBivStat> getScaBivStatMatrix() {
        return scaBivStatMatrix;
    }

    public DERectMatrix<ScaByCatBivStat> getScaByCatBivStatMatrix() {
        return scaByCatBivStatMatrix;
    }

    public DERectMatrix<ScaByCatScatterPlot> getScaByCatScatterPlotMatrix() {
        return scaByCatScatterPlotMatrix;
    }

    public DESymMatrix<ScaByScaScatterPlot> getScaByScaScatterPlotMatrix() {
        return scaByScaScatterPlotMatrix;
    }

    public DESymMatrix<CatBivStat> getCatBivStatMatrix() {
        return catBivStatMatrix;
    }
}
