/*
 * Groups the optional parts of a field's content and moves them to and from a BaseFieldContent XML
 * element. write emits each non-null part as a child element in a fixed order, with the display
 * labels inside a DisplayLabels wrapper. read dispatches each child by its element name to a new
 * part's own read method. Parts are shared between copies; the Builder copies only the display
 * label list, whenever an instance is built, so later additions never reach objects already handed
 * out.
 */
package com.qualara.datamodel;

import java.util.ArrayList;
import java.util.List;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.utilities.format.FormatWriter;

/**
 * The content of a field beyond its name and types: ranges, values, labels, missing values, format, statistics, model and geographic information.
 */
public class BaseFieldContent implements FormatWriter<XMLStreamWriter> {
    protected Range range;
    protected ValidValues values;
    protected ValueLabels valueLabels;
    protected MissingValues missingValues;
    protected FieldFormat fieldFormat;
    protected ContinuousStatistics continuousStatistics;
    protected DiscreteStatistics discreteStatistics;
    protected ModelField modelField;
    protected GeoElement geoElement;
    /**
     * Null and empty differ on write: null writes no DisplayLabels element, while an empty list
     * writes an empty wrapper.
     */
    protected List<DisplayLabel> displayLabels;

    public BaseFieldContent() {
    }

    /**
     * A copy that shares the parts of the given one; a copy of none is empty.
     */
    public BaseFieldContent(BaseFieldContent other) {
        if (other == null) {
            return;
        }
        this.range = other.range;
        this.values = other.values;
        this.valueLabels = other.valueLabels;
        this.missingValues = other.missingValues;
        this.fieldFormat = other.fieldFormat;
        this.continuousStatistics = other.continuousStatistics;
        this.discreteStatistics = other.discreteStatistics;
        this.modelField = other.modelField;
        this.geoElement = other.geoElement;
        // Only the list reference is copied, so both objects share one list; the Builder makes its
        // own list copy on top of this.
        this.displayLabels = other.displayLabels;
    }

    public Range getRange() {
        return range;
    }

    public ValidValues getValues() {
        return values;
    }

    public ValueLabels getValueLabels() {
        return valueLabels;
    }

    public MissingValues getMissingValues() {
        return missingValues;
    }

    public FieldFormat getFieldFormat() {
        return fieldFormat;
    }

    public ContinuousStatistics getContinuousStatistics() {
        return continuousStatistics;
    }

    public DiscreteStatistics getDiscreteStatistics() {
        return discreteStatistics;
    }

    public ModelField getModelField() {
        return modelField;
    }

