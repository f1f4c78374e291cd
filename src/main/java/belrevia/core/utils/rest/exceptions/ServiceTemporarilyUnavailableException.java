package belrevia.core.utils.rest.exceptions;

/**
 * The server could not be reached or answered outside 2xx, or said it is under maintenance.
 */
public class ServiceTemporarilyUnavailableException extends Exception {
    public ServiceTemporarilyUnavailableException() {
        super();
    }

    public ServiceTemporarilyUnavailableException(String message) {
        super(message);
    }

    public ServiceTemporarilyUnavailableException(Throwable cause) {
        super(cause);
    }
}
