/*
 * Wraps a configuration window field as a typed snapshot: construction converts the field's
 * current, commit, saved and default strings to T through the composer, and records whether its
 * field state is 1. Setters and copy change only the snapshot unless asked to broadcast; push
 * writes the snapshot back to the field and its widget, while broadcast sends it through
 * CSSUtilities. wrap picks the subclass from the field's runtime type, and the enum and range
 * variants also carry a values set number that copy passes between wrappers and push applies to
 * the field.
 */
package css.metadata.common.crossplatform.field;

import css.core.util.CSSUtilities;

import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Vector;
import java.util.function.Function;
import java.util.stream.Collectors;

import pnm.config.configwindow.ButtonXField;
import pnm.config.configwindow.EnumXField;
import pnm.config.configwindow.RangeXField;
import pnm.config.configwindow.XField;
import pnm.config.core.EnumValue;
import pnm.ui.PnmField;
import pnm.ui.PnmTable;

@SuppressWarnings("unused")
public abstract class UnifiedField<T>
{
    public static <E> UnifiedField<E> wrap(XField base, Function<String, E> composer, Function<E, String> decomposer)
    {
        Objects.requireNonNull(base);
        Objects.requireNonNull(composer);
        Objects.requireNonNull(decomposer);
        
        // Dispatch follows the runtime class of base; a field of none of the three listed kinds
        // gets the plain wrapper, whose values set number is always empty.
        if (base instanceof EnumXField)
        {
            return new EnumUnifiedFieldImpl<>((EnumXField) base, composer, decomposer);
        }
        else if (base instanceof ButtonXField)
        {
            return new ButtonUnifiedFieldImpl<>((ButtonXField) base, composer, decomposer);
        }
        else if (base instanceof RangeXField)
        {
            return new RangeUnifiedFieldImpl<>((RangeXField) base, composer, decomposer);
        }
        return new UnifiedFieldImpl<>(base, composer, decomposer);
    }
    
    public static <E> List<UnifiedField<E>> wrap(Collection<XField> base, Function<String, E> composer, Function<E, String> decomposer)
    {
        // The functions are checked before streaming, so a null function is rejected even for an
        // empty collection; each element is then checked by the single-field wrap.
        Objects.requireNonNull(composer);
        Objects.requireNonNull(decomposer);
        return base.stream().map(x -> wrap(x, composer, decomposer)).collect(Collectors.toList());
    }
    
    public static <E> List<UnifiedField<E>> wrap(Collection<XField> base, UnifiedWrapper<E, String> wrapper)
    {
        Objects.requireNonNull(wrapper);
        return base.stream().map(x -> wrap(x, wrapper)).collect(Collectors.toList());
    }
    
    /**
     * Takes the composer and decomposer from the wrapper, and the single-field wrap then rejects
     * either one if it is null.
     */
    public static <E> UnifiedField<E> wrap(XField base, UnifiedWrapper<E, String> wrapper)
    {
        Objects.requireNonNull(wrapper);
        return wrap(base, wrapper.composer(), wrapper.decomposer());
    }
    
    
    public abstract T getCurrentValue();
    
    public abstract UnifiedField<T> setCurrentValue(T oValue);
    
    /**
     * With broadcast false this matches the one-argument form: only the snapshot changes.
     */
    @Deprecated
    public abstract UnifiedField<T> setCurrentValue(T sValue, boolean broadcast);
    
    public abstract boolean isConfigurable();
    
    public abstract UnifiedField<T> setConfigurable(boolean oConfigurable);
    
    @Deprecated
    public abstract UnifiedField<T> setConfigurable(boolean oConfigurable, boolean broadcast);
    
    public abstract T getCommitValue();
    
    public abstract T getSavedValue();
    
    public abstract T getDefaultValue();
    
    public abstract boolean isFieldChangedByUser(); 
    
    public abstract ComputedResponse<T> getResponse();
    
    public abstract String getName();
    
    public abstract UnifiedField<T> copy(UnifiedField<T> xField);
    
    public abstract UnifiedField<T> push();
    
    public abstract UnifiedField<T> broadcast();
    
    /**
     * Empty for plain and button fields; enum and range wrappers return their list id.
     */
    public abstract Optional<Integer> getValuesSetNumber();
    
    public abstract UnifiedField<T> refreshIndicator();
    
    private static class ButtonUnifiedFieldImpl<T> extends UnifiedFieldImpl<T, ButtonXField>
    {
        private ButtonUnifiedFieldImpl(ButtonXField base, Function<String, T> composer, Function<T, String> decomposer)
        {
            super(base, composer, decomposer);
        }
    }
    
    private static class RangeUnifiedFieldImpl<T> extends UnifiedFieldImpl<T, RangeXField>
    {
        /**
         * Subclass field initializers run after the superclass constructor, so base is already
         * assigned when the range list id is read here.
         */
        private Integer valuesSetNumber = base.get_range_list_id();
    
        private RangeUnifiedFieldImpl(RangeXField base, Function<String, T> composer, Function<T, String> decomposer)
        {
            super(base, composer, decomposer);
        }
    
