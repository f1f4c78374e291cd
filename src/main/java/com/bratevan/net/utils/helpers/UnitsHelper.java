package com.bratevan.net.utils.helpers;

import org.androidannotations.annotations.EBean;

import belrevia.core.utils.UnitsConverterKt;

/**
 * Conversions for showing heights and weights in British units.
 */
@EBean
public class UnitsHelper {

    /**
     * Centimeters as feet and inches, e.g. 180 gives 5' 11".
     */
    public static String formatBritishHeight(int centimeters) {
        return UnitsConverterKt.cmToFeetInches(centimeters);
    }

    /**
     * Kilograms as whole pounds, truncated: 70 gives 154.
     */
    public static int kilogramsToPounds(int kilograms) {
        return UnitsConverterKt.kgToPounds(kilograms);
    }
}
