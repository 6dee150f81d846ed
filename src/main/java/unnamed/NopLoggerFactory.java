package unnamed;

import org.slf4j.helpers.NOPLogger;
import org.slf4j.ILoggerFactory;

/**
 * Logger factory that always returns the shared {@link NOPLogger} instance.
 */
public class NopLoggerFactory implements ILoggerFactory {

    @Override
    public org.slf4j.Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }

}
