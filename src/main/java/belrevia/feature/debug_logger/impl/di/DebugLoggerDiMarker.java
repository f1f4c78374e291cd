package belrevia.feature.debug_logger.impl.di;

/**
 * Declares nothing of its own; being abstract, only a subclass could be instantiated.
 */
public abstract class DebugLoggerDiMarker {
}
