/*
 * Immutable holder of one newsstand's id, name, country code, currency code and icon, all set once
 * in the constructor.
 */
package app.model;

/**
 * A newsstand (the shop of one region) the app can use: its id, name, country, currency and icon.
 */
public class AccountModel {
    private final int id;
    private final String name;
    private final String countryCode;
    private final String currencyCode;
    private final String icon;

    public AccountModel(int id, String name, String countryCode, String currencyCode, String icon) {
        this.id = id;
        this.name = name;
        this.countryCode = countryCode;
        this.currencyCode = currencyCode;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same field as getId(), so the two getters always agree.
     */
    public int getCydenexId() {
        return id;
    }

    /**
     * Returns the same field as getName(), so the two getters always agree.
     */
    public String getCydenexName() {
        return name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getIcon() {
        return icon;
    }
}
