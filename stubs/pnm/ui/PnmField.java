package pnm.ui;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import pnm.config.configwindow.XField;

/**
 * Stand-in of the configuration host's screen, not the host's code: it keeps what was last shown
 * for each field (value, editable flag, enum items), so that the example prints it and a test reads
 * it. A table cell is known by its table, row and column.
 */
public class PnmField
{
	private static final Map<Object, String> s_oValues = new HashMap<Object, String>();
	private static final Map<Integer, Boolean> s_oEditable = new HashMap<Integer, Boolean>();
	static final Map<Object, Vector<String>> s_oItems = new HashMap<Object, Vector<String>>();

	public static void setValue(int oFieldId, String sValue)
	{
		s_oValues.put(oFieldId, sValue);
	}

	public static void setTableCellValue(int oTableId, int oRow, int oColumn, String sValue)
	{
		s_oValues.put(cell(oTableId, oRow, oColumn), sValue);
	}

	public static void setEditable(int oFieldId, boolean oEditable)
	{
		s_oEditable.put(oFieldId, oEditable);
	}

	public static void setEnumFieldItems(int oFieldId, Vector<String> oLabels, Vector<String> oValues, Integer oValue)
	{
		s_oItems.put(oFieldId, oLabels);
	}

	public static String getShownValue(XField oField)
	{
		return s_oValues.get(key(oField));
	}

	public static boolean isEditable(XField oField)
	{
		return Boolean.TRUE.equals(s_oEditable.get(oField.get_field_id()));
	}

	public static Vector<String> getShownItems(XField oField)
	{
		return s_oItems.get(key(oField));
	}

	static List<Integer> cell(int oTableId, int oRow, int oColumn)
	{
		return Arrays.asList(oTableId, oRow, oColumn);
	}

	private static Object key(XField oField)
	{
		return 1 == oField.get_is_in_a_table() ? cell(oField.get_table_id(), oField.get_row_id(), oField.get_column_id()) : (Object) oField.get_field_id();
	}
}
