/*
 * Supplies the Korean text, keyboard mnemonics and icon paths for a repository browse, store,
 * retrieve and search user interface, as one Java ListResourceBundle. ResourceBundle.getBundle
 * selects this class for a Korean locale from the "_ko" suffix on its name. On the first lookup,
 * the bundle reads getContents once and builds its key-to-value map from the returned pairs. A key
 * not found here falls through to the parent bundle in the locale chain, if one exists. Values
 * come in three forms: plain or MessageFormat pattern strings, Integer key codes for mnemonics,
 * and classpath image paths built from IMAGES_DIR.
 */
package com.qualara.pes.resource;

import com.qualara.repository.Copyright;

import java.util.ListResourceBundle;

/**
 * Lookups go through the inherited ResourceBundle methods, and the caller picks the getter by
 * value type. getString works for the text and image entries. The numeric "_KEY" entries are
 * Integers, so they need getObject and a cast. For example, "BrowsePanel.saveIn_KEY" holds (int)
 * 'S', which autoboxes to Integer 83, and calling getString on it throws ClassCastException. The
 * lowercase "_key" entries, such as "FileTypeCollapsableModel.FileType_key", are Strings instead,
 * so callers of those must use getString.
 */
@Copyright(
        "\r\n" +
                "\r\n" +
                "Licensed Materials - Property of Example Corp\r\n" +
                "\r\n" +
                "Example Analytics Products: Collaboration and Deployment Services\r\n" +
                "\r\n" +
                "\u00a9 Copyright Example Corp. 2000, 2016\r\n" +
                "\r\n" +
                "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
                "Schedule Contract with Example Corp.\r\n" +
                "\r\n")
public class LabelsBundle_ko extends ListResourceBundle {

    /**
     * This is the classpath prefix for icon resources, with a trailing slash so that plain
     * concatenation works: IMAGES_DIR + "zip.gif" gives "com/qualara/pes/images/zip.gif". Entries
     * that don't use this prefix keep their bare file name exactly as written, so a caller
     * resolving them sees only that name.
     */
    public static final String IMAGES_DIR = "com/qualara/pes/images/";

