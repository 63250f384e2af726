/*
 * Builds the list of extensions shown to the user by merging an online extension index, read
 * through ExtensionIndexHelper, with extension bundles installed in local folders. A lazily
 * created singleton holds several caches: web detail infos, local bundle parsers, the merged
 * general-info list, a name-to-detail map and a license map read from a JSON index in the temp
 * directory. Each public getter loads its cache on the first call and returns the same object
 * after that, so later changes to the internet flag do not rebuild anything already loaded.
 * cleanInstance drops the singleton so that the next getter call starts again with empty caches
 * and the flag reset to true.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipException;

public class ExtensionInfoMgr {
	/**
	 * Created by the first getExtensionInfoManager call and reset to null by cleanInstance.
	 */
	private static ExtensionInfoMgr mExtensionInfoMgr = null;
	/**
	 * Starts as true and is read by the constructor before any setter can run, so the index path
	 * is always built from the temp directory.
	 */
	private boolean mInternetAvailable = true;
	/**
	 * Merged list of web and local entries; null until the first load.
	 */
	private ArrayList<ExtensionGeneralInfo> mExtensionGeneralInfos = null;
	/**
	 * Maps each listed extension name to its detail info, taken from the local bundle or the web
	 * index depending on its property.
	 */
	private HashMap<String, ExtensionDetailInfo> mExtensionDetaiInfos = null;
	/** The extension bundle file extension constant text. */
	public static final String EXTENSION_BUNDLE_FILE_EXT_TEXT = ExtensionManageUtil.getInstance().getExtensionPackageSuffix();
	/**
	 * Reads the online extension index file whose path is fixed in the constructor.
	 */
	private ExtensionIndexHelper mIndexHelper;
	/**
	 * Fetched once from the index helper; this class never refreshes it.
	 */
	private HashMap<String, ExtensionDetailInfo> mWebExtensionDetaiInfos = null;
	/**
	 * Keyed by the name of the installed bundle's folder, not by any name stored inside the
	 * bundle.
	 */
	private HashMap<String, ExtensionBundleParser> mLocalExtensionDetailInfos = null;
	/**
	 * Maps each license file that exists on disk to the repository names it covers.
	 */
	private HashMap<File,Set<String>> mLicenseFileMap = null;
	/**
	 * The same folder holds both the extension index and the licenses subfolder, so both lookups
	 * depend on the application type.
	 */
	public final String extension_resource_bundle_folder_name = (ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER) ?"extension_index_resbundles_modeler":"extension_index_resbundles_stats";
	
	/**
	 * Gets the extension info manager.
	 *
	 * @return the extension info manager
	 */
	public static ExtensionInfoMgr getExtensionInfoManager(){
		// Lazy creation on first access; every later call returns the same instance until
		// cleanInstance runs.
		if (mExtensionInfoMgr == null){
			mExtensionInfoMgr = new ExtensionInfoMgr();
		}
		return mExtensionInfoMgr;
	}
	
	public static void cleanInstance(){
		// The next getExtensionInfoManager call builds a new instance with fresh caches and the
		// internet flag back at true.
		mExtensionInfoMgr = null;
	}
	
	/**
	 * Instantiates a new extension info mgr.
	 */
	private ExtensionInfoMgr() {
		// A separator is appended only if the temp path lacks one; for example, a temp dir "/tmp"
		// with the stats app type gives
		// "/tmp/extension_index_resbundles_stats/extension_info_index.json".
		String path = mInternetAvailable ? ((ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath().endsWith(File.separator))? 
												ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath():
												ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath() + File.separator) +
                                                extension_resource_bundle_folder_name + File.separator
												+ "extension_info_index.json"
				: "";
        mIndexHelper = new ExtensionIndexHelper(path);
		mExtensionGeneralInfos = null;
		mExtensionDetaiInfos = null;
		mWebExtensionDetaiInfos = null;
	}
	
	/**
	 * Sets the internet status.
	 *
	 * @param availability the new internet status
	 */
	public void setInternetStatus(boolean availability){
		mInternetAvailable = availability;
	}
	
	/**
	 * Gets the internet status.
	 *
	 * @return the internet status
	 */
	public boolean getInternetStatus(){
		return mInternetAvailable;
	}
	
	/**
	 * Gets the extension general infos.
	 *
	 * @return the extension general infos
	 */
	public ArrayList<ExtensionGeneralInfo> getExtensionGeneralInfos() {
		// Built once; call order matters because loadExtensionDetailInfo also fills this list when
		// online.
		if (mExtensionGeneralInfos == null){
			loadExtensionGeneralInfos();
		}
		return mExtensionGeneralInfos;
	}
	
	/**
	 * Gets the extension detail info.
	 *
	 * @param extensionName the extension name
	 * @return the extension detail info
	 */
	public ExtensionDetailInfo getExtensionDetailInfo(String extensionName) {
		// Returns null for names that were not listed when the map was built.
		if (mExtensionDetaiInfos == null){
			loadExtensionDetailInfo();
		}
		return mExtensionDetaiInfos.get(extensionName);
	}
	
	
	
	
	/**
	 * Returns the extension names on local.
	 * @return the extension names on local
	 */
	private HashSet<String> getAllExtensionNamesOnLocal(){
		//load local installed extensions
		if (mLocalExtensionDetailInfos == null){
			loadInstalledExtensionDetailInfos();
		}
		
		HashSet<String> allNamesOnLocal = new HashSet<String> ();
        // Only the keys are needed, which are the bundle folder names.
        for (Map.Entry<String, ExtensionBundleParser> entry : mLocalExtensionDetailInfos.entrySet()) {
        	allNamesOnLocal.add(entry.getKey().toString());
		}
		
        // The set is newly built on each call, so callers may change it without affecting the
        // cached map.
        Object clone = allNamesOnLocal.clone();
		return (HashSet<String>)clone;		
		
	}


	/**
	 * Load extension general infos.
	 */
	private void loadExtensionGeneralInfos() {
		if (mExtensionGeneralInfos == null) {
			mExtensionGeneralInfos = new ArrayList<ExtensionGeneralInfo>();
		} else {
			mExtensionGeneralInfos.clear();
		}

		// Web infos and local bundles must both be loaded before the name sets below are compared.
		if (mWebExtensionDetaiInfos == null) {
			mWebExtensionDetaiInfos = mIndexHelper.getExtensionDetailInfos();
		}	
		
		//load local installed extensions
		if (mLocalExtensionDetailInfos == null){
			loadInstalledExtensionDetailInfos();
		}
		
		// check if name on index but not on local
		HashSet<String> namesOnWeb = new HashSet<String> ();
		namesOnWeb = mIndexHelper.getAllExtensionNamesOnIndex();
		
		HashSet<String> namesOnLocal = new HashSet<String> ();
		namesOnLocal = getAllExtensionNamesOnLocal();
		
		ExtensionGeneralInfo generalInfo = new ExtensionGeneralInfo();
		// Working copies, so the set differences below leave namesOnWeb and namesOnLocal
		// unchanged.
		HashSet<String> compare1 = new HashSet<String> ();
		HashSet<String> compare2 = new HashSet<String> ();
		compare1.addAll(namesOnWeb);
		compare2.addAll(namesOnLocal);
		
		GitHubInfo tempGithubInfo = new GitHubInfo();
		Iterator<String> it;
		//get update info if there is internet
		if(mInternetAvailable){		
			//check if names in weblist not in locallist
			HashSet<String> initWebSet = new HashSet<String> ();
			// compare1 now holds names in the index that are not installed.
			compare1.removeAll(compare2);
			initWebSet.addAll(compare1);
			if (initWebSet != null) {
				it = initWebSet.iterator();
				while (it.hasNext()) {
					String name = it.next();
					// GitHub info is fetched before the null check, so names without web details
					// are skipped only after that lookup.
					tempGithubInfo = mIndexHelper.getGithubInfo(name);
					
					if(mWebExtensionDetaiInfos.get(name) == null){
						continue;
					}
					// NOT_INSTALLED entries carry the web version in the fifth argument, a null
					// local version, and the product version range from the index.
					mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name, 
							mWebExtensionDetaiInfos.get(name).getSummary(),
							tempGithubInfo, 
							tempGithubInfo.getImageLink(), 
							mWebExtensionDetaiInfos.get(name).getVersion(), 
							null, 
							ExtensionGeneralInfo.ExtensionProperty.NOT_INSTALLED, 
							ExtensionGeneralInfo.ExtensionActionStatus.NONE,
							mWebExtensionDetaiInfos.get(name).getProductVersion(),
							mWebExtensionDetaiInfos.get(name).getMaximumProductVersion()));
				}
			}
			
			
			// check if names in locallist not in weblist
			HashSet<String> initLocalSet = new HashSet<String> ();
			// compare2 still holds all local names, because the earlier removeAll changed only
			// compare1; removing web names leaves installed bundles that are missing from the
			// index.
			compare1.clear();
			compare1.addAll(namesOnWeb);
			compare2.removeAll(compare1);
			initLocalSet.addAll(compare2);
			
			if (initLocalSet != null) {
				it = initLocalSet.iterator();
				while (it.hasNext()) {
					String name = it.next();
					if(mLocalExtensionDetailInfos.get(name) == null){
						continue;
					}
					
					String iconfilename = "";
					// The icon is a default.png beside the bundle file; if it is absent, the entry
					// gets a null icon.
					String tmpImgName = mLocalExtensionDetailInfos.get(name).getTargetFile().getParent() + File.separator + "default.png";
					
					File tmpfile = new File(tmpImgName);
			 		if (tmpfile.exists()||tmpfile.isDirectory())
			 			iconfilename = tmpImgName; 
			 		else
			 			iconfilename = null;
			 		
			 		// PRIVATE entries have no GitHub info and no web version.
			 		mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name, 
							mLocalExtensionDetailInfos.get(name).getSummary(), 
							null, 							
							iconfilename, 
							null, 
							mLocalExtensionDetailInfos.get(name).getVersion(), 
							ExtensionGeneralInfo.ExtensionProperty.PRIVATE, 
							ExtensionGeneralInfo.ExtensionActionStatus.NONE,
							mLocalExtensionDetailInfos.get(name).getProductVersion(),
							mLocalExtensionDetailInfos.get(name).getMaximumProductVersion()));
				}
			}
			//check if the rest of names are in webset and localset
			HashSet<String> initCheckUpdSet = new HashSet<String> ();
			// Union of both name sets minus the two exclusive sets gives the names present in
			// both; for example, web {A,B} and local {B,C} give initWebSet {A}, initLocalSet {C}
			// and {B} here.
			compare1.clear();
			compare2.clear();
			compare1.addAll(namesOnLocal);
			compare2.addAll(namesOnWeb);
			compare1.addAll(compare2);
			//remove private names and the ones not on github
			compare1.removeAll(initLocalSet);
			compare1.removeAll(initWebSet);
			
			initCheckUpdSet.addAll(compare1);
			if (initCheckUpdSet != null) {
				it = initCheckUpdSet.iterator();
				while (it.hasNext()) {
					String name = it.next();
					// Both sides must have detail info because the version comparison reads both.
					if(mWebExtensionDetaiInfos.get(name) == null || mLocalExtensionDetailInfos.get(name) == null){
						continue;
					}
					
					tempGithubInfo = mIndexHelper.getGithubInfo(name);
					// A result of zero or less, meaning the web version is equal or older, marks
					// the extension as having no update.
					if (mWebExtensionDetaiInfos.get(name).getVersion().compareTo(mLocalExtensionDetailInfos.get(name).getVersion()) <=0){
						// No-update entries use the local summary and product range but the GitHub
						// image and web version.
						mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name, 
								mLocalExtensionDetailInfos.get(name).getSummary(),
								tempGithubInfo, 
								tempGithubInfo.getImageLink(), 
								mWebExtensionDetaiInfos.get(name).getVersion(), 
								mLocalExtensionDetailInfos.get(name).getVersion(), 
								ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE, 
								ExtensionGeneralInfo.ExtensionActionStatus.NONE,
								mLocalExtensionDetailInfos.get(name).getProductVersion(),
								mLocalExtensionDetailInfos.get(name).getMaximumProductVersion()));
					}else {
						// Update entries use the web summary and product range, since those
						// describe the version that would be installed.
						mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name, 
								mWebExtensionDetaiInfos.get(name).getSummary(),
								tempGithubInfo, 
								tempGithubInfo.getImageLink(), 
								mWebExtensionDetaiInfos.get(name).getVersion(), 
								mLocalExtensionDetailInfos.get(name).getVersion(), 
								ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE, 
								ExtensionGeneralInfo.ExtensionActionStatus.NONE,
								mWebExtensionDetaiInfos.get(name).getProductVersion(),
								mWebExtensionDetaiInfos.get(name).getMaximumProductVersion()));
					}
					
				}
			}
		} 
		//its no internet case
		else{
			HashSet<String> initLocalSet = new HashSet<String> ();
			// Offline, compare2 becomes local names minus the index names; the index helper still
			// supplies names from its index path.
			compare2.removeAll(compare1);
			initLocalSet.addAll(compare2);
			
			// check if private extension, add to list with no update infor
			if (!initLocalSet.isEmpty()) {
				it = initLocalSet.iterator();
				while (it.hasNext()) {
					String name = it.next();	
					// Unlike the online branch, PRIVATE entries here receive whatever GitHub info
					// the helper returns for the name.
					tempGithubInfo = mIndexHelper.getGithubInfo(name);
					if(mLocalExtensionDetailInfos.get(name) == null){
						continue;
					}
					
					String iconfilename = "";
					String tmpImgName = mLocalExtensionDetailInfos.get(name).getTargetFile().getParent() + File.separator + "default.png";
					
					File tmpfile = new File(tmpImgName);
			 		if (tmpfile.exists()||tmpfile.isDirectory())
			 			iconfilename = tmpImgName; 
			 		else
			 			iconfilename = null;
			 		
					// Offline entries never carry a web version, so no update can be reported.
					mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name, 
							mLocalExtensionDetailInfos.get(name).getSummary(),
							tempGithubInfo, 
							iconfilename, 
							null, 
							mLocalExtensionDetailInfos.get(name).getVersion(), 
							ExtensionGeneralInfo.ExtensionProperty.PRIVATE, 
							ExtensionGeneralInfo.ExtensionActionStatus.NONE,
							mLocalExtensionDetailInfos.get(name).getProductVersion(),
							mLocalExtensionDetailInfos.get(name).getMaximumProductVersion()));					
				}
			}
			
			//check the rest of names are on local
			HashSet<String> namesOnLocal2 = new HashSet<String> ();
			// Local names that also appear in the index are listed as installed with no update,
			// because offline no versions are compared.
			compare1.clear();
			compare1.addAll(namesOnLocal);
			compare1.removeAll(initLocalSet);
			
			namesOnLocal2.addAll(compare1);
			if (namesOnLocal2 != null) {
				it = namesOnLocal2.iterator();
				while (it.hasNext()){
					String name = it.next();
					if(mLocalExtensionDetailInfos.get(name) == null){
						continue;
					}
					tempGithubInfo = mIndexHelper.getGithubInfo(name);
					
					String iconfilename = "";
					String tmpImgName = mLocalExtensionDetailInfos.get(name).getTargetFile().getParent() + File.separator + "default.png";
					
					File tmpfile = new File(tmpImgName);
			 		if (tmpfile.exists()||tmpfile.isDirectory())
			 			iconfilename = tmpImgName; 
			 		else
			 			iconfilename = null;
			 		
					mExtensionGeneralInfos.add(new ExtensionGeneralInfo(name, 
							mLocalExtensionDetailInfos.get(name).getSummary(),
							tempGithubInfo, 
							iconfilename, 
							null, 
							mLocalExtensionDetailInfos.get(name).getVersion(), 
							ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE, 
							ExtensionGeneralInfo.ExtensionActionStatus.NONE,
							mLocalExtensionDetailInfos.get(name).getProductVersion(),
							mLocalExtensionDetailInfos.get(name).getMaximumProductVersion()));
				}				
			}
		}
	}

	/**
	 * Load extension detail infor from index and local packages.
	 */
	private void loadExtensionDetailInfo() {
		if (mExtensionDetaiInfos == null) {
			mExtensionDetaiInfos = new HashMap<String, ExtensionDetailInfo>();
		} else {
			mExtensionDetaiInfos.clear();
		}
		
		// Offline, every installed bundle is exposed directly; the put calls below show that
		// ExtensionBundleParser is an ExtensionDetailInfo.
		if (!mInternetAvailable) {
			if (mLocalExtensionDetailInfos == null){
				loadInstalledExtensionDetailInfos();
			}
			// HashMap.clone is shallow, so both maps share the same parser objects.
			mExtensionDetaiInfos = (HashMap<String, ExtensionDetailInfo>) mLocalExtensionDetailInfos.clone();
		} else {
			// Online, the property chosen in loadExtensionGeneralInfos decides whether each name's
			// details come from the local bundle or the web index.
			if (mExtensionGeneralInfos == null){
				loadExtensionGeneralInfos();
			}
			for (ExtensionGeneralInfo oneGeneralInfo : mExtensionGeneralInfos) {
				// Installed-without-update and private entries read local details; not-installed
				// and update-available entries read web details.
				if (oneGeneralInfo.getProperty() == ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE
						|| oneGeneralInfo.getProperty() == ExtensionGeneralInfo.ExtensionProperty.PRIVATE) {
					mExtensionDetaiInfos.put(oneGeneralInfo.getName(),
							mLocalExtensionDetailInfos.get(oneGeneralInfo.getName()));
				} else {
					mExtensionDetaiInfos.put(oneGeneralInfo.getName(),
							mWebExtensionDetaiInfos.get(oneGeneralInfo.getName()));
				}

			}
		}
	}

	/**
	 * Load installed extension detail infos.
	 */
	private void loadInstalledExtensionDetailInfos() {
		// Replaces any earlier map, so a reload forgets bundles that have been removed.
		mLocalExtensionDetailInfos = new HashMap<String, ExtensionBundleParser>();
		// load installed extension packages from local bundles
		ArrayList<String> extensionBundleLocation = BuilderUtil.getInstance().getExtensionBundlePath();
		// With no bundle locations the map stays empty, and every installed-name set built from it
		// is empty.
		if(extensionBundleLocation == null){
			return;
		}
			for(String extenBundleLoc:extensionBundleLocation)
			{
				File allExtensionBundleLocation = new File(extenBundleLoc);
				// listFiles returns null for a path that is not a readable directory, so such
				// locations are skipped.
				File[] subFiles = allExtensionBundleLocation.listFiles();
				if (subFiles != null) {
					for (File file : subFiles) {
						if (file.isDirectory()) {
							// Each subfolder is treated as one installed extension named after the
							// folder.
							addExtensionDetailInfo(file);
						}
					}
				}
			}
	}

	/**
	 * Adds the extension detail info.
	 *
	 * @param file the file
	 */
	private void addExtensionDetailInfo(File file) {
		String contentStr = null;
		// Only files ending with the extension package suffix are considered.
		File[] files = file.listFiles(new SPE_FilenameFiler());
		if (files != null && files.length > 0) {
			try {
				// Only the first matching file is parsed; listFiles gives no order guarantee if
				// several match.
				ExtensionBundleParser tmpPackage = new ExtensionBundleParser(files[0]);
				mLocalExtensionDetailInfos.put(file.getName(), tmpPackage);
			} catch (ZipException e) {
				// A bundle that fails to parse is logged and left out, so it appears nowhere in
				// the merged list.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	
	
	/**
	 * Get the license file with the set of repository name 
	 * @return hashMap<File,Set<String>>
	 */
	public HashMap<File,Set<String>> getLicenseFileMap() {
		
		// An empty map also counts as loaded, so a missing index file is not checked again.
		if (mLicenseFileMap==null) {
			loadLicenseFileMap();
		}
		
		return mLicenseFileMap;
	}
	
	
	/*
	 * Load the license infor form index file
	 */
	private void loadLicenseFileMap() {
		// Initializing the licenseFileMap
		mLicenseFileMap = new HashMap <File,Set<String>> ();
	
		// For example, a temp dir "/tmp" gives "/tmp/<bundle
		// folder>/licenses/extension_license_index.json".
		String filePath = ((ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath().endsWith(File.separator))? 
								ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath():
	                            ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath() + File.separator) +
	                            extension_resource_bundle_folder_name + File.separator
		                        + "licenses" + File.separator 
		                        + "extension_license_index.json";
		
		File fileLicenseIndx = new File(filePath);
		
		//If there is no index file, don't need to read the index file
		if (!fileLicenseIndx.exists() || fileLicenseIndx.isDirectory()) {
			return;
		}
		
		try {
			JSONObject jsonIndexObj = (JSONObject)JSONObject.parse(new FileInputStream(fileLicenseIndx));
			// Each element of the "license_index" array names one license file and the
			// repositories it covers.
			JSONArray infoJSONArray = (JSONArray) jsonIndexObj.get("license_index");
			
			// Traversing the indx array, get the license file
			for (int i=0; i<infoJSONArray.size(); i++) {
				JSONObject jSonObject = (JSONObject) infoJSONArray.get(i);
				// Entries without a license_file_name are skipped.
				String fileName = (jSonObject.get("license_file_name")==null)?null:jSonObject.get("license_file_name").toString();
			    
				if (fileName != null) {
					// License files are resolved in the same licenses folder as the index.
					filePath = ((ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath().endsWith(File.separator))? 
									ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath():
									ExtensionManageUtil.getInstance().getTempDir().getAbsolutePath() + File.separator) +
                                    extension_resource_bundle_folder_name + File.separator
							        + "licenses" + File.separator 
							        + fileName;
					
					File fileLicense = new File(filePath);
					
					// Index entries whose license file is missing on disk are dropped.
					if (fileLicense.exists()) {
						JSONArray tempArray = (JSONArray)jSonObject.get("repository_names");
						Set <String> tempList = new HashSet<String>();
						for (int j=0; j<tempArray.size(); j++) {
							tempList.add(tempArray.get(j).toString());
		
						}
						// A license with an empty repository list is not stored; if two entries
						// name the same file, the later one replaces the earlier.
						if (!tempList.isEmpty()) {
							mLicenseFileMap.put(fileLicense, tempList);
						}
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * A custom File filtering class that will list only those files that end with the
	 * extension package suffix.
	 */
	public static class SPE_FilenameFiler implements FilenameFilter {

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
		 */
		@Override
		public boolean accept(File dir, String name) {
			// A case-sensitive suffix match against the package suffix read when the class is
			// initialised.
			if (name.endsWith(EXTENSION_BUNDLE_FILE_EXT_TEXT))
				return true;
			else
				return false;
		}

	}
}
