// Stand-in for the AIR runtime's API (com.adobe.fre), which can't be had here: a string value only.
package com.adobe.fre;

public class FREObject {
	private final String value;

	private FREObject(String value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	/** The runtime's getAsString throws checked exceptions; this one declares them as Exception. */
	public String getAsString() throws Exception {
		// Never throws here, unlike AIR, which throws for a non-string value.
		return value;
	}
}
