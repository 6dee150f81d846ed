/*
 * Maps command strings to CommandMethod entries and turns an incoming Intent into the argument
 * array for one of them. buildArgs walks the parameters in order: Context subtypes and Intent are
 * passed through, and every other parameter must carry WidgetParam. That key is read from the
 * intent extras, or replaced by the annotation's default text when absent, and convert coerces the
 * result to the parameter type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

/**
 * 命令(Intent action) 到 {@link WidgetAction} 方法的映射，并按 {@link WidgetParam} 取出参数
 */
public class CommandRegistry {

    public final Map<String, CommandMethod> commands = new HashMap<>();

    /**
     * 按方法的参数列表生成实参：Context、Intent 直接传入，其余取 {@link WidgetParam} 指定的 extra
     */
    public static Object[] buildArgs(CommandMethod commandMethod, Context context, Intent intent) {
        // paramCount and paramTypes must match the method's declared parameters, because
        // annotations[i] is read with the same index.
        Object[] args = new Object[commandMethod.paramCount];
        Annotation[][] annotations = commandMethod.method.getParameterAnnotations();
        for (int i = 0; i < commandMethod.paramCount; i++) {
            Class<?> type = commandMethod.paramTypes[i];
            // isAssignableFrom is true for Context and any subclass, so a parameter typed as a
            // subclass also receives the passed context.
            if (Context.class.isAssignableFrom(type)) {
                args[i] = context;
            } else if (type == Intent.class) {
                args[i] = intent;
            } else {
                WidgetParam param = null;
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof WidgetParam) {
                        param = (WidgetParam) annotation;
                    }
                }
                if (param == null) {
                    throw new IllegalArgumentException("param " + i + " has no @WidgetParam, method=" + commandMethod.method);
                }
                Bundle extras = intent.getExtras();
                Object raw = extras == null ? null : extras.get(param.value());
                // A missing extra falls back to defVal, so convert sees either the extra's own
                // object, such as an Integer, or the default text.
                args[i] = convert(raw != null ? raw : param.defVal(), type);
            }
        }
        return args;
    }

    /**
     * 把 extra 或默认值文本转换成参数类型；空文本得到类型的零值(引用类型为 null)
     */
    public static Object convert(Object value, Class<?> type) {
        if (type == String.class) {
            return value == null || "".equals(value) ? null : String.valueOf(value);
        }
        // A value already of the target type is returned as is. For a primitive type isInstance is
        // always false, so an Integer extra for an int parameter goes on to the Number branch.
        if (!(value instanceof String) && type.isInstance(value)) {
            return value;
        }
        String text = value == null ? "" : String.valueOf(value).trim();
        boolean empty = TextUtils.isEmpty(text);
        if (type == int.class || type == Integer.class) {
            // Numbers are narrowed, not parsed: a Long extra of 5000000000 for an int keeps only
            // its low 32 bits.
            if (value instanceof Number) return ((Number) value).intValue();
            // Empty text gives 0 for int and null for Integer; text such as "abc" makes parseInt
            // throw NumberFormatException out of buildArgs.
            return empty ? (type == int.class ? 0 : null) : Integer.parseInt(text);
        } else if (type == long.class || type == Long.class) {
            if (value instanceof Number) return ((Number) value).longValue();
            return empty ? (type == long.class ? 0L : null) : Long.parseLong(text);
        } else if (type == boolean.class || type == Boolean.class) {
            // Booleans have no Number branch; any non-empty text other than "true", in any case,
            // gives false.
            return empty ? (type == boolean.class ? false : null) : Boolean.parseBoolean(text);
        } else if (type == float.class || type == Float.class) {
            if (value instanceof Number) return ((Number) value).floatValue();
            return empty ? (type == float.class ? 0f : null) : Float.parseFloat(text);
        } else if (type == double.class || type == Double.class) {
            if (value instanceof Number) return ((Number) value).doubleValue();
            return empty ? (type == double.class ? 0d : null) : Double.parseDouble(text);
        }
        throw new IllegalArgumentException("unsupported param type " + type.getName());
    }
}
