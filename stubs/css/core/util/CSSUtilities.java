package css.core.util;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmField;

/**
 * Stand-in of the configuration host's utilities, not the host's code: windows by name, and the
 * host's way of changing a field.
 */
public class CSSUtilities
{
	private static final Map<String, XWindow> s_oWindows = new HashMap<String, XWindow>();

	/** Lays out a new, empty window of the name; it replaces the old one. */
	public static XWindow newWindow(String sName)
	{
		XWindow oWindow = new XWindow();
		s_oWindows.put(sName, oWindow);
		return oWindow;
	}

	public static XWindow getWindow(String sName)
	{
		return s_oWindows.get(sName);
	}

	/** Fields change at once here, so there is nothing to wait for. */
	public static void waitForWindowReady(String sName)
	{
	}

	/** The first field of the name in the window, or null. */
	public static XField getField(String sWindow, String sName)
	{
		for (Enumeration<XField> oFields = getWindow(sWindow).getFieldsInWindow(); oFields.hasMoreElements();)
		{
			XField oField = oFields.nextElement();
			if (oField.get_field_name().equals(sName))
				return oField;
		}
		return null;
	}

	public static void setFieldCurrentValue(String sWindow, String sName, String sValue)
	{
		setFieldCurrentValue(getField(sWindow, sName), sValue);
	}

	/** Sets, shows and runs the field's dependencies, only when the value changes. */
	public static void setFieldCurrentValue(XField oField, String sValue)
	{
		if (Objects.equals(oField.get_current_value(), sValue))
			return;
		oField.set_current_value(sValue);
		if (1 == oField.get_is_in_a_table())
			PnmField.setTableCellValue(oField.get_table_id(), oField.get_row_id(), oField.get_column_id(), sValue);
		else
			PnmField.setValue(oField.get_field_id(), sValue);
		oField.setValueChangeInProgress(true);
		oField.runFieldDependencies(false);
		oField.setValueChangeInProgress(false);
	}

	public static void enableField(XField oField)
	{
		oField.set_field_state(1);
		PnmField.setEditable(oField.get_field_id(), true);
	}

	public static void disableField(XField oField)
	{
		oField.set_field_state(0);
		PnmField.setEditable(oField.get_field_id(), false);
	}
}
