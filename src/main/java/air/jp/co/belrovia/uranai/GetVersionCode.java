/*
 * Prints a version string built from three fixed parts joined by dots, here 1.2.2.
 */
package air.jp.co.belrovia.uranai;

/**
 * バージョン番号を出力する
 */
public class GetVersionCode {

	public static void main(String[] args) {
		
		String major	= "1"; // メジャーバージョン
		String minor	= "2"; // マイナーバージョン
		String patch	= "2"; // パッチバージョン
		
		System.out.println(major + "." + minor + "." + patch);
	}
}
