package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Stand-in of the configuration host's window, not the host's code: its fields and the populating
 * flag (1 while the host fills it).
 */
public class XWindow
{
	private final Vector<XField> m_oFields = new Vector<XField>();
	private int m_oPopulating;

	/** A field shared by several windows belongs to the first it is added to. */
	public void addField(XField oField)
	{
		if (null == oField.m_oWindow)
			oField.m_oWindow = this;
		m_oFields.add(oField);
	}

	public Enumeration<XField> getFieldsInWindow()
	{
		return m_oFields.elements();
	}

	public int get_populating_window()
	{
		return m_oPopulating;
	}

	public void set_populating_window(int oPopulating)
	{
		m_oPopulating = oPopulating;
	}
}
