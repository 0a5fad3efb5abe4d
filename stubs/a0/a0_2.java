// Stand-in for the webview plugin's JavaScriptChannel host api (the R8-merged a0.a0_2 as MultiCallback holds it).
package a0;

public class a0_2 {
    /** The instance manager (io.flutter.plugins.webviewflutter.b0_2). */
    public Object o;
    public Object p;
    /** The Flutter api (io.flutter.plugins.webviewflutter.d_2). */
    public Object q;
    /** The platform thread's Handler. */
    public Object r;
}
