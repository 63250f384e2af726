package com.qualara.ac.km.shared;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.km.base.Utils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-interval life-table values for one stratum-group cell, plus the SSgk contributions used by
 * the overall and pairwise tests. Serialized field by field through ACSerializable.
 */
public class KMLTIntervalSummary implements ACSerializable {
    private static final long serialVersionUID = 1L;

    /**
     * Pk: Interval Probability = 1 - hazard<br>
     * cum Pk: $\pi$ (Pk)<br>
     * stdErrCumPk : Std Error of cumPk<br>
     */
    private double cumPk = MissingValue.getMissing();

    /**
     * Pk is the interval probability, 1 - hazard. cumPk is the running product of Pk, so with Pk
     * values 0.9 then 0.8, cumPk is 0.72.
     */
    private double Pk = MissingValue.getMissing();

    /**
     * Estimates start as MissingValue while counts start at 0.0, so an interval with no data still
     * has usable counts.
     */
    private double stdErrCumPk = MissingValue.getMissing();

    /**
     * Linear time + log rank SSgk vector as HashMap<iipair, double>: <br>
     * SSgk = $\displaystyle \sum \\_{ij} hazard\_{gi} (\delta igk * E\_{jk} - E\_{igk} * \delta\_{jk})$ <br>
     *
     * where \delta_{igk} = 1 if the subject failed, otherwise 0 <br>
     * E_{igk} = 1 if the subject has been experienced the failure, otherwise 0 <br>
     * hazard_{gi} is the hazard for group \alpha_{g}, time \tau_{i} : hazard_{gi} = d_{gi} / AT_{gi} <br> 
     * where d_{gi} is the number failures of group \alpha_{g}, time \tau_{i}<br>
     * and AT_{gi} is the aggregated at risk of group \alpha_{g}, at time \tau_{i}<br>
     * 
     */
    private Map<IIPair, Double> totalSSgks = new HashMap<IIPair, Double>();

    /**
     * Same key layout as totalSSgks, but holds the contributions used by the pairwise tests.
     */
    private Map<IIPair, Double> pairwiseSSgks = new HashMap<IIPair, Double>();

    private double probDensity = MissingValue.getMissing();
    private double hazard = MissingValue.getMissing();
    private double stdErrHazard = MissingValue.getMissing();

    private double nCensored = 0.0D;
    private double nUnCensored = 0.0D;
    private double medianSurvivalTime = MissingValue.getMissing();
    private double entering = 0.0D;
    /**
     * This one starts at 0.0, not at MissingValue like the other estimates, so an unset density
     * error reads as zero.
     */
    private double stdErrProbDensity = 0.0D;

