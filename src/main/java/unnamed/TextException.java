/*
 * Application exception carrying only a message, passed to AppException.
 */
package unnamed;

public final class TextException extends AppException {

    public TextException(String s) {
        super(s);
    }

}
