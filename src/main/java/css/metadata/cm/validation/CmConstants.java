/*
 * Collects the window names, field names, flag strings, integer codes and error texts that the cm
 * validators and computators share, as static constants. Instance getters return several of the
 * same field names, so code handed a CmConstants object, such as the one ReadValidator passes to
 * CmSubSiteTable.initialize, can read them through that object.
 */
package css.metadata.cm.validation;

import css.metadata.common_cm.validation.CommonCmConstants;

public class CmConstants implements CommonCmConstants {

	// Windows
	public static final String CM_CONFIG_WINDOW = "cm_configuration";
	public static final String CM_SITE_WINDOW = "cm_site";
	public static final String CM_CHANNEL_WINDOW = "cm_channel";


	// Fields
	public static final String CM_CHANNEL_NUMBER = "cmChannelNumber"; 
	public static final String CM_DFB_CAPABLE = "cmDfbCapable";
	/**
	 * Matched case-insensitively against the names in the computator's dependency vector, and also
	 * used to fetch the subsystem type field from the site window.
	 */
	public static final String CM_SUBSYSTEM_TYPE = "cmSubSystemConfig";
	public static final String CM_SUB_SITE_NUM = "cmSubSiteNum";
	public static final String CM_SUB_SITE_TYPE = "cmSubSiteType";
	public static final String CM_TX_REMOTE_SITE_ID = "cmTxRemoteSiteID";
	public static final String CM_ALIAS ="cmSSAlias";
	public static final String CM_LINK_DELAY ="cmDigitalInput";
	public static final String CM_DUMMY_SUBSITE_TYPE = "dummyCmSubSiteType";

	public static final String CM_DFB_ENABLED_STRING = "1";
	public static final String CM_DFB_DISABLED_STRING = "0";

	/**
	 * Subsystem type codes compared with the parsed subsystem type value; codes 3 and 4 are the
	 * ones that start the check limiting subsites with type 1 to one.
	 */
	public static final int  CM_SITE_SYBSYSTEM_TYPE_SIMULCAST = 1;
	public static final int  CM_SITE_SYBSYSTEM_TYPE_SIMULCAST_RX_ONLY = 2;
	public static final int CM_SITE_SYBSYSTEM_TYPE_SINGLE_VOTING = 3;
	public static final int CM_SITE_SYBSYSTEM_TYPE_SINGLE_VOTING_REF = 4;

	public static final String CM_POWER_SUPPLY_TYPE_ACTUAL  = "cmPwrSupplyTypeAct";
	public static final String CM_POWER_SUPPLY_TYPE_REQUESTED  = "cmPwrSupplyTypeReq";

	public static final int CM_PWR_AC_48VDC_BATTERY_CHARGER = 0x0b;
	public static final int CM_PWR_AC_48VDC = 0x0c;
	public static final int CM_PWR_48VDC = 0x0d;
	public static final int CM_PWR_NONE = 0x0f;

	// Error Messages
	public static final String CM_MORE_THAN_ONE_SUBSITE_IS_SET_TO_TX_RX_VOTING = 
			"When Subsystem Type is set to Single Tx/Rx Voting, only 1 Subsite could be configured as Tx and Rx Voting."; 
	public static final String CM_POWER_SUPPLY_TYPE_MISMATCH =
			"The requested Power Supply Type does not match the Power Supply Type reported by the device.";

	/**
	 * Returns CM_SUB_SITE_NUM
	 * 
	 */
	public String getCM_SUB_SITE_NUM() {
		return CM_SUB_SITE_NUM;
	}

	/**
	 * Returns CM_SUB_SITE_TYPE
	 * 
	 */
	public String getCM_SUB_SITE_TYPE() {
		return CM_SUB_SITE_TYPE;
	}

	/**
	 * Returns Tx Remote Site Id
	 * 
	 */
	public String getCM_TX_REMOTE_SITE_ID() {
		return CM_TX_REMOTE_SITE_ID;
	}

	/**
	 * Returns CM_ALIAS
	 * 
	 */
	public String getCM_ALIAS() {
		return CM_ALIAS;
	}

	/**
	 * Returns CM_LINK_DELAY
	 * 
	 */
	public String getCM_LINK_DELAY() {
		return CM_LINK_DELAY;
	}

	/**
	 * Returns CM_DUMMY_SUBSITE_TYPE
	 * 
	 */
	public String getDummyCmSubSiteType() {
		return CM_DUMMY_SUBSITE_TYPE;
	}

}