    public GeoElement getGeoElement() {
        return geoElement;
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    @Override
    public void write(XMLStreamWriter writer) {
        try {
            // Each part writes its own element in this fixed order; read does not depend on the
            // order.
            writer.writeStartElement("BaseFieldContent");
            if (range != null) {
                range.write(writer);
            }
            if (values != null) {
                values.write(writer);
            }
            if (valueLabels != null) {
                valueLabels.write(writer);
            }
            if (missingValues != null) {
                missingValues.write(writer);
            }
            if (fieldFormat != null) {
                fieldFormat.write(writer);
            }
            if (continuousStatistics != null) {
                continuousStatistics.write(writer);
            }
            if (discreteStatistics != null) {
                discreteStatistics.write(writer);
            }
            if (modelField != null) {
                modelField.write(writer);
            }
            if (geoElement != null) {
                geoElement.write(writer);
            }
            if (displayLabels != null) {
                writer.writeStartElement("DisplayLabels");
                // Each item writes its own element inside the wrapper; a null item in the list
                // fails here with a NullPointerException.
                for (DisplayLabel item : displayLabels) {
                    item.write(writer);
                }
                writer.writeEndElement();
            }
            writer.writeEndElement();
        } catch (XMLStreamException e) {
            // write declares no checked exceptions, so the stream error leaves as the unchecked
            // exception that XmlSupport.error returns.
            throw XmlSupport.error(e);
        }
    }

    /**
     * Reads the element the reader stands on into this object.
     */
    public void read(XMLStreamReader reader) {
        try {
            // Each recognised child replaces its part with a newly read object, so with a repeated
            // child the last one wins. Parts with no matching child keep the values they had
            // before read, because nothing here clears them.
            XmlSupport.children(reader, new XmlSupport.ChildReader() {
                public void child(String name, XMLStreamReader r) throws XMLStreamException {
                    if (name.equals("Range")) {
                        range = new Range();
                        range.read(r);
                    } else if (name.equals("ValidValues")) {
                        values = new ValidValues();
                        values.read(r);
                    } else if (name.equals("ValueLabels")) {
                        valueLabels = new ValueLabels();
                        valueLabels.read(r);
                    } else if (name.equals("MissingValues")) {
                        missingValues = new MissingValues();
                        missingValues.read(r);
                    } else if (name.equals("FieldFormat")) {
                        fieldFormat = new FieldFormat();
                        fieldFormat.read(r);
                    } else if (name.equals("ContinuousStatistics")) {
                        continuousStatistics = new ContinuousStatistics();
                        continuousStatistics.read(r);
                    } else if (name.equals("DiscreteStatistics")) {
                        discreteStatistics = new DiscreteStatistics();
                        discreteStatistics.read(r);
                    } else if (name.equals("ModelField")) {
                        modelField = new ModelField();
                        modelField.read(r);
                    } else if (name.equals("GeoElement")) {
                        geoElement = new GeoElement();
                        geoElement.read(r);
                    } else if (name.equals("DisplayLabels")) {
                        // The wrapper goes to XmlSupport.list with the item name DisplayLabel, and
                        // the factory reads each item into a new DisplayLabel. The result replaces
                        // any earlier list, including one set through the Builder.
                        displayLabels = XmlSupport.list(r, "DisplayLabel", new XmlSupport.Factory<DisplayLabel>() {
                            public DisplayLabel read(XMLStreamReader itemReader) {
                                DisplayLabel item = new DisplayLabel();
                                item.read(itemReader);
                                return item;
                            }
                        });
                    } else {
                        // Unknown children are skipped rather than rejected, so a document with
                        // extra elements still reads.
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
     * Collects parts into a private instance. Every part except the display label list is shared
     * with whoever passed it in.
     */
    public static class Builder {
        private BaseFieldContent target = new BaseFieldContent();

        public Builder() {
        }

        public Builder(BaseFieldContent from) {
            if (from != null) {
                target = new BaseFieldContent(from);
                // The copy constructor shares the list, so a fresh list is made here; otherwise
                // addDisplayLabel would also grow the list of the object passed in.
                if (from.displayLabels != null) {
                    target.displayLabels = new ArrayList<DisplayLabel>(from.displayLabels);
                }
            }
        }

        public Builder setRange(Range range) {
            target.range = range;
            return this;
        }

        public Builder setValues(ValidValues values) {
            target.values = values;
            return this;
        }

        public Builder setValueLabels(ValueLabels valueLabels) {
            target.valueLabels = valueLabels;
            return this;
        }

        public Builder setMissingValues(MissingValues missingValues) {
            target.missingValues = missingValues;
            return this;
        }

        public Builder setFieldFormat(FieldFormat fieldFormat) {
            target.fieldFormat = fieldFormat;
            return this;
        }

        public Builder setContinuousStatistics(ContinuousStatistics continuousStatistics) {
            target.continuousStatistics = continuousStatistics;
            return this;
        }

        public Builder setDiscreteStatistics(DiscreteStatistics discreteStatistics) {
            target.discreteStatistics = discreteStatistics;
            return this;
        }

        public Builder setModelField(ModelField modelField) {
            target.modelField = modelField;
            return this;
        }

        public Builder setGeoElement(GeoElement geoElement) {
            target.geoElement = geoElement;
            return this;
        }

        /**
         * Stores the caller's list itself, so a later addDisplayLabel appends to that same list.
         */
        public Builder setDisplayLabels(List<DisplayLabel> displayLabels) {
            target.displayLabels = displayLabels;
            return this;
        }

        /**
         * Creates a list on the first call when none is set; items keep the order in which they
         * are added.
         */
        public Builder addDisplayLabel(DisplayLabel item) {
            if (target.displayLabels == null) {
                target.displayLabels = new ArrayList<DisplayLabel>();
            }
            target.displayLabels.add(item);
            return this;
        }

        /**
         * Returns the filled instance and keeps a copy with its own list. Example:
         * addDisplayLabel(a) then build() gives x with [a]; addDisplayLabel(b) then build() gives
         * y with [a, b], while x still holds [a].
         */
        public BaseFieldContent build() {
            BaseFieldContent built = target;
            target = new BaseFieldContent(built);
            if (built.displayLabels != null) {
                target.displayLabels = new ArrayList<DisplayLabel>(built.displayLabels);
            }
            return built;
        }
    }
}
