/*
 * A named Logger that forwards every debug, info, warn and error call, and every enabled check, to
 * whatever getLogger resolves at call time. Until a delegate is assigned, calls go to a no-op
 * logger when disabled, or else to a lazily created adapter that records them in the shared event
 * queue. Equality and hashing depend only on the name.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;

import org.slf4j.helpers.NOPLogger;

public class DelegatingLogger implements Logger {
    public final String name;
    /**
     * Volatile, so a delegate set by one thread is seen by others; once it is non-null it takes
     * priority over every other path in getLogger.
     */
    public volatile Logger delegate;
    /**
     * Shared with the event adapter; events logged before a delegate exists collect here.
     */
    public Queue<LogEvent> eventQueue;
    public EventLoggerAdapter eventLogger;
    public Method logMethod;
    /**
     * Boxed so that null means not yet checked; it caches the result of the reflective lookup in
     * isLocationAwareSupported.
     */
    public Boolean locationAwareChecked;
    public final boolean disabled;

    public DelegatingLogger(String name, Queue<LogEvent> eventQueue, boolean disabled) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.disabled = disabled;
    }

    @Override
    public void debug(String format) {
        getLogger().debug(format);
    }

    @Override
    public void debug(String format, Object arg) {
        getLogger().debug(format, arg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        getLogger().debug(format, arg1, arg2);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so subclass instances never compare equal to this type.
        if (o == null || DelegatingLogger.class != o.getClass()) return false;
        DelegatingLogger other = (DelegatingLogger) o;
        return name.equals(other.name);
    }

    @Override
    public void error(String format) {
        getLogger().error(format);
    }

    @Override
    public void error(String format, Object arg) {
        getLogger().error(format, arg);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        getLogger().error(format, arg1, arg2);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public void info(String format) {
        getLogger().info(format);
    }

    @Override
    public void info(String format, Object arg) {
        getLogger().info(format, arg);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        getLogger().info(format, arg1, arg2);
    }

    @Override
    public boolean isDebugEnabled() {
        return getLogger().isDebugEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return getLogger().isErrorEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return getLogger().isInfoEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return getLogger().isWarnEnabled();
    }

    @Override
    public void warn(String format) {
        getLogger().warn(format);
    }

    @Override
    public void warn(String format, Object arg) {
        getLogger().warn(format, arg);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        getLogger().warn(format, arg1, arg2);
    }

    /**
     * Resolution order is the real delegate first, then the no-op logger when disabled, then the
     * queuing adapter, which is created on first need and reused afterwards.
     */
    public Logger getLogger() {
        if (delegate != null) {
            return delegate;
        }
        if (disabled) {
            return NOPLogger.NOP_LOGGER;
        }
        // queue events until a real logger is set
        if (eventLogger == null) {
            eventLogger = new EventLoggerAdapter(this, eventQueue);
        }
        return eventLogger;
    }

    /**
     * Looks up a public log method that takes a LocationAwareLogger on the delegate's class, keeps
     * it in logMethod, and caches the answer, so the reflection runs once per instance. Requires
     * delegate to be set.
     */
    public boolean isLocationAwareSupported() {
        if (null != locationAwareChecked)
            return locationAwareChecked;
        try {
            logMethod = delegate.getClass().getMethod("log", LocationAwareLogger.class);
            locationAwareChecked = true;
        } catch (NoSuchMethodException e) {
            locationAwareChecked = false;
        }
        return locationAwareChecked;
    }
}
