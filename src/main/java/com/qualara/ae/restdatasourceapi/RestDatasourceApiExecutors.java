/*
 * Gathers the datasource REST executors into one static array and hands that array to a
 * RuleDispatcher as a single unit. Each executor is created once, when the class is initialised,
 * and those same instances are the ones registered, unregistered and returned by getExecutors. An
 * executor class has to be added to the array to be registered, listed and removed together with
 * the rest. The class has only static members and cannot be instantiated.
 */
package com.qualara.ae.restdatasourceapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restdatasourceapi.executors.AddAssociatedProjects;
import com.qualara.ae.restdatasourceapi.executors.AddDataSourceReaders;
import com.qualara.ae.restdatasourceapi.executors.CreateDataModel;
import com.qualara.ae.restdatasourceapi.executors.CreateDataSource;
import com.qualara.ae.restdatasourceapi.executors.CreateEnhancedDataModel;
import com.qualara.ae.restdatasourceapi.executors.CreateRegexCaptureGroup;
import com.qualara.ae.restdatasourceapi.executors.CreateRegexRulesSet;
import com.qualara.ae.restdatasourceapi.executors.DeleteDataSource;
import com.qualara.ae.restdatasourceapi.executors.DeleteDataSourceReaders;
import com.qualara.ae.restdatasourceapi.executors.DeleteRegexFieldCaptureGroup;
import com.qualara.ae.restdatasourceapi.executors.DeleteRegexRulesSet;
import com.qualara.ae.restdatasourceapi.executors.DuplicateDataSource;
import com.qualara.ae.restdatasourceapi.executors.ExportDataSource;
import com.qualara.ae.restdatasourceapi.executors.FilterDataSources;
import com.qualara.ae.restdatasourceapi.executors.GetAssociatedProjects;
import com.qualara.ae.restdatasourceapi.executors.GetDataFileAttributes;
import com.qualara.ae.restdatasourceapi.executors.GetDataFilePaths;
import com.qualara.ae.restdatasourceapi.executors.GetDataModel;
import com.qualara.ae.restdatasourceapi.executors.GetDataModelPath;
import com.qualara.ae.restdatasourceapi.executors.GetDataModelState;
import com.qualara.ae.restdatasourceapi.executors.GetDataSourceAndAccessModesList;
import com.qualara.ae.restdatasourceapi.executors.GetDataSourceAttributes;
import com.qualara.ae.restdatasourceapi.executors.GetDataSourceMeta;
import com.qualara.ae.restdatasourceapi.executors.GetDataSourceOwners;
import com.qualara.ae.restdatasourceapi.executors.GetDataSourceReaders;
import com.qualara.ae.restdatasourceapi.executors.GetDataSourceRecordStream;
import com.qualara.ae.restdatasourceapi.executors.GetDataSourceRecords;
import com.qualara.ae.restdatasourceapi.executors.GetDataSources;
import com.qualara.ae.restdatasourceapi.executors.GetDataSourcesByOwner;
import com.qualara.ae.restdatasourceapi.executors.GetDatabaseTableNames;
import com.qualara.ae.restdatasourceapi.executors.GetDatabasesMeta;
import com.qualara.ae.restdatasourceapi.executors.GetDetailedDataSourceList;
import com.qualara.ae.restdatasourceapi.executors.GetFileRecords;
import com.qualara.ae.restdatasourceapi.executors.GetRegexFieldCaptureGroups;
import com.qualara.ae.restdatasourceapi.executors.GetRegexRulesSet;
import com.qualara.ae.restdatasourceapi.executors.GetRegexRulesSetsList;
import com.qualara.ae.restdatasourceapi.executors.ImportDataSource;
import com.qualara.ae.restdatasourceapi.executors.ModifyAssociatedProjects;
import com.qualara.ae.restdatasourceapi.executors.ModifyDataFileAttributes;
import com.qualara.ae.restdatasourceapi.executors.ModifyDataFilePaths;
import com.qualara.ae.restdatasourceapi.executors.ModifyDataModelPath;
import com.qualara.ae.restdatasourceapi.executors.ModifyDataSourceAttributes;
import com.qualara.ae.restdatasourceapi.executors.ModifyDataSourceName;
import com.qualara.ae.restdatasourceapi.executors.ModifyNonSystemDataSourceAttributes;
import com.qualara.ae.restdatasourceapi.executors.MoveDataSourceFiles;
import com.qualara.ae.restdatasourceapi.executors.MultiExportDataSource;
import com.qualara.ae.restdatasourceapi.executors.RemoveAssociatedProjects;
import com.qualara.ae.restdatasourceapi.executors.SetDMFromPath;
import com.qualara.ae.restdatasourceapi.executors.SetDataModelFromPath;
import com.qualara.ae.restdatasourceapi.executors.SetDataModelXML;
import com.qualara.ae.restdatasourceapi.executors.SetDataSourceOwners;

