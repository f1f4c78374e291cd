/*
 * Declares an empty abstract class with no fields or methods.
 */
package belrevia.feature.auth.impl.presentation.di;

public abstract class AbstractAuthUiDi {
}
