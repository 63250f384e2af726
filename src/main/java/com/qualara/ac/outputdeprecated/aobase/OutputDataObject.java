/*
 * Renders localized statistics JSON for one output by sending each requested visualization to an
 * extractor object and merging the results into a template. Subclasses supply the template folder
 * and resource loader, and must call Create or CreateOutputContainer2 first. Those methods
 * reflectively build the argument type of every setter, inject it, and register it by simple class
 * name together with its template path. The isExtractor2 flag left by the last registration
 * selects which of the two maps later lookups read. getStatsJson and getWIZ then build a generator
 * from the locale and loader and ask the chosen extractor to render.
 */
package com.qualara.ac.outputdeprecated.aobase;

import com.qualara.ac.acjson.annotation.NeedClassSwitch;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.output.xmlhelper.reflect.ReflectUtil;
import com.qualara.ac.outputdeprecated.common.Extractor;
import com.qualara.ac.outputdeprecated.common.Extractor2;
import com.qualara.ac.outputdeprecated.common.ExtractorBase;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.outputdeprecated.common.OutputDataObjectClassSwitch;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.outputdeprecated.common.ResourceLoaderBase;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.outputdeprecated.common.settings.OutputSettings;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Persistence(props = { "metaData", "implClass" })
@NeedClassSwitch(implClass = OutputDataObjectClassSwitch.class)
public abstract class OutputDataObject {

	protected static final Logger log = Logger
			.getLogger(OutputDataObject.class);
	// Extractors registered by Create, keyed by the simple name of their class.
	protected Map<String, Extractor> outputContainer = new HashMap<String, Extractor>();
	protected Map<String, Extractor2> outputContainer2 = new HashMap<String, Extractor2>();
	// Set by whichever registration ran last: false reads outputContainer, true reads
	// outputContainer2.
	private boolean isExtractor2 = false;
	// Template path for each registered simple class name, shared by both extractor maps.
	protected Map<String, String> pathContainer = new HashMap<String, String>();

	public abstract String getSummaryInsightId();

	// Returns null by default, which getStatsJson still stores under the "DataModel" key;
	// subclasses may override it.
	public String getDataModel() {
		return null;
	};

	@Deprecated
	public String getWIZ(String local, String wid, List<ParameterTuple> parameters) {

		LocalizationProcessorBase process = new CommonOutputLocalizationProcessor(
				local);
		ResourceLoaderBase loader = getResourceLoader();
		OutputJsonGenerator generator = new OutputJsonGenerator(process, loader);
		ExtractorBase extractor = null;
		if (!isExtractor2) {
			extractor = outputContainer.get(wid);
		} else {
			extractor = outputContainer2.get(wid);
		}
		// wid is a simple class name as registered, so it selects both the extractor and its
		// template.
		return extractor.Generator(generator, pathContainer.get(wid),
				parameters);

	}

	public String getStatsJson(String local,
			Map<String, List<ParameterTuple>> requestVisParaMap, String descriptionVm) {

		LocalizationProcessorBase process = new CommonOutputLocalizationProcessor(
				local);
		ResourceLoaderBase loader = getResourceLoader();
		OutputJsonGenerator generator = new OutputJsonGenerator(process, loader);

		Map<String, String> statsJsonMap = new HashMap<String, String>();

		for (String visName : requestVisParaMap.keySet()) {

			log.trace("Start Generate " + visName);
			List<ParameterTuple> parameter = requestVisParaMap.get(visName);
			Map<ParameterTuple.ParameterKey, Object> paraMap = ParameterTuple
					.parse(parameter);
			// The vis_clazz parameter, not visName, picks the extractor, so several visualizations
			// can share one extractor class under different names.
			String visClazz = (String) paraMap.get(ParameterTuple.ParameterKey.vis_clazz);
			ExtractorBase extractor = null;
			if (!isExtractor2) {
				extractor = outputContainer.get(visClazz);
			} else {
				extractor = outputContainer2.get(visClazz);
			}
			String visStatJson = extractor.Generator(generator,
					pathContainer.get(visClazz), parameter);
			statsJsonMap.put(visName, visStatJson);
			log.trace("Complete Generate " + visName);
		}
		// Added after the loop, so it overwrites any visualization that was itself named
		// "DataModel".
		statsJsonMap.put("DataModel", this.getDataModel());
		if (log.isDebugEnabled())
			for (String name : statsJsonMap.keySet()) {
				log.debug(name);
				log.debug(statsJsonMap.get(name));
			}

		// All per-visualization JSON goes into one outer template; for example, Template_Path()
		// "stats/" plus "desc.vm" gives "stats/desc.vm".
		return generator.Generator(this.Template_Path() + descriptionVm,
				statsJsonMap);

	}

	protected abstract ResourceLoaderBase getResourceLoader();

	protected abstract String Template_Path();

	public String getImplClass() {
		// Gives the name of the runtime subclass, not of OutputDataObject itself.
		return this.getClass().getCanonicalName();
	}

	public void setImplClass(String clsName) {

	}

	protected void Create() {
		List<Method> methods = ReflectUtil.getSetMethodsOfClass(getClass());

		for (Method m : methods) {

			Object obj = null;
			try {
				// Needs a public no-arg constructor on the setter's parameter type; if that fails,
				// obj stays null and nothing is registered for this setter.
				obj = m.getParameterTypes()[0].newInstance();
				m.invoke(this, obj);
			} catch (Exception e) {
				log.debug(
						"Reflect Instance Failed" + m.getName(), e);
			}
			if (obj instanceof Extractor) {
				String nameofclass = m.getParameterTypes()[0].getSimpleName();
				outputContainer.put(nameofclass, (Extractor) obj);
				// For example, a setter taking BarChart with Template_Path() "tpl/" maps
				// "BarChart" to "tpl/BarChart.vm".
				pathContainer.put(nameofclass, this.Template_Path() + nameofclass
						+ ".vm");
				this.isExtractor2 = false;
			}

		}

	}

	protected void CreateOutputContainer2(OutputSettings settings) {
		List<Method> methods = ReflectUtil.getSetMethodsOfClass(getClass());
		for (Method m : methods) {

			Object obj = null;
			try {
				String className = m.getParameterTypes()[0].getSimpleName();

				// Only classes named in the settings are built; any other setter keeps obj null
				// and is skipped.
				if (settings.isRequestedClassName(className)) {
					obj = m.getParameterTypes()[0].newInstance();
					m.invoke(this, obj);
				}
				if (obj instanceof Extractor2) {
					outputContainer2.put(className, (Extractor2) obj);
					pathContainer.put(className, this.Template_Path() + className
							+ ".vm");
					// Switches lookups to outputContainer2; a later Create that registers an
					// Extractor switches them back.
					this.isExtractor2 = true;
				}
			} catch (Exception e) {

			}

		}

	}
}
