/* Stand-in for the Xiaomi game center SDK's offline purchase, which can't be had here. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOffline {
    private String cpOrderId;
    private String productCode;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setCount(int count) {
    }
}
