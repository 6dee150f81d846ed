/*
 * Every event records the wall-clock time, level, context, logger name and calling thread's name,
 * and the format string and arguments are kept as given, without formatting, so a later consumer
 * of the queue can render them. The logger name is copied from the context at construction.
 */
package unnamed;

import java.util.Queue;

import org.slf4j.event.Level;

/**
 * Logger that records every logging call as an event in the given queue.
 * All level-enabled checks return true.
 */
public class QueueingLogger implements AppLogger {

    public String name;

    public DelegatingLogger loggerContext;

    /**
     * Shared with whoever drains it; this class adds no locking, so concurrent use relies on the
     * queue passed in.
     */
    public Queue<LogEvent> eventQueue;

    public QueueingLogger(DelegatingLogger loggerContext, Queue<LogEvent> eventQueue) {
        this.loggerContext = loggerContext;
        // Copied once, so a later change to the context's name does not reach this logger.
        this.name = loggerContext.name;
        this.eventQueue = eventQueue;
    }

    @Override
    public void info(String msg) {
        logEvent(Level.INFO, msg, null, null);
    }

    @Override
    public void info(String format, Object arg) {
        // One-argument calls wrap the argument in a one-element array; plain-message calls pass
        // null args, so consumers must treat null as no arguments.
        logEvent(Level.INFO, format, new Object[]{arg}, null);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        logEvent(Level.INFO, format, new Object[]{arg1, arg2}, null);
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public void warn(String msg) {
        logEvent(Level.WARN, msg, null, null);
    }

    @Override
    public void warn(String format, Object arg) {
        logEvent(Level.WARN, format, new Object[]{arg}, null);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        logEvent(Level.WARN, format, new Object[]{arg1, arg2}, null);
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void error(String msg) {
        logEvent(Level.ERROR, msg, null, null);
    }

    @Override
    public void error(String format, Object arg) {
        logEvent(Level.ERROR, format, new Object[]{arg}, null);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        logEvent(Level.ERROR, format, new Object[]{arg1, arg2}, null);
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void debug(String msg) {
        logEvent(Level.DEBUG, msg, null, null);
    }

    @Override
    public void debug(String format, Object arg) {
        logEvent(Level.DEBUG, format, new Object[]{arg}, null);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        logEvent(Level.DEBUG, format, new Object[]{arg1, arg2}, null);
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    /**
     * Every caller in this class passes a null throwable; only a direct call to logEvent can
     * attach one.
     */
    public final void logEvent(Level level, String msg, Object[] args, Throwable throwable) {
        LogEvent event = new LogEvent();
        event.timeStamp = System.currentTimeMillis();
        event.level = level;
        event.loggerContext = loggerContext;
        event.loggerName = name;
        event.message = msg;
        event.args = args;
        event.throwable = throwable;
        // Taken now, on the logging thread, so the event names the caller even if the queue is
        // drained on another thread.
        event.threadName = Thread.currentThread().getName();
        eventQueue.add(event);
    }
}
