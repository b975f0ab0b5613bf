/*
 * Native side of an AIR extension context. It maps each name that ActionScript calls onto a
 * function object, and each shown function forwards to the shared NendProcess singleton. On
 * disposal it pauses and hides the ad held there.
 */
package jp.co.belrovia.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import jp.co.belrovia.ane.nend.func.HideFunction;
import jp.co.belrovia.ane.nend.func.LoadFunction;
import jp.co.belrovia.ane.nend.func.LoadWithRetryFunction;
import jp.co.belrovia.ane.nend.func.PauseFunction;
import jp.co.belrovia.ane.nend.func.ResumeFunction;
import jp.co.belrovia.ane.nend.func.SetNendIDFunction;
import jp.co.belrovia.ane.nend.func.ShowFunction;

/**
 * 拡張機能コンテキスト
 */
public class NendContext extends FREContext {
	@Override
	public void dispose() {
		// The singleton keeps its view after this, so a later Load resumes and reshows that view
		// instead of creating another.
		NendProcess.getInstance().dispose();
	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		// A new map is built on every call, and keys are matched exactly and case-sensitively.
		final HashMap<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("SetNendID", new SetNendIDFunction());
		functions.put("Load", new LoadFunction());
		functions.put("LoadWithRetry", new LoadWithRetryFunction());
		functions.put("Pause", new PauseFunction());
		functions.put("Resume", new ResumeFunction());
		functions.put("Show", new ShowFunction());
		functions.put("Hide", new HideFunction());
		return functions;
	}
}