        @Override
        public UnifiedField<T> copy(UnifiedField<T> xField)
        {
            // Takes the other wrapper's values set number when it has one, otherwise keeps this
            // one, then copies its current value and configurable flag.
            valuesSetNumber = xField.getValuesSetNumber().orElse(valuesSetNumber);
            return super.copy(xField);
        }
    
        @Override
        public UnifiedField<T> push()
        {
            base.set_range_list_id(valuesSetNumber);
            String newval = convertToBase(this.getCurrentValue());
            // Only a value made solely of digits becomes the initial value: "12" sets 12, while
            // "-3" or an empty string leaves the initial value as it was.
            if (newval.matches("\\d+"))
                base.setInitialValue(new Integer(newval));
            return super.push();
        }
        
        @Override
        public Optional<Integer> getValuesSetNumber()
        {
            return Optional.of(valuesSetNumber);
        }
    }
    
    private static class EnumUnifiedFieldImpl<T> extends UnifiedFieldImpl<T, EnumXField>
    {
        private Integer valuesSetNumber = base.get_enum_list_id();
    
        private EnumUnifiedFieldImpl(EnumXField base, Function<String, T> composer, Function<T, String> decomposer)
        {
            super(base, composer, decomposer);
        }
    
        @Override
        public UnifiedField<T> copy(UnifiedField<T> xField)
        {
            valuesSetNumber = xField.getValuesSetNumber().orElse(valuesSetNumber);
            return super.copy(xField);
        }
    
        @Override
        public UnifiedField<T> push()
        {
            // The labels and values are rebuilt only when the set number differs from the field's
            // current list id; e.g. 7 against 7 skips the rebuild.
            if(valuesSetNumber != null && !valuesSetNumber.equals(base.get_enum_list_id()))
            {
                base.set_enum_list_id(valuesSetNumber);
                switchValuesSet(valuesSetNumber);
            }
            base.setDisableLastItem(false);
            String newval = convertToBase(this.getCurrentValue());
            // Unlike the selection below, which also accepts a leading minus, the initial value is
            // set only for unsigned digits.
            if (newval.matches("\\d+"))
                base.setInitialValue(new Integer(newval));
            // Only displayed fields update their widget; a value that is not a whole number, such
            // as an empty one, selects no item.
            Integer selected = newval.matches("-?\\d+") ? new Integer(newval) : null;
            if (base.get_display() == 1)
            {
                // A standalone field updates its own item list; a table cell updates its column
                // for that row, passing the values set number along.
                if (base.get_is_in_a_table() == 0)
                    PnmField.setEnumFieldItems(base.get_field_id(), base.getEnumLabels(), base.getEnumValues(), selected);
                else
                    PnmTable.setEnumItemsForColumn(base.get_table_id(), base.getEnumLabels(), base.getEnumValues(), valuesSetNumber, selected,
                            base.get_column_id(), base.get_row_id());
            }
            return super.push();
        }
        
        /**
         * Scans every EnumValue instance and keeps those whose enum id equals the values set
         * number and whose attribute type equals the field type, placing each label and value at
         * its position. Positions 0 and 2 give vectors of size 3 with a null at index 1.
         */
        private void switchValuesSet(Integer listId)
        {
            base.set_enum_list_id(listId);
            Vector<String> labels = new Vector<>();
            Vector<String> values = new Vector<>();
            Enumeration<?> instances = EnumValue.getInstances();
            while(instances.hasMoreElements())
            {
                EnumValue enumValue = (EnumValue)instances.nextElement();
                if(isTheSameAs(enumValue))
                {
                    int position = enumValue.get_position();
                    getAndExpandIfNeeded(labels, position).setElementAt(enumValue.get_value_label(), position);
                    getAndExpandIfNeeded(values, position).setElementAt(enumValue.get_value(), position);
                }
            }
            base.setEnumLabels(labels);
            base.setEnumValues(values);
        }
        
        /**
         * Pads the vector with nulls so index is valid: size 2 and index 4 give size 5; a larger
         * vector is returned unchanged.
         */
        private <E> Vector<E> getAndExpandIfNeeded(Vector<E> vector, int index)
        {
            if(vector.size() <= index)
            {
                vector.setSize(index + 1);
            }
            return vector;
        }
        
        private boolean isTheSameAs(EnumValue oValue)
        {
            return oValue.get_enum_id() == valuesSetNumber && oValue.get_attribute_type().equals(base.get_field_type());
        }
        
        @Override
        public Optional<Integer> getValuesSetNumber()
        {
            return Optional.of(valuesSetNumber);
        }
    }
    
    private static class UnifiedFieldImpl<T, V extends XField> extends UnifiedField<T>
    {
        /**
         * Snapshot taken at construction; later changes to the field are not seen here, and
         * changes here reach the field only through push, broadcast or a broadcasting setter.
         */
        private T currentValue, commitValue, savedValue, defaultValue;
        private boolean isConfigurable;
        
        protected V base;
        private Function<String, T> composer;
        private Function<T, String> decomposer;
        
