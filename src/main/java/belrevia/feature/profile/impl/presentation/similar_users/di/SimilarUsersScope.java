/*
 * Abstract class with no members, so it only serves as a type name.
 */
package belrevia.feature.profile.impl.presentation.similar_users.di;

public abstract class SimilarUsersScope {
}
