package unnamed;

import org.slf4j.helpers.NOPLogger;

/**
 * Logger factory that always returns the shared {@link NOPLogger} instance.
 */
public class NopLoggerFactory implements LoggerFactory {

    @Override
    public Slf4jLogger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }

}
