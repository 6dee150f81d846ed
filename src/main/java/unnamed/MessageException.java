package unnamed;

/**
 * Carries only a message and attaches no cause.
 */
public final class MessageException extends BaseException {

    /**
     * 创建一个 MessageException 对象。
     *
     * @param message 错误的详细信息。
     */
    public MessageException(String message) {
        super(message);
    }
}
