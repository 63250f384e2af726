/*
 * Holds one field's summary and round-trips it through a FieldSummary XML element: the field's
 * name, three flags, weighted and unweighted counts of valid, missing and invalid values, and
 * optional continuous and discrete statistics. write emits ten attributes and then whichever
 * statistics children are set, continuous before discrete. read takes the same attributes first
 * and then builds a ContinuousStat or DiscreteStat for each matching child, skipping others. The
 * nested Builder sets fields on a private instance and hands it out from build; its copies share
 * the nested statistics objects rather than duplicating them.
 */
package com.qualara.datamodel.dataSummaries;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.datamodel.XmlSupport;
import com.qualara.utilities.format.FormatWriter;

/**
 * The summary of one field: valid, missing and invalid counts (weighted and unweighted) and its statistics.
 */
public class FieldSummary implements FormatWriter<XMLStreamWriter> {
    /**
     * FieldSummaries.getFieldSummary matches this name exactly, with equals.
     */
    protected String fieldName;
    protected Boolean current;
    protected Boolean includeNotValid;
    protected Boolean includeUMissing;
    /**
     * Weighted counts (validCount, missingCount, invalidCount) sit beside unweighted ones, and
     * nothing here checks that they agree or that any count is non-negative.
     */
    protected Number validCount;
    protected Number unweightedValid;
    protected Number missingCount;
    protected Number unweightedMissing;
    protected Number invalidCount;
    protected Number unweightedInvalid;
    protected ContinuousStat continuousStatisticsExt;
    protected DiscreteStat discreteStatisticsExt;

    public FieldSummary() {
    }

