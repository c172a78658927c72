package com.Mivinex.neetaiimspreparation.loginprocess;

import java.util.ArrayList;

/**
 * Callback for a country pick. It gets the chosen index, the list that index refers to, and the
 * position chosen before.
 */
public interface InterfaceCountrySelected {

    /**
     * This function used to get country selected.
     *
     * @param counrtypos  position of the selected country
     * @param countryArr  list of countries
     * @param previousPOs previously selected position
     */
    public void countryPos(int counrtypos, ArrayList<CountryModel> countryArr, int previousPOs);

}
