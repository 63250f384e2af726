package com.qualara.ae.sharedobjectmodel.services;

import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datarecord.Record;
import com.qualara.utilities.path.Path;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Generic type to store cached data
 */
public abstract class CacheData<T> implements Closeable {
	
	/**
	 * Create a key from multiple file paths
	 * 
	 * The key is just based on the String representation of the LocInfo objects,
	 * which starts with the start of the path. This means two objects only sharing
	 * the last parts of a path will not have the same key.
	 * 
	 * @param locs Collection of files to create the key for
	 * @param branch specific branch to filter by.  Will use all if null
	 * @param oneLevelUp determines if the parent of each file path should be used for the key
	 * @return key built from the distinct location strings
	 */
	public static String makeKey(Collection<? extends LocInfo> locs,
			String branch,
			boolean oneLevelUp) {

		// A set drops duplicate location strings, so many part files under one directory
		// contribute that directory once.
		Set<String> pathStrings = new HashSet<>();
		for(LocInfo loc : locs) {
			// Only file locations are normalised; any other location kind is keyed by its toString
			// as is.
			if(loc instanceof FileLocInfo) {
				//if branch is specified and differs from branch of current file, skip
				if(branch != null && !branch.equals(loc.getBranch())) {
					// With a branch given, locations on other branches add nothing, so a
					// collection with no matching files yields an empty key.
					continue;
				}
				Path locPath = ((FileLocInfo)loc).getPath();
				if (oneLevelUp) {
					locPath = locPath.dropLast();
				} else {
					// Drop a trailing part-r-/part-m- output file name
					String lastPart = locPath.lastPart();
					// Stripping part-r-/part-m- names makes job output files key by their output
					// directory, e.g. /out/part-r-00000 and /out/part-m-00001 both become /out.
					if (lastPart.startsWith("part-r-") || lastPart.startsWith("part-m-")) {
						locPath = locPath.dropLast();
					}
				}

				pathStrings.add(locPath.asString());
			}else {
				pathStrings.add(loc.toString());
			}
		}
		
		// Concatenate the distinct strings in the set's iteration order
		StringBuilder str = new StringBuilder();
		// HashSet order is not defined, so with two or more distinct locations the key may not be
		// stable across runs; strings are joined with no separator.
		for(String pathString : pathStrings) {
			str.append(pathString);
		}
		pathStrings.clear();
		
		return str.toString();
	}
	
	/**
	 * Create a key from multiple file paths with no special handling
	 * 
	 * @param files Collection of files to create the key for
	 * @return key built from the distinct location strings
	 */
	public static String makeKey(Collection<? extends LocInfo> files) {
		// No branch filter and no parent step, but part-r-/part-m- files still map to their
		// directory.
		return makeKey(files, null, false);
	}
	
	/**
	 * Get cached data of a generic type based on the files used to make it.
	 * If multiple files are cached then the same object will be returned by each.
	 * Files will be unwrapped to get the parent directory
	 * 
	 * @param locs the locations of the files used to make this data
	 * @param branch specific branch to filter by.  Will use all if null
	 * @return the cached data
	 */
	public abstract T get(Collection<? extends LocInfo> locs, String branch);
	/**
	 * Same lookup as the branch form, applied to every location.
	 */
	public abstract T get(Collection<? extends LocInfo> locs);
	/**
	 * Cache data based on the given files. If multiple files are given then the object
	 * will be given the key for each of them.
	 * Files will be unwrapped to get the parent directory
	 * 
	 * @param locs the locations used to make this data
	 * @param data the data to be cached
	 * @return the input data
	 */
	public abstract T cache(Collection<? extends LocInfo> locs, T data);

	/**
	 * Cache data under the given key; an empty key caches nothing.
	 *
	 * @param key the key of the data
	 * @param data the data to be cached
	 * @return the input data
	 */
	public abstract T cache(String key, T data);
	
	/**
	 * Remove cached data based on files given
	 * Files will be unwrapped to get the parent directory
	 * 
	 * @param locs the data locations of the object to uncache 
	 */
	public abstract void uncache(Collection<? extends LocInfo> locs);
	
	/**
	 * @param locs locations of files
	 * @return an iterable of the file contents
	 */
	public abstract Iterable<Record> iterable(Collection<? extends LocInfo> locs);
}
