/*
 * Runs when the subsystem type field changes, except while the window is being populated. If the
 * new subsystem type is 3 or 4 and more than one subsite row holds type 1, it shows an error popup
 * and puts the field back to its commit value, or its saved value when no commit value exists. Any
 * exception is logged, and the same fixed array is returned in every case.
 */
package css.metadata.cm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.core.util.popup.ErrorPopup;
import css.metadata.common_cm.validation.CmSubSiteTable;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

public class SubsystemTypeFieldComputator 
implements ComputationIfc, CssConstants 
{
	private static final CssLogger LOG = CssLogger.getCssLogger(SubsystemTypeFieldComputator.class);

	/**Validates the Number of Subsites configured as Tx and Rx Voting, when the subsystem type is set to Single Tx/Rx Voting  
	 * 
	 */
	public Object[] compute(Vector<String> oDependencyFields, Object oWindow)
	{
		LOG.enter("compute", new Object[]{oDependencyFields, oWindow});

		int oSubSystemType = 0;
		int oSubSiteTypeValue = 0;
		int oTxRxOnlyCounter = 0;

		if(oWindow != null && ((XWindow)oWindow).get_populating_window() != 1)
		{
			try 
			{
				int i = 0;
				String oNewValue = null;

				// The dependency vector holds name/value pairs
				for (i = 0; i < oDependencyFields.size(); i++) 
				{
					// The vector alternates name and value, so i advances twice per pass: e.g.
					// [cmSubSystemConfig, 3] reads the name at 0, the value at 1, then ends at 2.
					// A trailing name with no value stops the loop, and a later matching pair
					// overwrites an earlier one.
					String name = oDependencyFields.elementAt(i++);
					if(i >= oDependencyFields.size())
					{
						break;
					}
					else
					{
						if(name.equalsIgnoreCase(CmConstants.CM_SUBSYSTEM_TYPE))
						{ 
							oNewValue = oDependencyFields.elementAt(i);
						}
					}
				}

				// If no pair named the subsystem type, oNewValue is still null and parseInt
				// throws, which the catch below logs.
				oSubSystemType = Integer.parseInt(oNewValue);

				if( (CmConstants.CM_SITE_SYBSYSTEM_TYPE_SINGLE_VOTING == oSubSystemType) || (CmConstants.CM_SITE_SYBSYSTEM_TYPE_SINGLE_VOTING_REF == oSubSystemType) )
				{
					for(i=1; i<= CmSubSiteTable.getSubSiteTableSize(); i++)
					{	
						oSubSiteTypeValue = Integer.parseInt(CmSubSiteTable.getSubSiteField(i, 1).get_current_value());
						if(oSubSiteTypeValue == 1)
						{	
							oTxRxOnlyCounter++;	
						}
					}

					if(oTxRxOnlyCounter > 1)
					{
						new ErrorPopup().display(CmConstants.CM_MORE_THAN_ONE_SUBSITE_IS_SET_TO_TX_RX_VOTING);

						XField xField = CSSUtilities.getField(CmConstants.CM_SITE_WINDOW, CmConstants.CM_SUBSYSTEM_TYPE);
						if (null != xField.get_commit_value())
							CSSUtilities.setFieldCurrentValue(CmConstants.CM_SITE_WINDOW, CmConstants.CM_SUBSYSTEM_TYPE, xField.get_commit_value());
						else
							CSSUtilities.setFieldCurrentValue(CmConstants.CM_SITE_WINDOW, CmConstants.CM_SUBSYSTEM_TYPE, xField.get_saved_value());
					}
				}
			}
			catch (Exception e) 
			{
				LOG.error("compute - Error in computing dependency for field"+CmConstants.CM_SUBSYSTEM_TYPE, e);
			}
		}
		Object values[] = new Object[3];
		values[0] = Boolean.FALSE;
		values[1] = "0";
		values[2] = new Integer(0);
		LOG.exit("compute", values);
		return values;
	}
}
