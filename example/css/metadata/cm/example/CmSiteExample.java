package css.metadata.cm.example;

import css.core.util.CSSUtilities;
import css.metadata.cm.validation.CmConstants;
import css.metadata.cm.validation.CmValidateSubSiteType;
import css.metadata.cm.validation.ReadValidator;
import css.metadata.cm.validation.SubSiteTypeFieldValidator;
import css.metadata.cm.validation.SubsystemTypeFieldComputator;
import css.metadata.cm.validation.WriteValidator;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmField;

/**
 * Plays the configuration host's part for the CM plug-in: lays out the site and configuration
 * windows from a properties file, uploads it, runs the user's edits and operations, and prints the
 * screen.
 * Usage: CmSiteExample FILE [NAME=VALUE | NAME.ROW=VALUE | write | save | "save as"]...
 */
public class CmSiteExample
{
	/**
	 * The order gives each cell its column index through addField, and matches CmSubSiteTable's
	 * columns 0 to 4, so the subsite type is column 1.
	 */
	private static final List<String> SUBSITE_COLUMNS = Arrays.asList(CmConstants.CM_SUB_SITE_NUM, CmConstants.CM_SUB_SITE_TYPE,
			CmConstants.CM_TX_REMOTE_SITE_ID, CmConstants.CM_ALIAS, CmConstants.CM_LINK_DELAY);
	private static final int SUBSITE_TABLE_ID = 1;

	/**
	 * The first argument is the properties file, and a missing one throws. The others run in order
	 * after the upload, so each edit sees the uploaded values and the earlier edits.
	 */
	public static void main(String[] sArgs) throws IOException
	{
		layOut(read(sArgs[0]));
		System.out.println("upload: " + upload());
		for (int i = 1; i < sArgs.length; i++)
		{
			System.out.println(sArgs[i] + ": " + run(sArgs[i]));
		}
		printScreen();
	}

	public static Properties read(String sFile) throws IOException
	{
		Properties oValues = new Properties();
		try (Reader oReader = new FileReader(sFile))
		{
			oValues.load(oReader);
		}
		return oValues;
	}

	/**
	 * Lays out cm_site and cm_configuration, populating, with the values as current and saved
	 * values, and wires the computations as the host's metadata does.
	 */
	public static void layOut(Properties oValues)
	{
		XWindow oSite = CSSUtilities.newWindow(CmConstants.CM_SITE_WINDOW);
		XWindow oConfig = CSSUtilities.newWindow(CmConstants.CM_CONFIG_WINDOW);
		// Both windows stay populating until upload() sets them back to 0 after the replay. The
		// tests show that a subsystem type change is not reverted while a window populates.
		oSite.set_populating_window(1);
		oConfig.set_populating_window(1);

		XField oSubsystemType = addField(oSite, CmConstants.CM_SUBSYSTEM_TYPE, 0, oValues);
		// The computation's target is the field itself, so its answer replaces the subsystem type
		// just entered.
		oSubsystemType.addComputation(new SubsystemTypeFieldComputator(), oSubsystemType);
		// The dummy is the target of every subsite type cell's computation. Display 0 keeps it off
		// the printed screen.
		XField oDummy = addField(oSite, CmConstants.CM_DUMMY_SUBSITE_TYPE, 0, oValues);
		oDummy.set_display(0);
		CmValidateSubSiteType oValidateSubSiteType = new CmValidateSubSiteType();
		// Rows are read from 1 up to the first missing cmSubSiteNum.ROW key, so a gap ends the
		// table and later rows are ignored.
		for (int oRow = 1; oValues.containsKey(CmConstants.CM_SUB_SITE_NUM + "." + oRow); oRow++)
		{
			for (String sColumn : SUBSITE_COLUMNS)
			{
				XField oCell = addField(oSite, sColumn, oRow, oValues);
				if (CmConstants.CM_SUB_SITE_TYPE.equals(sColumn))
					oCell.addComputation(oValidateSubSiteType, oDummy);
			}
		}

		// The configuration window holds the device's whole configuration, cm_site's fields too.
		for (Enumeration<XField> oFields = oSite.getFieldsInWindow(); oFields.hasMoreElements();)
		{
			// The same field objects go into both windows, so a value set through one is the value
			// seen in the other.
			oConfig.addField(oFields.nextElement());
		}
		addField(oConfig, CmConstants.CM_POWER_SUPPLY_TYPE_REQUESTED, 0, oValues);
		addField(oConfig, CmConstants.CM_POWER_SUPPLY_TYPE_ACTUAL, 0, oValues);
	}

