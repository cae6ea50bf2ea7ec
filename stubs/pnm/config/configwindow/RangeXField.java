package pnm.config.configwindow;

/**
 * Stand-in of the configuration host's range field, not the host's code.
 */
public class RangeXField extends XField
{
	private int m_oListId;

	public RangeXField(String sName, String sType, int oListId)
	{
		super(sName, sType);
		m_oListId = oListId;
	}

	public int get_range_list_id()
	{
		return m_oListId;
	}

	public void set_range_list_id(int oListId)
	{
		m_oListId = oListId;
	}
}
