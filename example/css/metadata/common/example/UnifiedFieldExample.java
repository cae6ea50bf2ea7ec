package css.metadata.common.example;

import css.metadata.common.crossplatform.field.UnifiedField;

import java.util.Arrays;
import java.util.function.Function;

import pnm.config.configwindow.EnumXField;
import pnm.config.core.EnumValue;

/**
 * Wraps two enum fields on different value lists, copies one into the other, pushes it and prints
 * what the target field then holds.
 */
public class UnifiedFieldExample
{
    public static void main(String[] args)
    {
        // These are lists 7 and 8 of subsiteType. The target starts on 7 and the source on 8,
        // whose "255" list 7 lacks.
        new EnumValue(7, "subsiteType", 0, "1", "Tx and Rx Voting");
        new EnumValue(7, "subsiteType", 1, "2", "Full Repeater");
        new EnumValue(8, "subsiteType", 0, "2", "Full Repeater");
        new EnumValue(8, "subsiteType", 1, "255", "Remote Banked");
        EnumXField target = new EnumXField("cmSubSiteType", "subsiteType", 7);
        target.set_current_value("1");
        target.set_saved_value("1");
        EnumXField source = new EnumXField("cmSubSiteType", "subsiteType", 8);
        source.set_current_value("255");

        // Values the host has not set, such as the commit value before a write, are null.
        Function<String, Integer> composer = value -> value == null ? null : Integer.valueOf(value);
        UnifiedField<Integer> targetField = UnifiedField.wrap(target, composer, String::valueOf);
        // UnifiedFieldTest shows the result: the target ends on list 8 showing 255, with indicator
        // 1.
        targetField.copy(UnifiedField.wrap(source, composer, String::valueOf)).push().refreshIndicator();

        System.out.println("labels: " + target.getEnumLabels());
        System.out.println("value: " + target.get_current_value());
        System.out.println("indicator: " + target.get_indicator());
        System.out.println("response: " + Arrays.toString(targetField.getResponse().toArray()));
    }
}
