/*
 * Entry point for the AIR runtime. Each new context is also stored on the NendProcess singleton,
 * which later ad calls and listener events use.
 */
package jp.co.belrovia.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * 拡張機能エントリーポイント
 *
 */
public class NendExtension implements FREExtension {

	@Override
	public FREContext createContext(String extId) {
		final NendContext context = new NendContext();
		NendProcess.getInstance().freContext = context;
		return context;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
