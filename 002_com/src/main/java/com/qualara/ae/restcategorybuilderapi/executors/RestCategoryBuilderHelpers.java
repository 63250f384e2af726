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
		String repositoryPath = TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator + repository;
		Path base = Paths.get(TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator).toAbsolutePath().normalize();
		Path resolved = Paths.get(repositoryPath).toAbsolutePath().normalize();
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
		Iterator<CategoryBuilderAPI> it = ServiceLoader.load(CategoryBuilderAPI.class).iterator();
		if (!it.hasNext()) {
			throw new CategoryAPIException("No text analytics category builder is installed");
		}
		return it.next();
	}

	public static PagedResult<CategoryInfo> getCategories(String repository, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
		return api().getCategories(resolveRepositoryPath(repository), getCategoriesConfig, _pageNum, _perPage);
	}

	public static PagedResult<CategoryInfo> getCategories(String repository, List<String> catUIDs, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
		return api().getCategories(resolveRepositoryPath(repository), catUIDs, getCategoriesConfig, _pageNum, _perPage);
	}

	public static CategoryInfo getCategory(String repository, String catUID, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig) throws CategoryAPIException {
		return api().getCategory(resolveRepositoryPath(repository), catUID, getCategoriesConfig);
	}

	public static CategoryInfo getRootCategory(String repository, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig) throws CategoryAPIException {
		return api().getRootCategory(resolveRepositoryPath(repository), getCategoriesConfig);
	}

	public static PagedResult<CategoryInfo> searchCategories(String repository, CategoryBuilderAPI.SearchCategoriesConfig searchCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
		return api().searchCategories(resolveRepositoryPath(repository), searchCategoriesConfig, _pageNum, _perPage);
	}

	public static PagedResult<CategoryBuilderAPI.DescriptionString> getDescriptors(String repository, String catUID, int _pageNum, int _perPage) throws CategoryAPIException {
		return api().getDescriptors(resolveRepositoryPath(repository), catUID, _pageNum, _perPage);
	}

	public static List<String> getSubCategories(String repository, String catUID) throws CategoryAPIException {
		return api().getSubcategories(resolveRepositoryPath(repository), catUID);
	}

	public static PagedResult<CategoryInfo> getSubCategories(String repository, String catUID, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
		return api().getSubcategories(resolveRepositoryPath(repository), catUID, getCategoriesConfig, _pageNum, _perPage);
	}

	public static CategoryInfo createCategory(String repository, String name, String parentId, String label, String code, String annotation, List<String> descriptors) throws CategoryAPIException {
		return api().createCategory(resolveRepositoryPath(repository), name, parentId, label, code, annotation, descriptors);
	}

	public static CategoryInfo createCategory(String repository, String parentId) throws CategoryAPIException {
		return api().createCategory(resolveRepositoryPath(repository), parentId);
	}

	public static CategoryInfo createCategoryStore(String repository) throws CategoryAPIException {
		return api().createCategoryStore(resolveRepositoryPath(repository));
	}

	public static List<CategoryInfo> createCategories(String repository, List<CategoryInfo> categoriesToCreate) throws CategoryAPIException {
		return api().createCategories(resolveRepositoryPath(repository), categoriesToCreate);
	}

	public static CategoryInfo createCategory(String repository, CategoryInfo categoryToCreate) throws CategoryAPIException {
		return api().createCategory(resolveRepositoryPath(repository), categoryToCreate);
	}

	public static CategoryInfo addDescriptors(String repository, String catId, List<String> descriptors) throws CategoryAPIException {
		return api().addDescriptors(resolveRepositoryPath(repository), catId, descriptors);
	}

	public static CategoryInfo removeDescriptors(String repository, String catUID, List<String> descriptors) throws CategoryAPIException {
		return api().removeDescriptors(resolveRepositoryPath(repository), catUID, descriptors);
	}

	public static CategoryInfo moveDescriptors(String repository, String catUID, List<String> descriptors, String targetCatUID) throws CategoryAPIException {
		return api().moveDescriptors(resolveRepositoryPath(repository), catUID, descriptors, targetCatUID);
	}

	public static CategoryInfo renameCategory(String repository, String catUID, String name, String label, String annotation) throws CategoryAPIException {
		return api().renameCategory(resolveRepositoryPath(repository), catUID, name, label, annotation);
	}

	public static CategoryInfo setCategoryCode(String repository, String catUID, String code) throws CategoryAPIException {
		return api().setCategoryCode(resolveRepositoryPath(repository), catUID, code);
	}

	public static CategoryInfo addSubcategories(String repository, String catUID, List<String> subcatIds) throws CategoryAPIException {
		return api().addSubcategories(resolveRepositoryPath(repository), catUID, subcatIds);
	}

	public static CategoryInfo removeSubcategories(String repository, String catUID, List<String> subcatIds) throws CategoryAPIException {
		return api().removeSubcategories(resolveRepositoryPath(repository), catUID, subcatIds);
	}

	public static CategoryInfo updateCategory(String repository, String catId, String name, String label, String code, String annotation, List<String> descriptors) throws CategoryAPIException {
		return api().updateCategory(resolveRepositoryPath(repository), catId, name, label, code, annotation, descriptors);
	}

	public static CategoryInfo updateCategory(String repository, CategoryInfo cat) throws CategoryAPIException {
		return api().updateCategory(resolveRepositoryPath(repository), cat);
	}

	public static void deleteCategories(String repository, Collection<String> catUIDs) throws CategoryAPIException {
		api().delete(resolveRepositoryPath(repository), catUIDs);
	}

	public static List<CategoryInfo> flattenCategories(String repository, List<String> catUIDs) throws CategoryAPIException {
		return api().flattenCategories(resolveRepositoryPath(repository), catUIDs);
	}

	public static List<CategoryInfo> moveCategories(String repository, List<String> catUIDs, List<String> parentIds) throws CategoryAPIException {
		return api().moveCategories(resolveRepositoryPath(repository), catUIDs, parentIds);
	}

	public static CategoryInfo mergeToNewCategory(String repository, List<String> catUIDs) throws CategoryAPIException {
		return api().mergeToNewCategory(resolveRepositoryPath(repository), catUIDs);
	}

	public static CategoryBuilderAPI.BuildCategoriesResult buildCategories(String repository, CategoryBuilderAPI.CategoryParams params) throws CategoryAPIException {
		return api().buildCategories(resolveRepositoryPath(repository), params);
	}

	public static CategoryInfo buildCategories(String repository, CategoryBuilderAPI.CategoryParams params, String term, String termType) throws CategoryAPIException {
		return api().buildCategories(resolveRepositoryPath(repository), params, term, termType);
	}

	public static List<CategoryInfo> extendCategories(String repository, List<String> catUIDs, CategoryBuilderAPI.CategoryParams params) throws CategoryAPIException {
		return api().extendCategories(resolveRepositoryPath(repository), params, catUIDs);
	}

	public static CategoryInfo clearStore(String repository) throws CategoryAPIException {
		return api().clearStore(resolveRepositoryPath(repository));
	}

	public static List<CategoryInfo> importCategories(String repository, CategoryBuilderAPI.ImportCategoriesConfig importParams, String spssml) throws CategoryAPIException {
		return api().importCategories(resolveRepositoryPath(repository), importParams, spssml);
	}

	public static String exportCategories(String repository, CategoryBuilderAPI.ExportCategoriesConfig exportParams, String linguisticRessourcesSPSSML, int _pageNum, int _perPage) throws CategoryAPIException {
		return api().exportCategories(resolveRepositoryPath(repository), exportParams, linguisticRessourcesSPSSML, _pageNum, _perPage);
	}

	public static CategoryInfo addDescriptors(String repository, String catId, int index, List<String> descriptors) throws CategoryAPIException {
		return api().addDescriptors(resolveRepositoryPath(repository), catId, index, descriptors);
	}

	public static void autogenerateCategoryCodes(String repository, CategoryBuilderAPI.CategorySortConfig sortConfig) throws CategoryAPIException {
		api().autogenerateCategoryCodes(resolveRepositoryPath(repository), sortConfig);
	}

	public static List<String> getTypes(String repository, List<String> leadTerms) throws CategoryAPIException {
		return api().getTypes(resolveRepositoryPath(repository), leadTerms);
	}

	public static TestRuleResult testRule(String repository, String rule) throws CategoryAPIException {
		return api().testRule(resolveRepositoryPath(repository), rule);
	}

	public static List<String> generalizeCategories(String repository, List<String> catUIDs, CategoryBuilderAPI.CategoryParams params) throws CategoryAPIException {
		return api().generalizeCategories(resolveRepositoryPath(repository), catUIDs, params);
	}
}
