/*
 * Holds one association rule (an antecedent and a consequent ItemSet) with its interest measures,
 * derives the measures from four raw counts, and writes and reads itself as a flat binary record.
 * The measures are filled in one call by computeAllMeasures, or in two steps:
 * computeFilterMeasures, then computeOtherMeasures, because the second step reads support,
 * confidence and antSupport set by the first. Any measure not yet computed keeps the placeholder
 * -1.0. writeObject and readObject must keep the same field order, and the consequent must be
 * non-null before writing.
 */
package com.qualara.ac.association.dictionary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Data structure holding an association rule
 *
 */
public class AssociationRule implements ACSerializable
{
    private static final long serialVersionUID = 1L;

    private ItemSet antecedent = null;
    private ItemSet consequent = null;
    /**
     * Each measure stays at -1.0 until a compute method or setter stores a value; readObject
     * overwrites all of them.
     */
    private double support = -1.0;
    private double confidence = -1.0;
    private double lift = -1.0;

    private double antSupport = -1.0;
    private double deployability = -1.0;
    private double priorConfidence = -1.0;
    private double confDifference = -1.0;
    private double confRatio = -1.0;
    private double informDifference = -1.0;
    private double normChiSquare = -1.0;
    /**
     * Set only through setId and serialized with the rule; no computation here reads it.
     */
    private int id = -1;

    public AssociationRule(ItemSet antecedent_, ItemSet consequent_, double support_, double confidence_, double lift_)
    {
        this.antecedent = antecedent_;
        this.consequent = consequent_;
        this.support = support_;
        this.confidence = confidence_;
        this.lift = lift_;
    }

    public AssociationRule(ItemSet antecedent_, ItemSet consequent_)
    {
        this.antecedent = antecedent_;
        this.consequent = consequent_;
    }

    public AssociationRule()
    {

    }

    /**
     * The counts are transactions containing the antecedent, the consequent, both, and the total.
     * With 50, 40, 30 and 100: support 0.3, confidence 0.6, lift 0.6 * 100 / 40 = 1.5, antSupport
     * 0.5, deployability 0.2, priorConfidence 0.4, confDifference 0.2 and confRatio 1 - 0.4 / 0.6
     * ≈ 0.333. A zero divisor gives an infinite or NaN double rather than an exception.
     */
    public void computeAllMeasures(int antCount, int consCount, int ruleCount, int transNumber)
    {
        this.support = (double) ruleCount / transNumber;
        this.confidence = (double) ruleCount / antCount;
        this.lift = ((double) ruleCount / antCount) * ((double) transNumber / consCount);

        this.antSupport = (double) antCount / transNumber;
        this.deployability = this.antSupport - this.support;
        this.priorConfidence = (double) consCount / transNumber;
        // These helpers read this.confidence and this.support, so they must run after the
        // assignments above.
        this.confDifference = this.getConfidenceDifference(consCount, transNumber);
        this.confRatio = this.getConfidenceRatio(consCount, transNumber);
        this.informDifference = this.getInformationDifference(antCount, consCount, ruleCount, transNumber);
        this.normChiSquare = this.getNormalizedChiSquare(antCount, consCount, ruleCount, transNumber);
    }

    /**
     * Fills only the measures used for filtering; computeOtherMeasures must follow with the same
     * counts to fill the rest.
     */
    public void computeFilterMeasures(int antCount, int consCount, int ruleCount, int transNumber)
    {
        this.support = (double) ruleCount / transNumber;
        this.confidence = (double) ruleCount / antCount;
        this.lift = (double) ruleCount / antCount * ((double) transNumber / consCount);
        this.antSupport = (double) antCount / transNumber;
    }

