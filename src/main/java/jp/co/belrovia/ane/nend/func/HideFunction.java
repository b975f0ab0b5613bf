/*
 * Extension function that hides the shared ad view, doing nothing if none exists, and returns
 * null.
 */
package jp.co.belrovia.ane.nend.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.co.belrovia.ane.NendProcess;

public class HideFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		NendProcess.getInstance().hideAd();
		return null;
	}

}
