package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in of the configuration host's logger: it hands on to java.util.logging.
 */
public class CssLogger
{
	private final Logger m_oLogger;

	private CssLogger(Class<?> oClass)
	{
		m_oLogger = Logger.getLogger(oClass.getName());
	}

	public static CssLogger getCssLogger(Class<?> oClass)
	{
		return new CssLogger(oClass);
	}

	public void enter(String sMethod, Object... oArgs)
	{
		m_oLogger.entering(m_oLogger.getName(), sMethod, oArgs);
	}

	public void exit(String sMethod, Object... oResult)
	{
		m_oLogger.exiting(m_oLogger.getName(), sMethod, oResult);
	}

	public void warn(String sMessage)
	{
		m_oLogger.warning(sMessage);
	}

	public void warn(String sMessage, Throwable oError)
	{
		m_oLogger.log(Level.WARNING, sMessage, oError);
	}

	public void error(String sMessage, Throwable oError)
	{
		m_oLogger.log(Level.SEVERE, sMessage, oError);
	}
}
