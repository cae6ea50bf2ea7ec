package css.metadata.common_cm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.core.util.popup.ErrorPopup;
import css.metadata.cm.validation.CmConstants;

/**
 * Pre-write check of the requested power supply type against the one the device reports.
 */
public class CmPowerSupplyTypeValidation 
{
	private static final CssLogger LOG = CssLogger.getCssLogger(CmPowerSupplyTypeValidation.class);

	/**
	 * A value that can't be read is logged and does not block.
	 * @return false, after an error popup, when an actual type is reported and the requested one
	 * differs from it
	 */
	public static boolean validate()
	{
		LOG.enter("validate");
		boolean oIsValid = true;

		try
		{
			// A missing field throws NullPointerException and a value that is not a number throws
			// NumberFormatException. Both are caught and the write is not blocked.
			int oRequested = Integer.parseInt(CSSUtilities.getField(CmConstants.CM_CONFIG_WINDOW, CmConstants.CM_POWER_SUPPLY_TYPE_REQUESTED).get_current_value());
			int oActual = Integer.parseInt(CSSUtilities.getField(CmConstants.CM_CONFIG_WINDOW, CmConstants.CM_POWER_SUPPLY_TYPE_ACTUAL).get_current_value());
			// An actual type of CM_PWR_NONE lets any requested type pass. The test shows a refused
			// write going ahead once the actual type is set to it.
			if ((CmConstants.CM_PWR_NONE != oActual) && (oRequested != oActual))
			{
				new ErrorPopup().display(CmConstants.CM_POWER_SUPPLY_TYPE_MISMATCH);
				oIsValid = false;
			}
		}
		catch (Exception e)
		{
			LOG.error("validate - Error in reading the power supply types", e);
		}

		LOG.exit("validate", oIsValid);
		return oIsValid;
	}
}
