// Stand-in for an outside logging library known only by its obfuscated name: it writes to android.util.Log.
package g.a;

import android.util.Log;

public final class a_2 {

	public static void a(String format, Object... args) {
		Log.d("stbemu", String.format(format, args));
	}

	public static void c(Throwable e) {
		Log.e("stbemu", e.toString(), e);
	}

	public static void c(String message) {
		Log.e("stbemu", message);
	}

	public static void d(String message) {
		Log.w("stbemu", message);
	}
}
