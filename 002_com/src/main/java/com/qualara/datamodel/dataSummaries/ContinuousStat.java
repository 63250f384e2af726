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
    protected Number range;
    protected Number coefficientVariation;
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
        try {
            mean = XmlSupport.dbl(reader, "mean");
            stdDev = XmlSupport.dbl(reader, "stdDev");
            stdErrMean = XmlSupport.dbl(reader, "stdErrMean");
            variance = XmlSupport.dbl(reader, "variance");
            minimum = XmlSupport.dbl(reader, "minimum");
            maximum = XmlSupport.dbl(reader, "maximum");
            range = XmlSupport.dbl(reader, "range");
            coefficientVariation = XmlSupport.dbl(reader, "coefficientVariation");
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
        return XmlSupport.toXmlString(this);
    }
}
