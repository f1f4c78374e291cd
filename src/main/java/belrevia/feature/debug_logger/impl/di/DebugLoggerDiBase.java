package belrevia.feature.debug_logger.impl.di;

/**
 * Abstract type with no members; it is never instantiated directly.
 */
public abstract class DebugLoggerDiBase {
}
