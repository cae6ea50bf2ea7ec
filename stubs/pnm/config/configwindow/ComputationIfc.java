package pnm.config.configwindow;

import java.util.Vector;

/**
 * Stand-in of the configuration host's field computation: the signature the plug-in implements.
 */
public interface ComputationIfc
{
	/** @return {Boolean: the target takes the answer, String value, Integer field state} */
	Object[] compute(Vector<String> oDependencyFields, Object oWindow);
}
