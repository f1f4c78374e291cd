/*
 * An empty abstract class with no members, so it cannot be instantiated itself.
 */
package belrevia.feature.sms_retrieved.impl.di;

public abstract class SmsRetrievedDiMarkerA {
}