    public KMLTIntervalSummary() {
        super();
    }

    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {

        // Fields are written in a fixed order that differs from declaration order, Pk before
        // cumPk. readObject must read them in exactly this order, or every later value shifts.
        dataOutput.writeDouble(Pk);
        dataOutput.writeDouble(cumPk);
        dataOutput.writeDouble(stdErrCumPk);

        dataOutput.writeDouble(probDensity);
        dataOutput.writeDouble(stdErrProbDensity);

        dataOutput.writeDouble(hazard);
        dataOutput.writeDouble(stdErrHazard);

        dataOutput.writeDouble(nCensored);
        dataOutput.writeDouble(nUnCensored);
        dataOutput.writeDouble(medianSurvivalTime);

        dataOutput.writeDouble(entering);

        // Each map is written as a count followed by its key/value pairs. A null value would fail
        // on unboxing here.
        dataOutput.writeInt(totalSSgks.size());
        for (Map.Entry<IIPair, Double> it : totalSSgks.entrySet()) {
            // HashMap iteration order is arbitrary, so the byte stream can differ between runs.
            // The rebuilt map is equal either way.
            Utils.writeIIPair(it.getKey(), dataOutput);
            dataOutput.writeDouble(it.getValue());
        }

        dataOutput.writeInt(pairwiseSSgks.size());
        for (Map.Entry<IIPair, Double> it : pairwiseSSgks.entrySet()) {
            Utils.writeIIPair(it.getKey(), dataOutput);
            dataOutput.writeDouble(it.getValue());
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Mirrors writeObject field by field. Any field added there must be read here at the same
        // position.
        Pk = dataInput.readDouble();
        cumPk = dataInput.readDouble();
        stdErrCumPk = dataInput.readDouble();

        probDensity = dataInput.readDouble();
        stdErrProbDensity = dataInput.readDouble();

        hazard = dataInput.readDouble();
        stdErrHazard = dataInput.readDouble();

        nCensored = dataInput.readDouble();
        nUnCensored = dataInput.readDouble();
        medianSurvivalTime = dataInput.readDouble();

        entering = dataInput.readDouble();

        // The count comes straight from the stream. A zero count yields an empty map.
        int len = dataInput.readInt();
        // Fresh maps replace the current ones, so entries that existed before the read are dropped
        // and are not merged.
        totalSSgks = new HashMap<IIPair, Double>();
        for (int i = 0; i < len; i++) {
            IIPair key = Utils.readIIPair(dataInput);
            Double value = dataInput.readDouble();
            totalSSgks.put(key, value);
        }

        len = dataInput.readInt();
        pairwiseSSgks = new HashMap<IIPair, Double>();
        for (int i = 0; i < len; i++) {
            IIPair key = Utils.readIIPair(dataInput);
            Double value = dataInput.readDouble();
            pairwiseSSgks.put(key, value);
        }

        // Fills in and returns this same instance rather than a new object.
        return this;
    }

    /**
     * @return the cumPk
     */
    public double getCumPk() {
        return cumPk;
    }

    /**
     * @param cumPk
     *            the cumPk to set
     */
    public void setCumPk(double cumPk) {
        this.cumPk = cumPk;
    }

    /**
     * @return the stdErr
     */
    public double getStdErrCumPk() {
        return stdErrCumPk;
    }

    /**
     * @param stdErrCumPk
     *            the stdErr to set
     */
    public void setStdErrCumPk(double stdErrCumPk) {
        this.stdErrCumPk = stdErrCumPk;
    }

    /**
     * @return the hazard
     */
    public double getHazard() {
        return hazard;
    }

    /**
     * @param hazard
     *            the hazard to set
     */
    public void setHazard(double hazard) {
        this.hazard = hazard;
    }

    /**
     * @param stdErrHazard
     *            the stdErrHazard to set
     */
    public void setStdErrHazard(double stdErrHazard) {
        this.stdErrHazard = stdErrHazard;
    }

    /**
     * @return the stdErrHazard
     */
    public double getStdErrHazard() {
        return stdErrHazard;
    }

    /**
     * @return the nCensored
     */
    public double getNCensored() {
        return nCensored;
    }

    /**
     * @param nCensored
     *            the nCensored to set
     */
    public void setNCensored(double nCensored) {
        this.nCensored = nCensored;
    }

    /**
     * @return the nUnCensored
     */
    public double getNUnCensored() {
        return nUnCensored;
    }

    /**
     * @param nUnCensored
     *            the nUnCensored to set
     */
    public void setNUnCensored(double nUnCensored) {
        this.nUnCensored = nUnCensored;
    }

    /**
     * @return the probDensity
     */
    public double getProbDensity() {
        return probDensity;
    }

    /**
     * @param probDensity
     *            the probDensity to set
     */
    public void setProbDensity(double probDensity) {
        this.probDensity = probDensity;
    }

    /**
     * @return the medianSurvivalTime
     */
    public double getMedianSurvivalTime() {
        return medianSurvivalTime;
    }

    /**
     * @param medianSurvivalTime
     *            the medianSurvivalTime to set
     */

    public void setMedianSurvivalTime(double medianSurvivalTime) {
        this.medianSurvivalTime = medianSurvivalTime;
    }

    /**
     * @return the number entering this interval
     */
    public double getEntering() {
        return entering;
    }

    /**
     * Set the number of entering (exposed to failures up to this interval).
     *
     * @param entering
     */
    public void setEntering(double entering) {
        this.entering = entering;
    }

    /**
     * @return the stdErrProbDensity
     */
    public double getStdErrProbDensity() {
        return stdErrProbDensity;
    }

    /**
     * @param stdErrProbDensity
     *            the stdErrProbDensity to set
     */
    public void setStdErrProbDensity(double stdErrProbDensity) {
        this.stdErrProbDensity = stdErrProbDensity;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        String result = "KMLTIntervalSummary:\nCensored=" + nCensored + ", uncensored=" + nUnCensored + ", entering="
                + entering + ", Pk=" + Pk + ", cumluative Pk=" + cumPk + ", std Err Pk= " + stdErrCumPk + ", density="
                + probDensity + ", stdErrDensity=" + stdErrProbDensity + ", hazard=" + hazard + ", std Err Hazard="
                + stdErrHazard + "\n";

        result += " Total SSgk Map=:\n";
        for (Map.Entry<IIPair, Double> entry : totalSSgks.entrySet()) {
            // The key's first element is printed as the stratum and the second as the group.
            result += "Key: stratum=" + entry.getKey().first + "group=" + entry.getKey().second + ", SSgk="
                    + entry.getValue() + "\n";
        }

        result += " Pairwise SSgk Map=:\n";
        for (Map.Entry<IIPair, Double> entry : pairwiseSSgks.entrySet()) {
            result += "Key: stratum=" + entry.getKey().first + "group=" + entry.getKey().second + ", SSgk="
                    + entry.getValue() + "\n";
        }

        return result;
    }

    /**
     * @return the totalSSgks
     */
    public Map<IIPair, Double> getTotalSSgks() {
        return totalSSgks;
    }

    /**
     * @param totalSSgks
     *            the totalSSgks to set
     */
    public void setTotalSSgks(Map<IIPair, Double> totalSSgks) {
        // Keeps the caller's map reference. writeObject later serializes whatever that map holds
        // at that time.
        this.totalSSgks = totalSSgks;
    }

    /**
     * @return the pairwiseSSgks
     */
    public Map<IIPair, Double> getPairwiseSSgks() {
        return pairwiseSSgks;
    }

    /**
     * @param pairwiseSSgks
     *            the pairwiseSSgks to set
     */
    public void setPairwiseSSgks(Map<IIPair, Double> pairwiseSSgks) {
        this.pairwiseSSgks = pairwiseSSgks;
    }

    /**
     * @return the pk
     */
    public double getPk() {
        return Pk;
    }

    /**
     * @param pk
     *            the pk to set
     */
    public void setPk(double pk) {
        Pk = pk;
    }

}
