package com.calnovo.services.model.request;

/**
 * A purchase made in the Play store, sent to the shop to place the matching order.
 */
public class GooglePurchase {
    private final String productId;
    private final String token;
    private final String purchaseDate;
    private final String packageName;

    public GooglePurchase(String productId, String token, String purchaseDate, String packageName) {
        this.productId = productId;
        this.token = token;
        this.purchaseDate = purchaseDate;
        this.packageName = packageName;
    }

    public String getProductId() {
        return productId;
    }

    public String getToken() {
        return token;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getPackageName() {
        return packageName;
    }
}
