package css.metadata.common_cm.validation;

import css.core.util.CssConstants;
import css.core.util.CssLogger;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;

/**
 * Computation of the hidden dummy subsite type field, run when a subsite type changes: each row of
 * the subsite table is validated by the product's hooks.
 */
public abstract class CommonValidateSubSiteType implements ComputationIfc, CssConstants 
{
	protected static final CssLogger LOG = CssLogger.getCssLogger(CommonValidateSubSiteType.class);

	/**
	 * Validates every row of the subsite table; a row that throws is logged and the next goes on.
	 * The response always reports FALSE with "0" and 0, as the changes are made on the rows.
	 */
	public Object[] compute(Vector<String> oDependencyFields, Object oWindow)
	{
		LOG.enter("compute", new Object[]{oDependencyFields, oWindow});

		// The table is rebuilt on every run, so added rows and a replaced site window are seen
		// before validating.
		CmSubSiteTable.initialize(getConstants());
		for (int i = 1; i <= CmSubSiteTable.getSubSiteTableSize(); i++)
		{
			try
			{
				validateRow(i);
			}
			catch (Exception e)
			{
				LOG.error("compute - Error in validating subsite row " + i, e);
			}
		}

		Object values[] = {Boolean.FALSE, "0", new Integer(0)};
		LOG.exit("compute", values);
		return values;
	}

	/**
	 * Validates the row (from 1) of the subsite table.
	 */
	protected abstract void validateRow(int sRowNum);

	/**
	 * Sets the row's Tx remote site ID for its subsite type.
	 */
	protected abstract void setRemoteSiteId(String sCmSubSiteId, int sCmSubSiteType, XField oCmTxRemoteSiteIDField);

	/**
	 * @return the product's field names
	 */
	protected abstract CommonCmConstants getConstants();
}
