/*
 * Declares an empty abstract class with no members, so it is never instantiated directly.
 */
package belrevia.feature.auth.impl.di;

public abstract class AuthComponentQualifier {
}
