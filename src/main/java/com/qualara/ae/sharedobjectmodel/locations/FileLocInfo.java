/*
 * Describes a data location as a file path plus string attributes and a Properties bag of read
 * settings, and answers size and split questions from metadata fetched through a
 * FileSystemProvider created for the instance's user. Split counts are the file size divided by a
 * block size, rounded up; the block size comes from the attributes first, then the file system
 * metadata, then configuration. flatten turns a directory into one sorted FileLocInfo per matched
 * file and writes each file's logical path into the nested parser config of the read properties.
 * write and read stream the LocInfo fields, then the path, then the Java-serialized read
 * properties, always in that order.
 */
package com.qualara.ae.sharedobjectmodel.locations;

import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.pathvisitor.PathInfo;
import com.qualara.ae.pathvisitor.PathVisitor;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.DataInputEx;
import com.qualara.utilities.io.DataOutputEx;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * <p>A location info object that is tied to a file path.
 * 
 * the following usage patterns are encouraged:
 *  
 * objectInstance = objectInstance.withX(y);
 * 
 * or 
 * 		objectInstance = new FileLocInfo(Path, Map<String, String>, Properties)
 *
 */
public class FileLocInfo extends LocInfo {
	/**
	 * Default for the mmr.synthetic.block.size setting, which is the last block size fallback: 10
	 * × 1024 × 1024 = 10485760 bytes.
	 */
	private static int DEFAULT_BLOCK_SIZE = 10 * 1024 * 1024;
	/**
	 * Type name that the public constructors pass to LocInfo; copy() then restores the source's
	 * own name.
	 */
	private static final String NAME = FileLocInfo.class.getName();
    private static Logger log = Logger.getLogger(FileLocInfo.class);
    /**
     * Looked up from the service registry once per instance; flatten uses it to resolve the stored
     * path for READ access for the user.
     */
    private PathService ps = (PathService)ServiceRegistrar.get().getService(PathService.class);
	protected Path path;
	/**
	 * Read settings such as regexFileMatch and a nested parser config. The field starts empty so
	 * that copy() can putAll into it, but several constructors and withReadProps replace it with
	 * the caller's own object, which is then shared.
	 */
	private Properties readProps = new Properties();

	public FileLocInfo() {
		super(NAME);
	}

	protected FileLocInfo(String name) {
		super(name);
	}
	
	/**
	 * The path and the read properties object are shared with info rather than duplicated, so puts
	 * on either instance's readProps show in the other.
	 */
	public FileLocInfo(FileLocInfo info) {
		super(info);
		this.path = info.path;
		this.readProps = info.readProps;
	}
	
	public FileLocInfo(Path path, Map<String, String> attributes) {
		super(NAME, attributes);
		this.path = path;
	}

	/**
	 * The path comes from the location property and is made absolute only when isAbsolute is
	 * exactly "true". Both keys are then removed from parserInfo itself, because readProps is the
	 * same object, so only the remaining read settings are kept.
	 */
	public FileLocInfo(Map<String, String> attributes, Properties parserInfo) {
		super(NAME, attributes);
		this.path = new Path(parserInfo.getProperty("location"));
		this.readProps = parserInfo;
		String abs = parserInfo.getProperty("isAbsolute");
		if((abs != null) && (abs.equals("true"))) {
			this.path = this.path.asAbsolute();
		}

		readProps.remove("location");
		readProps.remove("isAbsolute");
	}

	/**
	 * LocInfo has already copied the attributes into its own map. A non-null map then replaces
	 * that copy, so this instance holds the caller's map, while a null readProps keeps the empty
	 * default.
	 */
	public FileLocInfo(Path path, Map<String, String> attributes, Properties readProps) {
		super(NAME, attributes);
		this.path = path;
		if (attributes != null) {
			this.attributes = attributes;
		}
		if (readProps != null) {
			this.readProps = readProps;
		}
	}

	/**
	 * Used by flatten so that each expanded file keeps this instance's user and branch.
	 */
	private FileLocInfo(User user,String branch,Path path, Map<String, String> attributes, Properties readProps) {
		this(path, attributes, readProps);
		this.user = user;
		this.branch = branch;
	}

