package css.metadata.cm.validation;

import css.metadata.common_cm.validation.CmSubSiteTable;
import css.metadata.common_cm.validation.CommonCmConstants;
import css.metadata.common_cm.validation.CommonValidateSubSiteType;

import pnm.config.configwindow.XField;
import pnm.ui.PnmField;

/**
 * CM flavour of the subsite type validation; the common base calls validateRow and setRemoteSiteId
 * and gets field names from getConstants.
 */
public class CmValidateSubSiteType extends CommonValidateSubSiteType 
{
	private CommonCmConstants m_oConstants = new CmConstants();
	


	/**
	 * Sets the Remote Site Id for the subsite 
	 * @param sCmSubSiteId (the subsite ID value from the subsite table ) 
	 * @param sCmSubSiteType  (the Value of curent subsite type )
	 * @param oCmTxRemoteSiteIDField (the Tx remote site ID field of the row )
	 * 
	 */
	protected void setRemoteSiteId(String sCmSubSiteId, int sCmSubSiteType, XField oCmTxRemoteSiteIDField)
	{
		LOG.enter("setRemoteSiteId");
		
		// Type 1 copies the row's own subsite ID into the Tx remote site ID and locks the cell,
		// e.g. subsite 3 gets remote ID 3.
		if (1 == sCmSubSiteType)
		{
			oCmTxRemoteSiteIDField.set_current_value(sCmSubSiteId);
			PnmField.setTableCellValue(oCmTxRemoteSiteIDField.get_table_id(), oCmTxRemoteSiteIDField.get_row_id(), oCmTxRemoteSiteIDField.get_column_id(), sCmSubSiteId);
			PnmField.setEditable(oCmTxRemoteSiteIDField.get_field_id(), false);
		}
		//subSiteType= Remote Banked
		else if (255 == sCmSubSiteType)
		{
			oCmTxRemoteSiteIDField.set_current_value("255");
			PnmField.setTableCellValue(oCmTxRemoteSiteIDField.get_table_id(), oCmTxRemoteSiteIDField.get_row_id(), oCmTxRemoteSiteIDField.get_column_id(), "255");
			PnmField.setEditable(oCmTxRemoteSiteIDField.get_field_id(), false);
		}
		//subSiteType=Full Repeater
		else if (2 == sCmSubSiteType)
		{
			PnmField.setEditable(oCmTxRemoteSiteIDField.get_field_id(), true);
		}
		
		LOG.exit("setRemoteSiteId");
		
	}
	


	/**
	 * Validates the Rows for the sub site table
	 * @param sRowNum Row Number to be validate
	 * 
	 */
	protected void validateRow(int sRowNum)
	{
		LOG.enter("validateRow");
		// Columns 0, 1 and 2 are subsite ID, subsite type and Tx remote site ID; changing the
		// table layout breaks these indexes.
		XField oCmSubSiteId = CmSubSiteTable.getSubSiteField(sRowNum, 0);
		XField oCmSubSiteType = CmSubSiteTable.getSubSiteField(sRowNum, 1);
		XField oCmTxRemoteSiteIDField = CmSubSiteTable.getSubSiteField(sRowNum, 2);

		if ( (null != oCmSubSiteId) && (null != oCmSubSiteType) && (null != oCmTxRemoteSiteIDField))
		{
			// A non-numeric subsite type throws NumberFormatException out of this method, since
			// nothing here catches it.
			setRemoteSiteId(oCmSubSiteId.get_current_value(), Integer.parseInt(oCmSubSiteType.get_current_value()) , oCmTxRemoteSiteIDField );
		}
		else
		{
			LOG.warn("validateRow - got null fields, will not compute.");
		}

		LOG.exit("validateRow");
	}
	
	protected CommonCmConstants getConstants()
	{
		return m_oConstants;
	}

}
