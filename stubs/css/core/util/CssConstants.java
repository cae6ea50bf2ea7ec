package css.core.util;

/**
 * Stand-in of the configuration host's constants interface, which the validators implement; empty
 * here.
 */
public interface CssConstants
{
}