    /**
     * Expects support, confidence and antSupport to be already set by computeFilterMeasures with
     * the same counts; it then gives the same results as the second half of computeAllMeasures.
     */
    public void computeOtherMeasures(int antCount, int consCount, int ruleCount, int transNumber)
    {
        this.deployability = this.antSupport - this.support;
        this.priorConfidence = (double) consCount / transNumber;
        this.confDifference = this.getConfidenceDifference(consCount, transNumber);
        this.confRatio = this.getConfidenceRatio(consCount, transNumber);
        this.informDifference = this.getInformationDifference(antCount, consCount, ruleCount, transNumber);
        this.normChiSquare = this.getNormalizedChiSquare(antCount, consCount, ruleCount, transNumber);
    }

    public ItemSet getAntecedent()
    {
        return antecedent;
    }

    public ItemSet getConsequent()
    {
        return consequent;
    }

    public double getSupport()
    {
        return support;
    }

    public double getConfidence()
    {
        return confidence;
    }

    public double getLift()
    {
        return lift;
    }

    public void setAntecedent(ItemSet antecedent)
    {
        this.antecedent = antecedent;
    }

    public void setConsequent(ItemSet consequent)
    {
        this.consequent = consequent;
    }

    public void setSupport(double support)
    {
        this.support = support;
    }

    public void setConfidence(double confidence)
    {
        this.confidence = confidence;
    }

    public void setLift(double lift)
    {
        this.lift = lift;
    }

    /**
     * Record layout is an int flag (0 when there is no antecedent, 1 followed by the antecedent),
     * the consequent, confidence, support, lift, the int id, then the seven other measures.
     * readObject reads the same sequence, so the two methods must change together.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {

        if (antecedent == null) {
            dataOutput.writeInt(0);
         }
        else {
            dataOutput.writeInt(1);
            antecedent.writeObject(dataOutput);
        }

        // The consequent has no presence flag, so a null one cannot be written and is reported as
        // an internal error.
        if (consequent == null) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        consequent.writeObject(dataOutput);
        dataOutput.writeDouble(this.confidence);
        dataOutput.writeDouble(this.support);
        dataOutput.writeDouble(this.lift);
        dataOutput.writeInt(this.id);
        dataOutput.writeDouble(this.antSupport);
        dataOutput.writeDouble(this.deployability);
        dataOutput.writeDouble(this.priorConfidence);
        dataOutput.writeDouble(this.confDifference);
        dataOutput.writeDouble(this.confRatio);
        dataOutput.writeDouble(this.informDifference);
        dataOutput.writeDouble(this.normChiSquare);

    }

    /**
     * Fills this instance in place and returns it; any positive flag means an antecedent follows,
     * otherwise the antecedent keeps its current value.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int indicator = dataInput.readInt();
        if (indicator > 0) {
            this.antecedent = new ItemSet();
            this.antecedent.readObject(dataInput);
        }

        this.consequent = new ItemSet();
        this.consequent.readObject(dataInput);
        this.confidence = dataInput.readDouble();
        this.support = dataInput.readDouble();
        this.lift = dataInput.readDouble();
        this.id = dataInput.readInt();
        this.antSupport = dataInput.readDouble();
        this.deployability = dataInput.readDouble();
        this.priorConfidence = dataInput.readDouble();
        this.confDifference = dataInput.readDouble();
        this.confRatio = dataInput.readDouble();
        this.informDifference = dataInput.readDouble();
        this.normChiSquare = dataInput.readDouble();

        return this;
    }

    /**
     * Ratio c / n, or 1.0 when n is zero; computeAllMeasures stores the same ratio directly
     * instead of calling this.
     */
    public double getPriorConfidence(double c, int n)
    {
        double result = 1.0;
        if(n != 0)
        {
            result = c / n;
        }
        return result;
    }

    /**
     * Absolute gap between the stored confidence and the prior c / n, or 0.0 when n is zero;
     * confidence 0.6 with 40 / 100 gives 0.2.
     */
    public double getConfidenceDifference(double c, int n)
    {
        double result = 0.0;
        if(n != 0)
        {
            result = Math.abs(this.confidence - (c / n));
        }
        return result;
    }

