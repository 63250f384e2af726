/*
 * Result of type CONTAINER that can write itself out as a zip container. Three factories return
 * anonymous subclasses whose persistent method writes under a random eight-character subdirectory
 * of rootPath. The bin variant copies files listed by ShellUtils from the result's path. The text
 * variant stores model.json, taken from disk or rebuilt from parquet model data. The pi variant
 * stores a given string as pi.json. Each variant wraps any failure in SparkMLException and closes
 * the writer in a finally block.
 */
package com.qualara.ae.sparkmlshell;

import com.ibm.json.java.JSON;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.spark.SparkJobRunner;
import com.qualara.ae.sparkmlshell.i18n.Messages;
import com.qualara.ae.sparkmlshell.shell.ShellUtils;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.SQLContext;

public abstract class MLlibResultContainer extends MLlibResult {
    private static final long serialVersionUID = 155964126525294309L;
    final static Logger log = LogManager.getLogger(MLlibResultContainer.class);
    protected String containerName = null;

    public MLlibResultContainer(String name, Path path, String containerName) {
        super(name, path, ResultType.CONTAINER);
        this.containerName = containerName;
    }

    /**
     * Writes the container below rootPath and returns a readable view of what was written.
     */
    public abstract ReadableContainer persistent(Path rootPath);

    /**
     * Container for a binary model: every entry name found for the result's path becomes one zip
     * entry tagged with the Spark model container MIME type.
     */
    public static MLlibResultContainer createBinContainer(String name, Path path, String containerName) {
        return new MLlibResultContainer(name, path, containerName) {

            private static final long serialVersionUID = -5707639076280500786L;

            @Override
            public ReadableContainer persistent(Path rootPath) {
                Map<String,String> attrs = new HashMap<String,String>();
                attrs.put("modelname", this.getName());
                attrs.put("mime-type", MimeType.APPLICATION_VND_SPSS_SPARK_MODEL_CONTAINER.getMimeType());
                // A random subdirectory keeps repeated calls with the same rootPath from writing
                // to the same location.
                Path tempPath = rootPath.appendPart(StringUtils.randomString(8));
                WritableContainer con = new ZipWriteContainer(containerName, tempPath.asString(),
                        new MetaData(attrs));

                try{
                    con.open();

                    Path path = this.getMsg();
                    FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
                    //TODO better way to get the file name
                    List<String> entries = ShellUtils.getZipEntryNames(path, fs);
                    for(String entry : entries){
                        OutputStream os = con.createEntry(
                                new ContainerEntry(entry,
                                        new MetaData(new Tuple2<String,String>("mime-type", MimeType.APPLICATION_VND_SPSS_SPARK_MODEL_CONTAINER.getMimeType()))));
                        // Names ending in "/" are directory entries and get an entry with no
                        // content; only file names are read and copied.
                        if(!entry.endsWith("/")){
                            Path newPath = path.appendPart(entry);
                            InputStream is = fs.readFile(newPath);
                            IOUtils.copyStream(is, os, Config.getInt("write.buffer.size", 32768), true);
                        }
                        IOUtils.close(os);
                    }
                }catch (Exception e) {
                    throw new SparkMLException(Messages.CANNOT_OUTPUT_CONTAINER, e);
                }finally{
                    IOUtils.close(con);
                }
                // The readable view is taken after the finally block has closed the writer.
                return con.asReadableContainer();
            }
        };
    }

