package pnm.config.configwindow;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in of the configuration host's field, not the host's code: the members the plug-in calls,
 * and the setters that lay out a window.
 */
public class XField
{
	private static int s_oNextFieldId = 1;

	private final int m_oFieldId = s_oNextFieldId++;
	private final String m_sName;
	private final String m_sType;
	/** Computation and the field that takes its answer, in the order they were added. */
	private final Map<ComputationIfc, XField> m_oComputations = new LinkedHashMap<ComputationIfc, XField>();
	XWindow m_oWindow;
	private int m_oTableId, m_oRow, m_oColumn;
	private String m_sCurrentValue, m_sCommitValue, m_sSavedValue;
	private int m_oFieldState = 1, m_oDisplay = 1, m_oIndicator;
	private boolean m_oValueChangeInProgress;

	public XField(String sName, String sType)
	{
		m_sName = sName;
		m_sType = sType;
	}

	public void set_table_cell(int oTableId, int oRow, int oColumn)
	{
		m_oTableId = oTableId;
		m_oRow = oRow;
		m_oColumn = oColumn;
	}

	public void addComputation(ComputationIfc oComputation, XField oTarget)
	{
		m_oComputations.put(oComputation, oTarget);
	}

	/**
	 * Runs each computation with this field's name and current value and its window; a TRUE answer
	 * gives the target field answer[1] as value and answer[2] as field state.
	 */
	public void runFieldDependencies(boolean oForce)
	{
		for (Map.Entry<ComputationIfc, XField> oEntry : m_oComputations.entrySet())
		{
			Object[] oAnswer = oEntry.getKey().compute(new Vector<String>(Arrays.asList(m_sName, m_sCurrentValue)), m_oWindow);
			if (Boolean.TRUE.equals(oAnswer[0]))
			{
				oEntry.getValue().set_current_value((String) oAnswer[1]);
				oEntry.getValue().set_field_state((Integer) oAnswer[2]);
			}
		}
	}

	public int get_field_id()
	{
		return m_oFieldId;
	}

	public String get_field_name()
	{
		return m_sName;
	}

	public String get_field_type()
	{
		return m_sType;
	}

	public int get_table_id()
	{
		return m_oTableId;
	}

	public int get_row_id()
	{
		return m_oRow;
	}

	public int get_column_id()
	{
		return m_oColumn;
	}

	public int get_is_in_a_table()
	{
		return m_oRow > 0 ? 1 : 0;
	}

	public String get_current_value()
	{
		return m_sCurrentValue;
	}

	public void set_current_value(String sValue)
	{
		m_sCurrentValue = sValue;
	}

	public String get_commit_value()
	{
		return m_sCommitValue;
	}

	public void set_commit_value(String sValue)
	{
		m_sCommitValue = sValue;
	}

	public String get_saved_value()
	{
		return m_sSavedValue;
	}

	public void set_saved_value(String sValue)
	{
		m_sSavedValue = sValue;
	}

	/** This stand-in knows no defaults. */
	public String get_default_value()
	{
		return null;
	}

	public int get_field_state()
	{
		return m_oFieldState;
	}

	public void set_field_state(int oState)
	{
		m_oFieldState = oState;
	}

	public int get_display()
	{
		return m_oDisplay;
	}

	public void set_display(int oDisplay)
	{
		m_oDisplay = oDisplay;
	}

	public int get_indicator()
	{
		return m_oIndicator;
	}

	public void setIndicator(int oIndicator)
	{
		m_oIndicator = oIndicator;
	}

	public boolean isValueChangeInProgress()
	{
		return m_oValueChangeInProgress;
	}

	public void setValueChangeInProgress(boolean oInProgress)
	{
		m_oValueChangeInProgress = oInProgress;
	}

	/** Lifts the host's lock of a field disabled by a dependency; this stand-in keeps no such lock. */
	public void setDisabledByDependency(boolean oDisabled)
	{
	}

	/** Sets where the host's widget starts; this stand-in has no widget. */
	public void setInitialValue(Integer oValue)
	{
	}
}
