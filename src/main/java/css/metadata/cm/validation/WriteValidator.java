package css.metadata.cm.validation;

import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common_cm.validation.CmPowerSupplyTypeValidation;
import css.metadata.common_cm.validation.CmSubsystemTypeValidation;

import pnm.config.deviceIfc.ObjectValidatorIfc;

/**
 * Pre-commit validator; a false result blocks the operation.
 */
public class WriteValidator implements ObjectValidatorIfc, CssConstants 
{
	private static final CssLogger LOG = CssLogger.getCssLogger(WriteValidator.class);

	/**
	 * Runs the pre-commit checks, unless the executed method is a save.
	 * @param oArgs Name of the method executed by user and the device ID.
	 * @return boolean for the success of the validation
	 */
	public boolean validate(Object[] oArgs) 
	{
		LOG.enter("validate", new Object[]{oArgs});
		boolean oResult = true;
		boolean oIsSubSystemConfigValid = true;
		boolean oIsPowerSupplyConfigValid = true;


		// Save and save as only store the configuration locally, so the subsystem and power supply
		// checks run only for other commands such as writes to the device.
		if (!("save".equals(oArgs[0])) && !("save as".equals(oArgs[0])))
		{
			// Both checks always run even when the first fails, so each can report its own
			// problem.
			oIsSubSystemConfigValid = CmSubsystemTypeValidation.validate();
			oIsPowerSupplyConfigValid = CmPowerSupplyTypeValidation.validate();
		}

		if(!oIsSubSystemConfigValid || !oIsPowerSupplyConfigValid )
		{
			oResult = false;
		}
		LOG.exit("validate", oResult);
		return oResult;
	}	
}
