package com.qualara.ae.orchestrator.reader;

import com.qualara.ae.orchestrator.reader.impl.ParamsBuilder;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 
 * The Read Data passed in input of the DataReaderService.
 * 
 * 
 */
public class ReadData {

    private User user;
    private DataModel dataModel;
    private List<LocInfo> inputLocations = new ArrayList<>();
    private DataSource dataSource;
    private String type;
    private Map<String, String> attributes = new HashMap<>();
    private List<Properties> props = new ArrayList<>();
    
    // Transient parameters from the parameters service
    private Collection<Parameter> extraParams = new ArrayList<>();

    /**
     * Ctor for builder
     */
    private ReadData() {  
    }

    /**
     * This copy creates new locations, attributes, parameters and properties containers, but the
     * elements inside them and the user, model and data source are shared.
     */
    public ReadData(ReadData o) {  
        this.user = o.user;
        this.dataModel = o.dataModel;
        this.inputLocations.addAll(o.inputLocations);
        this.dataSource = o.dataSource;
        this.attributes.putAll(o.attributes);
        this.extraParams.addAll(o.extraParams);
        this.props.addAll(o.props);
        this.type = o.type;
    }
    
    /**
     * Copy this read data with another list of locations.
     * @param l the list of locations to use.
     * @return the copy
     */
    public ReadData withInputLocations(Iterable<LocInfo> l) {
        final ReadData r = new ReadData(this);
        // The copy keeps every other field of this object. Only its locations are replaced by the
        // given ones, in iteration order.
        r.inputLocations.clear();
        for(LocInfo locInfo : l) {
            r.inputLocations.add(locInfo);
        }
        return r;
    }

    public Collection<Parameter> getExtraParams() {
        return extraParams;
    }


    public DataModel getDataModel() {
        return dataModel;
    }

    /**
     * Get the input locations.
     * 
     * @return the locations.
     */
    public List<LocInfo> getInputLocations() {
        return inputLocations;
    }

    public User getUser() {
        return user;
    }

    /**
     * Get the properties for the data.
     * 
     * @return the properties
     */
    public List<Properties> getProps() {
        return props;
    }

    /** 
     * Get the data source (dataset) for this input.
     * 
     * @return the data source
     */
    public DataSource getDataSource() {
        return dataSource;
    }

    public String getType() {
        // When a data source is present its type takes precedence, and the explicitly set type is
        // used only without one.
        return dataSource != null ? dataSource.getType() : this.type;
    }

    public String getDsName() {
        // This returns null when there is no data source. Unlike getType, there is no fallback
        // value.
        return dataSource != null ? dataSource.getName() : null;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }


    /**
     * Get the set of parameters for those locations.
     * @return the parameters built from the input locations, plus the extra parameters.
     */
    public Parameters getParameters() {
        // Convert the locations to parameters and add the extra ones.
        final Collection<Parameter> params = ParamsBuilder.toParameters(this.inputLocations);
        // Extra parameters are appended after those built from the locations. No deduplication is
        // done here.
        params.addAll(getExtraParams());
        return new Parameters(params);
    }

    /**
     * Builder of the ReadData object.
     *
     * 
     */
    public static class Builder {

        ReadData read = new ReadData();

        public Builder setReadData(final ReadData readData) {
            // This replaces the object being built, so setters called earlier are lost and later
            // setters modify the given ReadData directly.
            this.read = readData;
            return this;
        }

        public Builder setUser(final User user) {
            read.user = user;
            return this;
        }

        public Builder setDataModel(final DataModel dataModel) {
            read.dataModel = dataModel;
            return this;
        }

        public Builder setInputLocations(final List<LocInfo> inputLocations) {
            // The builder stores the caller's list as is, but build() copies it, so the built
            // object does not share the list. A null list makes build() throw.
            read.inputLocations = inputLocations;
            return this;
        }

        public Builder setDataSource(final DataSource dataSource) {
            read.dataSource = dataSource;
            return this;
        }

        public Builder setAttributes(final Map<String, String> attributes) {
            read.attributes = attributes;
            return this;
        }

        public Builder setProps(List<Properties> props) {
            read.props = props;
            return this;
        }

        public Builder setExtraParams(final Collection<Parameter> extraParams) {
            read.extraParams = extraParams;
            return this;
        }

        public Builder setType(final String type) {
            read.type = type;
            return this;
        }

        public ReadData build() {
            // Each build copies the state, so one builder can produce several independent objects.
            // Null collections set through the setters make this copy fail.
            return new ReadData(read);
        }
    }

}
