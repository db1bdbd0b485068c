/*
 * Holds an event name, SKU order and global properties set through package-private setters; Gson
 * skips these transient fields by default.
 */
package com.selbevo.customevent;

class EventModel {
	private transient String ev;
	private transient SkuOrder sku_order;
	private transient GlobalProperties global;
	
	void setEv(String ev) {
		this.ev = ev;
	}
	
	void setSkuOrder(SkuOrder skuOrder) {
		this.sku_order = skuOrder;
	}
	
	void setGlobalProperties(GlobalProperties globalProperties) {
		this.global = globalProperties;
	}
}
