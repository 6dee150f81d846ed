/*
 * Plain holder for a reflected command method with its parameter count and types, read by
 * CommandRegistry.buildArgs.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * 一个命令对应的方法
 */
public class CommandMethod {
    public Method method;
    public int paramCount;
    public Class<?>[] paramTypes;

    @Override
    public String toString() {
        return String.valueOf(method);
    }
}
