/*
 * Pairs a nature id with the text read from one row by DatabaseBridge.getQuote.
 */
package com.app.tmd.db.entity;

/**
 * A stored text for a nature. The stored quiz result is a Quote too, with no text.
 */
public class Quote {

	private int natureId;
	/**
	 * Null for status results, whose query selects NULL here.
	 */
	private String quote;

	public Quote(int natureId, String quote) {
		this.natureId = natureId;
		this.quote = quote;
	}

	public int getNatureId() {
		return natureId;
	}

	public String getQuote() {
		return quote;
	}
}
