/*
 * Runnable that calls findCountry on the fragment with the query it holds. Both fields must be set
 * before run is called.
 */
package com.bratevan.net.ui.fragments.phoneverify;

class CountryPhoneCodeListFragment_$2
    implements Runnable
{

    String query;
    CountryPhoneCodeListFragment_ fragment;

    @Override
    public void run() {
        fragment.findCountry(query);
    }

}
