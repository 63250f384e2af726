/*
 * Supplies the Polish messages for the script error keys as one member of a bundle family whose
 * base name getDefaultResourceBundleName returns. Callers pass that name and a Polish locale to
 * ResourceBundle.getBundle, which loads this class by its _pl suffix. Keys are then resolved from
 * the rows that getContents hands to ListResourceBundle.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

public class CPSResBundle_pl extends ListResourceBundle
{
	/**
	 * The array is static and not final, and getContents returns the array itself rather than a
	 * copy. A write to any row is therefore seen through getContents by every instance of this
	 * class.
	 */
	static Object[][] contents = { 
    	{ "ERR_NoError" , "Brak błędu." },
    	{ "ERR_CPS_UIAgentUnpluged" , "Interfejs użytkownika nie jest dostępny." },
    	{ "ERR_CPS_IndexOutOfBounds" , "Indeks przekroczył dopuszczalną wartość." },
    	{ "ERR_CPS_OperationNotSupported" , "Operacja nie jest obsługiwana przez bieżący obiekt." },
    	{ "ERR_CPS_InvalidArgument" , "Nieprawidłowa wartość argumentu." },
    	{ "ERR_CPS_InvalidPassword" , "Hasło musi mieć przynajmniej jeden znak." },
    	{ "ERR_CPS_NoPassword" , "Plik wymaga hasła." },
    	{ "ERR_CPS_WrongPassword" , "Niepoprawne hasło." },
    	{ "ERR_CPS_NotAFile" , "Nie jest to plik." },
    	{ "ERR_CPS_FileNotFound" , "Nie znaleziono pliku." },
    	{ "ERR_CPS_FileNotReadable" , "Plik nie umożliwia odczytu. Być może użytkownik nie posiada uprawnień." },
    	{ "ERR_CPS_InvalidDirectoryPath" , "Określona ścieżka nie jest prawidłowa." },
    	{ "ERR_CPS_InvalidDatasetName" , "Określona nazwa zbioru danych zawiera nieprawidłowe znaki lub jest pusta." },
    	{ "ERR_CPS_NotAConfiguredServer" , "Określony serwer nie znajduje się na skonfigurowanej liście." },
    	{ "ERR_CPS_Invalid_Menupath" , "Określone menu nie istnieje." },
    	{ "ERR_CPS_UnableToInvokeDialog" , "Nie można wywołać określonego okna dialogowego." },
    	{ "ERR_CPS_UnavailableHeaderItem" , "Określony element nagłówka nie jest obecny na drzewie." },
    	{ "ERR_CPS_ConnectionFailed" , "Połączenie klient-serwer zostało przerwane." },
    	{ "ERR_CPS_UnableToSetXML" , "Nie można ustawić XML." },
		{ "ERR_CPS_InvalidExportFormatException" , "Określono nieprawidłowy format eksportu." },
		{ "ERR_CPS_OptionSetFailed" , "Nie można zapisać opcji z powodu błędu składowania." },
		{ "ERR_CPS_OptionGetFailed" , "Nie można uzyskać dostępu do opcji z powodu błędu składowania." },
		{ "ERR_CPS_PivotTableError" , "Wystąpił błąd w tabeli przestawnej." },
		{ "ERR_CPS_SpssClientError" , "Wystąpił błąd w kliencie SPSS Statistics." },
		{ "ERR_CPS_ViewerError" , "Wystąpił błąd w podglądzie SPSS Statistics." },
		{ "ERR_CPS_DocumentOpeningFailed" , "Otwarcie dokumentu nie powiodło się."},
		{ "ERR_CPS_InvalidLevelValue" , "Niepoprawny poziom wartości wejściowej dla elementu."},
		{ "ERR_CPS_UnableCallRunSyntax" , "API RunSyntax nie można używać, kiedy skrypt jest wywoływany za pomocą komendy SCRIPT."},
		{ "ERR_CPS_PowerPointNotInstalled" , "Aby możliwy był eksport do formatu programu PowerPoint (PPT), program PowerPoint musi być zainstalowany."},
		{ "ERR_CPS_Python3RequiresUnicodeMode" , "Python 3 wymaga trybu UNICODE."}
	};



	/**
	 * Returns the Default resourceBundle name
	 * @return	default reource bundle name
	 */
	public static String getDefaultResourceBundleName ()
	{
		// Returns the family base name rather than this class's own name, so the result is the
		// same whichever language bundle is asked.
		return "com.qualara.java_client.core.script.cps.res.CPSResBundle";
	}



	/**
	 * Returns content, required by ListResourceBundle.
	 */
	@Override
	public Object[][] getContents()
	{
		// ListResourceBundle calls this when it first needs a key and builds its lookup from the
		// rows. A null key or value in the array makes that build throw NullPointerException.
		return contents;
	}
}
