package pnm.config.core;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Stand-in of the configuration host's enum value, not the host's code: every value created is one
 * of the value lists the host knows, in the order created.
 */
public class EnumValue
{
	private static final Vector<EnumValue> s_oInstances = new Vector<EnumValue>();

	private final int m_oEnumId;
	private final String m_sAttributeType;
	private final int m_oPosition;
	private final String m_sValue;
	private final String m_sLabel;

	public EnumValue(int oEnumId, String sAttributeType, int oPosition, String sValue, String sLabel)
	{
		m_oEnumId = oEnumId;
		m_sAttributeType = sAttributeType;
		m_oPosition = oPosition;
		m_sValue = sValue;
		m_sLabel = sLabel;
		s_oInstances.add(this);
	}

	public static Enumeration<EnumValue> getInstances()
	{
		return s_oInstances.elements();
	}

	public int get_enum_id()
	{
		return m_oEnumId;
	}

	public String get_attribute_type()
	{
		return m_sAttributeType;
	}

	public int get_position()
	{
		return m_oPosition;
	}

	public String get_value()
	{
		return m_sValue;
	}

	public String get_value_label()
	{
		return m_sLabel;
	}
}
