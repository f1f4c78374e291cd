package belrevia.core.utils.rest;

/**
 * The answer to Geo/UpdateCoordinates; only the envelope. RxUtils records the time of each one.
 */
public class UpdateCoordinatesModel extends MessageServerModel {
}
