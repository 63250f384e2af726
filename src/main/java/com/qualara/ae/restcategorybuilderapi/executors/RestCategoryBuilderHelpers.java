/*
 * Each public method turns a repository name into a folder path under
 * TAProperties.LOCAL_FINAL_REPOSITORY_PATH, refusing names that leave that folder, then looks up a
 * CategoryBuilderAPI through ServiceLoader and forwards its own arguments with the path in place
 * of the name. The methods share no state: every call checks the name and loads the API again. The
 * check always runs before the lookup, so a bad name fails with IllegalArgumentException even when
 * no engine is installed. The result and any CategoryAPIException from the API reach the caller
 * unchanged.
 */
package com.qualara.ae.restcategorybuilderapi.executors;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
import com.ibm.spss.textanalytics.catbuilder.TestRuleResult;
import com.ibm.spss.textanalytics.catbuilder.api.CategoryAPIException;
import com.ibm.spss.textanalytics.catbuilder.api.CategoryBuilderAPI;
import com.qualara.ta.common.TAProperties;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Static helpers that check a repository name, then pass each category builder request to the
 * text analytics CategoryBuilderAPI for that repository's folder. The REST executors and the
 * in-process client (LocaleCategoryBuilderApi) both call these.
 */
public class RestCategoryBuilderHelpers {

	/**
	 * Keeps the repository inside LOCAL_FINAL_REPOSITORY_PATH, as the data display helpers do:
	 * both paths are made absolute and normalized before comparison, and the base itself is
	 * refused.
	 */
	private static String resolveRepositoryPath(String repository) {
		// The returned path is this concatenated string, not the normalized one; for "a/../b" the
		// check sees base/b, while the API receives the text with "..".
		String repositoryPath = TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator + repository;
		// The trailing separator is dropped by normalize(), so base compares as a plain folder
		// path; a relative LOCAL_FINAL_REPOSITORY_PATH is made absolute against the working
		// directory.
		Path base = Paths.get(TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator).toAbsolutePath().normalize();
		// Normalizing removes "." and ".." elements, so "../other" resolves to a sibling of base
		// and fails the startsWith test below.
		Path resolved = Paths.get(repositoryPath).toAbsolutePath().normalize();
		// Path.startsWith compares whole name elements, not characters, so a base of /x/repo does
		// not match /x/repository; an empty name or "." resolves to base itself and is refused by
		// the equals test.
		if (!resolved.startsWith(base) || resolved.equals(base)) {
			throw new IllegalArgumentException("Invalid repository: " + repository);
		}
		return repositoryPath;
	}

	/**
	 * The category builder of the installed text analytics engine, found through ServiceLoader.
	 * Without an engine every request fails with a CategoryAPIException.
	 */
	private static CategoryBuilderAPI api() throws CategoryAPIException {
		// A new ServiceLoader is built on every call, so providers are found again each time and
		// ServiceLoader.load uses the thread's context class loader; when several providers exist,
		// the first one the iterator yields is used.
		Iterator<CategoryBuilderAPI> it = ServiceLoader.load(CategoryBuilderAPI.class).iterator();
		if (!it.hasNext()) {
			// Reporting a missing engine as CategoryAPIException lets callers handle it in the
			// same place as other category builder errors.
			throw new CategoryAPIException("No text analytics category builder is installed");
		}
		return it.next();
	}

	public static PagedResult<CategoryInfo> getCategories(String repository, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
		// resolveRepositoryPath throws the unchecked IllegalArgumentException, which is not
		// covered by this method's throws clause.
		String repositoryPath = resolveRepositoryPath(repository);
		// The page number and page size are passed on unchanged, so their base and limits are
		// whatever the API accepts.
		return api().getCategories(repositoryPath, getCategoriesConfig, _pageNum, _perPage);
	}

	public static PagedResult<CategoryInfo> getCategories(String repository, List<String> catUIDs, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// This overload restricts the page to the categories whose UIDs are listed.
		return api().getCategories(repositoryPath, catUIDs, getCategoriesConfig, _pageNum, _perPage);
	}

