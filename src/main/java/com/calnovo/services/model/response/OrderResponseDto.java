package com.calnovo.services.model.response;

/**
 * An order the shop accepted: its id, status and total in a currency, and the user it was placed
 * for (a new guest account when placed signed out).
 */
public class OrderResponseDto {
    private int id;
    private long userId;
    private int status;
    private double total;
    private CurrencyDto currency;

    public int getId() {
        return id;
    }

    public long getUserId() {
        return userId;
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
