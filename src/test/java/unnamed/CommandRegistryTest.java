/*
 * Checks how CommandRegistry.buildArgs fills a command method's parameters. The Context and Intent
 * go to the first two parameters. Each @WidgetParam parameter is read from the intent extra named
 * by the annotation and converted to the parameter's type. When that extra is absent, the
 * parameter gets its defVal or the type's zero value. The private command method is only a
 * reflection target; its parameter order fixes the indices 0-6 in the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class CommandRegistryTest {

    @SuppressWarnings("unused")
    private void command(Context context,
                         Intent intent,
                         @WidgetParam(value = "_system_widget_id", defVal = "-1") int systemWidgetId,
                         @WidgetParam("_serial_id") String serialId,
                         @WidgetParam(value = "_count", defVal = "12") long count,
                         @WidgetParam("_flag") boolean flag,
                         @WidgetParam(value = "_name", defVal = "none") String name) {
    }

    /**
     * Builds a CommandMethod by hand from the reflected command method, filling its method,
     * parameter types and parameter count. An AssertionError means no declared method has that
     * name.
     */
    private static CommandMethod commandMethod() {
        for (Method method : CommandRegistryTest.class.getDeclaredMethods()) {
            if (method.getName().equals("command")) {
                CommandMethod commandMethod = new CommandMethod();
                commandMethod.method = method;
                commandMethod.paramTypes = method.getParameterTypes();
                commandMethod.paramCount = commandMethod.paramTypes.length;
                return commandMethod;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void extrasOfTheIntentFillTheAnnotatedParameters() {
        Context context = RuntimeEnvironment.getApplication();
        // "_count" is put as the text "30" while its parameter is long, which exercises the type
        // conversion. The other extras already have their parameter's type.
        Intent intent = new Intent("action_widget_click")
                .putExtra("_system_widget_id", 12)
                .putExtra("_serial_id", "abc")
                .putExtra("_count", "30")
                .putExtra("_flag", true)
                .putExtra("_name", "clock");

        Object[] args = CommandRegistry.buildArgs(commandMethod(), context, intent);

        assertSame(context, args[0]);
        assertSame(intent, args[1]);
        assertEquals(12, args[2]);
        assertEquals("abc", args[3]);
        // 文本形式的数字按参数类型转换
        assertEquals(30L, args[4]);
        assertEquals(true, args[5]);
        assertEquals("clock", args[6]);
    }

    @Test
    public void missingExtrasTakeDefValOrTheZeroOfTheType() {
        Object[] args = CommandRegistry.buildArgs(commandMethod(), RuntimeEnvironment.getApplication(), new Intent("x"));

        // "_system_widget_id" turns its defVal "-1" into the int -1. "_serial_id" has no defVal,
        // so the String is null. "_count" turns "12" into 12L. "_flag" gets the boolean zero,
        // false. "_name" gets its defVal "none".
        assertEquals(-1, args[2]);
        assertNull(args[3]);
        assertEquals(12L, args[4]);
        assertFalse((Boolean) args[5]);
        assertEquals("none", args[6]);
    }
}
