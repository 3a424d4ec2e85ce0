package lib.common.base.core.support.toolkit.util.reflect;

/**
 * Unchecked wrapper for every reflection failure in {@link Reflector}.
 */
public class ReflectorException extends RuntimeException {

    /**
     * For failures with no underlying exception.
     */
    public ReflectorException(String message) {
        super(message);
    }

    public ReflectorException(String message, Throwable cause) {
        super(message, cause);
    }
}
