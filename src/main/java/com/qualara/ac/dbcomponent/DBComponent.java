/*
 * Exposes one SQL query as a component that produces records. init reads the driver, connection
 * string, SQL text, offset and row limit from the parameters, and reads a task id and split limit
 * from the context properties. setInputData may supply a data model taken from the first input
 * channel. getRecordChannels then builds and initializes one DBRecordChannel from that state, and
 * release or cancel close it.
 */
package com.qualara.ac.dbcomponent;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.strings.StringUtils;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DBComponent implements AnalyticComponent, RecordProducer {

    private static final Logger log = Logger.getLogger(DBComponent.class);
    private String driver;
    private String connection;
    private String sqlStatement;

    /**
     * Created lazily by the first next() of getRecordChannels and reused afterwards. It is null
     * until then, which is why release and cancel check it.
     */
    DBRecordChannel outChannel = null;

    private DataModel dataModel = null;
    private long maxRecords = -1;
    private long startRecord = -1;
    private long taskId = -1;
    private long maxConnection = 0;

    /**
     * {@inheritDoc}
     */
    @Override
    public ComponentDescriptor getDescriptor() {
        return new DBComponentDescriptor();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(ComponentContext context, Parameters parameters) {
        Parameter param = parameters.getParameter(DBComponentDescriptor.DRIVER);
        if (param != null) {
            driver = (String) ((StringParamValue) param.getValue()).getValue();
        }
        param = parameters.getParameter(DBComponentDescriptor.CONNECTION);
        if (param != null) {
            connection = (String) ((StringParamValue) param.getValue()).getValue();
        }
        param = parameters.getParameter(DBComponentDescriptor.SQL_STATEMENT);
        if (param != null) {
            sqlStatement = (String) ((StringParamValue) param.getValue()).getValue();
        }
        param = parameters.getParameter(DBComponentDescriptor.MAX_RECORDS_COUNT);
        if (param != null) {
            maxRecords = (Long) ((IntParamValue) param.getValue()).getValue();
        }
        param = parameters.getParameter(DBComponentDescriptor.START_RECORD);
        if (param != null) {
            startRecord = (Long) ((IntParamValue) param.getValue()).getValue();
        }
        // A missing task id becomes 0 and a missing db.maxsplits becomes Long.MAX_VALUE. So by
        // default taskId is never >= maxConnection, and the channel never takes its delayed,
        // longer retry path.
        taskId = StringUtils.toLong(context.getProperties().getAsString("task.id"), 0);// gets task id
        maxConnection = StringUtils.toLong(context.getProperties().getAsString("db.maxsplits"), Long.MAX_VALUE);

        if (log.isEnabledFor(Level.INFO)) {
            log.info(toString());
        }
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        // NO_OP
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        // Only the first input channel is consulted. With no inputs, dataModel stays null and the
        // channel builds its model from the query's result metadata.
        Traversable<RecordChannel> it = inputData.build();
        if (it.hasNext()) {
            dataModel = it.next().getDataModel();
        }
    }

    @Override
    public void release() {
        if (outChannel != null) {
            outChannel.close();
        }
    }

    @Override
    public void cancel() {
        if (outChannel != null) {
            outChannel.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Yields exactly one channel, because more flips to false on the first next. A repeated
        // next returns the same channel instead of running the query again. init must run before
        // this, because the channel is built from the fields init sets.
        return new Traversable<RecordChannel>() {

            boolean more = true;

            @Override
            public boolean hasNext() {
                return more;
            }

            @Override
            public RecordChannel next() {
                more = false;
                if (outChannel == null) {
                    // Constructing and initializing the channel here connects and runs the query,
                    // so connection or SQL failures surface from this call as ComponentException.
                    outChannel = new DBRecordChannel(dataModel, driver, connection, sqlStatement, maxRecords, startRecord, maxConnection, taskId);
                    outChannel.init();
                }
                return outChannel;
            }

        };
    }

    @Override
    public String toString() {
        // The connection string is left out of this text, which init writes to the INFO log.
        return "DBComponent [driver=" + this.driver + ", sqlStatement=" + this.sqlStatement + "]";
    }

}
