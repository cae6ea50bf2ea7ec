package pnm.config.deviceIfc;

/**
 * Stand-in of the configuration host's object validator: the signature the plug-in implements.
 */
public interface ObjectValidatorIfc
{
	/** @return false to stop the operation */
	boolean validate(Object[] oArgs);
}
