package belrevia.feature.gifts.impl.di;

/**
 * Empty abstract type with no members; it holds no state and cannot be instantiated.
 */
public abstract class GiftsDiAnchor {}
