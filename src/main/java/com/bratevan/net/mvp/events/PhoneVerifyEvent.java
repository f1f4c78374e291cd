/*
 * Carries one message between the phone verification screens, and the Type tells receivers which
 * optional fields to read. Only the type is fixed at construction. Each constructor fills one
 * group of fields and leaves the rest null, so a receiver that reads a field its type does not set
 * gets null.
 */
package com.bratevan.net.mvp.events;

import belrevia.core.utils.rest.models.phoneverify.CountryPhoneCode;

/**
 * Posted on the EventBus between the phone verification screens. Each type fills only the fields
 * its receivers read.
 */
public class PhoneVerifyEvent {

    private final Type type;
    private CountryPhoneCode countryPhoneCode;
    private String phoneNumber;
    private String countryCode;
    private String message;

    public enum Type {
        SELECTED_COUNTRY,
        SHOW_COUNTRY_PHONE_CODE_LIST,
        SHOW_ENTER_VERIFY_CODE,
        SUCCESS_VERIFY_CODE,
        RETURN_PHONE_NUMBER,
        ALERT
    }

    public PhoneVerifyEvent(Type type) {
        this.type = type;
    }

    public PhoneVerifyEvent(Type type, CountryPhoneCode countryPhoneCode) {
        this.type = type;
        this.countryPhoneCode = countryPhoneCode;
    }

    /**
     * A lone String always goes into message, never into phoneNumber. A bare null as the second
     * argument does not compile, because it matches both this constructor and the CountryPhoneCode
     * one.
     */
    public PhoneVerifyEvent(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    public PhoneVerifyEvent(Type type, String phoneNumber, String countryCode) {
        this.type = type;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    public static PhoneVerifyEvent alert(String message) {
        return new PhoneVerifyEvent(Type.ALERT, message);
    }

    public Type getType() {
        return type;
    }

    public CountryPhoneCode getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMessage() {
        return message;
    }
}
