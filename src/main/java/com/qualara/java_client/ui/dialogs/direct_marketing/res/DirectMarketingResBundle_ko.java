/*
 * Supplies the Korean text for the direct-marketing dialogs as a locale-specific resource bundle.
 * ListResourceBundle reads the key/value table through getContents, and later lookups by key
 * return the stored value. Most values are display strings, the image rows hold bare file names,
 * and one row holds an Integer. The static helpers give the folder for those images and the base
 * bundle name from which ResourceBundle.getBundle derives this class for a Korean locale.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing.res;

import java.util.ListResourceBundle;

public class DirectMarketingResBundle_ko extends ListResourceBundle {
	
	/**
	 * Each inner array pairs a String key with its value, and lookups match the key string
	 * exactly, so callers must spell keys as written here. The last row stores the character 'D'
	 * as the Integer 68, so it must be read with getObject, because getString would throw
	 * ClassCastException.
	 */
	private static final Object[][] contents = new Object[][] {	
			{"IDS_DIRECT_MARETING_TITLE", "다이렉트 마케팅"},
			
			//Main Dialog Constants		
			{"IDS_DIRECT_MARETING_RFM_ANALYSIS_IMAGE", "RFMAnalysis.png"},
			{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_IMAGE", "segmentContact.png"},
			{"IDS_DIRECT_MARETING_PROFILE_IMAGE", "profile.png"},
			{"IDS_DIRECT_MARETING_POSTAL_CODE_IMAGE", "postalcodes.png"},
			{"IDS_DIRECT_MARETING_PURCHASE_IMAGE", "puchase.png"},
			{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_IMAGE", "controlPackage.png"},
			{"IDS_DIRECT_MARETING_SCORING_IMAGE", "scoring.png"},
			
			{"IDS_DIRECT_MARETING_RFM_ANALYSIS_LABEL", "최적 접촉대상 파악(RFM 분석)"},
			{"IDS_DIRECT_MARETING_SEGMENT_CONTACT_LABEL", "군집분석을 통한 접촉대상 세분화"},
			{"IDS_DIRECT_MARETING_PROFILE_LABEL", "제안에 반응한 접촉대상 프로파일 생성"},
			{"IDS_DIRECT_MARETING_POSTAL_CODE_LABEL", "반응이 높은 지역코드 파악"},
			{"IDS_DIRECT_MARETING_PURCHASE_LABEL", "구매할 가능성이 가장 높은 접촉대상 선택"},
			{"IDS_DIRECT_MARETING_CONTROL_PACKAGE_LABEL", "캠페인 효과 비교(패키지 검정 제어)"},
			{"IDS_DIRECT_MARETING_SCORING_LABEL", "모형 파일을 사용하여 점수 부여"},
			
			{"IDS_DIRECT_MARETING_DESCRIPTION", "다음 기법 중 하나를 선택하십시오."},
			{"IDS_DIRECT_MARETING_SUB_TITLE1", "접촉대상 이해"},
			{"IDS_DIRECT_MARETING_SUB_TITLE2", "마케팅 캠페인 향상"},
			{"IDS_DIRECT_MARKETING_SUB_TITLE3", "데이터에 점수 부여"},
			
			//RFM Analysis Constants
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TITLE", "RFM 분석: 데이터 형식"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_MYDATA_LABEL", "데이터 유형:"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_IMAGE", "RFMTransactionDataLarge.png"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_IMAGE", "RFMCustomerDataLarge.png"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA", "트랜잭션 데이터"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_TRANSACTION_DATA_DESC", "각 행에는 한 트랜잭션에 대한 데이터가 포함되어 있습니다. 트랜잭션은 분석을 위해 고객별로 통합됩니다."},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA", "고객 데이터"},
			{"IDS_DIRECT_MARETING_RFM_FORMAT_CUSTOMER_DATA_DESC", "각 행에 한 고객의 데이터가 포함되어 있습니다. 데이터는 이미 트랜잭션에서 고객별로 통합되어 있습니다."},
			
			//Measurement Level Dialog
			{"IDS_DIRECT_MARETING_MLEVEL_TITLE", "측정 수준"},
			{"IDS_DIRECT_MARETING_MLEVEL_NOMINAL_IMAGE", "nominalField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_ORDINAL_IMAGE", "ordinalField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_SCALE_IMAGE", "scaleField.png"},
			{"IDS_DIRECT_MARETING_MLEVEL_GENERAL_INFORMATION", "최적의 결과를 위해서는 이 대화 상자를 사용하기 전에 분석에서 각 필드의 측정 수준을 설정해야 합니다."},
			{"IDS_DIRECT_MARETING_MLEVEL_NORMINAL_INFORMATION", "명목형 측정 수준은 비순위 범주를 포함하는 필드용입니다(예를 들어, 지역 또는 지역코드). 이 값들은 문자열 또는 숫자일 수 있습니다."},
			{"IDS_DIRECT_MARETING_MLEVEL_ORDIANL_INFORMATION", "순서형 측정 수준은 순위 범주를 포함하는 필드용입니다(예를 들어, 등급(1=낮음, 2=보통, 3=높음)). 이 값들은 숫자여야 합니다."},
			{"IDS_DIRECT_MARETING_MLEVEL_SCALE_INFORMATION", "연속형 측정 수준은 값 간 거리 비교가 적합한 필드용입니다(예를 들어, 연령 또는 수입). 이 값은 항상 숫자입니다."},
			{"IDS_DIRECT_MARETING_MLEVEL_REMINDER_INFO", "측정 수준을 설정하는 방법을 익히려면 도움말 단추를 누르십시오."},
			{"IDS_DONT_SHOW_DIALOG", "이 대화 상자를 다시 표시 안함(D)"},
			{"IDS_DONT_SHOW_DIALOG_KEY", Integer.valueOf('D')}
	};
	
	/**
	 * The path uses slashes and ends in one, so appending an image file name from the table gives
	 * a classpath resource path.
	 */
	private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/direct_marketing/res/images/";
	
	public static String getImageFolder(){
		return IMAGES_DIR;
	}
	
	/**
	 * The name lacks the _ko suffix because getBundle appends locale suffixes itself and picks
	 * this class for Korean.
	 */
	public static String getDefaultResourceBundleName() {
		return "com.qualara.java_client.ui.dialogs.direct_marketing.res.DirectMarketingResBundle";
	}
	
	/**
	 * Hands back the shared static table itself, not a copy.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}	
	
}