	public FileLocInfo(Path path) {
		super(NAME);
		this.path = path;
	}

	/**
	 * Creates a copy of this FileLocInfo with the supplied path set. All other values are unchanged.
	 * @param path
	 * @return
	 */
	public FileLocInfo withPath(Path path) {
		FileLocInfo f = copy();
		f.path = path;
		return f;
	}

	
	public FileLocInfo withUser(User user) {
		// Only narrows the return type; the cast holds because copy() here builds a FileLocInfo.
		return (FileLocInfo) super.withUser(user);
	}
	
	public FileLocInfo withBranch(String branch) {
		return (FileLocInfo) super.withBranch(branch);
	}
	
	/**
	 * Unlike copy(), this stores the given object itself, so the caller and the new instance share
	 * it.
	 */
	public FileLocInfo withReadProps(Properties props) {
		FileLocInfo f = copy();
		f.readProps = props;
		return f;
	}
	
	/**
	 * build() supplies a fresh FileLocInfo and LocInfo.copy fills in the name, user, branch,
	 * attributes and intermediate flag. The path is shared, and the top-level read property
	 * entries are copied into the new instance's own Properties, but nested values such as the
	 * parser Properties stay shared.
	 */
	public FileLocInfo copy() {
		FileLocInfo fl = (FileLocInfo) super.copy();
		fl.path = path;
		fl.readProps.putAll(readProps);
		return fl;
	}
	
	protected FileLocInfo build() {
		return new FileLocInfo();
	}
	
	public Path getPath() {
	    return path;
    }

	public Properties getReadProps() {
		return readProps;
	}

	public boolean isAbsolutePath() {
		return this.path.isAbsolute();
	}

	@Override
	public String toString() {
		return "{path=" + this.path.asString() + ", attributes=" 
		+ this.attributes + ", readProps=" + readProps + "}";
	}

	@Override
	public boolean isSplit() {
		// Metadata is fetched anew on every call; the result is true only when the file spans two
		// or more blocks.
		FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar
				.get().getService(FileSystemProvider.class)).createWithUser(user);

		FileSystemMeta fsMeta = fs.getMetaData(path);

