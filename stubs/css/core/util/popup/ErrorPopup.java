package css.core.util.popup;

/**
 * Stand-in of the configuration host's error dialog: it prints the message.
 */
public class ErrorPopup
{
	public void display(String sMessage)
	{
		System.out.println("Error: " + sMessage);
	}
}
