/*
 * Plain stand-in for the outside library that BaseApplication configures under this name, which no
 * registry here serves: a() gives its configuration, a(colour) takes a colour and b() would apply
 * it. Nothing in the app reads it back, so nothing here keeps it.
 */
package a.a.a.b;

public class a_2 {

    private static final a_2 CONFIG = new a_2();

    public static a_2 a() {
        return CONFIG;
    }

    public a_2 a(int colour) {
        return this;
    }

    public void b() {
    }
}