import java.util.Arrays;
import java.util.List;

public class RestDatasourceApiExecutors {

	/**
	 * The private constructor blocks instantiation from outside the class, and no code here
	 * creates an instance, so callers use only the static methods.
	 */
	private RestDatasourceApiExecutors() {
	}

	/**
	 * Holds the only instances this class ever hands out. The field is private and never
	 * reassigned in this class, so registerExecutors, unregisterAll and getExecutors all work on
	 * the same objects. An executor that is left out of this array is never registered by
	 * registerExecutors. No instance is created per call, so each executor object is shared across
	 * every dispatcher this array is registered with.
	 */
	private static RequestExecutor[] executors = { new GetDataSources(), new CreateDataSource(), new CreateDataModel(),
			new DeleteDataSource(), new DuplicateDataSource(), new GetDataModelPath(), new ModifyDataModelPath(),
			new GetDataFilePaths(), new ModifyDataFilePaths(), new GetAssociatedProjects(),
			new ModifyAssociatedProjects(), new AddAssociatedProjects(), new RemoveAssociatedProjects(),
			new GetDataSourceAttributes(), new ModifyDataSourceAttributes(), new GetDataModel(),
			new GetDataSourceRecords(), new GetDataSourceOwners(), new SetDataSourceOwners(),
			new GetDataSourcesByOwner(), new GetDataFileAttributes(), new ModifyDataFileAttributes(),
			new GetDatabaseTableNames(), new GetDatabasesMeta(), new GetDataSourceMeta(), new ModifyDataSourceName(),
			new MoveDataSourceFiles(), new SetDataModelXML(), new GetDataSourceAndAccessModesList(),
			new GetFileRecords(), new GetDataModelState(), new SetDataModelFromPath(), new GetDetailedDataSourceList(),
			new FilterDataSources(), new ExportDataSource(), new MultiExportDataSource(), new ImportDataSource(),
			new CreateEnhancedDataModel(), new SetDMFromPath(), new CreateRegexCaptureGroup(),
			new DeleteRegexFieldCaptureGroup(), new GetRegexFieldCaptureGroups(), new CreateRegexRulesSet(),
			new GetRegexRulesSetsList(), new GetDataSourceRecordStream(), new GetRegexRulesSet(),
			new DeleteRegexRulesSet(), new AddDataSourceReaders(), new GetDataSourceReaders(),
			new DeleteDataSourceReaders(), new ModifyNonSystemDataSourceAttributes() };

	/**
	 * Arrays.asList returns a fixed-size view backed by the array, not a copy. add and remove
	 * throw UnsupportedOperationException, while set writes straight into the array that
	 * registerExecutors and unregisterAll pass on, so replacing an element here changes what a
	 * later registration or removal uses.
	 */
	public static List<RequestExecutor> getExecutors() {
		return Arrays.asList(executors);
	}

	/**
	 * Passes the whole array in one call, so every executor in the array is offered to the
	 * dispatcher together. Calling this twice offers the same instances again rather than new
	 * ones.
	 */
	public static void registerExecutors(RuleDispatcher dispatcher) {
		dispatcher.addExecutors(executors);
	}

	/**
	 * Passes the same array object that registerExecutors passed, so the dispatcher is given
	 * exactly the instances it was given at registration. This holds only while those instances
	 * are kept in the static field and not recreated.
	 */
	public static void unregisterAll(RuleDispatcher dispatcher) {
		dispatcher.removeExecutors(executors);
	}

}