    /**
     * Returns the shared static table itself, not a copy, so every instance of this bundle sees
     * the same rows. ResourceBundle calls this when it first builds its lookup map. If a key
     * appeared twice, the later row would replace the earlier one in that map. Keys and values
     * must be non-null, or building the map fails with NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a two-element pair of a String key and its value. There are several kinds of
     * row. Image rows such as "zipType_IMAGE" hold IMAGES_DIR plus a file name. That is a
     * compile-time constant, so the value is exactly "com/qualara/pes/images/zip.gif". The
     * "python.png" and "wwd.gif" rows are bare file names with no prefix. Text rows that contain
     * {0} are MessageFormat patterns. "ObjectInformation.VersionsFound_count" formatted with 3
     * gives "버전 발견: 3". "{0,date,medium}" renders a Date in the locale's medium style. A label's
     * parenthesized letter, as in "저장 위치(S):", matches its paired "_KEY" code, so changing one
     * means changing the other.
     */
    static final Object[][] contents = {

            { "DescriptorRendererHelper.spssSyntax_IMAGE", IMAGES_DIR + "syntax.gif" },
            { "DescriptorRendererHelper.spssData_IMAGE", IMAGES_DIR + "data.gif" },
            { "DescriptorRendererHelper.spssOutputViewer_IMAGE", IMAGES_DIR + "output.gif" },
            { "DescriptorRendererHelper.spssOutputDraft_IMAGE", IMAGES_DIR + "draft.gif" },
            { "DescriptorRendererHelper.spssCsplan_IMAGE", IMAGES_DIR + "csplan.gif" },
            { "DescriptorRendererHelper.spssCsaplan_IMAGE", IMAGES_DIR + "csaplan.gif" },
            { "DescriptorRendererHelper.spssXml_IMAGE", IMAGES_DIR + "xml.gif" },
            { "DescriptorRendererHelper.spssSgt_IMAGE", IMAGES_DIR + "sgt.gif" },
            { "DescriptorRendererHelper.spssSpv_IMAGE", IMAGES_DIR + "output.gif" },
            { "DescriptorRendererHelper.spssSpw_IMAGE", IMAGES_DIR + "publish.gif" },
            { "DescriptorRendererHelper.pythonScriptType_IMAGE", "python.png" },
            { "DescriptorRendererHelper.winWrapBasicType_IMAGE", "wwd.gif" },
            { "DescriptorRendererHelper.customDialogPackageType_IMAGE", IMAGES_DIR + "uibuilder16.gif" },
            { "DescriptorRendererHelper.extensionBundleType_IMAGE", IMAGES_DIR + "spe.gif" },
            { "DescriptorRendererHelper.zipType_IMAGE", IMAGES_DIR + "zip.gif" },
            { "DescriptorRendererHelper.VisualizationSpecification_IMAGE", IMAGES_DIR + "vis.gif" },
            { "DescriptorRendererHelper.VisualizationTemplate_IMAGE", IMAGES_DIR + "vistemplate.gif" },
            { "DescriptorRendererHelper.VisualizationStyle_IMAGE", IMAGES_DIR + "style.gif" },
            { "DescriptorRendererHelper.VisualizationMap_IMAGE", IMAGES_DIR + "map_small.png" },
            { "DescriptorRendererHelper.viewerFileType_IMAGE", IMAGES_DIR + "output.gif" },
            { "DescriptorRendererHelper.spssDataZ_IMAGE", IMAGES_DIR + "dataZ.gif" },

            { "ResourceView.object_IMAGE", IMAGES_DIR + "object.gif" },
            { "PESBrowser.hiddenFrame_IMAGE", IMAGES_DIR + "spssmgr.gif" },
            { "StorePanel.calendar_IMAGE", IMAGES_DIR + "calendar.gif" },

            { "BrowsePanel.repository", "리포지토리:" },
            { "BrowsePanel.saveIn", "저장 위치(S):" },
            { "BrowsePanel.saveIn_KEY", (int) 'S' },
            { "BrowsePanel.upFolder_TOOLTIP", "상위 폴더" },
            { "BrowsePanel.newFolder_TOOLTIP", "새 폴더" },

            { "BrowsePanel.objectName", "파일 이름(N):" },
            { "BrowsePanel.objectName_KEY", (int) 'N' },

            { "BrowsePanel.desc", "설명(D):" },
            { "BrowsePanel.desc_KEY", (int) 'D' },

            { "BrowsePanel.keyword", "키워드(K):" },
            { "BrowsePanel.keyword_KEY", (int) 'K' },

            { "BrowsePanel.version", "버전(V):" },
            { "BrowsePanel.version_KEY", (int) 'V' },

            { "BrowsePanel.objectType", "저장 유형(T):" },
            { "BrowsePanel.objectType_KEY", (int) 'T' },

            { "ButtonPanel.ok", "확인" },
            { "ButtonPanel.cancel", "취소" },
            { "ButtonPanel.help", "도움말" },
            { "ButtonPanel.store", "저장소" },

            { "ButtonPanel.retrieve", "검색(R)" },
            { "ButtonPanel.retrieve_KEY", (int) 'R' },

            { "ButtonPanel.continue", "계속" },

            { "ButtonPanel.paste", "붙여넣기(P)" },
            { "ButtonPanel.paste_KEY", (int) 'P' },

            { "ButtonPanel.open.locked", "잠김 상태로 열기" },
            { "ButtonPanel.store.locked", "잠김 상태로 저장" },

            { "ButtonPanel.inquire", "..." },

            { "BrowsePanel.location", "위치" },
            { "BrowsePanel.information", "정보" },
            { "BrowsePanel.topics", "토픽" },
            { "BrowsePanel.security", "보안" },
            { "BrowsePanel.embeded", "포함 데이터와 함께 저장" },

            { "ServerDialog.title", "리포지토리: 서버" },

            { "CredentialsDialog.title", "리포지토리: 신임 정보" },

            { "LoginDialog.title", "리포지토리: 연결" },
            { "LoginDialog.pesURL", "리포지토리 URL:" },
            { "LoginDialog.pesURL_KEY", (int) 'R' },
            { "LoginDialog.port", "포트(P):" },
            { "LoginDialog.port_KEY", (int) 'P' },
            { "LoginDialog.pes", "리포지토리(R):" },
            { "LoginDialog.pes_KEY", (int) 'R' },
            { "LoginDialog.userId", "사용자 ID(U):" },
            { "LoginDialog.userId_KEY", (int) 'U' },
            { "LoginDialog.password", "비밀번호(W):" },
            { "LoginDialog.password_KEY", (int) 'W' },
            { "LoginDialog.domain", "도메인(D):" },
            { "LoginDialog.domain_KEY", (int) 'D' },
            { "LoginDialog.provider", "제공자:" },
            { "LoginDialog.useSSL", "보안 연결 확인(S)" },
            { "LoginDialog.useSSL_KEY", (int) 'S' },
            { "LoginDialog.setAsDefault", "리포지토리 및 사용자 ID 기억(M)" },
            { "LoginDialog.setAsDefault_KEY", (int) 'M' },
            { "LoginDialog.invalidProtocal", "http 또는 https로 시작하십시오." },
            { "LoginDialog.hostMustBeSpecified", "호스트를 지정해야 합니다." },
            { "LoginDialog.invalidPort", "잘못된 포트 번호" },
            { "LoginDialog.invalidServerURL", "서버 URL을 입력하십시오. 예: \"http://host:9080\"" },
            { "LoginDialog.invalidLogin", "리포지토리에 대한 연결을 구성할 수 없습니다. 로그인 정보를 확인하고 다시 시도하십시오." },
            { "LoginDialog.curConnection", "현재 연결: {0}" },
            { "LoginDialog.NoneRepositoryValue", "없음" },
            { "LoginDialog.forceCredentialsDialog", "신임 정보 설정" },

            { "StoreDialog.title", "리포지토리: {0} 저장" },

            { "StorePanel.versionLabel", "버전 레이블(L):" },
            { "StorePanel.versionLabel_KEY", (int) 'L' },
            { "StorePanel.latest", "최신" },
            { "StorePanel.titleF", "제목(T):" },
            { "StorePanel.titleF_KEY", (int) 'T' },
            { "StorePanel.author", "작성자(A):" },
            { "StorePanel.author_KEY", (int) 'A' },
            { "StorePanel.expiration", "만료:" },
            { "StorePanel.expireNone", "없음" },
            { "StorePanel.expireDate", "날짜:" },
            { "StorePanel.topics", "토픽(T):" },
            { "StorePanel.topics_KEY", (int) 'T' },
            { "StorePanel.add", "추가(A)..." },
            { "StorePanel.add_KEY", (int) 'A' },
            { "StorePanel.delete", "삭제(D)" },
            { "StorePanel.delete_KEY", (int) 'D' },
            { "StorePanel.modify", "수정(M)..." },
            { "StorePanel.modify_KEY", (int) 'M' },
            { "StorePanel.security", "보안(S):" },
            { "StorePanel.security_KEY", (int) 'S' },
            { "StorePanel.principal", "프린시펄" },
            { "StorePanel.permissions", "권한" },
            { "StorePanel.permissions.read", "읽기" },
            { "StorePanel.permissions.write", "쓰기" },
            { "StorePanel.permissions.delete", "삭제" },
            { "StorePanel.permissions.modify", "수정" },
            { "StorePanel.permissions.modifyPermissions", "권한 수정" },
            { "StorePanel.permissions.owner", "소유자" },

            { "AddLabelDialog.title", "새 레이블 추가" },
            { "AddLabelDialog.label", "새 레이블 입력:" },

            { "TopicChooserDialog.title", "토픽 추가" },
            { "TopicChooserDialog.selectATopic", "파일에 할당할 토픽 선택:" },
            { "TopicChooserDialog.topics", "토픽" },

            { "SelectUserOrGroupDialog.title", "사용자 또는 그룹 선택" },
            { "SelectUserOrGroupDialog.select", "제공자 선택:" },
            { "SelectUserOrGroupDialog.find", "찾기:" },
            { "SelectUserOrGroupDialog.search", "검색" },

            { "ModifyPermissionsDialog.title", "보안: 권한 수정" },
            { "ModifyPermissionsDialog.owner", "소유자" },
            { "ModifyPermissionsDialog.read", "읽기" },
            { "ModifyPermissionsDialog.write", "쓰기" },
            { "ModifyPermissionsDialog.delete", "삭제" },
            { "ModifyPermissionsDialog.modify", "권한 수정" },

            { "RetrieveDialog.title", "리포지토리: {0} 검색" },

            { "RetrievePanel.lookIn", "찾는 위치(L):" },
            { "RetrievePanel.lookIn_KEY", (int) 'L' },
            { "RetrievePanel.fileType", "파일 유형(T):" },
            { "RetrievePanel.fileType_KEY", (int) 'T' },
            { "RetrievePanel.SelectVersion", "버전(V)..." },
            { "RetrievePanel.SelectVersion_KEY", (int) 'V' },
            { "RetrievePanel.datasetName", "데이터 세트 이름" },

            { "SearchDialog.title", "리포지토리: 검색" },
            { "SearchDialog.foldersTab", "폴더" },
            { "SearchDialog.searchTab", "검색" },
            { "SearchDialog.retrieveFilebtn", "파일 검색" },
            { "SearchDialog.retrieveFileVersionbtn", "파일 버전 검색" },
            { "SearchDialog.cancelbtn", "취소" },
            { "SearchDialog.helpbtn", "도움말" },

            { "SearchControlsPanel.searchall", "모든 필드 검색(A)" },
            { "SearchControlsPanel.searchall_KEY", (int) 'A' },
            { "SearchControlsPanel.restrictsearch", "검색 제한(E)" },
            { "SearchControlsPanel.restrictsearch_KEY", (int) 'E' },
            { "SearchControlsPanel.containany", "\"모든\" 용어 포함" },
            { "SearchControlsPanel.containall", "\"모든\" 용어를 포함해야 함" },
            { "SearchControlsPanel.searchbtn", "검색(S)" },
            { "SearchControlsPanel.searchbtn_KEY", (int) 'S' },
            { "SearchControlsPanel.objectTypes", "오브젝트 유형(T)" },
            { "SearchControlsPanel.objectTypes_KEY", (int) 'T' },
            { "SearchControlsPanel.title", "제목(I)" },
            { "SearchControlsPanel.title_KEY", (int) 'I' },
            { "SearchControlsPanel.label", "레이블(L)" },
            { "SearchControlsPanel.label_KEY", (int) 'L' },
            { "SearchControlsPanel.dates", "날짜(D)" },
            { "SearchControlsPanel.dates_KEY", (int) 'D' },
            { "SearchControlsPanel.author", "작성자(U)" },
            { "SearchControlsPanel.author_KEY", (int) 'U' },
            { "SearchControlsPanel.keywords", "키워드(K)" },
            { "SearchControlsPanel.keywords_KEY", (int) 'K' },
            { "SearchControlsPanel.indexedContent", "지수 컨텐츠(C)" },
            { "SearchControlsPanel.indexedContent_KEY", (int) 'C' },
            { "SearchControlsPanel.description", "설명(N)" },
            { "SearchControlsPanel.description_KEY", (int) 'N' },
            { "SearchControlsPanel.typeOptions", "유형 옵션" },
            { "SearchControlsPanel.dates.title", "작성하거나 수정한 문서" },
            { "SearchControlsPanel.dates.onOrBefore", "다음 날짜 이전" },
            { "SearchControlsPanel.dates.between", "다음 날짜 사이" },
            { "SearchControlsPanel.dates.onOrAfter", "다음 날짜 이후" },

            { "SearchDetailsPanel.name", "이름: " },
            { "SearchDetailsPanel.version", "버전: " },
            { "SearchDetailsPanel.label", "레이블: " },
            { "SearchDetailsPanel.createdBy", "작성자: " },
            { "SearchDetailsPanel.modifiedDate", "수정 날짜: " },
            { "SearchDetailsPanel.keywords", "키워드: " },
            { "SearchDetailsPanel.description", "설명: " },

            { "IDS_CALENDAR_SELECT_DATE", "날짜 선택" },
            { "IDS_CALENDAR_JANUARY", "1월" },
            { "IDS_CALENDAR_FEBRUARY", "2월" },
            { "IDS_CALENDAR_MARCH", "3월" },
            { "IDS_CALENDAR_APRIL", "4월" },
            { "IDS_CALENDAR_MAY", "5월" },
            { "IDS_CALENDAR_JUNE", "6월" },
            { "IDS_CALENDAR_JULY", "7월" },
            { "IDS_CALENDAR_AUGUST", "8월" },
            { "IDS_CALENDAR_SEPTEMBER", "9월" },
            { "IDS_CALENDAR_OCTOBER", "10월" },
            { "IDS_CALENDAR_NOVEMBER", "11월" },
            { "IDS_CALENDAR_DECEMBER", "12월" },
            { "IDS_CALENDAR_SUNDAY", "일" },
            { "IDS_CALENDAR_MONDAY", "월" },
            { "IDS_CALENDAR_TUESDAY", "화" },
            { "IDS_CALENDAR_WEDNESDAY", "수" },
            { "IDS_CALENDAR_THURSDAY", "목" },
            { "IDS_CALENDAR_FRIDAY", "금" },
            { "IDS_CALENDAR_SATURDAY", "토" },

            { "FileVersionSelectionDialog.title", "리포지토리: 버전 선택" },
            { "FileVersionsPanel.TableLabel", "파일 버전" },
            { "FileVersionsPanel.ObjectSizeKB", "{0}KB" },
            { "FileVersionTableModel.Name", "이름" },
            { "FileVersionTableModel.Type", "유형" },
            { "FileVersionTableModel.Size", "크기" },
            { "FileVersionTableModel.Label", "레이블" },
            { "FileVersionTableModel.Version", "버전" },
            { "FileVersionTableModel.LastModified", "마지막 수정 날짜" },
            { "FileVersionTableModel.Author", "작성자" },
            { "FileVersionTableModel.Folder", "폴더" },
            { "FileVersionTableModel.Latest", "최신" },

            { "FileObjectVersionsTableModel.Version", "버전" },
            { "FileObjectVersionsTableModel.Label", "레이블" },
            { "FileObjectVersionsTableModel.Size", "크기" },
            { "FileObjectVersionsTableModel.CreationDate", "작성 날짜" },
            { "FileObjectVersionsTableModel.CreatedBy", "작성자" },

            { "ObjectInformation.ObjectSelection_count", "({0} 항목 선택됨)" },
            { "ObjectInformation.FileObjectHeader", "선택된 파일 정보:" },
            { "ObjectInformation.FileVersionHeader", "선택된 버전 정보:" },
            { "ObjectInformation.ObjectName_name", "이름: {0}" },
            { "ObjectInformation.VersionsFound_count", "버전 발견: {0,number,integer}" },
            { "ObjectInformation.VersionName_name", "버전: {0}" },
            { "ObjectInformation.VersionLabel_name", "레이블: {0}" },
            { "ObjectInformation.CreationDate_date", "작성일: {0,date,medium}" },
            { "ObjectInformation.CreatedBy_text", "작성자: {0}" },
            { "ObjectInformation.LastModifiedDate_date", "마지막 수정일: {0,date,medium}" },
            { "ObjectInformation.LastModifiedBy_text", "마지막 수정한 사람: {0}" },
            { "ObjectInformation.Description_text", "설명: {0}" },
            { "ObjectInformation.Keywords_text", "키워드: {0}" },

            { "RepositoryFileType.anyType", "모든 파일" },

            { "RepositoryFileVersion.noLabel", "(지정않음)" },

            { "DescriptorRendererHelper.spssSyntax", "Statistics 구문" },
            { "DescriptorRendererHelper.spssData", "Statistics 데이터" },
            { "DescriptorRendererHelper.spssOutputViewer", "Statistics 레거시 결과" },
            { "DescriptorRendererHelper.spssOutputDraft", "Statistics 드래프트" },
            { "DescriptorRendererHelper.spssCsplan", "복합 표본 계획" },
            { "DescriptorRendererHelper.spssCsaplan", "복합 표본 분석 계획" },
            { "DescriptorRendererHelper.spssXml", "확장 마크업 언어" },
            { "DescriptorRendererHelper.spssSgt", "Statistics 차트 템플리트" },
            { "DescriptorRendererHelper.spssSpv", "Statistics 결과" },
            { "DescriptorRendererHelper.spssSpw", "게시된 Statistics 결과" },
            { "DescriptorRendererHelper.modelFileType", "모델" },
            { "DescriptorRendererHelper.pythonScriptType", "Python 스크립트" },
            { "DescriptorRendererHelper.saxScriptType", "Statistics 스크립트" },
            { "DescriptorRendererHelper.winWrapBasicType", "Winwrap Basic" },
            { "DescriptorRendererHelper.customDialogPackageType", "사용자 정의 대화 상자 패키지" },
            { "DescriptorRendererHelper.productionJobType", "Statistics 생산 작업" },
            { "DescriptorRendererHelper.extensionBundleType", "확장 번들" },
            { "DescriptorRendererHelper.zipType", "ZIP 아카이브" },
            { "DescriptorRendererHelper.VisualizationSpecification", "시각화 보고서" },
            { "DescriptorRendererHelper.VisualizationTemplate", "시각화 템플리트" },
            { "DescriptorRendererHelper.VisualizationStyle", "시각화 스타일시트" },
            { "DescriptorRendererHelper.VisualizationMap", "시각화 맵" },
            { "DescriptorRendererHelper.viewerFileType", "Statistics 레거시 결과" },
            { "DescriptorRendererHelper.splanFileType", "시뮬레이션 계획" },
            { "DescriptorRendererHelper.spssDataZ", "통계 압축 데이터" },
            { "DescriptorRendererHelper.webReportFileType", "웹 보고서" },
            { "DescriptorRendererHelper.spsxFileType", "통계 암호화 구문" },

            { "RepositoryFileType.outputTitle", "결과" },

            { "RepositoryCommand.RenameFolder.LABEL", "폴더 이름 바꾸기" },
            { "RepositoryCommand.NewFolder.newFolderName", "새 폴더" },
            { "RepositoryCommand.NewFolder.LABEL", "새 폴더" },
            { "RepositoryCommand.SelectVersion.SelectorTitle", "버전 선택" },
            { "ErrorMessage", "오류" },

            { "Repository.CannotAccessRepository", "리포지토리에 연결할 수 없습니다" },
            { "Repository.CannotAccessRepository_name", "\"{0}\"에서 리포지토리에 연결할 수 없습니다" },
            { "Repository.ResourceNotFound", "리포지토리에서 오브젝트를 찾을 수 없습니다" },
            { "Repository.ResourceNotFound_name", "리포지토리에서 \"{0}\"을(를) 찾을 수 없습니다" },
            { "Repsoitory.ErrorAccessingRepository", "리포지토리에 액세스하는 동안 오류가 발생했습니다" },
            { "Repository.ResourceAuthorizationException", "이 작업을 수행할 권한이 없습니다" },
            { "Repository.ResourceAuthorizationException_name", "\"{0}\"에서 이 작업을 수행할 권한이 없습니다" },
            { "Repository.DuplicateObjectNameException", "지정한 이름의 오브젝트가 이미 존재합니다" },
            { "Repository.DuplicateObjectNameException_name", "\"{0}\"(이)라는 오브젝트가 이미 존재합니다" },
            { "Repository.accessError", "리포지토리에 액세스할 수 없습니다" },
            { "Repository.GenericError", "리포지토리 작업 동안 오류가 발생했습니다" },
            { "Repository.StoreRequiresFileOrName", "기존 파일을 선택하거나 파일 이름을 입력하십시오" },
            { "Repository.IllegalObjectName", "오브젝트 이름에는 다음 문자를 포함할 수 없습니다:\n< > / \\ : * ? \" |" },
            {
                    "Repository.CannotOverwriteDifferentFileType_current_new",
                    "오브젝트 유형 \"{0}\"\n을(를) 오브젝트 유형 \"{1}\"과(와) 교체할 수 없습니다."
            },
            { "Repository.NoWritePermission", "쓰기/저장 권한이 없습니다" },
            { "Repository.ErrorDuringStore", "오브젝트를 저장하는 동안 오류가 발생했습니다" },
            { "Repository.ErrorDuringOpenFolder", "폴더를 여는 동안 오류가 발생했습니다" },

            {
                    "RepositoryCommand.StoreVersion.overwriteLaterVersion_name",
                    "저장 중인 \"{0}\"의 버전이 최신 버전이 아닙니다.\n더 최근 버전을 덮어쓰시겠습니까?"
            },
            {
                    "RepositoryCommand.StoreVersion.overwriteLaterDate_name",
                    "검색한 이후 \"{0}\"이(가) 수정되었습니다.\n더 최근 변경 사항을 덮어쓰시겠습니까?"
            },
            { "RepositoryCommand.RenameFolder.newFolderName_name", "폴더 \"{0}\"의 새 이름" },

            { "Repository.InvalidName_name", "\"{0}\"은(는) 유효한 이름이 아닙니다" },
            { "Repository.IllegalFolderName", "폴더 이름에는 다음 문자를 포함할 수 없습니다:\n< > / \\ : * ? \" |" },
            { "Repository.DuplicateFolderName_name", "\"{0}\"(이)라는 폴더가 이미 존재합니다" },

            { "Repository.ErrorDuringWritingToTempFile", "파일을 임시 디렉토리에 쓰는 동안 오류가 발생했습니다" },
            { "Repository.ErrorDuringRetrieve", "오브젝트를 검색하는 동안 오류가 발생했습니다" },
            { "Repository.NoRetrieveObjectName", "검색할 오브젝트를 제공하십시오" },
            { "Repository.NoVersionObjectName", "버전을 표시할 오브젝트를 제공하십시오" },
            { "Repository.NotSupportedType", "현재 구문/결과 파일만 검색할 수 있습니다" },
            { "Repository.CannotFindObjectName_name", "\"{0}\"이(라)는 오브젝트를 찾을 수 없습니다" },
            { "Repository.NoRetrieveVersionSelected", "검색할 버전을 선택하십시오" },
            {
                    "Repository.CannotRetrieveFileType_objectname",
                    "파일 유형이 알려져 있지 않아 \"{0}\"을(를) 검색할 수 없습니다"
            },
            { "Repository.OutofMemory", "오브젝트를 저장하거나 검색할 메모리가 부족합니다." },
            { "Repository.MimetypeParseError", "MIME 유형을 구문 분석하는 동안 오류가 발생했습니다." },

            { "Repository.StoreFileIsLocked", "파일이 잠겨 있음" },
            {
                    "Repository.StoreFileIsLockedMsg",
                    "파일 \"{0}\"이(가) 다른 사용자에 의해 잠겨 있습니다. 확인을 클릭하여 저장 대화 상자로 돌아가서 파일을 다른 이름으로 저장하십시오."
            },
            { "Repository.NoRetrieveFolderName", "검색할 폴더를 제공하십시오." },
            { "Repository.StoreFileLabelExists", "현재 존재하지 않는 버전 레이블을 입력하십시오." },
            { "ResultsTableModel.NameColumn", "이름" },
            { "ResultsTableModel.FolderColumn", "폴더" },
            { "ResultsTableModel.MimeTypeColumn", "유형" },
            { "ResultsTableModel.AuthorColumn", "작성자" },
            { "ResultsTableModel.ModifiedColumn", "수정됨" },
            { "ResultsTableModel.VersionColumn", "버전" },
            { "ResultsTableModel.LabelColumn", "레이블" },
            { "ResultsTableModel.CreatedColumn", "작성됨" },

            { "FileTypeCollapsableModel.FileType", "파일 유형(F)" },
            { "FileTypeCollapsableModel.FileType_key", "F" },
            { "FileTypeCollapsableModel.Restrict", "다음으로 제한: {0}" },
            { "FileTypeCollapsableModel.NoneSelected", "이 검색을 수행하려면 적어도 하나의 파일 유형을 선택해야 합니다." },

            { "MetaDataCollapsableModel.ToSearch", "검색할 메타데이터(M)" },
            { "MetaDataCollapsableModel.ToSearch_key", "M" },
            { "MetaDataCollapsableModel.AllMetaData", "모든 메타데이터" },
            { "MetaDataCollapsableModel.FileName", "파일 이름(N)" },
            { "MetaDataCollapsableModel.FileName_KEY", (int) 'N' },
            { "MetaDataCollapsableModel.Author", "작성자(A)" },
            { "MetaDataCollapsableModel.Author_KEY", (int) 'A' },
            { "MetaDataCollapsableModel.Keywords", "키워드(K)" },
            { "MetaDataCollapsableModel.Keywords_KEY", (int) 'K' },
            { "MetaDataCollapsableModel.Description", "설명(P)" },
            { "MetaDataCollapsableModel.Description_KEY", (int) 'P' },

            { "VersionCollapsableModel.Version", "버전" },
            { "VersionCollapsableModel.Version_key", "버전" },
            { "MetaDataCollapsableModel.Latest", "최신(L)" },
            { "MetaDataCollapsableModel.Latest_KEY", (int) 'L' },
            { "MetaDataCollapsableModel.All", "모두(A)" },
            { "MetaDataCollapsableModel.All_KEY", (int) 'A' },

            { "ResultsPanel.DisplayMostRecent", "최신 버전 표시(L)" },
            { "ResultsPanel.DisplayMostRecent_KEY", (int) 'L' },

            { "SearchPanel.NoRepositoryName", "지정않음" },

            { "SearchTermsPanel.SearchTerms", "검색어(T)" },
            { "SearchTermsPanel.SearchTerms_KEY", (int) 'T' },
            { "SearchTermsPanel.SearchButton", "검색(S)" },
            { "SearchTermsPanel.SearchButton_KEY", (int) 'S' },
            { "SearchTermsPanel.ResetButton", "재구성(R)" },
            { "SearchTermsPanel.ResetButton_KEY", (int) 'R' },

            { "Calender.selectDate", "날짜 선택" },
            { "Calender.january", "1월" },
            { "Calender.february", "2월" },
            { "Calender.march", "3월" },
            { "Calender.april", "4월" },
            { "Calender.may", "5월" },
            { "Calender.june", "6월" },
            { "Calender.july", "7월" },
            { "Calender.august", "8월" },
            { "Calender.september", "9월" },
            { "Calender.october", "10월" },
            { "Calender.november", "11월" },
            { "Calender.december", "12월" },
            { "Calender.sunday", "일" },
            { "Calender.monday", "월" },
            { "Calender.tusday", "화" },
            { "Calender.wednesday", "수" },
            { "Calender.thursday", "목" },
            { "Calender.friday", "금" },
            { "Calender.saturday", "토" },

            { "PESFoldeDialog.Title", "리포지토리: 폴더 선택" },
            { "PESFoldeDialog.Version.Tilte", "버전" },
            { "PESFoldeDialog.Retieve", "버전 검색:" },
            { "PESFoldeDialog.StatusBar.Start", "서버에서 모든 폴더 읽기 시작" },
            { "PESFoldeDialog.StatusBar.End", "서버에서 모든 폴더 읽기 마침" },

            { "PESFoldeDialogLabelTilte", "레이블" },
            { "PESFoldeDialogRetieveLabel", "레이블 검색:" },
            { "PESFoldeDialog.SelectFolderbtn", "폴더 선택" },

            { "SelectDialog.LocalPath", "로컬 시스템" },
            { "SelectDialog.RemotePath", "리포지토리" },
            { "SelectDialog.Title", "템플리트 및 스타일시트" },
            { "SelectDialog.LocalLabel", "템플리트 및 스타일시트 위치 구성" },
            { "SelectDialog.RemoteLabel", "폴더를 지정하십시오." },
            { "SelectDialog.Import", "가져오기" },
            { "SelectDialog.Folder", "폴더" },

            { "startGet", "Start Get: {0}" },
            { "endGet", "End 얻기: {0}" },

            { "infoMessage", "정보 메시지" },
            { "notShowMessage", "이 메시지를 다시 표시하지 않습니다." },

            { "showInfoForAddingElements", "추가된 요소는 기존 요소의 사본이며 기본적으로 원래 요소와 같은 속성을 포함하고 있습니다." },
            {
                    "showInfoForExtractingTemplate",
                    "추출된 템플리트: {0}.\n\n새 시각화를 만들 때나 지원되는 제품에서 그래프보드 템플리트 선택기를 사용할 때 이제 템플리트를 사용할 수 있습니다."
            },
            {
                    "showInfoForExtractingStylesheet",
                    "추출된 스타일시트: {0}.\n\n스타일을 전환할 때 이제 스타일시트를 사용할 수 있습니다."
            },
            {
                    "showInfoForGplPaneTurnsToEmpty",
                    "그래픽 인터페이스의 변경 사항이 ViZml/GPL 팔레트의 GPL을 지웁니다. 마지막 변경 사항을 취소하고 GPL을 복원하려면 메뉴에서 편집 > 복구를 선택하십시오."
            },
            {
                    "promptRequired",
                    "<html><span style=\"color: red;\">*</span>가 표시된 매개변수는 필수입니다.</html>"
            },
            { "promptDialogTitle", "프롬프트" },
            { "promptNone", "(지정않음)" },
            {
                    "reportNoDataSetMessage",
                    "보고서 디자인이 데이터 세트를 정의하지 않습니다. 보고서 디자인의 데이터 세트 정의에 대한 정보는 \n디자이너 도구 설명서를 참조하십시오."
            },
            { "reportNoDataSetTitle", "데이터 세트가 없습니다." },
    };

}
