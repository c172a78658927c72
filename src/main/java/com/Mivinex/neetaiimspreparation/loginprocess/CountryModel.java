package com.Mivinex.neetaiimspreparation.loginprocess;

/**
 * A country in the country picker (Country_List_Dialog).
 */
public class CountryModel {
    private String countryName;

    public CountryModel(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }
}
