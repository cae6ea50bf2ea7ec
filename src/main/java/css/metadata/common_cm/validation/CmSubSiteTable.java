package css.metadata.common_cm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.cm.validation.CmConstants;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import pnm.config.configwindow.XField;

/**
 * The subsite table of the site window, by row (from 1) and column: 0 subsite number, 1 subsite
 * type, 2 Tx remote site ID, 3 alias, 4 link delay.
 */
public class CmSubSiteTable 
{
	private static final CssLogger LOG = CssLogger.getCssLogger(CmSubSiteTable.class);
	/**
	 * A cell is keyed by the list [row, column]. Lists compare by their elements, so a fresh
	 * Arrays.asList finds the cell. This table is shared by all callers and rebuilt by each
	 * initialize.
	 */
	private static final Map<List<Integer>, XField> s_oCells = new HashMap<List<Integer>, XField>();
	/**
	 * Duplicate rows count once, so the size is the number of distinct rows. Callers loop from 1
	 * to the size, so rows must run 1..n without a gap.
	 */
	private static final TreeSet<Integer> s_oRows = new TreeSet<Integer>();

	/**
	 * Indexes the subsite table's cells of the site window, named through the given constants.
	 * @param oConstants the product's field names
	 */
	public static void initialize(CommonCmConstants oConstants)
	{
		LOG.enter("initialize", oConstants);
		List<String> oColumns = Arrays.asList(oConstants.getCM_SUB_SITE_NUM(), oConstants.getCM_SUB_SITE_TYPE(),
				oConstants.getCM_TX_REMOTE_SITE_ID(), oConstants.getCM_ALIAS(), oConstants.getCM_LINK_DELAY());
		// The table is cleared so that cells of a replaced window do not linger.
		s_oCells.clear();
		s_oRows.clear();
		Enumeration<?> oFields = CSSUtilities.getWindow(CmConstants.CM_SITE_WINDOW).getFieldsInWindow();
		while (oFields.hasMoreElements())
		{
			XField oField = (XField) oFields.nextElement();
			// A column field outside the table, with row 0, would be counted as a row. A second
			// field at the same row and column replaces the first.
			if ((null != oField) && oColumns.contains(oField.get_field_name()))
			{
				s_oCells.put(Arrays.asList(oField.get_row_id(), oColumns.indexOf(oField.get_field_name())), oField);
				s_oRows.add(oField.get_row_id());
			}
		}
		LOG.exit("initialize", s_oRows.size());
	}

	/**
	 * @return the cell of the row (from 1) and column, or null
	 */
	public static XField getSubSiteField(int oRow, int oColumn)
	{
		return s_oCells.get(Arrays.asList(oRow, oColumn));
	}

	/**
	 * @return the number of rows
	 */
	public static int getSubSiteTableSize()
	{
		return s_oRows.size();
	}
}
