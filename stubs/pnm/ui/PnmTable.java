package pnm.ui;

import java.util.Vector;

/**
 * Stand-in of the configuration host's table widget, not the host's code: the enum items of a cell
 * are kept with the rest of the screen in PnmField.
 */
public class PnmTable
{
	public static void setEnumItemsForColumn(int oTableId, Vector<String> oLabels, Vector<String> oValues, Integer oListId, Integer oValue, int oColumn, int oRow)
	{
		PnmField.s_oItems.put(PnmField.cell(oTableId, oRow, oColumn), oLabels);
	}
}
