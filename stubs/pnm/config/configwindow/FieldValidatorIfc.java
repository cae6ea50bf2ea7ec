package pnm.config.configwindow;

/**
 * Stand-in of the configuration host's field validator: the signature the plug-in implements.
 */
public interface FieldValidatorIfc
{
	/** @return {Boolean valid, String message} */
	Object[] validate(Object oWindow, Object oField, String oNewValue);
}