    /**
     * Taking the smaller of prior/confidence and confidence/prior makes the result the same
     * whichever is larger, within 0 to 1 for positive values. Confidence 0.6 and prior 0.4 give 1
     * - 0.667 ≈ 0.333; n of zero gives 1.0.
     */
    public double getConfidenceRatio(double c, int n)
    {
        double result = 1.0;
        if(n != 0)
        {
            double priorConfidence = (c / n);
            double r1 = priorConfidence / this.confidence;
            double r2 = this.confidence / priorConfidence;
            result = 1.0 - Math.min(r1, r2);
        }
        return result;
    }

    /**
     * Sums p · ln(p / expected) over the four cells of the antecedent/consequent table (both,
     * antecedent only, consequent only, neither), with the joint cell taken from the stored
     * support and the margins from ac / n and cc / n; rc is not read. The last three cells are
     * added only when their probability is positive, and counts equal to n are excluded because a
     * margin of 1 would zero a denominator.
     */
    public double getInformationDifference(double ac, double cc, double rc, int n)
    {
        double result = MissingValue.getMissing();
        if(n != 0 && ac != n && cc != n)
        {
            double antRatio   = ac / n;
            double consRatio  = cc / n;
            double ruleSupport = this.support;

            result = ruleSupport * Math.log(ruleSupport / (antRatio * consRatio));
            if(antRatio > ruleSupport)
            {
                result += (antRatio - ruleSupport) * Math.log((antRatio - ruleSupport)
                        / (antRatio * (1 - consRatio)));
            }
            if(consRatio > ruleSupport)
            {
                result += (consRatio - ruleSupport) * Math.log((consRatio - ruleSupport)
                        / ((1 - antRatio) * consRatio));
            }
            if(1.0 > antRatio + consRatio - ruleSupport)
            {
                result += (1 - antRatio - consRatio + ruleSupport)
                        * Math.log((1 - antRatio - consRatio + ruleSupport)
                        / ((1 - antRatio) * (1 - consRatio)));
            }

            // convert natural log to bits (divide by ln 2)
            result /= 0.693147181;
        }

        // An infinite sum is reported as a missing value, like the excluded cases.
        if (Double.isInfinite(result))
        {
            result = MissingValue.getMissing();
        }

        return result;
    }

    /**
     * Squared gap between the expected and observed joint ratio, divided by both margins and their
     * complements. With n 100, ac 50, cc 40, rc 30: (0.2 - 0.3)² / (0.5 · 0.5 · 0.4 · 0.6) = 0.01
     * / 0.06 ≈ 0.167. Counts equal to n, or n of zero, give the missing value.
     */
    public double getNormalizedChiSquare(double ac, double cc, double rc, int n)
    {
        double result = MissingValue.getMissing();
        if(n != 0 && ac != n && cc != n)
        {
            double antRatio = ac / n;
            double consRatio = cc / n;
            double ruleRatio = rc / n;

            result = (((antRatio * consRatio) - ruleRatio)
                    * ((antRatio * consRatio) - ruleRatio))
                    / (antRatio * (1 - antRatio) * consRatio * (1 - consRatio));
        }

        return result;
    }

    public double getAntSupport() {
        return antSupport;
    }

    public double getDeployability() {
        return deployability;
    }

    public double getPriorConfidence() {
        return priorConfidence;
    }

    public double getConfDifference() {
        return confDifference;
    }

    public double getConfRatio() {
        return confRatio;
    }

    public double getInformDifference() {
        return informDifference;
    }

    public double getNormChiSquare() {
        return normChiSquare;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AssociationRule{" +
                "antecedent=" + antecedent +
                ", consequent=" + consequent +
                ", support=" + support +
                ", confidence=" + confidence +
                ", lift=" + lift +
                ", antSupport=" + antSupport +
                ", deployability=" + deployability +
                ", priorConfidence=" + priorConfidence +
                ", confDifference=" + confDifference +
                ", confRatio=" + confRatio +
                ", informDifference=" + informDifference +
                ", normChiSquare=" + normChiSquare +
                ", id=" + id +
                '}';
    }
}
