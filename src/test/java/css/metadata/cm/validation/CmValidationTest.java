/*
 * Drives CmSiteExample the way the host calls each job: a test lays out the sample site, mostly
 * uploads it, then feeds edits and operations to run and checks the replies, field values and
 * editability. Each layOut puts new windows in CSSUtilities' static map, so a test can lay out
 * again partway to start afresh.
 */
package css.metadata.cm.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import css.core.util.CSSUtilities;
import css.metadata.cm.example.CmSiteExample;

import java.io.IOException;
import java.util.Properties;

import org.junit.Test;

import pnm.config.configwindow.XField;
import pnm.ui.PnmField;

/**
 * Each job as the host calls it, on the sample site (single voting, subsite types 1, 2 and 255)
 * laid out by the example.
 */
public class CmValidationTest
{
	/**
	 * run puts "refused: " before the SubSiteTypeFieldValidator message, so this is the reply to a
	 * refused subsite type edit.
	 */
	private static final String REFUSED_TX_RX = "refused: " + CmConstants.CM_MORE_THAN_ONE_SUBSITE_IS_SET_TO_TX_RX_VOTING;

	/** Lays out the sample, with the given NAME=VALUE lines in place of its own. */
	private static void layOut(String... sValues) throws IOException
	{
		Properties oValues = CmSiteExample.read("example/site.properties");
		for (String sValue : sValues)
		{
			// Each override must be NAME=VALUE with a non-empty VALUE free of "="; a NAME.ROW key
			// replaces one subsite table cell.
			oValues.setProperty(sValue.split("=")[0], sValue.split("=")[1]);
		}
		CmSiteExample.layOut(oValues);
	}

	private static XField txRemoteSiteId(int oRow)
	{
		return CmSiteExample.find(CmConstants.CM_TX_REMOTE_SITE_ID, oRow);
	}

	@Test
	public void readValidatorReplaysTheUpload() throws IOException
	{
		// Without upload the windows stay populating; ReadValidator alone must give row 1's Tx
		// remote site ID its value and lock it.
		layOut();
		assertTrue(new ReadValidator().validate(new Object[]{"upload", 1}));
		assertEquals("11", txRemoteSiteId(1).get_current_value());
		assertFalse(PnmField.isEditable(txRemoteSiteId(1)));
	}

	@Test
	public void writeValidatorChecksWritesOnly() throws IOException
	{
		// A second subsite of type 1 under the sample's single voting blocks only write; subsystem
		// type 1 lets it through, and type 4 refuses it as well.
		layOut("cmSubSiteType.2=1");
		CmSiteExample.upload();
		assertEquals("refused", CmSiteExample.run("write"));
		assertEquals("goes ahead", CmSiteExample.run("save"));
		assertEquals("goes ahead", CmSiteExample.run("save as"));
		CmSiteExample.run("cmSubSystemConfig=1");
		assertEquals("goes ahead", CmSiteExample.run("write"));
		layOut("cmSubSystemConfig=4", "cmSubSiteType.2=1");
		CmSiteExample.upload();
		assertEquals("refused", CmSiteExample.run("write"));

		// A requested power supply type unlike the actual one blocks write until the actual type
		// is CM_PWR_NONE.
		layOut("cmPwrSupplyTypeReq=13");
		CmSiteExample.upload();
		assertEquals("refused", CmSiteExample.run("write"));
		assertEquals("goes ahead", CmSiteExample.run("save"));
		CmSiteExample.run("cmPwrSupplyTypeAct=" + CmConstants.CM_PWR_NONE);
		assertEquals("goes ahead", CmSiteExample.run("write"));
	}

	@Test
	public void subSiteTypeFieldValidatorAllowsOneTxRxVotingUnderSingleVoting() throws IOException
	{
		layOut();
		CmSiteExample.upload();
		// The refused edit leaves row 2 at "2", since run puts the old value back after asking the
		// validator.
		assertEquals(REFUSED_TX_RX, CmSiteExample.run("cmSubSiteType.2=1"));
		assertEquals("2", CmSiteExample.find(CmConstants.CM_SUB_SITE_TYPE, 2).get_current_value());

		layOut("cmSubSystemConfig=1");
		CmSiteExample.upload();
		assertEquals("set", CmSiteExample.run("cmSubSiteType.2=1"));
	}

	@Test
	public void subsystemTypeFieldComputatorRevertsSingleVotingWithTwoTxRxVoting() throws IOException
	{
		layOut("cmSubSystemConfig=1", "cmSubSiteType.2=1");
		CmSiteExample.upload();
		XField oSubsystemType = CmSiteExample.find(CmConstants.CM_SUBSYSTEM_TYPE, 0);
		// The computator puts back the earlier value: "1" here, the written "2" after the write;
		// while the window is populating it lets "3" stand.
		CmSiteExample.run("cmSubSystemConfig=3");
		assertEquals("1", oSubsystemType.get_current_value());

		CmSiteExample.run("cmSubSystemConfig=2");
		CmSiteExample.run("write");
		CmSiteExample.run("cmSubSystemConfig=4");
		assertEquals("2", oSubsystemType.get_current_value());

		CSSUtilities.getWindow(CmConstants.CM_SITE_WINDOW).set_populating_window(1);
		CmSiteExample.run("cmSubSystemConfig=3");
		assertEquals("3", oSubsystemType.get_current_value());
	}

	@Test
	public void cmValidateSubSiteTypeSetsTxRemoteSiteIdByType() throws IOException
	{
		layOut();
		CmSiteExample.upload();
		// Type 2 leaves the row's Tx remote site ID editable, 255 copies the type into it and
		// locks it, and 1 sets "13", shown and locked.
		CmSiteExample.run("cmSubSiteType.1=2");
		assertTrue(PnmField.isEditable(txRemoteSiteId(1)));
		CmSiteExample.run("cmSubSiteType.2=255");
		assertEquals("255", txRemoteSiteId(2).get_current_value());
		assertFalse(PnmField.isEditable(txRemoteSiteId(2)));
		CmSiteExample.run("cmSubSiteType.3=1");
		assertEquals("13", txRemoteSiteId(3).get_current_value());
		assertEquals("13", PnmField.getShownValue(txRemoteSiteId(3)));
		assertFalse(PnmField.isEditable(txRemoteSiteId(3)));
	}
}
