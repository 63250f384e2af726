/*
 * Supplies the Korean messages for the same script error keys as the other CPSResBundle classes,
 * and ResourceBundle loads it when the locale is Korean. The static table is its only data.
 * getContents hands that table to ListResourceBundle, and getDefaultResourceBundleName gives
 * callers the base name of the family to load from.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

public class CPSResBundle_ko extends ListResourceBundle
{
	/**
	 * Each row pairs a key with its message, and the keys match the other bundles in spelling and
	 * order. getString casts each message to String, so a value of any other type here would make
	 * getString throw ClassCastException.
	 */
	static Object[][] contents = { 
    	{ "ERR_NoError" , "오류 없음." },
    	{ "ERR_CPS_UIAgentUnpluged" , "UI를 사용할 수 없습니다." },
    	{ "ERR_CPS_IndexOutOfBounds" , "지수가 범위를 벗어났습니다." },
    	{ "ERR_CPS_OperationNotSupported" , "이 작업은 현재 개체에서 지원하지 않습니다." },
    	{ "ERR_CPS_InvalidArgument" , "유효한 인수 값이 아닙니다." },
    	{ "ERR_CPS_InvalidPassword" , "비밀번호는 1자 이상이어야 합니다." },
    	{ "ERR_CPS_NoPassword" , "파일에 비밀번호가 필요합니다." },
    	{ "ERR_CPS_WrongPassword" , "비밀번호가 잘못되었습니다." },
    	{ "ERR_CPS_NotAFile" , "파일이 아닙니다." },
    	{ "ERR_CPS_FileNotFound" , "파일을 찾을 수 없습니다." },
    	{ "ERR_CPS_FileNotReadable" , "파일을 읽을 수 없습니다. 권한이 없을 수 있습니다." },
    	{ "ERR_CPS_InvalidDirectoryPath" , "경로 지정이 유효하지 않습니다." },
    	{ "ERR_CPS_InvalidDatasetName" , "지정한 데이터 세트 이름에 잘못된 문자가 포함되어 있거나 비어 있습니다." },
    	{ "ERR_CPS_NotAConfiguredServer" , "지정한 서버가 구성된 목록에 있지 않습니다." },
    	{ "ERR_CPS_Invalid_Menupath" , "메뉴 경로가 존재하지 않습니다." },
    	{ "ERR_CPS_UnableToInvokeDialog" , "지정한 대화 상자를 열 수 없습니다." },
    	{ "ERR_CPS_UnavailableHeaderItem" , "지정한 헤더 항목이 트리에 없습니다." },
    	{ "ERR_CPS_ConnectionFailed" , "클라이언트 서버 연결에 실패했습니다." },
    	{ "ERR_CPS_UnableToSetXML" , "XML을 설정할 수 없습니다." },
		{ "ERR_CPS_InvalidExportFormatException" , "유효하지 않은 내보내기 형식이 지정되었습니다." },
		{ "ERR_CPS_OptionSetFailed" , "옵션 저장 실패로 인해 옵션을 저장할 수 없습니다." },
		{ "ERR_CPS_OptionGetFailed" , "옵션 저장 실패로 인해 옵션을 검색할 수 없습니다." },
		{ "ERR_CPS_PivotTableError" , "피벗 표에 오류가 발생했습니다." },
		{ "ERR_CPS_SpssClientError" , "SPSS 통계 클라이언트에서 오류가 발생했습니다." },
		{ "ERR_CPS_ViewerError" , "SPSS 통계 뷰어에서 오류가 발생했습니다." },
		{ "ERR_CPS_DocumentOpeningFailed" , "문서 열기 실패. "},
		{ "ERR_CPS_InvalidLevelValue" , "항목의 수준 입력 값이 유효하지 않습니다."},
		{ "ERR_CPS_UnableCallRunSyntax" , "RunSyntax api는 스크립트가 SCRIPT 명령에 의해 호출될 때는 사용될 수 없습니다."},
		{ "ERR_CPS_PowerPointNotInstalled" , "PowerPoint(PPT) 형식으로 내보내려면 PowerPoint가 설치되어 있어야 합니다."},
		{ "ERR_CPS_Python3RequiresUnicodeMode" , "Python 3에는 UNICODE 모드가 필요합니다."}
	};



	/**
	 * Returns the Default resourceBundle name
	 * @return	default reource bundle name
	 */
	public static String getDefaultResourceBundleName ()
	{
		// Being static, it lets callers get the base name without creating a bundle, and it
		// returns the same string in every language class.
		return "com.qualara.java_client.core.script.cps.res.CPSResBundle";
	}



	/**
	 * Returns content, required by ListResourceBundle.
	 */
	@Override
	public Object[][] getContents()
	{
		// ListResourceBundle calls this to build its lookup the first time a key is asked for, not
		// on every lookup.
		return contents;
	}
}
