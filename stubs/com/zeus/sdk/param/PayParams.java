// Zeus SDK stand-in: payment parameters.
package com.zeus.sdk.param;

public class PayParams {
	private String productId;

	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { }
	public void setProductDesc(String productDesc) { }
	public void setPrice(int price) { }
	public void setBuyNum(int buyNum) { }
}
