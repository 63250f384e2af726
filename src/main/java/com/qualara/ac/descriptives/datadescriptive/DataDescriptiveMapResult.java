/*
 * Holds one set of partial descriptive statistics tagged with a string key, and moves it across a
 * binary stream through the ACSerializable contract. writeObject emits the key first, then twelve
 * stat containers: four lists, three Integer-keyed maps and five matrices, some symmetric and some
 * rectangular. readObject consumes them in exactly the same sequence, so the two methods together
 * define one wire format. The fields are package-private with no setters, so they are filled
 * either by readObject or by code in this package, and the getters return the stored references.
 */
package com.qualara.ac.descriptives.datadescriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.statistics.bivariate.MRCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatScatterPlot;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByIDExtremeOutliers;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByScaScatterPlot;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRExactOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRScaUniStat;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DataDescriptiveMapResult implements ACSerializable {
    /**
     * This id only matters for Java serialization; the DataOutput layout below depends solely on
     * the order of calls in writeObject and readObject.
     */
    private static final long serialVersionUID = -2385141601195636748L;
    
    /**
     * Written before every stat container and read back first; the class carries the value but
     * gives it no meaning of its own.
     */
    String key;

    // the uni variate category count stats
    List<CountStat> mrScaCountStatList = null;
    /**
     * Both count lists share the element class CountStat, so on read only their position in the
     * stream tells scale counts from categorical counts.
     */
    List<CountStat> mrCatCountStatList = null;    

    // selected uni stats
    List<MRExactOrdStat> scaOrdStatList = null;       
    List<ScaByIDExtremeOutliers> scaByIDExtremeOutliersList = null;
    /**
     * The three maps are keyed by Integer; readObject replaces each one with whatever
     * readHashMapObject returns for the same element class.
     */
    Map<Integer, MRScaUniStat> selectedScaUniStatMap = null;
    Map<Integer, MRApprOrdStat> selectedScaOrdStatMap = null;
    Map<Integer, MRCatUniStat> selectedCatUniStatMap = null;

    /**
     * Symmetric matrices use writeSymMatrix/readSymMatrix and rectangular ones use
     * writeRectMatrix/readRectMatrix, so each field must keep its matching helper pair.
     */
    DESymMatrix<MRScaBivStat> scaBivStatMatrix = null;
    DERectMatrix<MRScaByCatBivStat> scaByCatBivStatMatrix = null;
    DERectMatrix<ScaByCatScatterPlot> scaByCatScatterPlotMatrix = null;
    DESymMatrix<ScaByScaScatterPlot> scaByScaScatterPlotMatrix = null;
    DESymMatrix<MRCatBivStat> catBivStatMatrix = null;

    /**
     * Each call's element class and position must match readObject; reordering, adding or removing
     * a call here without the same change there misaligns every later field in the stream.
     */
    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        // key of the map result
        ACSerializationUtils.writeString(this.key, dataOutput);
        
        // write univariate and bivariate stats
        DESerializationUtils.writeObjectList(
                CountStat.class, this.mrScaCountStatList, dataOutput);
        // Swapping this call with the one above would not fail, because both use CountStat; it
        // would silently exchange the scale and categorical counts on read.
        DESerializationUtils.writeObjectList(
                CountStat.class, this.mrCatCountStatList,
                dataOutput);
        // Exact order stats go out as a list here, while the approximate ones are written later as
        // a map keyed by Integer.
        DESerializationUtils.writeObjectList(
                MRExactOrdStat.class, this.scaOrdStatList, dataOutput);
        DESerializationUtils.writeObjectList(
                ScaByIDExtremeOutliers.class,
                this.scaByIDExtremeOutliersList, dataOutput);
        // The three maps follow the four lists, in the order scale uni stats, approximate order
        // stats, then categorical uni stats.
        DESerializationUtils.writeMapObject(
                MRScaUniStat.class, this.selectedScaUniStatMap,
                dataOutput);
        DESerializationUtils.writeMapObject(
                MRApprOrdStat.class, this.selectedScaOrdStatMap,
                dataOutput);
        DESerializationUtils.writeMapObject(
                MRCatUniStat.class, this.selectedCatUniStatMap,
                dataOutput);
        // The matrices follow in this order: scale bivariate (sym), scale-by-categorical bivariate
        // (rect), scale-by-categorical scatter (rect), scale-by-scale scatter (sym), categorical
        // bivariate (sym).
        DESerializationUtils.writeSymMatrix(
                MRScaBivStat.class, this.scaBivStatMatrix,
                dataOutput);
        DESerializationUtils.writeRectMatrix(
                MRScaByCatBivStat.class,
                this.scaByCatBivStatMatrix, dataOutput);
        DESerializationUtils.writeRectMatrix(
                ScaByCatScatterPlot.class,
                this.scaByCatScatterPlotMatrix, dataOutput);
        DESerializationUtils.writeSymMatrix(
                ScaByScaScatterPlot.class,
                this.scaByScaScatterPlotMatrix, dataOutput);
        DESerializationUtils.writeSymMatrix(
                MRCatBivStat.class, this.catBivStatMatrix,
                dataOutput);
    }

    /**
     * The readers take a Class argument, but their results must be cast to the generic field
     * types, hence the unchecked casts; every field of this instance is overwritten.
     */
    @SuppressWarnings("unchecked")
    @Override
    public DataDescriptiveMapResult readObject(final DataInput dataInput)
            throws IOException {
        // key of the map result
        this.key = ACSerializationUtils.readString(dataInput);
        
        // read univariate and bivariate stats
        this.mrScaCountStatList =
                (List<CountStat>) DESerializationUtils
                        .readObjectArrayList(CountStat.class,
                                dataInput);

        // This is read with the same class as the list before it; only the order marks it as the
        // categorical counts.
        this.mrCatCountStatList =
                (List<CountStat>) DESerializationUtils
                        .readObjectArrayList(CountStat.class,
                                dataInput);
        
        this.scaOrdStatList =
                (List<MRExactOrdStat>) DESerializationUtils
                        .readObjectArrayList(MRExactOrdStat.class, dataInput);

        this.scaByIDExtremeOutliersList =
                (List<ScaByIDExtremeOutliers>) DESerializationUtils
                        .readObjectArrayList(ScaByIDExtremeOutliers.class,
                                dataInput);
        
        // Map reads start only after all four lists are consumed, matching writeObject.
        this.selectedScaUniStatMap =
                (Map<Integer, MRScaUniStat>) DESerializationUtils
                        .readHashMapObject(MRScaUniStat.class, dataInput);

        
        this.selectedScaOrdStatMap =
                (Map<Integer, MRApprOrdStat>) DESerializationUtils
                        .readHashMapObject(MRApprOrdStat.class, dataInput);

        
        this.selectedCatUniStatMap =
                (Map<Integer, MRCatUniStat>) DESerializationUtils
                        .readHashMapObject(MRCatUniStat.class, dataInput);
        
        
        // The matrices come last, in the same sym/rect sequence that writeObject uses.
        this.scaBivStatMatrix =
                (DESymMatrix<MRScaBivStat>) DESerializationUtils
                        .readSymMatrix(MRScaBivStat.class, dataInput);

        this.scaByCatBivStatMatrix =
                (DERectMatrix<MRScaByCatBivStat>) DESerializationUtils
                        .readRectMatrix(MRScaByCatBivStat.class, dataInput);
        
        this.scaByCatScatterPlotMatrix =
                (DERectMatrix<ScaByCatScatterPlot>) DESerializationUtils
                        .readRectMatrix(ScaByCatScatterPlot.class, dataInput);
        
        this.scaByScaScatterPlotMatrix =
                (DESymMatrix<ScaByScaScatterPlot>) DESerializationUtils
                        .readSymMatrix(ScaByScaScatterPlot.class, dataInput);

        this.catBivStatMatrix =
                (DESymMatrix<MRCatBivStat>) DESerializationUtils
                        .readSymMatrix(MRCatBivStat.class, dataInput);
        
        // Returning this lets a caller fill and use a fresh instance in one expression, e.g. new
        // DataDescriptiveMapResult().readObject(in).
        return this;
    }

    public String getKey() {
        return key;
    }

    /**
     * Like every getter here, this returns null until readObject runs or package code assigns the
     * field, because the initializer is null.
     */
    public List<CountStat> getMrScaCountStatList() {
        return mrScaCountStatList;
    }

    public List<CountStat> getMrCatCountStatList() {
        return mrCatCountStatList;
    }

    public List<MRExactOrdStat> getScaOrdStatList() {
        return scaOrdStatList;
    }

    public List<ScaByIDExtremeOutliers> getScaByIDExtremeOutliersList() {
        return scaByIDExtremeOutliersList;
    }

    public Map<Integer, MRScaUniStat> getSelectedScaUniStatMap() {
        return selectedScaUniStatMap;
    }

    public Map<Integer, MRApprOrdStat> getSelectedScaOrdStatMap() {
        return selectedScaOrdStatMap;
    }

    public Map<Integer, MRCatUniStat> getSelectedCatUniStatMap() {
        return selectedCatUniStatMap;
    }

    public DESymMatrix<MRScaBivStat> getScaBivStatMatrix() {
        return scaBivStatMatrix;
    }

    public DERectMatrix<MRScaByCatBivStat> getScaByCatBivStatMatrix() {
        return scaByCatBivStatMatrix;
    }

    public DERectMatrix<ScaByCatScatterPlot> getScaByCatScatterPlotMatrix() {
        return scaByCatScatterPlotMatrix;
    }

    public DESymMatrix<ScaByScaScatterPlot> getScaByScaScatterPlotMatrix() {
        return scaByScaScatterPlotMatrix;
    }

    public DESymMatrix<MRCatBivStat> getCatBivStatMatrix() {
        return catBivStatMatrix;
    }

}
