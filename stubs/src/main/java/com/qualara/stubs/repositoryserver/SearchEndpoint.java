// Stand-in for the search web service of the repository host: searches the files of the content repository stand-in.
package com.qualara.stubs.repositoryserver;

import com.qualara.pager.schema.jaxb.Cell;
import com.qualara.pager.schema.jaxb.ColumnType;
import com.qualara.pager.schema.jaxb.ColumnTypeColTypeType;
import com.qualara.pager.schema.jaxb.PageResult;
import com.qualara.pager.schema.jaxb.Row;
import com.qualara.pager.schema.jaxb.RowType;
import com.qualara.pager.schema.jaxb.Value;
import com.qualara.repository.schema.jaxb.Description;
import com.qualara.repository.schema.jaxb.File;
import com.qualara.repository.schema.jaxb.Keyword;
import com.qualara.search.schema.jaxb.FieldFilter;
import com.qualara.search.schema.jaxb.InitialSearch;
import com.qualara.search.schema.jaxb.QueryItem;
import com.qualara.search.schema.jaxb.SearchRequest;
import com.qualara.search.ws.jaxws.Search;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * The Search port of the stand-in host. A search matches the files of the content repository
 * stand-in: every query item's words must all stand in the item's field (case ignored), a
 * free-form query must hold (see Query), and for each field a filter names, one of its values must
 * equal the field's value. A hit is one row per
 * file, with one child row per version; the fields of versions (URI, label, version creator and
 * date) fill the child columns. The hits are kept under a client key so that later requests fetch
 * the other pages.
 */
@WebService(endpointInterface = "com.qualara.search.ws.jaxws.Search",
    serviceName = "SearchService", portName = "Search",
    targetNamespace = "http://xml.qualara.com/search/wsdl")
public class SearchEndpoint implements Search {

    private static final String TITLE = "$$repository/title_field_name";
    private static final String AUTHOR = "$$repository/author_field_name";
    private static final String DESCRIPTION = "$$repository/description_field_name";
    private static final String CONTENT = "$$repository/content_field_name";
    private static final String MIME_TYPE = "$$search/mimetype";
    private static final String MIME_TYPE_NAME = "$$search/mimetypeName";
    private static final String URI_FIELD = "$$search/uri";
    private static final String KEYWORD = "$$repository/keyword_field_name";
    private static final String LABEL = "$$repository/version_label_field_name";
    private static final String VERSION_CREATED_BY = "$$repository/version_created_by_field_name";
    private static final String VERSION_CREATION_DATE = "$$repository/version_created_date_field_name";
    private static final String PARENT_FOLDER_PATH = "$$search/parentFolderPath";
    private static final String SORT_VERSION_COUNT = "$$search/sortVersionCount";

    /** The fields that belong to a version (its description and keywords too) rather than to a file. */
    private static final List<String> VERSION_FIELDS = Arrays.asList(URI_FIELD, LABEL, VERSION_CREATED_BY, VERSION_CREATION_DATE, DESCRIPTION, KEYWORD);

    private static final int DEFAULT_PAGE_SIZE = 10;

    private static final DatatypeFactory DATATYPES;

