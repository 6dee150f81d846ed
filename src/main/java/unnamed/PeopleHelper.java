/*
 * Turns PersonEntry lists into the string contacts that notifications take before API 28, and
 * merges two such lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * API 28 以前把 PersonEntry 转成通知用的字符串联系人
 */
public final class PeopleHelper {

    public static List<String> getPeople(List<PersonEntry> persons) {
        // A null list gives null, not an empty list, so callers can tell no people from zero
        // people.
        if (persons == null) {
            return null;
        }
        List<String> people = new ArrayList<>(persons.size());
        for (PersonEntry person : persons) {
            // Each entry becomes its uri, "name:" plus its name, or "" when it has neither, so the
            // result is the same length as the input.
            people.add(person.resolveToLegacyUri());
        }
        return people;
    }

    /**
     * 两个列表合并，去掉重复项，保持先后顺序
     */
    public static List<String> combineLists(List<String> first, List<String> second) {
        // When one list is null the other is returned as it is, not copied; two nulls give null.
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // LinkedHashSet keeps first-seen order: [a, b] and [b, c] give [a, b, c].
        Set<String> combined = new LinkedHashSet<>(first);
        combined.addAll(second);
        return new ArrayList<>(combined);
    }
}
