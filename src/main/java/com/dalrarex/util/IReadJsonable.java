/*
 * Contract for types that fill their state from a JsonHelper.
 */
package com.dalrarex.util;

public interface IReadJsonable {
	
	public void readJson(JsonHelper json);
}
