package belrevia.core.utils.rest;

/**
 * Base of the answers whose payload is read by Gson from the same object as the envelope.
 */
public class NetworkBase extends MessageServerModel {
}
