/*
 * Declares an empty abstract class; it holds no fields or methods.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.di;

public abstract class CoinsDiMarker {
}