	private static XField addField(XWindow oWindow, String sName, int oRow, Properties oValues)
	{
		XField oField = new XField(sName, sName);
		if (oRow > 0)
			oField.set_table_cell(SUBSITE_TABLE_ID, oRow, SUBSITE_COLUMNS.indexOf(sName));
		oWindow.addField(oField);
		// A missing key gives "", as both the current and the saved value.
		String sValue = oValues.getProperty(oRow > 0 ? sName + "." + oRow : sName, "");
		CSSUtilities.setFieldCurrentValue(oField, sValue);
		oField.set_saved_value(sValue);
		CSSUtilities.enableField(oField);
		return oField;
	}

	/**
	 * Asks ReadValidator to replay the uploaded values, then the windows stop populating.
	 */
	public static boolean upload()
	{
		// The window flags are reset only after validate, so the replay runs while the windows
		// still populate.
		boolean oResult = new ReadValidator().validate(new Object[]{"upload", 1});
		CSSUtilities.getWindow(CmConstants.CM_SITE_WINDOW).set_populating_window(0);
		CSSUtilities.getWindow(CmConstants.CM_CONFIG_WINDOW).set_populating_window(0);
		return oResult;
	}

	/**
	 * A user's edit, NAME=VALUE or NAME.ROW=VALUE, or an operation: write, save or save as.
	 * @return what the host shows of it
	 */
	public static String run(String sCommand)
	{
		// Any text without "=" is an operation and goes to WriteValidator, not only write, save
		// and save as.
		if (!sCommand.contains("="))
		{
			if (!new WriteValidator().validate(new Object[]{sCommand, 1}))
				return "refused";
			if ("write".equals(sCommand))
			{
				// A write that goes ahead makes the current values the commit values.
				for (Enumeration<XField> oFields = configFields(); oFields.hasMoreElements();)
				{
					XField oField = oFields.nextElement();
					// Only a write that goes ahead moves the commit values. A refusal, save and
					// save as leave them as they were.
					oField.set_commit_value(oField.get_current_value());
				}
			}
			return "goes ahead";
		}
		// The limit 2 keeps any further "=" in the value.
		String[] sEdit = sCommand.split("=", 2);
		// "cmSubSiteType.2" gives the name cmSubSiteType and row 2. A row that is not a number
		// throws NumberFormatException.
		String[] sNameRow = sEdit[0].split("\\.");
		XField oField = find(sNameRow[0], sNameRow.length > 1 ? Integer.parseInt(sNameRow[1]) : 0);
		if (CmConstants.CM_SUB_SITE_TYPE.equals(oField.get_field_name()))
		{
			// The new value stands in the field while the validator is asked.
			String sOldValue = oField.get_current_value();
			oField.set_current_value(sEdit[1]);
			Object[] oAnswer = new SubSiteTypeFieldValidator().validate(CSSUtilities.getWindow(CmConstants.CM_SITE_WINDOW), oField, sEdit[1]);
			// The old value is restored so that setFieldCurrentValue below sees a change and runs
			// the field's dependencies.
			oField.set_current_value(sOldValue);
			// Anything but TRUE, null included, refuses, with answer[1] as the message. The field
			// keeps its old value.
			if (!Boolean.TRUE.equals(oAnswer[0]))
				return "refused: " + oAnswer[1];
		}
		// Fields other than the subsite type are set without a validator.
		CSSUtilities.setFieldCurrentValue(oField, sEdit[1]);
		return "set";
	}

	/**
	 * @return the field of the configuration window by name and table row, 0 for none
	 */
	public static XField find(String sName, int oRow)
	{
		// Table cells need their row, and other fields need 0. The first match wins, and no match
		// throws rather than giving null.
		for (Enumeration<XField> oFields = configFields(); oFields.hasMoreElements();)
		{
			XField oField = oFields.nextElement();
			if (oField.get_field_name().equals(sName) && oField.get_row_id() == oRow)
				return oField;
		}
		throw new IllegalArgumentException("No field " + sName + (oRow > 0 ? " in row " + oRow : ""));
	}

	private static Enumeration<XField> configFields()
	{
		return CSSUtilities.getWindow(CmConstants.CM_CONFIG_WINDOW).getFieldsInWindow();
	}

	private static void printScreen()
	{
		System.out.println("screen:");
		for (Enumeration<XField> oFields = configFields(); oFields.hasMoreElements();)
		{
			XField oField = oFields.nextElement();
			// Hidden fields, such as the dummy subsite type, are not printed.
			if (1 == oField.get_display())
				System.out.printf("  %-18s %-4s %-6s %s%n", oField.get_field_name(), oField.get_row_id() > 0 ? oField.get_row_id() : "",
						PnmField.getShownValue(oField), PnmField.isEditable(oField) ? "editable" : "locked");
		}
	}
}
