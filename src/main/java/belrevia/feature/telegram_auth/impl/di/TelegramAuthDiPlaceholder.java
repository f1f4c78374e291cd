package belrevia.feature.telegram_auth.impl.di;

/**
 * Abstract with no members, so it cannot be instantiated and adds nothing to subclasses.
 */
public abstract class TelegramAuthDiPlaceholder {}
