package pnm.config.configwindow;

import java.util.Vector;

/**
 * Stand-in of the configuration host's enum field, not the host's code.
 */
public class EnumXField extends XField
{
	private int m_oListId;
	private Vector<String> m_oLabels = new Vector<String>();
	private Vector<String> m_oValues = new Vector<String>();

	public EnumXField(String sName, String sType, int oListId)
	{
		super(sName, sType);
		m_oListId = oListId;
	}

	public int get_enum_list_id()
	{
		return m_oListId;
	}

	public void set_enum_list_id(int oListId)
	{
		m_oListId = oListId;
	}

	public Vector<String> getEnumLabels()
	{
		return m_oLabels;
	}

	public void setEnumLabels(Vector<String> oLabels)
	{
		m_oLabels = oLabels;
	}

	public Vector<String> getEnumValues()
	{
		return m_oValues;
	}

	public void setEnumValues(Vector<String> oValues)
	{
		m_oValues = oValues;
	}

	/** Greys out the last item of the host's widget; this stand-in has no widget. */
	public void setDisableLastItem(boolean oDisable)
	{
	}
}
