/*
 * Collects one instance of each imported category-builder executor class in a single static array
 * and hands that array to a RuleDispatcher, either to register the executors or to remove them
 * again. Callers that need the executors without a dispatcher get them from getExecutors as a list
 * view over the same array. Registration and removal both pass that same array, so unregisterAll
 * offers the dispatcher exactly the objects that registerExecutors gave it, as long as the array
 * is not altered between the two calls. The class is never instantiated, and all access goes
 * through its static methods.
 */
package com.qualara.ae.restcategorybuilderapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restcategorybuilderapi.executors.AddDescriptors;
import com.qualara.ae.restcategorybuilderapi.executors.AddDescriptorsIndex;
import com.qualara.ae.restcategorybuilderapi.executors.AddSubCategories;
import com.qualara.ae.restcategorybuilderapi.executors.AutogenerateCodes;
import com.qualara.ae.restcategorybuilderapi.executors.BuildCategories;
import com.qualara.ae.restcategorybuilderapi.executors.BuildCategoriesFromTerm;
import com.qualara.ae.restcategorybuilderapi.executors.ClearStore;
import com.qualara.ae.restcategorybuilderapi.executors.CreateCategories;
import com.qualara.ae.restcategorybuilderapi.executors.CreateCategory;
import com.qualara.ae.restcategorybuilderapi.executors.CreateEmptyCategory;
import com.qualara.ae.restcategorybuilderapi.executors.CreateRootCategory;
import com.qualara.ae.restcategorybuilderapi.executors.DeleteCategories;
import com.qualara.ae.restcategorybuilderapi.executors.ExportCategories;
import com.qualara.ae.restcategorybuilderapi.executors.ExtendCategories;
import com.qualara.ae.restcategorybuilderapi.executors.FlattenCategories;
import com.qualara.ae.restcategorybuilderapi.executors.GeneralizeCategories;
import com.qualara.ae.restcategorybuilderapi.executors.GetCategories;
import com.qualara.ae.restcategorybuilderapi.executors.GetCategoriesWithUids;
import com.qualara.ae.restcategorybuilderapi.executors.GetCategory;
import com.qualara.ae.restcategorybuilderapi.executors.GetDescriptors;
import com.qualara.ae.restcategorybuilderapi.executors.GetRootCategory;
import com.qualara.ae.restcategorybuilderapi.executors.GetSubCategoriesPaged;
import com.qualara.ae.restcategorybuilderapi.executors.GetTypes;
import com.qualara.ae.restcategorybuilderapi.executors.ImportCategories;
import com.qualara.ae.restcategorybuilderapi.executors.MergeToNewCategory;
import com.qualara.ae.restcategorybuilderapi.executors.MoveCategories;
import com.qualara.ae.restcategorybuilderapi.executors.MoveDescriptors;
import com.qualara.ae.restcategorybuilderapi.executors.RemoveDescriptors;
import com.qualara.ae.restcategorybuilderapi.executors.RemoveSubCategories;
import com.qualara.ae.restcategorybuilderapi.executors.RenameCategory;
import com.qualara.ae.restcategorybuilderapi.executors.SearchCategories;
import com.qualara.ae.restcategorybuilderapi.executors.SetCategoryCode;
import com.qualara.ae.restcategorybuilderapi.executors.UpdateCategory;

import java.util.Arrays;
import java.util.List;

public class RestCategoryBuilderApiExecutors {

	/**
	 * The array is built once, when the class initializes. The dispatcher is given these objects.
	 * Calling newInstance on any of the shown executors instead returns that class's own static
	 * THIS, which is a different object of the same class.
	 */
	private static RequestExecutor[] executors = { new AddDescriptors(), new AddDescriptorsIndex(), new AddSubCategories(),
		new AutogenerateCodes(), new BuildCategories(), new BuildCategoriesFromTerm(), new ClearStore(),
		new CreateCategories(), new CreateCategory(), new CreateEmptyCategory(), new CreateRootCategory(),
		new DeleteCategories(), new ExportCategories(), new ExtendCategories(), new FlattenCategories(),
		new GeneralizeCategories(), new GetCategories(), new GetCategoriesWithUids(), new GetCategory(), 
		new GetDescriptors(), new GetRootCategory(), new GetSubCategoriesPaged(), new GetTypes(), 
		new ImportCategories(), new MergeToNewCategory(), new MoveCategories(), new MoveDescriptors(), 
		new RenameCategory(), new RemoveDescriptors(), new RemoveSubCategories(), 
		new SearchCategories(), new SetCategoryCode(), new UpdateCategory()
	};

	/**
	 * The constructor is private, so the class can only act as a static holder and cannot be
	 * instantiated from outside.
	 */
	private RestCategoryBuilderApiExecutors() { }

	public static List<RequestExecutor> getExecutors()
	{
		// Arrays.asList returns a fixed-size list backed by the array itself. Calling add or
		// remove on it throws UnsupportedOperationException, and calling set writes through to the
		// array that registerExecutors and unregisterAll use.
		return Arrays.asList( executors );
	}

	public static void registerExecutors(RuleDispatcher dispatcher)
	{
		// The whole array is handed over in one call rather than one executor at a time.
		dispatcher.addExecutors(executors);
	}

	public static void unregisterAll(RuleDispatcher dispatcher)
	{
		// This passes the very array given to registerExecutors, so removal targets the same
		// instances that were registered.
		dispatcher.removeExecutors(executors);
	}
}
