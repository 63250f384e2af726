/*
 * Moves Spark model containers between zip files and the file system from the service registry.
 * generateInputContainer copies an input zip to a local temp file and unpacks its model entries
 * under a target path. constuctOutContainer does the reverse: it lists a model directory through
 * getZipEntryNames and writes each file into a new zip. getCompressName maps a codec class name to
 * the name of the class it wraps.
 */
package com.qualara.ae.sparkmlshell.shell;

import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.sparkmlshell.MLlibResult;
import com.qualara.ae.sparkmlshell.SparkMLException;
import com.qualara.ae.sparkmlshell.i18n.Messages;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.container.zip.ZipReadContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.container.ContainerUtils;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShellUtils {
	
    public static Collection<MLlibResult> generateInputContainer(Collection<ContainerData> containerDatas,Path hdfsPath,String executionId) {
    	// Only the first container is used, and an empty collection makes next() throw.
    	ContainerData data = containerDatas.iterator().next();
        FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
        PathService ps = ServiceRegistrar.get().getService(PathService.class);
        // The local copy goes to <engine temp>/<executionId>/<container name>, so executions with
        // different ids keep separate copies.
        Path asLocalTempPath = ps.getAnalyticEngineTempPath().appendPart(executionId).appendPart(data.getName());
        new File(asLocalTempPath.asString()).getParentFile().mkdirs();
        
        FileHelpers.copyContainerToLocal(fs.readFile(new Path(data.getLocation())),
        		asLocalTempPath.asString());
        ZipReadContainer container = new ZipReadContainer(asLocalTempPath.asString());
        List<MLlibResult> list = new ArrayList<MLlibResult>();
        try {
        	container.open();
            for(String entryName : container.getEntriesSet()){
            	 Path targetPath = hdfsPath.appendPart(entryName);
                 ContainerReadEntry entry = container.getEntry(entryName);
                 // Without metadata the type is null, so the entry is skipped.
                 String type = getEntryAttribute(entry.getMetaData(), "mime-type");
                 InputStream is = entry.getData();
                 if(MimeType.APPLICATION_VND_SPSS_SPARK_MODEL_CONTAINER.getMimeType().equals(type)) {
                     // Names such as /m, \m or m/../x are rejected, while m/data/part-0 passes.
                     // The exception is thrown inside the try, so it reaches callers wrapped in
                     // LocException.
                     if (!isRelativeEntryName(entryName)) {
                         IOUtils.close(is);
                         throw new IllegalArgumentException("Invalid container entry name: " + entryName);
                     }
                     // a model's folder is an entry of its own, without data
                     if (entryName.endsWith("/")) {
                         fs.createFolder(targetPath, true);
                     } else {
                         fs.createFile(is, targetPath, true);
                     }
                 }
                // Closes every entry's stream, including entries that were skipped.
                IOUtils.close(is);
            }
            // Always one result, named by the container's modelname attribute and pointing at
            // hdfsPath.
            list.add(new MLlibResult(container.getMetaData().getAttribute("modelname"), hdfsPath, MLlibResult.ResultType.CONTAINER));
		} catch (Exception e) {
			throw new LocException(Messages.ERROR_COPY_CONTAINER, e);
		} finally {
		    IOUtils.close(container);
		}
        return list;
    }
    
    /**
     * A name is accepted only if it does not start with a separator and has no .. segment.
     */
    private static boolean isRelativeEntryName(String entryName) {
        if (entryName == null) {
            return false;
        }
        if (entryName.startsWith("/") || entryName.startsWith("\\")) {
            return false;
        }
        // Both slash kinds count as separators, so a\..\b is split into a, .., b and rejected.
        for (String part : entryName.split("[/\\\\]")) {
            if ("..".equals(part)) {
                return false;
            }
        }
        return true;
    }
    
    private static String getEntryAttribute(MetaData metaData, String key) {
        if (metaData == null) {
            return null;
        }
        return metaData.getAttribute(key);
    }
    
    /**
     * A null result still yields a valid container that has metadata but no entries and no
     * modelname attribute.
     */
    public static ReadableContainer constuctOutContainer(MLlibResult result,Path localTempPath) {
    	Map<String,String> attrs = new HashMap<>();
    	if(result != null)
    	  attrs.put("modelname", result.getName());
    	attrs.put("mime-type", MimeType.APPLICATION_VND_SPSS_SPARK_MODEL_CONTAINER.getMimeType());
        // Eight random characters keep concurrent calls from sharing a zip file.
        Path tempPath = localTempPath.appendPart(StringUtils.randomString(8));
    	WritableContainer con = new ZipWriteContainer("model", tempPath.asString(), new MetaData(attrs));
    	OutputStream os = null;
        InputStream is = null;
    	try {
			con.open();
			if(result != null){
				Path path = result.getMsg();
				FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
				List<String> entries = getZipEntryNames(path, fs);
				for(String entry : entries){
					os = con.createEntry(new ContainerEntry(entry, new MetaData(
							new Tuple2<String, String>("mime-type",
									MimeType.APPLICATION_VND_SPSS_SPARK_MODEL_CONTAINER
											.getMimeType()))));
					// Directory entries (names ending in /) are created without data, so there is
					// nothing to copy.
					if (!entry.endsWith("/")) {
						Path newPath = path.appendPart(entry);
						is = fs.readFile(newPath);
						// copy stream
						IOUtils.copyStream(is, os,
								Config.getInt("write.buffer.size", 32 * 1024),
								true);
					}
					// Each entry's stream is closed before the next createEntry call.
					IOUtils.close(os);
				}
			}
		} catch (Exception e) {
			// Listing and copy failures alike reach callers as SparkMLException.
			throw new SparkMLException(Messages.CANNOT_OUTPUT_CONTAINER, e);
		} finally {
            IOUtils.close(con);
		}
    	// Called after the finally block has closed the writable container, so the zip is complete
    	// when it is read.
    	return con.asReadableContainer();
    }
    /**
     * The function tells ContainerUtils, for each path, whether it is a folder and which child
     * paths it holds. Files return (false, null).
     */
    public static List<String> getZipEntryNames(final Path path, final FileSystemProvider fs) {
        Function1<Path, Tuple2<Boolean, List<Path>>> entryNamesFunction = new Function1<Path, Tuple2<Boolean, List<Path>>>() {
            @Override
            public Tuple2<Boolean, List<Path>> apply(Path entryPath) {
                FileSystemMeta meta = fs.getMetaData(entryPath);
                if (meta.isDir()) {
                    List<Path> subAbsFiles = new ArrayList<Path>();
                    for (Path cp : fs.readFolder(entryPath)) {
                        // Files whose names end in _SUCCESS are left out, so they never become
                        // container entries.
                        if(!cp.lastPart().endsWith("_SUCCESS"))
                          subAbsFiles.add(entryPath.appendPart(cp.lastPart()));
                    }
                    return new Tuple2<Boolean, List<Path>>(true, subAbsFiles);
                } else {
                    return new Tuple2<Boolean, List<Path>>(false, null);
                }
            }
        };

        return ContainerUtils.getZipEntryNames(path,path.asString(), entryNamesFunction);
    }
    
    /**
     * Instantiates the named class through its no-arg constructor and returns the name of its
     * codec class. Any failure, including a class that is not a DataCompressorCodec, returns an
     * empty string.
     */
    public static String getCompressName(String asName){
    	try {
			Class<? extends DataCompressorCodec> codecType = 
					(Class<? extends DataCompressorCodec>) (Class.forName(asName));
			return codecType.newInstance().getCodecClass().getName();
		} catch (Exception e) {
		}
    	return "";
    }
}
