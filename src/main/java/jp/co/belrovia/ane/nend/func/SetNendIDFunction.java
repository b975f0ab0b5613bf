/*
 * Hands the call's first two arguments, read as strings, to the shared NendProcess as api key and
 * spot id.
 */
package jp.co.belrovia.ane.nend.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.co.belrovia.ane.NendProcess;

public class SetNendIDFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Called as "SetNendID(apiKey, spotId)" with two strings; returns null.
		try {
			// A missing argument or a failed string read throws before setNendId runs; the
			// exception is dropped, so the call then changes nothing.
			NendProcess.getInstance().setNendId(args[0].getAsString(), args[1].getAsString());
		} catch (Exception e) {
		}
		return null;
	}

}