    static {
        try {
            DATATYPES = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The hits and fields of each search, by client key. */
    private static final Map<String, Search25> SEARCHES = new HashMap<String, Search25>();

    public PageResult search25(SearchRequest searchRequest) {
        Search25 search;
        int pageNumber = 1;
        synchronized (SEARCHES) {
            if (searchRequest.getPageRequest() != null) {
                search = SEARCHES.get(searchRequest.getPageRequest().getSearchKey());
                if (search == null) {
                    throw new IllegalArgumentException("Unknown search key " + searchRequest.getPageRequest().getSearchKey());
                }
                if (searchRequest.getPageRequest().getPageNumber() != null) {
                    // A page request counts pages from 0; a result counts them from 1.
                    pageNumber = searchRequest.getPageRequest().getPageNumber().intValue() + 1;
                }
            } else {
                search = new Search25(searchRequest);
                SEARCHES.put(search.key, search);
            }
        }
        if (searchRequest.getPageSize() != null && searchRequest.getPageSize().intValue() > 0) {
            search.pageSize = searchRequest.getPageSize().intValue();
        }
        return search.page(pageNumber);
    }

    /** One search: its fields and hits. */
    private static class Search25 {

        final String key = UUID.randomUUID().toString();

        final List<String> fields;

        final List<List<ContentRepositoryEndpoint.Version>> hits = new ArrayList<List<ContentRepositoryEndpoint.Version>>();

        int pageSize = DEFAULT_PAGE_SIZE;

        Search25(SearchRequest request) {
            fields = new ArrayList<String>(request.getReturnField());
            InitialSearch initial = request.getInitialSearch();
            for (List<ContentRepositoryEndpoint.Version> file : ContentRepositoryEndpoint.files()) {
                if (initial == null || matches(initial, file)) {
                    hits.add(file);
                }
            }
        }

        PageResult page(int pageNumber) {
            PageResult result = new PageResult();
            result.setClientKey(key);
            result.setHitCount(hits.size());
            result.setPageSize(pageSize);
            result.setPageNumber(pageNumber);
            for (String field : fields) {
                ColumnType column = new ColumnType();
                column.setFieldName(field);
                column.setDisplay(field.substring(field.lastIndexOf('/') + 1));
                column.setColType(VERSION_CREATION_DATE.equals(field) ? ColumnTypeColTypeType.STAMP
                    : SORT_VERSION_COUNT.equals(field) ? ColumnTypeColTypeType.NUMBER : ColumnTypeColTypeType.STRING);
                (VERSION_FIELDS.contains(field) ? result.getChildColumn() : result.getColumn()).add(column);
            }
            int pages = Math.max(1, (hits.size() + pageSize - 1) / pageSize);
            PageResult.Navigator navigator = new PageResult.Navigator();
            for (int i = 1; i <= pages; i++) {
                navigator.getPage().add(Integer.toString(i));
            }
            if (pageNumber < pages) {
                navigator.setNext(Integer.toString(pageNumber + 1));
            }
            if (pageNumber > 1) {
                navigator.setPrevious(Integer.toString(pageNumber - 1));
            }
            result.setNavigator(navigator);
            int first = (pageNumber - 1) * pageSize;
            for (int i = first; i < Math.min(hits.size(), first + pageSize); i++) {
                List<ContentRepositoryEndpoint.Version> file = hits.get(i);
                File latest = (File) file.get(file.size() - 1).resource;
                Row row = new Row();
                fill(row, latest, file, result.getColumn(), i + 1, null);
                for (ContentRepositoryEndpoint.Version version : file) {
                    RowType child = new RowType();
                    fill(child, (File) version.resource, file, result.getChildColumn(), i + 1, version.resource.getVersion().getMarker());
                    row.getChildRow().add(child);
                }
                result.getRow().add(row);
            }
            return result;
        }

        private static void fill(RowType row, File file, List<ContentRepositoryEndpoint.Version> versions, List<ColumnType> columns, int rowNumber, String marker) {
            row.setUri(uri(file, marker));
            row.setMimetype(file.getMimeType() == null ? null : file.getMimeType().getValue());
            row.setRowNumber(rowNumber);
            for (ColumnType column : columns) {
                Cell cell = new Cell();
                for (String text : values(column.getFieldName(), file, versions, marker)) {
                    Value value = new Value();
                    value.setDisplay(text);
                    if (column.getColType() == ColumnTypeColTypeType.NUMBER) {
                        value.setRawNumber(Double.valueOf(text));
                    } else if (column.getColType() == ColumnTypeColTypeType.STAMP) {
                        value.setRawStamp(DATATYPES.newXMLGregorianCalendar(text));
                    } else {
                        value.setRawString(text);
                    }
                    cell.getValue().add(value);
                }
                if (cell.getValue().isEmpty()) {
                    // a field without a value answers one empty value
                    Value empty = new Value();
                    empty.setDisplay("");
                    cell.getValue().add(empty);
                }
                row.getCell().add(cell);
            }
        }
    }

    private static String uri(File file, String marker) {
        try {
            return new URI("spsscr", "", file.getResourcePath().getValue(), null, marker == null ? null : "m." + marker).toString();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A free-form query over one file: comparisons 'field' = 'word' (the word stands in the
     * field, case ignored), joined by AND and OR, AND binding tighter, grouped by parentheses.
     */
    private static class Query {

        private final String text;

        private final File file;

        private final List<ContentRepositoryEndpoint.Version> versions;

        private int at;

        Query(String text, File file, List<ContentRepositoryEndpoint.Version> versions) {
            this.text = text;
            this.file = file;
            this.versions = versions;
        }

        boolean matches() {
            boolean result = or();
            skipSpace();
            if (at < text.length()) {
                throw new IllegalArgumentException("Unexpected text in query at " + at + ": " + text);
            }
            return result;
        }

        private boolean or() {
            boolean result = and();
            while (keyword("OR")) {
                result |= and();
            }
            return result;
        }

        private boolean and() {
            boolean result = comparison();
            while (keyword("AND")) {
                result &= comparison();
            }
            return result;
        }

        private boolean comparison() {
            skipSpace();
            if (at < text.length() && text.charAt(at) == '(') {
                at++;
                boolean result = or();
                skipSpace();
                expect(')');
                return result;
            }
            String field = quoted();
            skipSpace();
            expect('=');
            String word = quoted().toLowerCase(Locale.ROOT);
            for (String value : values(field, file, versions, null)) {
                if (value != null && value.toLowerCase(Locale.ROOT).contains(word)) {
                    return true;
                }
            }
            return false;
        }

        private String quoted() {
            skipSpace();
            expect('\'');
            StringBuilder value = new StringBuilder();
            while (at < text.length()) {
                char c = text.charAt(at++);
                if (c == '\'') {
                    if (at < text.length() && text.charAt(at) == '\'') {
                        value.append(c);
                        at++;
                        continue;
                    }
                    return value.toString();
                }
                value.append(c);
            }
            throw new IllegalArgumentException("Unclosed quote in query: " + text);
        }

        private boolean keyword(String keyword) {
            skipSpace();
            if (text.regionMatches(true, at, keyword, 0, keyword.length())) {
                at += keyword.length();
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (at >= text.length() || text.charAt(at) != c) {
                throw new IllegalArgumentException("Expected " + c + " at " + at + " in query: " + text);
            }
            at++;
        }

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }
    }

    private static boolean matches(InitialSearch search, List<ContentRepositoryEndpoint.Version> file) {
        File latest = (File) file.get(file.size() - 1).resource;
        if (search.getStructured() != null) {
            for (QueryItem item : search.getStructured().getQueryItem()) {
                String text = String.join(" ", values(item.getField(), latest, file, null)).toLowerCase(Locale.ROOT);
                for (String word : item.getValue().toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                    if (!text.contains(word)) {
                        return false;
                    }
                }
            }
        }
        if (search.getStructured() != null && search.getStructured().getFreeFormQueryItem() != null
            && !new Query(search.getStructured().getFreeFormQueryItem().getValue(), latest, file).matches()) {
            return false;
        }
        if (search.getFilter() != null) {
            Map<String, Boolean> passed = new LinkedHashMap<String, Boolean>();
            for (FieldFilter filter : search.getFilter().getFieldFilter()) {
                boolean pass = values(filter.getFieldName(), latest, file, null).contains(filter.getValue());
                passed.put(filter.getFieldName(), Boolean.valueOf(pass || Boolean.TRUE.equals(passed.get(filter.getFieldName()))));
            }
            if (passed.containsValue(Boolean.FALSE)) {
                return false;
            }
        }
        if (!search.getMimetypeFilter().isEmpty() && (latest.getMimeType() == null || !search.getMimetypeFilter().contains(latest.getMimeType().getValue()))) {
            return false;
        }
        return true;
    }

    /**
     * The values of a field of a file; for the fields of versions, of the version with the marker
     * (of every version when the marker is null).
     */
    private static List<String> values(String field, File file, List<ContentRepositoryEndpoint.Version> versions, String marker) {
        List<String> values = new ArrayList<String>();
        if (TITLE.equals(field) && file.getTitle() != null) {
            values.add(file.getTitle().getValue());
        } else if (AUTHOR.equals(field) && file.getAuthor() != null) {
            values.add(file.getAuthor().getValue());
        } else if (DESCRIPTION.equals(field)) {
            for (Description description : file.getDescription()) {
                values.add(description.getValue());
            }
        } else if (KEYWORD.equals(field) && file.getAssociatedKeywordList() != null) {
            for (Keyword keyword : file.getAssociatedKeywordList().getKeyword()) {
                values.add(keyword.getValue());
            }
        } else if ((MIME_TYPE.equals(field) || MIME_TYPE_NAME.equals(field)) && file.getMimeType() != null) {
            values.add(file.getMimeType().getValue());
        } else if (PARENT_FOLDER_PATH.equals(field)) {
            String path = file.getResourcePath().getValue();
            values.add(path.substring(0, Math.max(1, path.lastIndexOf('/'))));
        } else if (SORT_VERSION_COUNT.equals(field)) {
            values.add(Integer.toString(versions.size()));
        } else if (URI_FIELD.equals(field)) {
            values.add(uri(file, marker));
        } else if (CONTENT.equals(field) || LABEL.equals(field) || VERSION_CREATED_BY.equals(field) || VERSION_CREATION_DATE.equals(field)) {
            for (ContentRepositoryEndpoint.Version version : versions) {
                if (marker != null && !marker.equals(version.resource.getVersion().getMarker())) {
                    continue;
                }
                if (CONTENT.equals(field) && version.content != null) {
                    values.add(new String(version.content, StandardCharsets.UTF_8));
                } else if (LABEL.equals(field)) {
                    values.addAll(version.resource.getVersion().getLabel());
                } else if (VERSION_CREATED_BY.equals(field) && version.resource.getCreatedBy() != null) {
                    values.add(version.resource.getCreatedBy().getValue());
                } else if (VERSION_CREATION_DATE.equals(field) && version.resource.getCreationDate() != null) {
                    values.add(String.valueOf(version.resource.getCreationDate().getValue()));
                }
            }
        }
        return values;
    }
}
