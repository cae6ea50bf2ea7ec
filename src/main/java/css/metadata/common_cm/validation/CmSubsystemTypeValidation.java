package css.metadata.common_cm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.core.util.popup.ErrorPopup;
import css.metadata.cm.validation.CmConstants;

/**
 * Pre-write check of the subsystem type against the subsite table.
 */
public class CmSubsystemTypeValidation 
{
	private static final CssLogger LOG = CssLogger.getCssLogger(CmSubsystemTypeValidation.class);

	/**
	 * Under single voting, with or without reference, only one subsite may be Tx and Rx voting.
	 * A value that can't be read is logged and does not block.
	 * @return false, after an error popup, when more than one is
	 */
	public static boolean validate()
	{
		LOG.enter("validate");
		boolean oIsValid = true;
		int oTxRxOnlyCounter = 0;

		try
		{
			int oSubSystemType = Integer.parseInt(CSSUtilities.getField(CmConstants.CM_SITE_WINDOW, CmConstants.CM_SUBSYSTEM_TYPE).get_current_value());
			// Other subsystem types pass without looking at the table.
			if ((CmConstants.CM_SITE_SYBSYSTEM_TYPE_SINGLE_VOTING == oSubSystemType) || (CmConstants.CM_SITE_SYBSYSTEM_TYPE_SINGLE_VOTING_REF == oSubSystemType))
			{
				// The table is only filled by CmSubSiteTable.initialize. Before that the size is 0
				// and the check passes.
				for (int i = 1; i <= CmSubSiteTable.getSubSiteTableSize(); i++)
				{
					// Column 1 is the subsite type. A missing cell gives null and throws, which is
					// caught below and lets the write through.
					if (CmConstants.CM_SITE_SYBSYSTEM_TYPE_SIMULCAST == Integer.parseInt(CmSubSiteTable.getSubSiteField(i, 1).get_current_value()))
					{
						oTxRxOnlyCounter++;
					}
				}
				if (oTxRxOnlyCounter > 1)
				{
					new ErrorPopup().display(CmConstants.CM_MORE_THAN_ONE_SUBSITE_IS_SET_TO_TX_RX_VOTING);
					oIsValid = false;
				}
			}
		}
		catch (Exception e)
		{
			LOG.error("validate - Error in reading field " + CmConstants.CM_SUBSYSTEM_TYPE, e);
		}

		LOG.exit("validate", oIsValid);
		return oIsValid;
	}
}
