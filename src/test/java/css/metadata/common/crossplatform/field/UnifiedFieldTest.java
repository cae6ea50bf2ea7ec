/*
 * Checks UnifiedField on stub enum fields: copying a field that uses another value list, pushing
 * it to the screen and refreshing indicators, and pushing an empty value.
 */
package css.metadata.common.crossplatform.field;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.function.Function;

import org.junit.Test;

import pnm.config.configwindow.EnumXField;
import pnm.config.core.EnumValue;
import pnm.ui.PnmField;

public class UnifiedFieldTest
{
    /**
     * Unset host values are null and stay null; any other value must parse as an integer, which is
     * why the empty-value test uses identity instead.
     */
    private static final Function<String, Integer> COMPOSER = value -> value == null ? null : Integer.valueOf(value);

    private static EnumXField enumField(int listId, String value)
    {
        EnumXField field = new EnumXField("cmSubSiteType", "subsiteType", listId);
        field.set_current_value(value);
        field.set_saved_value(value);
        return field;
    }

    @Test
    public void copiedListIdSwitchesLabelsAndPushWritesValueAndState()
    {
        new EnumValue(7, "subsiteType", 0, "1", "Tx and Rx Voting");
        new EnumValue(8, "subsiteType", 0, "2", "Full Repeater");
        new EnumValue(8, "subsiteType", 1, "255", "Remote Banked");
        EnumXField target = enumField(7, "1");
        EnumXField source = enumField(8, "255");
        // With the source locked, copy carries field state 0 to the target, which push then shows
        // as not editable.
        source.set_field_state(0);
        UnifiedField<Integer> targetField = UnifiedField.wrap(target, COMPOSER, String::valueOf);
        UnifiedField<Integer> sourceField = UnifiedField.wrap(source, COMPOSER, String::valueOf);

        targetField.copy(sourceField).push().refreshIndicator();
        sourceField.refreshIndicator();

        // The target took list 8 from the source, so it shows that list's labels and values
        // instead of list 7's.
        assertEquals(Arrays.asList("Full Repeater", "Remote Banked"), PnmField.getShownItems(target));
        assertEquals(Arrays.asList("2", "255"), target.getEnumValues());
        assertEquals("255", PnmField.getShownValue(target));
        assertEquals(0, target.get_field_state());
        assertFalse(PnmField.isEditable(target));
        // The target's value now differs from its saved "1" and its indicator is 1; the source's
        // matches its saved value and stays 0.
        assertEquals(1, target.get_indicator());
        assertEquals(0, source.get_indicator());
        // String::valueOf turns 255 back into "255", next to field state 0.
        assertArrayEquals(new Object[]{Boolean.TRUE, "255", 0}, targetField.getResponse().toArray());
    }

    @Test
    public void pushOfAnEmptyEnumValueShowsTheItemsAndWritesTheField()
    {
        EnumXField field = enumField(9, "1");
        UnifiedField.wrap(field, Function.identity(), Function.identity()).setCurrentValue("").push();

        assertEquals(field.getEnumLabels(), PnmField.getShownItems(field));
        assertEquals("", field.get_current_value());
    }
}
