// Stand-in for the UC game SDK: the order that a payment event carries.
package cn.gundam.sdk.shell.open;

public class OrderInfo {
	private final String orderAmount;
	private final String orderId;
	private final int payWay;

	public OrderInfo(String orderAmount, String orderId, int payWay) {
		this.orderAmount = orderAmount;
		this.orderId = orderId;
		this.payWay = payWay;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getPayWay() {
		return payWay;
	}
}