    /**
     * A copy that shares the parts of the given one.
     */
    public FieldSummary(FieldSummary other) {
        this.fieldName = other.fieldName;
        this.current = other.current;
        this.includeNotValid = other.includeNotValid;
        this.includeUMissing = other.includeUMissing;
        this.validCount = other.validCount;
        this.unweightedValid = other.unweightedValid;
        this.missingCount = other.missingCount;
        this.unweightedMissing = other.unweightedMissing;
        this.invalidCount = other.invalidCount;
        this.unweightedInvalid = other.unweightedInvalid;
        this.continuousStatisticsExt = other.continuousStatisticsExt;
        this.discreteStatisticsExt = other.discreteStatisticsExt;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Boolean getCurrent() {
        return current;
    }

    /**
     * Widens any stored Number to Double, so a Builder value of the Integer 250 reads back as
     * 250.0, and a BigDecimal with more digits than a double can hold is rounded.
     */
    public Double getValidCount() {
        return validCount == null ? null : Double.valueOf(validCount.doubleValue());
    }

    public Double getUnweightedValid() {
        return unweightedValid == null ? null : Double.valueOf(unweightedValid.doubleValue());
    }

    public Double getMissingCount() {
        return missingCount == null ? null : Double.valueOf(missingCount.doubleValue());
    }

    public Double getUnweightedMissing() {
        return unweightedMissing == null ? null : Double.valueOf(unweightedMissing.doubleValue());
    }

    public Double getInvalidCount() {
        return invalidCount == null ? null : Double.valueOf(invalidCount.doubleValue());
    }

    public Double getUnweightedInvalid() {
        return unweightedInvalid == null ? null : Double.valueOf(unweightedInvalid.doubleValue());
    }

    public ContinuousStat getContinuousStatisticsExt() {
        return continuousStatisticsExt;
    }

    public DiscreteStat getDiscreteStatisticsExt() {
        return discreteStatisticsExt;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            writer.writeStartElement("FieldSummary");
            XmlSupport.attr(writer, "fieldName", fieldName);
            XmlSupport.attr(writer, "current", current);
            XmlSupport.attr(writer, "includeNotValid", includeNotValid);
            XmlSupport.attr(writer, "includeUMissing", includeUMissing);
            XmlSupport.attr(writer, "validCount", validCount);
            XmlSupport.attr(writer, "unweightedValid", unweightedValid);
            XmlSupport.attr(writer, "missingCount", missingCount);
            XmlSupport.attr(writer, "unweightedMissing", unweightedMissing);
            XmlSupport.attr(writer, "invalidCount", invalidCount);
            XmlSupport.attr(writer, "unweightedInvalid", unweightedInvalid);
            // A summary may carry both statistics children; each is written on its own when
            // non-null, continuous first.
            if (continuousStatisticsExt != null) {
                continuousStatisticsExt.write(writer);
            }
            if (discreteStatisticsExt != null) {
                discreteStatisticsExt.write(writer);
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
            // All ten attributes are read before the children, because once the walk starts the
            // reader leaves the start element, the only place where StAX exposes attributes.
            fieldName = XmlSupport.str(reader, "fieldName");
            current = XmlSupport.bool(reader, "current");
            includeNotValid = XmlSupport.bool(reader, "includeNotValid");
            includeUMissing = XmlSupport.bool(reader, "includeUMissing");
            validCount = XmlSupport.dbl(reader, "validCount");
            unweightedValid = XmlSupport.dbl(reader, "unweightedValid");
            missingCount = XmlSupport.dbl(reader, "missingCount");
            unweightedMissing = XmlSupport.dbl(reader, "unweightedMissing");
            invalidCount = XmlSupport.dbl(reader, "invalidCount");
            unweightedInvalid = XmlSupport.dbl(reader, "unweightedInvalid");
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    // A child element replaces any statistics object already held, while an absent
                    // child leaves the old one in place, so reusing an object for a second read
                    // can mix old and new data.
                    if (name.equals("ContinuousStat")) {
                        continuousStatisticsExt = new ContinuousStat();
                        continuousStatisticsExt.read(r);
                    } else if (name.equals("DiscreteStat")) {
                        discreteStatisticsExt = new DiscreteStat();
                        discreteStatisticsExt.read(r);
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

    /**
     * Holds one private target instance that every setter writes into; each setter returns this so
     * calls can be chained.
     */
    public static class Builder {
        private FieldSummary target = new FieldSummary();

        public Builder() {
        }

        /**
         * Starts from a shallow copy so the setters leave the source untouched; includeNotValid
         * and includeUMissing have no setter here and are carried over from the source.
         */
        public Builder(FieldSummary from) {
            if (from != null) {
                target = new FieldSummary(from);
            }
        }

        public Builder setFieldName(String fieldName) {
            target.fieldName = fieldName;
            return this;
        }

        public Builder setCurrent(Boolean current) {
            target.current = current;
            return this;
        }

        /**
         * Accepts any Number subtype, which the getter later widens to Double.
         */
        public Builder setValidCount(Number validCount) {
            target.validCount = validCount;
            return this;
        }

        public Builder setUnweightedValid(Number unweightedValid) {
            target.unweightedValid = unweightedValid;
            return this;
        }

        public Builder setMissingCount(Number missingCount) {
            target.missingCount = missingCount;
            return this;
        }

        public Builder setUnweightedMissing(Number unweightedMissing) {
            target.unweightedMissing = unweightedMissing;
            return this;
        }

        public Builder setInvalidCount(Number invalidCount) {
            target.invalidCount = invalidCount;
            return this;
        }

        public Builder setUnweightedInvalid(Number unweightedInvalid) {
            target.unweightedInvalid = unweightedInvalid;
            return this;
        }

        /**
         * The statistics object is stored by reference, so it stays shared with every FieldSummary
         * this builder produces afterwards.
         */
        public Builder setContinuousStatisticsExt(ContinuousStat continuousStatisticsExt) {
            target.continuousStatisticsExt = continuousStatisticsExt;
            return this;
        }

        public Builder setDiscreteStatisticsExt(DiscreteStat discreteStatisticsExt) {
            target.discreteStatisticsExt = discreteStatisticsExt;
            return this;
        }

        public FieldSummary build() {
            FieldSummary built = target;
            // The returned object passes to the caller and the builder goes on from a shallow
            // copy, so later setters change only future builds, while nested statistics objects
            // stay shared between them.
            target = new FieldSummary(built);
            return built;
        }
    }
}
