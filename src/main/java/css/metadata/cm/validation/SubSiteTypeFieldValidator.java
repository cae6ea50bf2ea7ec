/*
 * Rejects a subsite type change when the new type is 1, the site's subsystem type is 3 or 4, and
 * more than one row of the subsite table already holds type 1. The result is a two-element array:
 * a Boolean verdict and an error text, or null when accepted.
 */
package css.metadata.cm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common_cm.validation.CmSubSiteTable;

import pnm.config.configwindow.FieldValidatorIfc;

public class SubSiteTypeFieldValidator 
implements FieldValidatorIfc, CssConstants 
{
	private static final CssLogger LOG = CssLogger.getCssLogger(SubSiteTypeFieldValidator.class);

	/**Validates the Number of Subsites configured as Tx and Rx Voting, when the subsystem type is set to Single Tx/Rx Voting  
	 * 
	 */
	public Object[] validate(Object oWindow, Object oField, String oNewValue)
	{
		LOG.enter("validate", new Object[]{oWindow,oField, oNewValue});

		boolean oIsValid = false;
		int oSubSiteTypeValue = 0;
		int oSubSystemType = 0;
		int oTxRxOnlyCounter = 0;

		// Starts as accepted; only a count above one overwrites both slots.
		Object values[] = {Boolean.TRUE,null};

		try 
		{
			oSubSiteTypeValue = Integer.parseInt(oNewValue);

			oSubSystemType = Integer.parseInt(CSSUtilities.getField(CmConstants.CM_SITE_WINDOW, CmConstants.CM_SUBSYSTEM_TYPE).get_current_value());

			if( (CmConstants.CM_SITE_SYBSYSTEM_TYPE_SIMULCAST == oSubSiteTypeValue ) &&
					((CmConstants.CM_SITE_SYBSYSTEM_TYPE_SINGLE_VOTING == oSubSystemType) || (CmConstants.CM_SITE_SYBSYSTEM_TYPE_SINGLE_VOTING_REF == oSubSystemType)) )
			{
				// Rows are numbered from 1 to the table size inclusive and column 1 holds the
				// subsite type; e.g. types 1, 2, 1 give a count of 2 and a rejection.
				for(int i=1; i<= CmSubSiteTable.getSubSiteTableSize(); i++)
				{	
					oSubSiteTypeValue = Integer.parseInt(CmSubSiteTable.getSubSiteField(i, 1).get_current_value());
					if(oSubSiteTypeValue == 1)
					{	
						oTxRxOnlyCounter++;	
					}
				}

				if(oTxRxOnlyCounter > 1)
				{
					values[0] = oIsValid;
					values[1] = CmConstants.CM_MORE_THAN_ONE_SUBSITE_IS_SET_TO_TX_RX_VOTING;
				}
			}

		}
		catch (Exception e) 
		{
			LOG.error("validate - Error in computing dependency for field"+CmConstants.CM_SUBSYSTEM_TYPE, e);
		}
		 
		LOG.exit("validate", values);
		return values;
	}
}
