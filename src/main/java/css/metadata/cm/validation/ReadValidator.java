package css.metadata.cm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common_cm.validation.CmSubSiteTable;
import css.metadata.common_cm.validation.CommonCmConstants;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;

/**
 * Post-upload hook that replays every field dependency of the configuration window so computed
 * values reflect the uploaded data.
 */
public class ReadValidator implements ObjectValidatorIfc, CssConstants 
{
	private static final CssLogger LOG = CssLogger.getCssLogger(ReadValidator.class);
	CommonCmConstants m_oConstants = new CmConstants();

	/**
	 * Called after upload is complete.
	 * Runs the dependencies of every field in the configuration window so that all field-change handlers execute at the end of upload.
	 * Always returns true, so the upload is never cancelled by this validator.
	 * @param oArgs command name (String) and deviceID (Integer)
	 * @return boolean for validation's success 
	 */	
	public boolean validate(Object[] oArgs)
	{	
		LOG.enter("validate", oArgs);

		boolean oResult = true; 

		//Wait for all field-changed handlers to complete before running the field dependencies.
		CSSUtilities.waitForWindowReady(CmConstants.CM_CONFIG_WINDOW);
		// The subsite table must be initialized before dependencies run, because the computations
		// read it through CmSubSiteTable.
		CmSubSiteTable.initialize(m_oConstants);
		
		// Only the configuration window is processed; adding windows to this map extends the
		// replay to them.
		Map<String, XWindow> windowMap = new HashMap<String, XWindow>();
		windowMap.put(CmConstants.CM_CONFIG_WINDOW, CSSUtilities.getWindow(CmConstants.CM_CONFIG_WINDOW));

		Iterator<Map.Entry<String, XWindow>> it = windowMap.entrySet().iterator();	    	

		try
		{
			while (it.hasNext()) 
			{
				Map.Entry<String, XWindow> pair = it.next();
				Enumeration<?> fields = pair.getValue().getFieldsInWindow();
				while(fields.hasMoreElements())
				{	
					XField field = (XField) fields.nextElement();
					// Null entries in the window enumeration are skipped rather than failing the
					// loop.
					if (null == field)
						continue;
					else
					{
						field.runFieldDependencies(true);
					}
				}
			}
		}
		catch (Exception e)
		{
			//Log the exception but still return true so we don't end up cancelling upload.
			LOG.warn("Unexpected exception while waiting for validation to be completed", e);
		}

		LOG.exit("validate", oResult);

		return oResult;
	}
}