    /**
     * Container holding one model.json entry that describes a model.
     */
    public static MLlibResultContainer createTextContainer(String name, Path path, String containerName) {
        return new MLlibResultContainer(name, path, containerName) {

            private static final long serialVersionUID = -7448100482813716874L;

            @Override
            public ReadableContainer persistent(Path rootPath) {
                Map<String,String> attrs = new HashMap<String,String>();
                attrs.put("modelname", this.getName());
                attrs.put("mime-type", MimeType.APPLICATION_JSON.getMimeType());
                Path tempPath = rootPath.appendPart(StringUtils.randomString(8));
                WritableContainer con = new ZipWriteContainer(containerName, tempPath.asString(),
                        new MetaData(attrs));
                InputStream is = null;
                try{
                    FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
                    Path descFile = this.getMsg().appendPart(Constants.descFile);
                    // A model.json beside the result is used as is; the parquet route below runs
                    // only when it is missing.
                    if (fs.exists(descFile)) {
                        is = fs.readFile(descFile);
                    } else {
                        // no description file: read the model's parquet data from .container.model
                        Path modelPath = this.getMsg().dropLast().appendPart(".container.model").appendPart("data");
                        if (!fs.exists(modelPath))
                            modelPath = this.getMsg().dropLast().appendPart(".container.model").appendPart("inner").appendPart("data");
                        SQLContext sc = SQLContext.getOrCreate(SparkJobRunner.getSparkContext().sc());
                        Dataset<Row> data = sc.read().parquet(modelPath.asString());
                        List<String> model = data.toJSON().collectAsList();
                        String modelString = "";
                        // Several rows become one JSON array of their objects; a single row is
                        // written as its own JSON text; no rows makes get(0) throw, which is
                        // wrapped as SparkMLException.
                        if (model.size()>1) {
                            JsonWriter writer = new JsonWriter(true);
                            writer.openArray();
                            for (String value : model) {
                                writer.value(JSON.parse(value));
                            }
                            writer.closeArray();
                            modelString = writer.toString();
                        } else {
                            modelString = model.get(0);
                        }
                        is = new ByteArrayInputStream(modelString.getBytes("UTF-8"));
                    }

                    // The container is opened only once the source stream exists, so a failed read
                    // leaves nothing open but the writer, closed in finally.
                    con.open();
                    OutputStream os = con.createEntry(
                            new ContainerEntry(Constants.descFile,
                                    new MetaData(new Tuple2<String,String>("mime-type", MimeType.APPLICATION_JSON.getMimeType()))));
                    IOUtils.copyStream(is, os, Config.getInt("write.buffer.size", 32768), true);
                    IOUtils.close(os);
                }catch (Exception e) {
                    throw new SparkMLException(Messages.CANNOT_OUTPUT_CONTAINER, e);
                }finally{
                    IOUtils.close(is);
                    IOUtils.close(con);
                }
                return con.asReadableContainer();
            }
        };
    }

    /**
     * Container holding the given content string as a single pi.json entry; the path is stored but
     * not read when writing.
     */
    public static MLlibResultContainer createPiContainer(String name, Path path, String containerName, String content) {
        return new MLlibResultContainer(name, path, containerName) {

            private static final long serialVersionUID = -9206868169307884016L;

            @Override
            public ReadableContainer persistent(Path rootPath) {
                Map<String,String> attrs = new HashMap<String,String>();
                attrs.put("modelname", this.getName());
                attrs.put("mime-type", MimeType.APPLICATION_JSON.getMimeType());
                Path tempPath = rootPath.appendPart(StringUtils.randomString(8));
                WritableContainer con = new ZipWriteContainer(containerName, tempPath.asString(),
                        new MetaData(attrs));
                InputStream is = null;
                try{
                    is = new ByteArrayInputStream(content.getBytes("UTF-8"));

                    con.open();
                    OutputStream os = con.createEntry(
                            new ContainerEntry(Constants.piFile,
                                    new MetaData(new Tuple2<String,String>("mime-type", MimeType.APPLICATION_JSON.getMimeType()))));
                    IOUtils.copyStream(is, os, Config.getInt("write.buffer.size", 32768), true);
                    IOUtils.close(os);
                }catch (Exception e) {
                    throw new SparkMLException(Messages.CANNOT_OUTPUT_CONTAINER, e);
                }finally{
                    IOUtils.close(is);
                    IOUtils.close(con);
                }
                return con.asReadableContainer();
            }
        };
    }


}
