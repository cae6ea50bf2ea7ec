package css.metadata.common.crossplatform.field;

import java.util.function.Function;

/**
 * The two conversions UnifiedField.wrap takes, from the base value to the typed value and back;
 * the caller hands one in.
 */
public interface UnifiedWrapper<T, B>
{
    /**
     * This turns the base value into the typed one, for example "255" into 255 with
     * Integer.valueOf.
     */
    Function<B, T> composer();
    
    Function<T, B> decomposer();
}