        private UnifiedFieldImpl(V base, Function<String, T> composer, Function<T, String> decomposer)
        {
            // Every construction in this class goes through wrap, which has already rejected a
            // null base.
            if (base == null)
                return;
                
            this.base = base;
            this.composer = composer;
            this.decomposer = decomposer;
            this.currentValue = convertToType(base.get_current_value());
            this.commitValue = convertToType(base.get_commit_value());
            this.savedValue = convertToType(base.get_saved_value());
            this.defaultValue = convertToType(base.get_default_value());
            // Field state 1 counts as configurable; push writes 1 or 0 back from this flag.
            this.isConfigurable = base.get_field_state() == 1;
        }
        
        protected T convertToType(String value)
        {
            return composer.apply(value);
        }
        
        protected String convertToBase(T value)
        {
            return decomposer.apply(value);
        }
        
        @Override
        public T getCurrentValue()
        {
            return currentValue;
        }
        
        @Override
        public boolean isConfigurable()
        {
            return isConfigurable;
        }
        
        @Override
        public UnifiedField<T> setCurrentValue(T oValue)
        {
            return setCurrentValue(oValue, false);
        }
        
        @Override
        public UnifiedField<T> setCurrentValue(T sValue, boolean broadcast)
        {
            // The snapshot always changes; the field gets the decomposed value only when broadcast
            // is true.
            this.currentValue = sValue;
            if(broadcast)
                CSSUtilities.setFieldCurrentValue(base, decomposer.apply(sValue));
            return this;
        }
        
        @Override
        public UnifiedField<T> setConfigurable(boolean configurable)
        {
            return setConfigurable(configurable, false);
        }
        
        @Override
        public UnifiedField<T> setConfigurable(boolean configurable, boolean broadcast)
        {
            this.isConfigurable = configurable;
            if(broadcast)
            {
                if(configurable)
                    CSSUtilities.enableField(base);
                else
                    CSSUtilities.disableField(base);
            }
            return this;
        }
        
        @Override
        public T getCommitValue()
        {
            return commitValue;
        }
        
        @Override
        public T getSavedValue()
        {
            return savedValue;
        }
        
        @Override
        public T getDefaultValue()
        {
            return defaultValue;
        }
        
        @Override
        public boolean isFieldChangedByUser()
        {
            // Reads the field live rather than from the snapshot, so it reports whether a value
            // change is in progress at the time of the call.
            return base != null ? base.isValueChangeInProgress() : false;
        }
        
        @Override
        public ComputedResponse<T> getResponse()
        {
            return new ComputedResponse<T>(decomposer).setValue(currentValue).setFieldConfigurable(isConfigurable);
        }
        
        @Override
        public String getName()
        {
            return base.get_field_name();
        }
        
        @Override
        public String toString()
        {
            return "values: [current - commit - saved - default] " + currentValue + " - " + commitValue + " - " + savedValue + " - " + defaultValue
                    + " changed by user: " + isFieldChangedByUser();
        }
    
        @Override
        public UnifiedField<T> copy(UnifiedField<T> xField)
        {
            // Uses the non-broadcasting setters, so copying changes nothing on the field until
            // push or broadcast.
            setCurrentValue(xField.getCurrentValue());
            setConfigurable(xField.isConfigurable());
            return this;
        }
        
        @Override
        public UnifiedField<T> push()
        {
            // Writes the value into the field, updates the widget only when the field is displayed
            // (display 1), choosing the table cell when it sits in a table, then applies the
            // configurable flag to the field state and editability and clears the
            // disabled-by-dependency mark.
            String newval = decomposer.apply(currentValue);
            base.set_current_value(newval);
            if (base.get_display() == 1)
            {
                if (base.get_is_in_a_table() == 0)
                    PnmField.setValue(base.get_field_id(), newval);
                else
                    PnmField.setTableCellValue(base.get_table_id(), base.get_row_id(), base.get_column_id(), newval);
            }
            base.set_field_state(isConfigurable ? 1 : 0);
            PnmField.setEditable(base.get_field_id(), isConfigurable); 
            base.setDisabledByDependency(false);
            return this;
        }
        
    
        @Override
        public UnifiedField<T> broadcast()
        {
            // Goes through CSSUtilities for both the enabled state and the value, setting the
            // state first.
            if (isConfigurable)
                CSSUtilities.enableField(base);
            else
                CSSUtilities.disableField(base);
            CSSUtilities.setFieldCurrentValue(base, decomposer.apply(currentValue));
            return this;
        }
        
        @Override
        public Optional<Integer> getValuesSetNumber()
        {
            return Optional.empty();
        }
        
        @Override
        public UnifiedField<T> refreshIndicator()
        {
            // Indicator 0 when current equals saved or both are null, otherwise 1: saved 5 and
            // current 7 give 1, and a null saved value with any non-null current gives 1.
            if((savedValue == null && currentValue == null) || (savedValue != null && savedValue.equals(currentValue)))
            {
                base.setIndicator(0);
            }
            else
            {
                base.setIndicator(1);
            }
            return this;
        }
    }
}
