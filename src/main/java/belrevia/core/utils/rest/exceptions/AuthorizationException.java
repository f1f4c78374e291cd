package belrevia.core.utils.rest.exceptions;

/**
 * A legacy call was refused before it was made because the app is not signed in yet. The message
 * names the wrapper that refused it.
 */
public class AuthorizationException extends Exception {
    public AuthorizationException(String message) {
        super(message);
    }
}
