/*
 * Bridges an ActionScript call to the shared NendProcess singleton: it sets the retry count to
 * three, then starts a load.
 */
package jp.co.belrovia.ane.nend.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.co.belrovia.ane.NendProcess;

public class LoadWithRetryFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Called as "LoadWithRetry"; loads as "Load" does, asking again up to 3 times while the ad fails.
		NendProcess.getInstance().retryCount = 3;
		NendProcess.getInstance().load();
		return null;
	}

}
