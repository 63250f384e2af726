package com.qualara.ae.hcatalogmetastore;

import com.qualara.ae.hadoopcommon.ConfigLocator;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.log4j.Logger;

/**
 * Configuration loader for HCatalog that reads the configuration files located for a component
 *
 */
public final class ConfigurationLoader {
	private static final Logger LOGGER = Logger.getLogger(ConfigurationLoader.class);
	
	private ConfigurationLoader() {
		//util class
	}
	
	/**
	 * Load HCatalog specific configuration from supported configuration files such as HCatalog or Hive site XML files
	 * 
	 * @param component
	 * @return collection of properties
	 */
	public static Map<String,String> load(ConfigLocator.Component component){
		// Keys whose value is null or empty are left out, so callers can treat a missing key and a
		// blank setting alike.
		Map<String,String> propereties=new HashMap<String,String>();
		Configuration config=new Configuration();
		Collection<File> files=ConfigLocator.find(component);
		// A file that fails to convert to a URL is logged and skipped; the remaining files are
		// still added.
		for(File file:files){
			try {
				URL url=file.getAbsoluteFile().toURI().toURL();
				LOGGER.debug("Loading external configuration resource: "+url.toString());
				// Resources added later override keys from earlier ones when the configuration is
				// read, so the order returned by find decides precedence.
				config.addResource(url);
			} catch (Exception e) {
				LOGGER.warn("External configuration failed to load ",e);
			} 
		}
		// Iterating forces all added resources, plus the Hadoop defaults, to be parsed; those
		// defaults also end up in the returned map.
		Iterator<Map.Entry<String,String>> iter=config.iterator();
		while(iter.hasNext()){
			Map.Entry<String,String> entry=iter.next();
			String key=entry.getKey();
			String value=entry.getValue();
			if(!StringUtils.isEmpty(entry.getValue())){
				propereties.put(key, value);
			}
		}
		return propereties;
	}

}
