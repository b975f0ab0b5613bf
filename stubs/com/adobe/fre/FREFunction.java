// Stand-in for the AIR runtime's API (com.adobe.fre), which can't be had here: only what the project calls.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
