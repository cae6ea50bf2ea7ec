package css.metadata.common.crossplatform.field;

import java.util.function.Function;

/**
 * The answer a computation gives for a field: its value and whether it is configurable.
 */
public class ComputedResponse<T>
{
    private final Function<T, String> decomposer;
    private T value;
    /**
     * This is false until set, so the answer carries field state 0.
     */
    private boolean fieldConfigurable;
    
    public ComputedResponse(Function<T, String> decomposer)
    {
        this.decomposer = decomposer;
    }
    
    public ComputedResponse<T> setValue(T oValue)
    {
        this.value = oValue;
        return this;
    }
    
    public ComputedResponse<T> setFieldConfigurable(boolean oConfigurable)
    {
        this.fieldConfigurable = oConfigurable;
        return this;
    }
    
    /**
     * The Object[] a ComputationIfc answers: the target takes the value, and field state 1 when
     * configurable, else 0.
     */
    public Object[] toArray()
    {
        // The first element is always TRUE. An unset value reaches the decomposer as null.
        return new Object[] {Boolean.TRUE, decomposer.apply(value), new Integer(fieldConfigurable ? 1 : 0)};
    }
}
