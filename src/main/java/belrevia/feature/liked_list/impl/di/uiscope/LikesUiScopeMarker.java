/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package belrevia.feature.liked_list.impl.di.uiscope;

public abstract class LikesUiScopeMarker {
}