		return getFileSplits(fsMeta) > 1;
	}

	/**
	 * Rounds size divided by block size up: 25 MiB with a 10 MiB block gives 2 plus a remainder,
	 * so 3 splits, while exactly 20 MiB gives 2. A non-positive size or block size, or a single
	 * block, yields 1.
	 */
	private int getFileSplits(FileSystemMeta fsMeta) {
		long size = fsMeta.getSize();
		Long bs = getBlockSize(fsMeta).longValue();

		if ((size > 0) && (bs != null) && (bs > 0)) {
			long blockSize = bs.longValue();
			int numBlocks = (int) (size % blockSize == 0 ? size / blockSize
					: size / blockSize + 1);

			if (numBlocks > 1) {
				return numBlocks;
			}
		}

		return 1;
	}

	/**
	 * Returns the number of splits generated for this file, based on its size and block size.
	 * 
	 * @return
	 */
	@Override
	public int getTotalSplits() {
		FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar
				.get().getService(FileSystemProvider.class)).createWithUser(user);

		FileSystemMeta fsMeta = fs.getMetaData(path);

		return getFileSplits(fsMeta);
	}

	/**
	 * Fetches the path's metadata for the user and applies the same lookup that split counting
	 * uses.
	 */
	public Integer getBlockSize() {
		FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar
				.get().getService(FileSystemProvider.class)).createWithUser(user);

		FileSystemMeta fsMeta = fs.getMetaData(path);

		return getBlockSize(fsMeta);
	}

	/**
	 * The block.size attribute wins when toInt gives a value. Otherwise the file system's
	 * dfs.block.size attribute is converted, with the mmr.synthetic.block.size setting (default
	 * DEFAULT_BLOCK_SIZE) passed to toInt as the default.
	 */
	private Integer getBlockSize(FileSystemMeta fsMeta) {
		Integer bs = StringUtils.toInt(getAttributes().get(
				"block.size"));

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Block size " + " " + bs + " provided" + " for path "
					+ path);
		}

		if (bs == null) {
			String dfs = (String) fsMeta.getAttributes().get("dfs.block.size");

			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Fallback to native block size " + dfs
						+ " for path " + path);
			}
			Integer synthetic = Config.getInt("mmr.synthetic.block.size", DEFAULT_BLOCK_SIZE);
			bs = StringUtils
					.toInt(dfs, synthetic);
		}
		return bs;
	}

	/**
	 * Returns the size of the file in bytes.
	 * @return
	 * 
	 */

	@Override
	public long getSize(){
		// Reads the size from fresh metadata on each call; nothing is cached.
		FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar
				.get().getService(FileSystemProvider.class)).createWithUser(user);

		FileSystemMeta fsMeta = fs.getMetaData(path);
		return fsMeta.getSize();
	}

	/**
	 * A path that resolves for READ to a directory becomes one entry per file found by
	 * PathVisitor, filtered by the regexFileMatch read setting; any other path becomes one entry
	 * for its resolved absolute path. Every entry carries this instance's user, its branch and its
	 * attributes map itself.
	 */
	@Override
	public Collection<LocInfo> flatten() {
		List<LocInfo> res = new ArrayList<LocInfo>();
		ProjectFileResolver resolver = (ProjectFileResolver) ServiceRegistrar.get().getService(ProjectFileResolver.class);
		FileSystemProvider fileSystem = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).createWithUser(user);

		if(fileSystem.getMetaData(ps.resolvePath(path, user, Operation.READ)).isDir()){
			Path root = null;

			// Project paths are walked from their project-relative form, other paths as given.
			if(resolver.isProjectPath(user, path)){
				root = resolver.extractRelativePath(user, path);
			}else{
				root = path;
			}

			PathVisitor pathVisitor = new PathVisitor(root, getPattern()).withUser(user).withFileSystem(fileSystem).withResolver(resolver);
			List<PathInfo> pathInfos = pathVisitor.process();

			for(PathInfo pathInfo: pathInfos){
				// The logical path is written into this instance's parser config before cloning,
				// so each clone holds its own file's logical path. Cloning first would give each
				// entry the value left by the previous iteration.
				setLogicalPath(pathInfo.getLogicalPath());
				res.add(new FileLocInfo(user, branch, pathInfo.getPhysicalPath(), attributes, clone(readProps)));
			}
			
			// Matches names such as part-r-00012: one word character between dashes, followed by
			// digits.
			final Pattern ptPattern = Pattern.compile("part-\\w-\\d+");
			
			// Partition files are ordered by their numeric suffix, all others by name
			Collections.sort(res, new Comparator<LocInfo>() {
				private boolean isPartitionFile(String fileName) {
					return ptPattern.matcher(fileName).matches();
				}
				
				@Override
				public int compare(LocInfo left, LocInfo right) {
					String leftFileName = ((FileLocInfo) left).getPath().lastPart();
					String rightFileName = ((FileLocInfo) right).getPath().lastPart();

					// Only a pair of partition names is ordered by number, so part-r-2 sorts
					// before part-r-10 (2 - 10 < 0), where string order would put part-r-10 first.
					// A mixed pair falls back to string order.
					if (isPartitionFile(leftFileName) && isPartitionFile(rightFileName)) {
						int l = Integer.parseInt(leftFileName.substring(leftFileName.lastIndexOf("-") + 1));
						int r = Integer.parseInt(rightFileName.substring(rightFileName.lastIndexOf("-") + 1));
						return l - r;
					}

					return leftFileName.compareTo(rightFileName);
				}
			});
		}else{
			// A single file keeps this instance's own readProps object, so the logical path set in
			// addFileLocInfo is visible through both instances.
			Path fullPath = ps.resolvePath(path,user, Operation.READ);
			addFileLocInfo(res, fullPath);
		}

		return res;
	}

	private String getPattern() {
		return readProps.getProperty("regexFileMatch");
	}

	private void addFileLocInfo(List<LocInfo> res, Path fullPath) {
		ProjectFileResolver projectFileResolver = (ProjectFileResolver) ServiceRegistrar.get().getService(ProjectFileResolver.class);
		// The logical path is the project-relative path for project paths and the absolute
		// physical path otherwise.
		Path physicalPath = fullPath.asAbsolute();
		Path logicalPath = null;

		if(projectFileResolver.isProjectPath(user, physicalPath)){
			logicalPath = projectFileResolver.extractRelativePath(user, physicalPath);
		}else{
			logicalPath = physicalPath;
		}

		setLogicalPath(logicalPath);
		res.add(new FileLocInfo(user,branch, physicalPath, attributes, readProps));
	}

	/**
	 * Takes effect only when readProps holds Properties under parser and those hold Properties
	 * under config; otherwise the call does nothing.
	 */
	private void setLogicalPath(Path logicalPath) {
		Properties parser = (Properties) readProps.get("parser");
		if(parser != null){
			Properties configuration = (Properties) parser.get("config");
			if(configuration != null){
				configuration.put("logicalPath", logicalPath.toString());
			}
		}
	}

	@Override
	public int hashCode() {
		// The hash depends only on the path's string form, so two instances with the same path and
		// different attributes hash alike.
		return path.asString().hashCode();
	}


	/**
	 * Deep copy by a Java serialization round trip, so nested Properties such as the parser config
	 * are duplicated too; any failure is rethrown unchecked.
	 */
	private static Properties clone(Properties object) {
		try {
			return (Properties) IOUtils.deserializeObject(IOUtils.serializeObject(object));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Deserializes the read properties, refusing any class outside java.lang and java.util and any
	 * proxy class. The top-level object must be a Properties or null, and the stream is closed
	 * whether or not reading succeeds.
	 */
	private static Properties readProperties(byte[] raw) throws IOException, ClassNotFoundException {
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(raw)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				if (!isPropertyValueClass(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "Unexpected class in read properties");
				}
				return super.resolveClass(desc);
			}

			@Override
			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
				throw new InvalidClassException("Unexpected proxy class in read properties");
			}
		};
		try {
			Object value = ois.readObject();
			if (value != null && !(value instanceof Properties)) {
				throw new InvalidClassException(value.getClass().getName(), "Read properties are not a Properties object");
			}
			return (Properties) value;
		} finally {
			ois.close();
		}
	}

	private static boolean isPropertyValueClass(String className) {
		int dims = 0;
		while (dims < className.length() && className.charAt(dims) == '[') {
			dims++;
		}
		String element = className.substring(dims);
		if (dims > 0) {
			if (element.length() == 1) {
				return true;
			}
			if (element.startsWith("L") && element.endsWith(";")) {
				element = element.substring(1, element.length() - 1);
			}
		}
		int dot = element.lastIndexOf('.');
		String pkg = dot < 0 ? "" : element.substring(0, dot);
		return pkg.equals("java.lang") || pkg.equals("java.util");
	}
	
	/**
	 * After the LocInfo fields come a presence flag and the path as a URI string, then a presence
	 * flag, a byte length and the serialized readProps; read must consume this same sequence. The
	 * user and the intermediate flag are written at neither level.
	 */
	@Override
	public void write(DataOutput out) {
		try {
			super.write(out);
			DataOutputEx doe = new DataOutputEx(out);
			
			boolean hasPath = path != null;
			doe.writeBoolean(hasPath);
			if(hasPath) {
				doe.writeUTF(path.asUri());
			}
			
			boolean hasProps = readProps != null;
			doe.writeBoolean(hasProps);
			if(hasProps) {
				byte[] raw = IOUtils.serializeObject(readProps);
				doe.writeInt(raw.length);
				doe.write(raw);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Mirrors write: a false flag leaves the current path or readProps untouched, and the property
	 * bytes go through readProperties, which limits the classes that may be loaded.
	 */
	@Override
	public void read(DataInput in) {
		try {
			super.read(in);
			DataInputEx din = new DataInputEx(in);
			
			boolean hasPath = din.readBoolean();
			if(hasPath) {
				path = new Path(din.readUTF());
			}
			
			boolean hasreadProps = din.readBoolean();
			if(hasreadProps){
				int len = din.readInt();
				byte[] buf = new byte[len];
				din.readFully(buf);
				readProps = readProperties(buf);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
}
