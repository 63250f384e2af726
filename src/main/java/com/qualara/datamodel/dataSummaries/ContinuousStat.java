/*
 * Holds the summary statistics of a continuous field as fifteen numeric attributes plus optional
 * Percentiles and DistributionSummary children, and round-trips them through a ContinuousStat XML
 * element. write puts all attributes on the start element, then calls each present child's own
 * write, then closes the element. read mirrors this: it takes every attribute first, while the
 * reader is on the start element, then walks the children through XmlSupport.children, building a
 * child object for each known element name and skipping the rest. Getters widen stored Numbers to
 * Double and pass null through.
 */
package com.qualara.datamodel.dataSummaries;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.XmlSupport;
import com.qualara.utilities.format.FormatWriter;

/**
 * Summary statistics of a continuous field.
 */
public class ContinuousStat implements FormatWriter<XMLStreamWriter> {
    protected Number mean;
    protected Number stdDev;
    protected Number stdErrMean;
    protected Number variance;
    protected Number minimum;
    protected Number maximum;
    /**
     * range is held as its own value and is not computed from minimum and maximum, so it reads
     * back exactly as it was stored.
     */
    protected Number range;
    protected Number coefficientVariation;
    protected Number harmonicMean;
    protected Number kurtosis;
    protected Number skewness;
    protected Number stdErrKurtosis;
    protected Number stdErrSkewness;
    protected Number outlierLowerBound;
    protected Number outlierUpperBound;
    /**
     * The child objects are optional, and a null one is written as no child element at all.
     */
    protected Percentiles percentiles;
    protected DistributionSummary distributionSummary;

    public ContinuousStat() {
    }

    public Double getMean() {
        return mean == null ? null : Double.valueOf(mean.doubleValue());
    }

    public Double getStdDev() {
        return stdDev == null ? null : Double.valueOf(stdDev.doubleValue());
    }

    public Double getStdErrMean() {
        return stdErrMean == null ? null : Double.valueOf(stdErrMean.doubleValue());
    }

    public Double getVariance() {
        return variance == null ? null : Double.valueOf(variance.doubleValue());
    }

    public Double getMinimum() {
        return minimum == null ? null : Double.valueOf(minimum.doubleValue());
    }

    public Double getMaximum() {
        return maximum == null ? null : Double.valueOf(maximum.doubleValue());
    }

    public Double getRange() {
        return range == null ? null : Double.valueOf(range.doubleValue());
    }

    /**
     * A stored Float 0.25f comes back as the Double 0.25, and null stays null.
     */
    public Double getCoefficientVariation() {
        return coefficientVariation == null ? null : Double.valueOf(coefficientVariation.doubleValue());
    }

    public Percentiles getPercentiles() {
        return percentiles;
    }

    public DistributionSummary getDistributionSummary() {
        return distributionSummary;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("ContinuousStat");
            XmlSupport.attr(writer, "mean", mean);
            XmlSupport.attr(writer, "stdDev", stdDev);
            XmlSupport.attr(writer, "stdErrMean", stdErrMean);
            XmlSupport.attr(writer, "variance", variance);
            XmlSupport.attr(writer, "minimum", minimum);
            XmlSupport.attr(writer, "maximum", maximum);
            XmlSupport.attr(writer, "range", range);
            XmlSupport.attr(writer, "coefficientVariation", coefficientVariation);
            XmlSupport.attr(writer, "harmonicMean", harmonicMean);
            XmlSupport.attr(writer, "kurtosis", kurtosis);
            XmlSupport.attr(writer, "skewness", skewness);
            XmlSupport.attr(writer, "stdErrKurtosis", stdErrKurtosis);
            XmlSupport.attr(writer, "stdErrSkewness", stdErrSkewness);
            XmlSupport.attr(writer, "outlierLowerBound", outlierLowerBound);
            XmlSupport.attr(writer, "outlierUpperBound", outlierUpperBound);
            // Children come after every attribute written by XmlSupport.attr, since a StAX writer
            // accepts attributes only directly after the start element; percentiles always precede
            // the distribution summary.
            if (percentiles != null) {
                percentiles.write(writer);
            }
            if (distributionSummary != null) {
                distributionSummary.write(writer);
            }
            writer.writeEndElement();
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    /**
     * Reads the element the reader stands on into this object.
     */
    public void read(XMLStreamReader reader) {
        // Every scalar is reassigned here, but percentiles and distributionSummary are replaced
        // only when their element appears, so reading into a used object can keep its earlier
        // children.
        try {
            mean = XmlSupport.dbl(reader, "mean");
            stdDev = XmlSupport.dbl(reader, "stdDev");
            stdErrMean = XmlSupport.dbl(reader, "stdErrMean");
            variance = XmlSupport.dbl(reader, "variance");
            minimum = XmlSupport.dbl(reader, "minimum");
            maximum = XmlSupport.dbl(reader, "maximum");
            range = XmlSupport.dbl(reader, "range");
            coefficientVariation = XmlSupport.dbl(reader, "coefficientVariation");
            harmonicMean = XmlSupport.dbl(reader, "harmonicMean");
            kurtosis = XmlSupport.dbl(reader, "kurtosis");
            skewness = XmlSupport.dbl(reader, "skewness");
            stdErrKurtosis = XmlSupport.dbl(reader, "stdErrKurtosis");
            stdErrSkewness = XmlSupport.dbl(reader, "stdErrSkewness");
            outlierLowerBound = XmlSupport.dbl(reader, "outlierLowerBound");
            outlierUpperBound = XmlSupport.dbl(reader, "outlierUpperBound");
            // Each child is dispatched by its element name; if a name repeats, the later child
            // replaces the earlier object, and unknown names are skipped so their content does not
            // disturb the walk.
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("Percentiles")) {
                        percentiles = new Percentiles();
                        percentiles.read(r);
                    } else if (name.equals("DistributionSummary")) {
                        distributionSummary = new DistributionSummary();
                        distributionSummary.read(r);
                    } else {
                        XmlSupport.skip(r);
                    }
                }
            });
        } catch (XMLStreamException e) {
            throw XmlSupport.error(e);
        }
    }

    /**
     * The XML form of this object.
     */
    public String toXmlString() {
        // Hands this object to XmlSupport as a FormatWriter, so the shape of the text is defined
        // by write.
        return XmlSupport.toXmlString(this);
    }
}
