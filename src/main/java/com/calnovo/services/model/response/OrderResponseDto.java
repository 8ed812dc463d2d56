package com.calnovo.services.model.response;

/**
 * An order the shop accepted: its id, status and total in a currency.
 */
public class OrderResponseDto {
    private int id;
    private int status;
    private double total;
    private CurrencyDto currency;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public double getTotal() {
        return total;
    }

    public CurrencyDto getCurrency() {
        return currency;
    }
}