	public static CategoryInfo getCategory(String repository, String catUID, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().getCategory(repositoryPath, catUID, getCategoriesConfig);
	}

	public static CategoryInfo getRootCategory(String repository, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The repository is resolved here in the same way, but no category UID is needed because
		// the root is asked for.
		return api().getRootCategory(repositoryPath, getCategoriesConfig);
	}

	public static PagedResult<CategoryInfo> searchCategories(String repository, CategoryBuilderAPI.SearchCategoriesConfig searchCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().searchCategories(repositoryPath, searchCategoriesConfig, _pageNum, _perPage);
	}

	public static PagedResult<CategoryBuilderAPI.DescriptionString> getDescriptors(String repository, String catUID, int _pageNum, int _perPage) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// Descriptors of one category come back paged, as description strings rather than
		// CategoryInfo.
		return api().getDescriptors(repositoryPath, catUID, _pageNum, _perPage);
	}

	public static List<String> getSubCategories(String repository, String catUID) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// This overload returns only the subcategory identifiers as strings, unpaged; the next one
		// returns paged CategoryInfo.
		return api().getSubcategories(repositoryPath, catUID);
	}

	public static PagedResult<CategoryInfo> getSubCategories(String repository, String catUID, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().getSubcategories(repositoryPath, catUID, getCategoriesConfig, _pageNum, _perPage);
	}

	public static CategoryInfo createCategory(String repository, String name, String parentId, String label, String code, String annotation, List<String> descriptors) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().createCategory(repositoryPath, name, parentId, label, code, annotation, descriptors);
	}

	public static CategoryInfo createCategory(String repository, String parentId) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// Only the parent is given here; everything else about the new category is left to the
		// API.
		return api().createCategory(repositoryPath, parentId);
	}

	public static CategoryInfo createCategoryStore(String repository) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// A new category store is created at the resolved folder path.
		return api().createCategoryStore(repositoryPath);
	}

	public static List<CategoryInfo> createCategories(String repository, List<CategoryInfo> categoriesToCreate) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The whole list goes to the API in one call, and its returned list is handed back as is.
		return api().createCategories(repositoryPath, categoriesToCreate);
	}

	public static CategoryInfo createCategory(String repository, CategoryInfo categoryToCreate) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().createCategory(repositoryPath, categoryToCreate);
	}

	public static CategoryInfo addDescriptors(String repository, String catId, List<String> descriptors) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// No index is passed here; the overload further down takes a position for the new
		// descriptors.
		return api().addDescriptors(repositoryPath, catId, descriptors);
	}

	public static CategoryInfo removeDescriptors(String repository, String catUID, List<String> descriptors) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().removeDescriptors(repositoryPath, catUID, descriptors);
	}

	public static CategoryInfo moveDescriptors(String repository, String catUID, List<String> descriptors, String targetCatUID) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// Source and target categories must both be in the same repository, since only one path is
		// passed.
		return api().moveDescriptors(repositoryPath, catUID, descriptors, targetCatUID);
	}

	public static CategoryInfo renameCategory(String repository, String catUID, String name, String label, String annotation) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().renameCategory(repositoryPath, catUID, name, label, annotation);
	}

	public static CategoryInfo setCategoryCode(String repository, String catUID, String code) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().setCategoryCode(repositoryPath, catUID, code);
	}

	public static CategoryInfo addSubcategories(String repository, String catUID, List<String> subcatIds) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().addSubcategories(repositoryPath, catUID, subcatIds);
	}

	public static CategoryInfo removeSubcategories(String repository, String catUID, List<String> subcatIds) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().removeSubcategories(repositoryPath, catUID, subcatIds);
	}

	public static CategoryInfo updateCategory(String repository, String catId, String name, String label, String code, String annotation, List<String> descriptors) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The fields are passed separately here; the next overload takes a whole CategoryInfo
		// instead.
		return api().updateCategory(repositoryPath, catId, name, label, code, annotation, descriptors);
	}

	public static CategoryInfo updateCategory(String repository, CategoryInfo cat) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().updateCategory(repositoryPath, cat);
	}

	public static void deleteCategories(String repository, Collection<String> catUIDs) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// This wraps the API's delete call and returns nothing, so the only sign of failure is an
		// exception.
		api().delete(repositoryPath, catUIDs);
	}

	public static List<CategoryInfo> flattenCategories(String repository, List<String> catUIDs) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().flattenCategories(repositoryPath, catUIDs);
	}

	public static List<CategoryInfo> moveCategories(String repository, List<String> catUIDs, List<String> parentIds) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The UIDs and parent IDs go to the API as two separate lists.
		return api().moveCategories(repositoryPath, catUIDs, parentIds);
	}

	public static CategoryInfo mergeToNewCategory(String repository, List<String> catUIDs) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().mergeToNewCategory(repositoryPath, catUIDs);
	}

	public static CategoryBuilderAPI.BuildCategoriesResult buildCategories(String repository, CategoryBuilderAPI.CategoryParams params) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// Both buildCategories overloads use the same CategoryParams; the next one also passes a
		// term and its type and returns one CategoryInfo.
		return api().buildCategories(repositoryPath, params);
	}

	public static CategoryInfo buildCategories(String repository, CategoryBuilderAPI.CategoryParams params, String term, String termType) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return api().buildCategories(repositoryPath, params, term, termType);
	}

	public static List<CategoryInfo> extendCategories(String repository, List<String> catUIDs, CategoryBuilderAPI.CategoryParams params) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The API takes the parameters before the UIDs, the reverse of this method's own argument
		// order, so both must be kept in this order when either signature changes.
		return api().extendCategories(repositoryPath, params, catUIDs);
	}

	public static CategoryInfo clearStore(String repository) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The API's clearStore returns a CategoryInfo, which is passed back as is.
		return api().clearStore(repositoryPath);
	}

	public static List<CategoryInfo> importCategories(String repository, CategoryBuilderAPI.ImportCategoriesConfig importParams, String spssml) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The SPSSML text is passed through as a string; parsing it is left to the API.
		return api().importCategories(repositoryPath, importParams, spssml);
	}

	public static String exportCategories(String repository, CategoryBuilderAPI.ExportCategoriesConfig exportParams, String linguisticRessourcesSPSSML, int _pageNum, int _perPage) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The linguistic resources SPSSML is passed unchanged alongside the export settings and
		// paging values.
		return api().exportCategories(repositoryPath, exportParams, linguisticRessourcesSPSSML, _pageNum, _perPage);
	}

	public static CategoryInfo addDescriptors(String repository, String catId, int index, List<String> descriptors) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The index is passed to the API unchanged, so its range is whatever the API accepts.
		return api().addDescriptors(repositoryPath, catId, index, descriptors);
	}

	public static void autogenerateCategoryCodes(String repository, CategoryBuilderAPI.CategorySortConfig sortConfig) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// Codes are generated in place according to the sort settings; nothing is returned.
		api().autogenerateCategoryCodes(repositoryPath, sortConfig);
	}

	public static List<String> getTypes(String repository, List<String> leadTerms) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// Each lead term goes to the API in one list, and the returned list of types is handed
		// back unchanged.
		return api().getTypes(repositoryPath, leadTerms);
	}

	public static TestRuleResult testRule(String repository, String rule) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The rule text is checked against the repository at the resolved path, and the API's
		// result object is returned as is.
		return api().testRule(repositoryPath, rule);
	}

	public static List<String> generalizeCategories(String repository, List<String> catUIDs, CategoryBuilderAPI.CategoryParams params) throws CategoryAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// Unlike extendCategories, the UIDs come before the parameters here, in the same order as
		// this method's arguments.
		return api().generalizeCategories(repositoryPath, catUIDs, params);
	}
}
