package com.calnovo.services.model.response;

/**
 * A currency by its ISO code.
 */
public class CurrencyDto {
    private String code;

    public CurrencyDto() {
    }

    public CurrencyDto(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
