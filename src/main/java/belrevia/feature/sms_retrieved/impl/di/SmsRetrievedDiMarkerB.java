/*
 * Another empty abstract class with no members that cannot be instantiated itself.
 */
package belrevia.feature.sms_retrieved.impl.di;

public abstract class SmsRetrievedDiMarkerB {
}
