/*
 * Callback with two methods, each receiving a clicked key's index as a String.
 */
package com.cs.emojikeyboard;

public interface keyListner {
	void keyClickedIndex(String index);
	void keyClickedIndex1(String index);
}
