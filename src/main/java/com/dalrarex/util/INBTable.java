/*
 * Contract for types that read their state from, and write it to, a by tag.
 */
package com.dalrarex.util;

import unnamed.by;

public interface INBTable {

	void readNBT(by nbt);

	by writeNBT();
	
}
