package pnm.config.configwindow;

/**
 * Stand-in of the configuration host's button field, not the host's code.
 */
public class ButtonXField extends XField
{
	public ButtonXField(String sName, String sType)
	{
		super(sName, sType);
	}
}
