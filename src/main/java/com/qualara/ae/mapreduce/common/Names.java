/*
 * Shared string constants for the MapReduce side of the engine, mostly keys for job properties and
 * a few file and folder names. Interface fields are implicitly public, static and final, so the
 * modifiers repeat what Java implies. No value starts with "mapreduce", so any of these keys set
 * on a job pass initEngine's filter and reach Config.
 */
package com.qualara.ae.mapreduce.common;

public interface Names {

    /**
     * Settings for the component framework runtime; their values share the "component.framework"
     * prefix.
     */
    public static final String COMPONENT_FRAMEWORK_MAX_CACHE = "component.framework.max.cache";
    public static final String COMPONENT_FRAMEWORK_MAX_THREADS = "component.framework.max.threads";
    public static final String COMPONENT_FRAMEWORK_TEMP_PATH = "component.framework.temp.path";
    public static final String COMPONENT_FRAMEWORK_BIN_PATH = "component.framework.bin.path";

    /**
     * Same suffix that getCFArchivePath matches against local cache file names, although that
     * method spells the literal itself.
     */
    public static final String CF_ARCHIVE = "cf.zip";

    public static final String AF_IO_CACHE_SIZE = "af.io.cache.size";

    /**
     * Despite its name the key is "af.components.path"; getLocalAFComponentsPath matches its last
     * part against cache file names.
     */
    public static final String ANALYTIC_FRAMEWORK_BIN_PATH = "af.components.path";

    public static final String JOB_STARTED_TIMESTAMP = "jobstarter.timestamp";

    /**
     * Keys that identify an execution and the XML each side runs, with separate entries for
     * mapper, reducer and the ".me" reducer variant.
     */
    public static final String ROOT_FOLDER_PATH = "root.folder.path";
    public static final String ROOT_EXECUTION_ID = "root.execution.id";
    public static final String EXECUTION_ID = "execution.id";
    public static final String EXECUTION_XML_MAPPER = "execution.xml.mapper";
    public static final String EXECUTION_XML_REDUCER = "execution.xml.reducer";
    public static final String EXECUTION_XML_REDUCER_ME = "execution.xml.reducer.me";
    public static final String EXECUTION_TEMP_PATH = "execution.temp.path";
    public static final String EXECUTION_OUT_PATH = "execution.out.path";

    public static final String CONTEXT_PATH = "context.path";

    public static final String USER_NAME = "ae.user.name";
    public static final String CONSUMER = "ae.consumer";
    public static final String READ_BUFFER_SIZE = "read.buffer.size";
    public static final String LOCALE = "ae.locale";
    public static final String INPUT_CONTAINERS = "input.containers";

    public static final String SPLIT_TYPE = "split.type";

    public static final String INPUT_DATA_MODEL = "input.data.model";
    public static final String INPUT_DATA_MODEL_PROPERTY_GRAPH = "input.data.model.property.graph";
    public static final String INPUT_DATA_MODEL_MAPPER = "input.data.model.mapper";
    public static final String INPUT_DATA_MODEL_REDUCER = "input.data.model.reducer";
    public static final String OUTPUT_DATA_MODEL_MAPPER = "output.data.model.mapper";

    public static final String SCORING_ADDED_DATA_MODEL = "scoring.added.data.model";

    public static final String BRANCHES_IDS = "branches.ids";
    /**
     * Both values end in a dot, as PARSER_DATA and PROPERTIES end in an underscore, so they are
     * prefixes to be completed rather than whole keys.
     */
    public static final String INPUT_MAPPER_BRANCH_DM = "input.mapper.branch.dm.";
    public static final String INPUT_REDUCER_BRANCH_DM = "input.reducer.branch.dm.";

    /**
     * Unlike the other keys this value is upper case with an underscore.
     */
    public static final String DATA_LOCATION = "STREAM_DATA";
    public static final String OUTPUT_LOCATION = "output.location";

    public static final String PRESERVE_NATURAL_ORDERING = "preserve.natural.ordering";

    public static final String PARSER_DATA = "parser.data_";
    public static final String PROPERTIES = "properties.data_";
    public static final String PARSER = "parser";
    public static final String DECOMPRESSOR = "decompressor";
    public static final String CONVERTER = "converter";

    public static final String RANDOM_SEED = "random.seed";

    public static final String TASK_ID = "task.id";
    public static final String TOTAL_BLOCKS = "total.blocks";
    public static final String TOTAL_DATA_SIZE = "total.data.size";

    public static final String MAX_MAP_PARALLEL_TASKS = "max.map.parallel.tasks";
    public static final String MAX_REDUCE_PARALLEL_TASKS = "max.reduce.parallel.tasks";

    public static final String OUTPUT_FORMATTER_STREAM = "output.formatter.stream";

    public static final String MAPPER_EXECUTION_NAME = "mapper.execution.name";
    public static final String REDUCER_EXECUTION_NAME = "reducer.execution.name";

    public static final String MAPPER_SHARED_DATA_PATH = "mapper.shared.data.path";
    /**
     * A folder name, not a property key, unlike the path key just above it.
     */
    public static final String MAPPER_SHARE_DATA_FOLDER = "mapSharedData";
    public static final String MAPPER_SHARED_DATA_ID_CHANNEL_LIST = "mapper.shared.data.id.list";
    public static final String MAPPER_SHARED_DATA_COMPONENT = "mapper.shared.data.component";
    public static final String MAPPER_SHARED_DATA_NAME = "mapper.shared.data.name";

    public static final String REDUCER_SHARED_DATA_PATH = "reducer.shared.data.path";
    /**
     * Reducer counterpart of the mapper folder name; the reducer entries list the same settings as
     * the mapper ones in a different order.
     */
    public static final String REDUCER_SHARE_DATA_FOLDER = "reduceSharedData";
    public static final String REDUCER_SHARED_DATA_ID_CHANNEL_LIST = "reducer.shared.data.id.list";
    public static final String REDUCER_SHARED_DATA_NAME = "reducer.shared.data.name";
    public static final String REDUCER_SHARED_DATA_COMPONENT = "reducer.shared.data.component";

    public static final String FORK_COMPONENT_ID = "fork.component.id";

    public static final String RECORD_READER_CLASS = "record.reader.class";
    public static final String NAMED_FILE_SYSTEMS = "ae.named.file.systems";
    public static final String PRIMARY_FILE_SYSTEM = "ae.primary.file.system";
    /**
     * Split file and offset keys for mapper input, read alongside RECORD_READER_CLASS and the
     * named file systems.
     */
    public static final String MAPPER_INPUT_SPLIT_FILE = "mapper.input.split.file";
    public static final String MAPPER_INPUT_SPLIT_OFFSET = "mapper.input.split.offset";

    public static final String READ_WRITE_INJECTOR_MIMETYPE = "read.write.injector.mimetype";
    public static final String READ_WRITE_INJECTOR_COMPRESSOR_NAME = "read.write.injector.compressor.name";

    public static final String SHARED_PATHS = "shared.paths";
    public static final String DATAMODEL_AWARE = "datamodel.aware";
}
