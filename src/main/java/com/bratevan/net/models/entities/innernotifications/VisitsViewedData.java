/*
 * Holds the new-visits counter after visits are viewed; getNewVisitsCount returns the same
 * newVisits field.
 */
package com.bratevan.net.models.entities.innernotifications;

public class VisitsViewedData {

    int newVisits;

    public int getNewVisits() {
        return newVisits;
    }

    public void setNewVisits(int newVisits) {
        this.newVisits = newVisits;
    }

    public int getNewVisitsCount() {
        return newVisits;
    }

}
